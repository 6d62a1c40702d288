/*
 * Runs the service's playback events on this handler's thread, switching on msg.what. Events
 * include stream errors, wake lock release, track end and advance, album art and widget updates,
 * audio focus changes and volume fades. The volume field is the only state kept here. Ducking
 * starts a fade-down chain and focus gain a fade-up chain, each step posting itself again after 10
 * ms until it reaches its limit. Follow-up messages go through service.mMediaplayerHandler,
 * usually after clearing queued copies of the same code.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class PlaybackServiceHandler extends Handler {
    final MediaPlaybackService service;
    /**
     * Volume as tracked by the fade steps, between 0.0 and 1.0; starts at full and is set to 0.0
     * before resuming after a transient loss.
     */
    float volume = 1.0f;

    PlaybackServiceHandler(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        MusicLog.debug("ImageSyncHandler");
        MusicUtils.logInfo("mMediaplayerHandler.handleMessage " + msg.what);
        switch (msg.what) {
            // an unrecoverable stream error
            case 3:
                service.onStreamError();
                break;

            // release wake lock
            case 2:
                service.mWakeLock.release();
                break;

            // track ended
            case 1:
                MusicLog.debug("msg TRACK_ENDED");
                // Repeat mode 1 replays the same track from position 0; any other mode advances
                // with gotoNext(false).
                if (service.mRepeatMode == 1) {
                    service.seek(0);
                    service.play();
                } else {
                    service.gotoNext(false);
                }
                break;

            // track went to next
            case 7:
                // The prepared next position becomes current; the old cursor is closed before one
                // is opened for the new track's id, so only one stays open.
                MediaPlaybackService.sPlayPos = service.mNextPlayPos;
                if (service.mCursor != null) {
                    service.mCursor.close();
                    service.mCursor = null;
                }

                service.mCursor = service
                        .getCursorForId(MediaPlaybackService.sPlayList[MediaPlaybackService.sPlayPos]);

                service.notifyChange("cn.dradaria.music.metachanged");

                service.setNextTrack(false);
                break;

            // album art
            case 8:
                service.updateAlbumArt((Bitmap) msg.obj, false);
                break;

            // widget update
            case 9:
                MusicLog.debug("Widget",
                        "++++ mMediaplayerHandler  UPDATE_WIDGET+++++");
                service.updateWidget((Bitmap) msg.obj);
                break;

            // album art, refreshed
            case 10:
                service.updateAlbumArt((Bitmap) msg.obj, true);
                break;

            // fetch album art
            case 11:
                // obj must be a Boolean; null or another type fails on the cast or unboxing.
                boolean fetch = (Boolean) msg.obj;
                String ar = service.getArtistName();
                String al = service.getAlbumName();
                // For false: pending loads on the album art callback are cancelled and one code-8
                // update is queued. An artist image search also starts when the artist is non-null
                // and not MediaStore's unknown marker.
                if (!fetch) {
                    ImageLoader.cancelTask(
                            service.mAlbumArtCallback);
                    service.mMediaplayerHandler
                            .removeMessages(8);
                    service.mMediaplayerHandler
                            .sendEmptyMessage(8);

                    if (ar != null && !ar.equals(MediaStore.UNKNOWN_STRING)) {
                        MusicLog.debug("servicetest", "MSG_GET_ALBUM ");
                        service.searchArtistImage(al, ar);
                    }
                }

                // Code 10 is queued either way, replacing any still pending, so one refreshed
                // update runs per request.
                service.mMediaplayerHandler
                        .removeMessages(10);
                Message m = service.mMediaplayerHandler
                        .obtainMessage(10);
                service.mMediaplayerHandler.sendMessage(m);
                break;

            case 12:
                service.processStringMessage((String) msg.obj);
                break;

            // audio focus change
            case 4:
                switch (msg.arg1) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        Log.v("MediaPlaybackService", "AudioFocus: received AUDIOFOCUS_LOSS");
                        if (service.isPlaying()) {
                            // A permanent loss clears the flag, so a later gain will not resume
                            // playback.
                            service.mPausedByTransientLossOfFocus = false;
                        }
                        service.pause();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        Log.v("MediaPlaybackService",
                                "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
                        // The flag is set only when playback was actually running; if already
                        // paused it keeps its value.
                        if (service.isPlaying()) {
                            service.mPausedByTransientLossOfFocus = true;
                        }
                        service.pause();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Ducking cancels any fade-up in progress and starts the fade-down;
                        // playback continues.
                        service.mMediaplayerHandler
                                .removeMessages(6);
                        service.mMediaplayerHandler
                                .sendEmptyMessage(5);
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        Log.v("MediaPlaybackService", "AudioFocus: received AUDIOFOCUS_GAIN");
                        // Resumes only when paused by a transient loss, with the player set silent
                        // before play(). Otherwise any fade-down is cancelled and a fade-up
                        // starts.
                        if (!service.isPlaying() && service.mPausedByTransientLossOfFocus) {
                            service.mPausedByTransientLossOfFocus = false;

                            volume = 0.0f;
                            service.mPlayer.setVolume(volume);

                            service.play();
                        } else {
                            service.mMediaplayerHandler
                                    .removeMessages(5);
                            service.mMediaplayerHandler
                                    .sendEmptyMessage(6);
                        }
                        break;
                    default:
                        Log.e("MediaPlaybackService", "Unknown audio focus change code");
                }
                break;

            // fade down
            case 5:
                // Each step lowers by 0.05 until the level would reach 0.2, which becomes the
                // floor; from 1.0 that takes about 16 steps, roughly 160 ms.
                volume -= 0.05f;
                if (volume > .2f) {
                    service.mMediaplayerHandler.sendEmptyMessageDelayed(
                            5, 10);
                } else {
                    volume = 0.2f;
                }
                service.mPlayer.setVolume(volume);
                break;

            // fade up
            case 6:
                // Each step adds 0.01 and caps at 1.0; from the 0.2 floor that is about 80 steps,
                // roughly 0.8 s.
                volume += 0.01f;
                if (volume < 1.0f) {
                    service.mMediaplayerHandler.sendEmptyMessageDelayed(
                            6, 10);
                } else {
                    volume = 1.0f;
                }
                service.mPlayer.setVolume(volume);
                break;
        }
    }
}
