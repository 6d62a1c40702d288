/*
 * Supplies a fresh Mp3Reader on each createDecoder call and claims the mp3 extension.
 */
package cn.dradaria.music.picker;

final class Mp3Format implements AudioFormat
{
  @Override
  public AudioReader createDecoder()
  {
    return new Mp3Reader();
  }
  
  @Override
  public String[] getExtensions()
  {
    return new String[] { "mp3" };
  }
}
