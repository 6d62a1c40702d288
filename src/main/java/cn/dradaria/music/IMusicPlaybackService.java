/*
 * Declares the calls a client makes on the playback service: queue handling, transport control,
 * seeking, and reads of the current track's details and state. Extending IInterface ties it to the
 * Binder model, so implementations must also supply asBinder. Every method is declared to throw
 * RemoteException, which callers must handle for calls that cross a process boundary. getMode is
 * the only method with a body.
 */
package cn.dradaria.music;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMusicPlaybackService extends IInterface {

    public abstract void addToQueue(long l, int i)
            throws RemoteException;

    public abstract long getDuration()
            throws RemoteException;

    public abstract void enqueueTracks(long al[], int i)
            throws RemoteException;

    public abstract String getArtUrl()
			throws RemoteException;

    public abstract String getPath()
            throws RemoteException;

    public abstract long[] getQueue() throws RemoteException;

    public abstract int getQueuePosition()
            throws RemoteException;

    public abstract int getQueueSize()
            throws RemoteException;

    public abstract int getRepeatMode()
            throws RemoteException;

    public abstract String getTitle()
			throws RemoteException;

    public abstract int indexOfTrack(long l)
            throws RemoteException;

    public abstract String getAlbumName()
			throws RemoteException;

    public abstract String getArtistName()
            throws RemoteException;

    public abstract void moveQueueItem(int i, int j)
            throws RemoteException;

    public abstract void removeTracks(long al[])
            throws RemoteException;

    public abstract String getTrackName()
            throws RemoteException;
    
    public abstract void openFile(String path)
			throws RemoteException;

    public abstract void setQueueMode(int queueMode) throws RemoteException;

    public abstract long getArtistId() throws RemoteException;

    public abstract int getShuffleMode() throws RemoteException;

    public abstract void setQueuePosition(int position) throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract long getAlbumId() throws RemoteException;
    
    public abstract long seekTo(long long1) throws RemoteException;

    /**
     * 1 while a radio channel plays, 2 for the normal queue.
     */
    public abstract int getPlaybackState() throws RemoteException;

    /**
     * A default method, so implementations need not provide it; it returns exactly what
     * getPlaybackState returns.
     */
    public default int getMode() throws RemoteException {
        return getPlaybackState();
    }

    public abstract void setPlaybackMode(int type) throws RemoteException;

    public abstract void openQueue(long[] list, int type) throws RemoteException;

    public abstract void updateTrackInfo(int action, String hiid, String json)
            throws RemoteException;

    public abstract int getQueueItemIndex(int ownerId, int id) throws RemoteException;

    public abstract int getAudioType() throws RemoteException;

    public abstract long getAudioId() throws RemoteException;

    public abstract int getBufferPercent() throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void play() throws RemoteException;

    public abstract String getTrackUri() throws RemoteException;

    public abstract String getAbsolutePath() throws RemoteException;

    public abstract long position() throws RemoteException;

    public abstract void skipNext() throws RemoteException;

    public abstract void skipPrevious() throws RemoteException;
   
    public abstract int getAudioSessionId() throws RemoteException;
    public abstract void setRepeatMode(int repeatMode) throws RemoteException;

    /**
     * The online song id of the current track, null for a local file.
     */
    public abstract String getNetSongId() throws RemoteException;

    public abstract String getLinkUrl() throws RemoteException;
}
