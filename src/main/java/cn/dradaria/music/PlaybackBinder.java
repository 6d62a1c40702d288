/*
 * Exposes the playback service through the binder stub by forwarding every call to the service and
 * returning its result unchanged. The service is held only weakly, so the binder does not keep it
 * alive. Each method dereferences it at call time, so a call made after the service is collected
 * throws a NullPointerException. Apart from skipNext, which always passes true, arguments go
 * through as given.
 */
package cn.dradaria.music;

import java.lang.ref.WeakReference;

class PlaybackBinder extends MediaPlaybackServiceStub {

    /**
     * A raw weak reference, so each method casts get() back to MediaPlaybackService; it is set
     * only in the constructor.
     */
    WeakReference serviceRef;

    /**
     * Takes the service that all of the overrides below call; nothing else is captured.
     */
    PlaybackBinder(MediaPlaybackService service) {
        serviceRef = new WeakReference(service);
    }

    /**
     * 打开单个文件
     */
    @Override
    public void openFile(String path) {
        ((MediaPlaybackService) serviceRef.get()).openFile(path);
    }

    @Override
    public void updateTrackInfo(int type, String first, String second) {
        ((MediaPlaybackService) serviceRef.get()).updateTrackInfo(type, first, second);
    }

    @Override
    public void addToQueue(long id, int position) {
        ((MediaPlaybackService) serviceRef.get()).addToQueue(id, position);
    }

    /**
     * The id array and start position go straight to the service, which alone interprets them.
     */
    @Override
    public void openQueue(long[] ids, int position) {
        ((MediaPlaybackService) serviceRef.get()).openQueue(ids, position);
    }

    /**
     * The action code is passed unchanged, and its meaning is defined by the service.
     */
    @Override
    public void enqueueTracks(long[] ids, int action) {
        ((MediaPlaybackService) serviceRef.get()).enqueueTracks(ids, action);
    }

    /**
     * Getters such as this one read the service's live state on each call. The binder caches
     * nothing, so successive calls can return different values as playback moves on.
     */
    @Override
    public int getQueuePosition() {
        return ((MediaPlaybackService) serviceRef.get()).getQueuePosition();
    }

    @Override
    public void skipPrevious() {
        ((MediaPlaybackService) serviceRef.get()).skipPrevious();
    }

    /**
     * Always calls the service's skip with true as its flag; callers of this binder cannot pass
     * false.
     */
    @Override
    public void skipNext() {
        ((MediaPlaybackService) serviceRef.get()).skipNext(true);
    }

    @Override
    public long getDuration() {
        return ((MediaPlaybackService) serviceRef.get()).getDuration();
    }

    @Override
    public String getArtistName() {
        return ((MediaPlaybackService) serviceRef.get()).getArtistName();
    }

    @Override
    public String getAlbumName() {
        return ((MediaPlaybackService) serviceRef.get()).getAlbumName();
    }

    @Override
    public long getAlbumId() {
        return ((MediaPlaybackService) serviceRef.get()).getAlbumId();
    }

    @Override
    public String getTrackName() {
        return ((MediaPlaybackService) serviceRef.get()).getTrackName();
    }

    @Override
    public long getArtistId() {
        return ((MediaPlaybackService) serviceRef.get()).getArtistId();
    }

    @Override
    public long[] getQueue() {
        return ((MediaPlaybackService) serviceRef.get()).getQueue();
    }

    @Override
    public int getShuffleMode() {
        return ((MediaPlaybackService) serviceRef.get()).getShuffleMode();
    }

    @Override
    public int getQueueSize() {
        return ((MediaPlaybackService) serviceRef.get()).getQueueSize();
    }

    @Override
    public String getTitle() {
        return ((MediaPlaybackService) serviceRef.get()).getTitle();
    }

    @Override
    public int getPlaybackState() {
        return ((MediaPlaybackService) serviceRef.get()).getPlaybackState();
    }

    @Override
    public int getAudioType() {
        return ((MediaPlaybackService) serviceRef.get()).getAudioType();
    }

    @Override
    public String getTrackUri() {
        return ((MediaPlaybackService) serviceRef.get()).getTrackUri();
    }

    @Override
    public int getBufferPercent() {
        return ((MediaPlaybackService) serviceRef.get()).getBufferPercent();
    }

    @Override
    public String getArtUrl() {
        return ((MediaPlaybackService) serviceRef.get()).getArtUrl();
    }

    /**
     * Both indexes go to the service as given; any range handling is left to the service.
     */
    @Override
    public void moveQueueItem(int index1, int index2) {
        ((MediaPlaybackService) serviceRef.get()).moveQueueItem(index1, index2);
    }

    @Override
    public int getQueueItemIndex(int index1, int index2) {
        return ((MediaPlaybackService) serviceRef.get()).getQueueItemIndex(index1, index2);
    }

    @Override
    public void removeTracks(long[] ids) {
        ((MediaPlaybackService) serviceRef.get()).removeTracks(ids);
    }

    @Override
    public String getAbsolutePath() {
        return ((MediaPlaybackService) serviceRef.get()).getAbsolutePath();
    }

    @Override
    public long getAudioId() {
        return ((MediaPlaybackService) serviceRef.get()).getAudioId();
    }

    @Override
    public int getAudioSessionId() {
        return ((MediaPlaybackService) serviceRef.get()).getAudioSessionId();
    }

    @Override
    public String getPath() {
        return ((MediaPlaybackService) serviceRef.get()).getPath();
    }

    @Override
    public int getRepeatMode() {
        return ((MediaPlaybackService) serviceRef.get()).getRepeatMode();
    }

    /**
     * Returns whatever the service reports for the seek; nothing is clamped here.
     */
    @Override
    public long seekTo(long millseconds) {
        return ((MediaPlaybackService) serviceRef.get()).seekTo(millseconds);
    }

    @Override
    public boolean isPlaying() {
        return ((MediaPlaybackService) serviceRef.get()).isPlaying();
    }

    @Override
    public int indexOfTrack(long id) {
        return ((MediaPlaybackService) serviceRef.get()).indexOfTrack(id);
    }

    /**
     * Pause, play and stop each forward at once with no state check here; the service decides what
     * they do in its current state.
     */
    @Override
    public void pause() {
        ((MediaPlaybackService) serviceRef.get()).pause();
    }

    @Override
    public void play() {
        ((MediaPlaybackService) serviceRef.get()).play();
    }

    @Override
    public long position() {
        return ((MediaPlaybackService) serviceRef.get()).position();
    }

    @Override
    public void setRepeatMode(int repeatmode) {
        ((MediaPlaybackService) serviceRef.get()).setRepeatMode(repeatmode);
    }

    @Override
    public void stop() {
        ((MediaPlaybackService) serviceRef.get()).stop();
    }

    @Override
    public void setQueuePosition(int position) {
        ((MediaPlaybackService) serviceRef.get()).setQueuePosition(position);
    }

    @Override
    public void setPlaybackMode(int playmode) {
        ((MediaPlaybackService) serviceRef.get()).setPlaybackMode(playmode);
    }

    @Override
    public void setQueueMode(int queuemode) {
        ((MediaPlaybackService) serviceRef.get()).setQueueMode(queuemode);
    }

    @Override
    public String getNetSongId() {
        return ((MediaPlaybackService) serviceRef.get()).getNetSongId();
    }

    @Override
    public String getLinkUrl() {
        return ((MediaPlaybackService) serviceRef.get()).getLinkUrl();
    }

}
