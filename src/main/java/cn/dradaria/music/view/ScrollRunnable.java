/*
 * Drains the pending vertical offset view.mScrollY of a LyricScrollView. An offset beyond two line
 * heights is applied in one scrollBy jump. A smaller one moves a pixel per run, reposting every
 * scrollDuration until zero, so mScrollY 5 takes five runs.
 */
package cn.dradaria.music.view;

class ScrollRunnable implements Runnable {
    LyricScrollView view;

    ScrollRunnable(LyricScrollView lsv) {
        this.view = lsv;
    }

    @Override
    public void run() {
        if (Math.abs(view.mScrollY) > view.lineHeight * 2) {
            view.scrollBy(0, view.mScrollY);
        } else {
            if (view.mScrollY > 0) {
                view.scrollBy(0, 1);
                --view.mScrollY;
            } else if (view.mScrollY < 0) {
                view.scrollBy(0, -1);
                ++view.mScrollY;
            }
            if (view.mScrollY != 0) {
                view.mHandler.postDelayed(view.scrollRunnable, view.scrollDuration);
            }
        }
    }
}
