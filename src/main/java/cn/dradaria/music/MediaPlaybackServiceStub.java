/*
 * Receives binder calls for the playback service and dispatches each transaction code to the
 * matching abstract method, which a concrete service supplies. Every code except the descriptor
 * query first checks the caller's interface token, reads its arguments in a fixed order, calls the
 * method, then writes a no-exception marker followed by any result. asInterface is the client
 * side: it hands back the local object when the binder lives in the same process, and otherwise
 * wraps the binder in PlaybackServiceProxy, which must use the same codes and argument order.
 */
package cn.dradaria.music;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MediaPlaybackServiceStub extends Binder implements IMusicPlaybackService
{
    public MediaPlaybackServiceStub()
    {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface find it for callers in the same process.
        attachInterface(this, "cn.dradaria.music.IMediaPlaybackService");
    }

    public static IMusicPlaybackService asInterface(IBinder obj)
    {
        // A null binder gives a null result, so callers must check before use.
        if(obj == null)
            return null;
        // In the same process the lookup returns this stub and calls go straight to the service
        // methods; across processes it returns null and every call is marshalled through the
        // proxy.
        IInterface iinterface = obj.queryLocalInterface("cn.dradaria.music.IMediaPlaybackService");
        if(iinterface != null && (iinterface instanceof IMusicPlaybackService))
            return (IMusicPlaybackService)iinterface;
        else
            return new PlaybackServiceProxy(obj);
    }

    @Override
    public IBinder asBinder()
    {
        // The stub is itself the binder that remote callers talk to.
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Unlisted codes go to Binder's default handling, which returns false for codes it does
        // not know.
        switch(code)
        {
        default:
            return super.onTransact(code, data, reply, flags);

        // This code answers with the descriptor string alone and, unlike every other case, neither
        // checks an interface token nor writes a no-exception marker.
        case 1598968902: 
            reply.writeString("cn.dradaria.music.IMediaPlaybackService");
            return true;

        case 1:
            // enforceInterface throws a SecurityException when the token the caller wrote is not
            // this descriptor, so a mismatched client fails here before any argument is read.
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            openFile(data.readString());
            // Void methods reply with the marker alone and no result value.
            reply.writeNoException();
            return true;

        case 2:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // The array comes first and the start position second; createLongArray returns null if
            // the caller wrote a null array, and that null is passed on to openQueue as is.
            long openIds[] = data.createLongArray();
            int openPosition = data.readInt();
            openQueue(openIds, openPosition);
            reply.writeNoException();
            return true;

        case 3:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int queuePosition = getQueuePosition();
            reply.writeNoException();
            reply.writeInt(queuePosition);
            return true;

        case 4:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            boolean playing = isPlaying();
            reply.writeNoException();
            int playingFlag;
            // The boolean travels as an int, 1 for playing and 0 otherwise, so the reading side
            // must compare it against zero.
            if(playing)
                playingFlag = 1;
            else
                playingFlag = 0;
            reply.writeInt(playingFlag);
            return true;

        case 5:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            stop();
            reply.writeNoException();
            return true;

        case 6:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            pause();
            reply.writeNoException();
            return true;

        case 7:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            play();
            reply.writeNoException();
            return true;

        case 8:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            skipPrevious();
            reply.writeNoException();
            return true;

        case 9:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            skipNext();
            reply.writeNoException();
            return true;

        case 10:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Long results such as duration and position are written with writeLong after the
            // marker, and the caller must read them in that order.
            long duration = getDuration();
            reply.writeNoException();
            reply.writeLong(duration);
            return true;

        case 11:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            long currentPosition = position();
            reply.writeNoException();
            reply.writeLong(currentPosition);
            return true;

        case 12:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // The requested position is read as a long, and the long that seekTo returns is sent
            // back.
            long seekResult = seekTo(data.readLong());
            reply.writeNoException();
            reply.writeLong(seekResult);
            return true;

        case 13:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String artist = getArtistName();
            reply.writeNoException();
            // String results may be null; writeString encodes null, so the caller reads it back as
            // null.
            reply.writeString(artist);
            return true;

        case 14:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String album = getAlbumName();
            reply.writeNoException();
            reply.writeString(album);
            return true;

        case 15:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            long albumId = getAlbumId();
            reply.writeNoException();
            reply.writeLong(albumId);
            return true;

        case 16:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String trackName = getTrackName();
            reply.writeNoException();
            reply.writeString(trackName);
            return true;

        case 17:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            long artistId = getArtistId();
            reply.writeNoException();
            reply.writeLong(artistId);
            return true;

        case 18:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Same layout as case 2: the id array first, then the int action passed to
            // enqueueTracks.
            long enqueueIds[] = data.createLongArray();
            int enqueueAction = data.readInt();
            enqueueTracks(enqueueIds, enqueueAction);
            reply.writeNoException();
            return true;

        case 19:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            long queue[] = getQueue();
            reply.writeNoException();
            // writeLongArray also accepts a null queue and marks it, so createLongArray on the
            // other side yields null.
            reply.writeLongArray(queue);
            return true;

        case 20:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // The two indexes are read in the order they were written, from then to; swapping the
            // reads would move the wrong item.
            int from = data.readInt();
            int to = data.readInt();
            moveQueueItem(from, to);
            reply.writeNoException();
            return true;

        case 21:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int position = data.readInt();
            setQueuePosition(position);
            reply.writeNoException();
            return true;

        case 22:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String path = getPath();
            reply.writeNoException();
            reply.writeString(path);
            return true;

        case 23:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            long audioId = getAudioId();
            reply.writeNoException();
            reply.writeLong(audioId);
            return true;

        case 24:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int playbackMode = data.readInt();
            setPlaybackMode(playbackMode);
            reply.writeNoException();
            return true;

        case 25:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int currentShuffleMode = getShuffleMode();
            reply.writeNoException();
            reply.writeInt(currentShuffleMode);
            return true;

        case 26:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Both ints are passed through in the order written, and getQueueItemIndex's int
            // result follows the marker.
            int itemFirst = data.readInt();
            int itemSecond = data.readInt();
            int itemIndex = getQueueItemIndex(itemFirst, itemSecond);
            reply.writeNoException();
            reply.writeInt(itemIndex);
            return true;

        case 27:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // A single long id goes in and an int index comes out.
            int trackIndex = indexOfTrack(data.readLong());
            reply.writeNoException();
            reply.writeInt(trackIndex);
            return true;

        case 28:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int repeatMode = data.readInt();
            setRepeatMode(repeatMode);
            reply.writeNoException();
            return true;

        case 29:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int currentRepeatMode = getRepeatMode();
            reply.writeNoException();
            reply.writeInt(currentRepeatMode);
            return true;

        case 30:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int queueSize = getQueueSize();
            reply.writeNoException();
            reply.writeInt(queueSize);
            return true;

        case 31:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int audioSessionId = getAudioSessionId();
            reply.writeNoException();
            reply.writeInt(audioSessionId);
            return true;

        case 32:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String absolutePath = getAbsolutePath();
            reply.writeNoException();
            reply.writeString(absolutePath);
            return true;

        case 33:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String title = getTitle();
            reply.writeNoException();
            reply.writeString(title);
            return true;

        case 34:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int playbackState = getPlaybackState();
            reply.writeNoException();
            reply.writeInt(playbackState);
            return true;

        case 35:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int audioType = getAudioType();
            reply.writeNoException();
            reply.writeInt(audioType);
            return true;

        case 36:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Here the long id is read before the int mode, unlike cases 2 and 18, where the array
            // leads and the int follows.
            long trackId = data.readLong();
            int addmode = data.readInt();
            addToQueue(trackId, addmode);
            reply.writeNoException();
            return true;
        
        case 37:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            final String songAlbumUri2 = getTrackUri();
            reply.writeNoException();
            reply.writeString(songAlbumUri2);
            return true;
            
        case 38:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int queueMode = data.readInt();
            setQueueMode(queueMode);
            reply.writeNoException();
            return true;
            
        case 39:
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            int bufferPercent = getBufferPercent();
            reply.writeNoException();
            reply.writeInt(bufferPercent);
            return true;

        case 40: /* '(' */
        	data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Only an id array is read here, with no trailing int, and nothing beyond the marker
            // is returned.
            long removeIds[] = data.createLongArray();
            removeTracks(removeIds);
            reply.writeNoException();
            return true;  
            
        case 41: /* ')' */
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            // Three values are read in fixed order: the int index, then two strings passed to
            // updateTrackInfo as song name and artist name.
            int updateIndex = data.readInt();
            String songName = data.readString();
            String artistName = data.readString();
            updateTrackInfo(updateIndex, songName, artistName);
            reply.writeNoException();
            return true;

        case 42: /* '*' */
        	data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
        	String artUrl = getArtUrl();
        	reply.writeNoException();
        	reply.writeString(artUrl);
        	return true;        

        case 43: /* '+' */
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String netSongId = getNetSongId();
            reply.writeNoException();
            reply.writeString(netSongId);
            return true;

        case 44: /* ',' */
            data.enforceInterface("cn.dradaria.music.IMediaPlaybackService");
            String linkUrl = getLinkUrl();
            reply.writeNoException();
            reply.writeString(linkUrl);
            return true;
        }
    }
}
