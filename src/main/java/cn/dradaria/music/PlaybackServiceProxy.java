/*
 * Turns each interface method into a binder transaction: a request Parcel starting with the
 * interface token, a fixed code from 1 to 44 (one per method), and the arguments in order. The
 * call helper owns the Parcel lifecycle. It always recycles the request, and on success it returns
 * the reply for the typed helpers or methods to read one value from and recycle. On failure it
 * recycles the reply itself and rethrows. Methods with no arguments go through callVoid, callInt,
 * callLong or callString, and the rest build their own request.
 */
package cn.dradaria.music;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the playback service binder, used when the service lives in another process.
 * Each call writes its arguments in the order the matching case of MediaPlaybackServiceStub reads
 * them.
 */
class PlaybackServiceProxy implements IMusicPlaybackService {

    /**
     * Every request starts with this token, so it has to match the one the receiving stub expects.
     */
    private static final String DESCRIPTOR = "cn.dradaria.music.IMediaPlaybackService";

    /**
     * Every transaction goes through this binder, and asBinder hands the same object back.
     */
    private final IBinder mRemote;

    PlaybackServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * Arguments are appended after the token, so the token must be written first.
     */
    private static Parcel obtain() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends the call and reads the reply's exception header; the caller reads the result and
     * recycles the reply.
     */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call that blocks until the service has written its
            // reply.
            mRemote.transact(code, data, reply, 0);
            // Rethrows any exception the service recorded in the reply header. It also moves the
            // read position past that header, so the caller's first read lands on the result.
            reply.readException();
        } catch (RemoteException e) {
            // On failure the reply never reaches the caller, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw e;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch data after passing
            // it in.
            data.recycle();
        }
        return reply;
    }

    /**
     * Used when the method returns nothing: the reply is only checked for an exception, then
     * released.
     */
    private void callVoid(int code, Parcel data) throws RemoteException {
        call(code, data).recycle();
    }

    /**
     * The request carries only the token. The result is the first int in the reply, after the
     * exception header.
     */
    private int callInt(int code) throws RemoteException {
        Parcel reply = call(code, obtain());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    private long callLong(int code) throws RemoteException {
        Parcel reply = call(code, obtain());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    private String callString(int code) throws RemoteException {
        Parcel reply = call(code, obtain());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    /**
     * Shared by the setters that send a single int: setQueuePosition, setPlaybackMode,
     * setRepeatMode and setQueueMode.
     */
    private void callWithInt(int code, int value) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(value);
        callVoid(code, data);
    }

    @Override
    public void openFile(String path) throws RemoteException {
        Parcel data = obtain();
        data.writeString(path);
        callVoid(1, data);
    }

    @Override
    public void openQueue(long[] list, int position) throws RemoteException {
        Parcel data = obtain();
        // The array is written before the position, which is the order the service side has to
        // read them.
        data.writeLongArray(list);
        data.writeInt(position);
        callVoid(2, data);
    }

    @Override
    public int getQueuePosition() throws RemoteException {
        return callInt(3);
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        // The reply carries a boolean as an int, and any nonzero value counts as true.
        return callInt(4) != 0;
    }

    @Override
    public void stop() throws RemoteException {
        callVoid(5, obtain());
    }

    @Override
    public void pause() throws RemoteException {
        callVoid(6, obtain());
    }

    @Override
    public void play() throws RemoteException {
        callVoid(7, obtain());
    }

    @Override
    public void skipPrevious() throws RemoteException {
        callVoid(8, obtain());
    }

    @Override
    public void skipNext() throws RemoteException {
        callVoid(9, obtain());
    }

    @Override
    public long getDuration() throws RemoteException {
        return callLong(10);
    }

    @Override
    public long position() throws RemoteException {
        return callLong(11);
    }

    @Override
    public long seekTo(long pos) throws RemoteException {
        Parcel data = obtain();
        data.writeLong(pos);
        // Unlike the other long getters, this sends an argument, so it builds its own request and
        // reads the long back itself.
        Parcel reply = call(12, data);
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public String getArtistName() throws RemoteException {
        return callString(13);
    }

    @Override
    public String getAlbumName() throws RemoteException {
        return callString(14);
    }

    @Override
    public long getAlbumId() throws RemoteException {
        return callLong(15);
    }

    @Override
    public String getTrackName() throws RemoteException {
        return callString(16);
    }

    @Override
    public long getArtistId() throws RemoteException {
        return callLong(17);
    }

    @Override
    public void enqueueTracks(long[] list, int action) throws RemoteException {
        Parcel data = obtain();
        data.writeLongArray(list);
        data.writeInt(action);
        callVoid(18, data);
    }

    @Override
    public long[] getQueue() throws RemoteException {
        Parcel reply = call(19, obtain());
        // createLongArray reads a length and then that many longs, and returns null if the length
        // written was negative.
        long[] result = reply.createLongArray();
        reply.recycle();
        return result;
    }

    @Override
    public void moveQueueItem(int from, int to) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(from);
        data.writeInt(to);
        callVoid(20, data);
    }

    @Override
    public void setQueuePosition(int position) throws RemoteException {
        callWithInt(21, position);
    }

    @Override
    public String getPath() throws RemoteException {
        return callString(22);
    }

    @Override
    public long getAudioId() throws RemoteException {
        return callLong(23);
    }

    @Override
    public void setPlaybackMode(int mode) throws RemoteException {
        callWithInt(24, mode);
    }

    @Override
    public int getShuffleMode() throws RemoteException {
        return callInt(25);
    }

    @Override
    public int getQueueItemIndex(int first, int second) throws RemoteException {
        Parcel data = obtain();
        // The two ints go out as first and then second, and the single int in the reply is the
        // result.
        data.writeInt(first);
        data.writeInt(second);
        Parcel reply = call(26, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int indexOfTrack(long id) throws RemoteException {
        Parcel data = obtain();
        data.writeLong(id);
        Parcel reply = call(27, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setRepeatMode(int repeatMode) throws RemoteException {
        callWithInt(28, repeatMode);
    }

    @Override
    public int getRepeatMode() throws RemoteException {
        return callInt(29);
    }

    @Override
    public int getQueueSize() throws RemoteException {
        return callInt(30);
    }

    @Override
    public int getAudioSessionId() throws RemoteException {
        return callInt(31);
    }

    @Override
    public String getAbsolutePath() throws RemoteException {
        return callString(32);
    }

    @Override
    public String getTitle() throws RemoteException {
        return callString(33);
    }

    @Override
    public int getPlaybackState() throws RemoteException {
        return callInt(34);
    }

    @Override
    public int getAudioType() throws RemoteException {
        return callInt(35);
    }

    @Override
    public void addToQueue(long id, int addmode) throws RemoteException {
        Parcel data = obtain();
        // The id is written before the add mode.
        data.writeLong(id);
        data.writeInt(addmode);
        callVoid(36, data);
    }

    @Override
    public String getTrackUri() throws RemoteException {
        return callString(37);
    }

    @Override
    public void setQueueMode(int queueMode) throws RemoteException {
        callWithInt(38, queueMode);
    }

    @Override
    public int getBufferPercent() throws RemoteException {
        return callInt(39);
    }

    @Override
    public void removeTracks(long[] list) throws RemoteException {
        Parcel data = obtain();
        data.writeLongArray(list);
        callVoid(40, data);
    }

    @Override
    public void updateTrackInfo(int index, String songName, String artistName)
            throws RemoteException {
        Parcel data = obtain();
        // The order is index, song name, artist name. Either string may be null, since writeString
        // accepts null.
        data.writeInt(index);
        data.writeString(songName);
        data.writeString(artistName);
        callVoid(41, data);
    }

    @Override
    public String getArtUrl() throws RemoteException {
        return callString(42);
    }

    @Override
    public String getNetSongId() throws RemoteException {
        return callString(43);
    }

    @Override
    public String getLinkUrl() throws RemoteException {
        return callString(44);
    }
}
