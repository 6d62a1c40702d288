/*
 * Handles the quality choice made in the download dialog for the player's current online song. It
 * limits the downloader to one running download, reads the stored download_path preference and
 * sets it on the downloader, then queues activity.netSongId at bitrate 128 for the first item or
 * 192 for any other, the latter only when AccountUtils finds an account. Each queue attempt
 * registers a DownloadStatusHandler for the song first, and a result other than 2000 from
 * addDownload becomes a toast chosen by its code.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.cache.DownloadStatusHandler;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.util.MusicUtils;

class DownloadDialogListener implements DialogInterface.OnClickListener {
    final MediaPlaybackActivityJoygorNew activity;

    DownloadDialogListener(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MusicDownloader downloader = MusicDownloader.getInstance(activity.mContext.getApplicationContext());
        // Set on every dialog click, before the path check, so the limit of one active download is
        // in place whenever anything is queued.
        downloader.setMaxDownloadingSize(1);
        // With no stored path, or when setDownloadPath fails, nothing is queued and the same
        // invalid-path toast is shown.
        String savePath = MusicUtils.getStringPref(activity.mContext, "download_path", null);
        if (savePath != null) {
            if (downloader.setDownloadPath(savePath)) {
                int result;
                // Item 0 is normal quality; every other index, not only 1, takes the high-quality
                // branch.
                if (which == 0) {
                    //normal quality
                    downloader.addDownloadListener(Long.parseLong(activity.netSongId),
                            new DownloadStatusHandler(activity.mContext));
                    result = downloader.addDownload(Long.parseLong(activity.netSongId), "128", false);
                } else {
                    //high quality, check if is non-vip user, if so return
                    if (AccountUtils.getFirstAccount(activity.mContext) == null) {
                        Toast.makeText(activity.mContext, R.string.vip_high_quality, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    downloader.addDownloadListener(Long.parseLong(activity.netSongId),
                            new DownloadStatusHandler(activity.mContext));
                    result = downloader.addDownload(Long.parseLong(activity.netSongId), "192", false);
                }
                // Only 2000 passes without a message; 2001 to 2004 each show their own toast, and
                // any other code is dropped with no feedback.
                if (2000 != result) {
                    if (2002 == result) {
                        Toast.makeText(activity.mContext, R.string.musicid_invild,
                                Toast.LENGTH_SHORT).show();
                    } else if (2001 == result) {
                        Toast.makeText(activity.mContext, R.string.downloadpath_invild,
                                Toast.LENGTH_SHORT).show();
                    } else if (2003 == result) {
                        Toast.makeText(activity.mContext, R.string.downloadpath_not_dir,
                                Toast.LENGTH_SHORT).show();
                    } else if (2004 == result) {
                        Toast.makeText(activity.mContext, R.string.downloadpath_cannot_write,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // can not set download path
                Toast.makeText(activity.mContext, R.string.downloadpath_invild, Toast.LENGTH_SHORT)
                        .show();
            }

        } else {
            // can not set download path
            Toast.makeText(activity.mContext, R.string.downloadpath_invild, Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
