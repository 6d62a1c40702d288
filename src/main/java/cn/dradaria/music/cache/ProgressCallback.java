/*
 * Single-method callback that receives a progress value as a float.
 */
package cn.dradaria.music.cache;

public interface ProgressCallback {
    void onProgressChanged(float progress);
}
