/*
 * Updates one row of the download list as progress and status events arrive. It redraws the row's
 * progress bar and text as bytes come in. It swaps the state icon by status code and records the
 * latest code in the row's mState. Each override calls the base handler first, so that handler's
 * own work happens before any view changes.
 */
package cn.dradaria.music.download;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.dradaria.music.R;
import cn.dradaria.music.cache.DownloadStatusHandler;
import cn.dradaria.music.util.MusicLog;

class DownloadItemListener extends DownloadStatusHandler {


    final DownloadRelativeLayout itemLayout;

    public DownloadItemListener(DownloadRelativeLayout itemLayout, Context context) {
        super(context);
        this.itemLayout = itemLayout;
    }

    @Override
    public void onDownloadProgressChanged(long pid, long mCurrentBytes, long mTotalBytes) {
        super.onDownloadProgressChanged(pid, mCurrentBytes, mTotalBytes);
        // The ratio is computed in float before scaling, so 512 of 2048 bytes gives 0.25 * 100 =
        // 25; long integer division would give 0.
        int max = (int) (((float) mCurrentBytes / mTotalBytes) * 100);
        ProgressBar progress = ((ProgressBar) itemLayout.findViewById(R.id
                .download_progress));
        // The text line is only refreshed when the progress bar exists, so a row without a bar
        // gets no text update either.
        if (progress != null) {
            progress.setProgress(max);
            if (itemLayout.stateView != null) {
                itemLayout.stateView.setText(DownloadRelativeLayout.formatProgress(mCurrentBytes, mTotalBytes));
            }
        }
    }

    @Override
    public void onDownloadStatusChanged(long pid, int status) {
        super.onDownloadStatusChanged(pid, status);
        Log.d("test", "onDownloadStatusChanged state: " + status);
        ImageView state = ((ImageView) itemLayout.findViewById(R.id
                .state));
        if (state != null) {
            // mState is assigned before the checks, so the comparisons against mState below test
            // the same value as status.
            itemLayout.mState = status;
            // Codes 193, 495, 496, 492, 491 and 498 all show the pause icon. 190 shows the wait
            // icon and 192 the start icon.
            if (193 == status
                    || 495 == status
                    || 496 == status
                    || 492 == itemLayout.mState
                    || 491 == itemLayout.mState
                    || 498 == itemLayout.mState) {
                state.setImageResource(R.drawable.download_item_pause);
            } else if (status == 190) {
                state.setImageResource(R.drawable.download_item_wait);
            } else if (status == 192) {
                state.setImageResource(R.drawable.download_item_start);
            } else if (status == 200) {
                // Success only logs, and the icon keeps whatever it showed before.
                MusicLog.debug("download success");
            }
        }

    }
}
