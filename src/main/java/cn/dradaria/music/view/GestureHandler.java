/*
 * Turns touch gestures on a GestureLayout into music-volume changes and click forwarding. A mostly
 * vertical scroll sets the music stream volume from the finger's travel and asks
 * layout.gestureCallback to show; lifting the finger asks it to hide. The scale is chosen so that
 * 80% of a volume drawable's height covers the full volume range. layout.volume carries the
 * running value across the scroll events of one gesture, with -1 meaning not yet read, and onUp
 * resets it. Single taps go to layout.clickListener.
 */
package cn.dradaria.music.view;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.MotionEvent;

import cn.dradaria.music.R;
import cn.dradaria.music.cache.GestureAdapter;

class GestureHandler extends GestureAdapter {

    GestureLayout layout;

    GestureHandler(GestureLayout layout) {
        this.layout = layout;
    }

    /**
     * Returns 0 for right-to-left, 1 for left-to-right, 2 for vertical and -1 otherwise.
     */
    private int getScrollDirection(MotionEvent firstEvent, MotionEvent secondEvent) {
        float dy = Math.abs(secondEvent.getY() - firstEvent.getY());
        float dx = Math.abs(secondEvent.getX() - firstEvent.getX());

        // Math.pow(3.0, 0) is 1, so a ratio of 1 or more counts as vertical, above 1/3 as diagonal
        // and ignored. For example, dx 10 and dy 40 give 4, vertical; dx 100 and dy 10 give 0.1,
        // horizontal if x moved more than 50 px. dx = dy = 0 gives NaN, which fails both tests and
        // ends at -1.
        float scrollDirection = dy / dx;
        if (scrollDirection > Math.pow(3.0, 0) / 3) {
            if (scrollDirection >= Math.pow(3.0, 0)) {
                return 2;
            } else {
                return -1;
            }
        } else {
            if (secondEvent.getX() < firstEvent.getX() - 50) {
                return 0;
            } else if (secondEvent.getX() > firstEvent.getX() + 50) {
                return 1;
            }
            return -1;
        }
    }

    private float getVolumeScale() {
        int maxVolume = layout.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Drawable volume = layout.getResources().getDrawable(R.drawable.volummn15);
        int volumeHeight = volume.getIntrinsicHeight();
        // Volume steps per pixel: maxVolume 15 with a 150 px drawable gives 15 / 120 = 0.125, so
        // 120 px of scrolling spans the whole range.
        float scale = maxVolume / (0.8F * volumeHeight);
        return scale;
    }

    @Override
    public void onUp(MotionEvent event1, MotionEvent event2) {
        // Resetting makes the next gesture read the current system volume again.
        layout.volume = -1.0F;
        if (layout.gestureCallback != null) {
            layout.gestureCallback.onHide();
        }
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
            float distanceY) {
        if (event1 != null && event2 != null) {
            int direction = getScrollDirection(MotionEvent.obtain(event1),
                    MotionEvent.obtain(event2));
            // Only vertical scrolls change volume; every other direction returns false.
            if (2 == direction) {
                // -1 means the volume has not been read yet for this gesture
                if (layout.volume == -1.0F) {
                    // Dead zone: the first step of a gesture must move more than 30 px before
                    // volume tracking starts.
                    if (Math.abs(distanceY) > 30.0F) {
                        layout.volume = layout.audioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                    } else {
                        return false;
                    }
                }
                layout.volume += distanceY * getVolumeScale();
                // Clamp to [0, layout.maxVolume]; the int cast below then truncates, e.g. 7.9
                // becomes 7.
                if (layout.volume > layout.maxVolume) {
                    layout.volume = layout.maxVolume;
                } else if (layout.volume < 0.0F) {
                    layout.volume = 0.0F;
                }
                layout.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) layout.volume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                if (layout.gestureCallback != null) {
                    layout.gestureCallback.onShow();
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (layout.clickListener != null) {
            layout.clickListener.onClick(layout);
        }
        return super.onSingleTapConfirmed(event);
    }

}
