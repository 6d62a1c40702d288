/*
 * Calls doRepeat(false) on a RepeatingImageButton, then reposts itself after repeatInterval while
 * the button stays pressed; the first run after release ends the loop.
 */
package cn.dradaria.music.view;

/**
 * 作为延时任务一直循环跑下去
 *
 */
class RepeatRunnable implements Runnable {

    RepeatingImageButton repeatingImageButton;

    RepeatRunnable(RepeatingImageButton button) {
        this.repeatingImageButton = button;
    }

    @Override
    public void run() {
        repeatingImageButton.doRepeat(false);
        if (repeatingImageButton.isPressed()) {
            repeatingImageButton.postDelayed(this, repeatingImageButton.repeatInterval);
        }
    }
}
