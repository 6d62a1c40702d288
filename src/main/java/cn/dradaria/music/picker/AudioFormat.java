/*
 * Factory contract that pairs file extensions with a new decoder for them.
 */
package cn.dradaria.music.picker;

public interface AudioFormat
{
  public abstract AudioReader createDecoder();
  
  public abstract String[] getExtensions();
}
