/*
 * Receives scan progress as a fraction; returning false stops the scan.
 */
package cn.dradaria.music.picker;

public abstract interface ProgressListener
{
  public abstract boolean onProgress(double paramDouble);
}
