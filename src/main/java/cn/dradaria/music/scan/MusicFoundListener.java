/*
 * Declares the callbacks given scanned paths, album image bytes, and a per-path skip decision
 * based on modification time.
 */
package cn.dradaria.music.scan;

public interface MusicFoundListener {
    void onScanningPath(String path);
    void onMusicFoundComplete(String path);
    void onMusicFound(String filePath,byte[] albumImgData);
    void onLrcFound(String filePath);
    boolean isSkippedMusic(String path, long lastModified);
}
