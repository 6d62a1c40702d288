package cn.dradaria.music.view;

/**
 * Steps the playing indicator's meter every 150 ms until removed.
 */
class IndicatorFrameRunnable implements Runnable {

    MusicPlayingIndicator indicator;

    IndicatorFrameRunnable(MusicPlayingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.showNextFrame();
        indicator.postDelayed(this, 150);
    }
}
