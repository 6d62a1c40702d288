package cn.dradaria.music.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One row of the downloading list. It keeps the row's download state, listens to the downloader
 * for its song and pauses, resumes or starts that download when tapped.
 */
public class DownloadRelativeLayout extends RelativeLayout {

    int mState;
    TextView stateView;
    private long mSongId;
    private String mBitrate;

    public DownloadRelativeLayout(Context context) {
        super(context);
    }

    public DownloadRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setState(int state) {
        mState = state;
    }

    public void setStateView(TextView view) {
        stateView = view;
    }

    /**
     * Registers this row as the listener of songId, replacing the one registered before.
     */
    public void bind(long songId, String bitrate) {
        mSongId = songId;
        mBitrate = bitrate;
        MusicDownloader.getInstance(getContext().getApplicationContext())
                .addDownloadListener(songId, new DownloadItemListener(this, getContext()));
    }

    /**
     * A running download (192) is paused, a waiting one (190) is started ahead of the others, and
     * a paused or failed one is resumed.
     */
    public void toggleDownload() {
        MusicDownloader downloader = MusicDownloader.getInstance(getContext().getApplicationContext());
        if (mState == 192) {
            downloader.pauseDownload(mSongId, mBitrate, false);
        } else if (mState == 190) {
            downloader.startDownload(mSongId, mBitrate, false);
        } else {
            downloader.resumeDownload(mSongId, mBitrate, false);
        }
    }

    /**
     * For example, 1572864 of 3145728 bytes gives "1.50M/3.00M".
     */
    public static String formatProgress(long currentBytes, long totalBytes) {
        return String.format(Locale.US, "%.2fM/%.2fM", currentBytes / 1048576f,
                totalBytes / 1048576f);
    }
}
