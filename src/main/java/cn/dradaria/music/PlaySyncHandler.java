/*
 * Turns numbered messages into calls on MediaPlaybackService on the looper given at construction,
 * so playback commands run one at a time in posting order. Each case reads its arguments from obj
 * or arg1. Most cases do nothing when the service has been collected or a required list, path or
 * flag is null.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dradaria.music.util.MusicLog;

import java.lang.ref.WeakReference;

class PlaySyncHandler extends Handler {		
	
	/**
	 * The service is held weakly so pending messages do not keep it alive; each case has to handle
	 * a null referent.
	 */
	private WeakReference serviceRef;	

	public PlaySyncHandler(Looper looper, MediaPlaybackService service) {
		super(looper);
		serviceRef = new WeakReference(service);
	}

	@Override
	public void handleMessage(Message msg) {	
		MusicLog.debug("PlaySyncHandler");
		MediaPlaybackService service = (MediaPlaybackService) serviceRef.get();
		switch (msg.what) {
		case 5:
			MusicLog.debug("msg TRACK_ENDED");
			if (service != null) {
				// Repeat-current (mode 1) replays the same track from position 0, and a streaming
				// player reopens the current source first. Any other mode advances with
				// gotoNext(false).
				if (service.mRepeatMode == 1) {
					if (service.mPlayer != null && service.mPlayer.isStreaming()) {
						MusicLog.debug("msg in stream REPEAT_CURRENT");
						service.openCurrent();							
					}
					service.seek(0);
					service.play();
				} else {
					service.gotoNext(false);
				}
			}
			break;
		case 8:
			MusicLog.debug("SYNC_MSG_TRACK_WENT_TO_NEXT");
			break;	
		case 6:
			if (service != null) {
				// Message 6 releases the service's wake lock.
				service.mWakeLock.release();
			}
			break;
		case 1:
			if (service != null) {
				service.loadCurrentList();
			}
			break;
		case 10: {
			if (service != null) {
				long[] list = (long[]) msg.obj;
				int position = msg.arg1;
				if (list != null) {
					service.openList(list, position);
				}
			}
			break;
		}
		case 12:
			if (service != null) {
				long[] list = (long[]) msg.obj;
				int position = msg.arg1;
				if (list != null) {
					service.restoreQueue(list, position);
				}
			}
			break;
		case 0:
			if (service != null) {
				Boolean force = (Boolean) msg.obj;
				if (force != null) {
					service.gotoNext(force);
				}
			}
			break;
		case 7:
			if (service != null) {
				// For message 7 the service skips ahead when mAutoSkip is set and otherwise
				// reopens the current track.
				if (service.mAutoSkip) {
					service.gotoNext(true);
				} else {
					service.openCurrent();
				}
			}
			break;
		
		case 13:
			if (service != null) {
				// obj carries the Long position and arg1 the fade-in duration.
				long position = (Long) msg.obj;
				int duration = msg.arg1;
				service.seekWithFadeIn(position, duration);
			}
			break;
		case 2:
			if (service != null) {
				service.play();
			}
			break;
		case 11:
			if (service != null) {
				service.skipPrevious();
			}
			break;
		case 3:
			if (service != null) {
				service.pause();
			}
			break;
		case 4:
			if (service != null) {
				long position = (Long) msg.obj;
				service.seek(position);
			}
			break;
		case 9:
			if (service != null) {
				String path = (String) msg.obj;
				if (path != null) {
					service.open(path);
				}
			}
			break;
		case 19: {
			if (service != null) {
				long[] list = (long[]) msg.obj;
				if (list != null) {
					service.setQueue(list);
				}
			}
			break;
		}
		case 20:
			if (service != null) {
				long[] list = (long[]) msg.obj;
				if (list != null) {
					service.enqueue(list);
				}
			}
			break;
		default:
			break;
		}
	}
	
}
