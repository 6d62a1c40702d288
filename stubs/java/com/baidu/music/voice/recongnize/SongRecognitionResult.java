// Stands in for the song-recognition result of the voice-recognition library the app links against
// (the library isn't available): the song the recognizer named, with its catalogue song id.
package com.baidu.music.voice.recongnize;

public class SongRecognitionResult {
    public Long songId;
    public String title;
    public String artist;
    public String album;
}
