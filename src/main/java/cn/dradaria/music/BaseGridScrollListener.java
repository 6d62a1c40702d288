/*
 * Handles paged loading and image throttling for a base grid. onScroll raises the fragment's
 * needLoadMore flag, and the next scroll-state change uses it up.
 */
package cn.dradaria.music;

import android.widget.AbsListView;

class BaseGridScrollListener implements AbsListView.OnScrollListener {
    final BaseGridFragment fragment;

    BaseGridScrollListener(BaseGridFragment baseGridFragment) {
        this.fragment = baseGridFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // loadMore runs once for each raised flag, and not at all once the state is LOAD_ALL. The
        // flag is cleared only when loadMore runs.
        if (this.fragment.needLoadMore && this.fragment.state != BaseGridFragment.State.LOAD_ALL) {
            this.fragment.loadMore();
            this.fragment.needLoadMore = false;
        }
        // 0 is idle, 1 is touch scroll and 2 is fling, so image work pauses while the grid moves
        // and resumes when it stops.
        if (scrollState == 0) {
            if (this.fragment.imageFetcher != null) {
                this.fragment.imageFetcher.setPauseWork(false);
            }
        } else if ((scrollState == 1 || scrollState == 2) && this.fragment.imageFetcher != null) {
            this.fragment.imageFetcher.setPauseWork(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Request more data once half of the items have been reached.
        if (!this.fragment.needLoadMore && firstVisibleItem + visibleItemCount >= totalItemCount / 2) {
            // With 40 items, a first visible item of 15 and 6 visible items gives 21 ≥ 20, so the
            // flag is set. An empty grid (0 ≥ 0) sets it at once.
            this.fragment.needLoadMore = true;
        }
    }
}
