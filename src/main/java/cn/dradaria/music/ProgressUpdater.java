/*
 * A repeating task on the bar's handler: each run posts itself again with the delay returned by
 * the bar's getProgressDelay.
 */
package cn.dradaria.music;

class ProgressUpdater implements Runnable {
    final MiniMusicPlayBar bar;

    ProgressUpdater(MiniMusicPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        long nextDelay = this.bar.getProgressDelay();
        this.bar.mHandler.postDelayed(this, nextDelay);
    }
}
