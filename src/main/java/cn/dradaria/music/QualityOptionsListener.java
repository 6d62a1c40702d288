/*
 * Builds the download quality dialog once the track's file details arrive: the first file's size
 * labels the normal option, and a high option is added only when the bitrate list saved by
 * BitrateListener contains 192. The chosen item goes to the activity's confirmListener.
 */
package cn.dradaria.music;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.MusicManager;

import cn.dradaria.music.util.MusicLog;

class QualityOptionsListener implements MusicManager.MusicListener {
    final MediaPlaybackActivityJoygorNew activity;

    QualityOptionsListener(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onGetMusic(Music music) {
        // Without any file entry there is no size to show, so no dialog opens.
        if (music.getItems() == null || music.getItems().size() == 0) {
            return;
        }

        String mFileSize = ((MusicFile) music.getItems().get(0)).mFileSize;
        MusicLog.verbose("MediaPlaybackActivity", "file size:" + mFileSize);
        String[] dialogItems;

        if (activity.searchResults != null && activity.searchResults.contains("192")) {
            dialogItems = new String[2];
            dialogItems[0] = activity.mContext.getResources().getStringArray(R.array.ark_download_quality)[0] + " (" + activity.formatSize(mFileSize) + ")";
            // The high-quality size is estimated as 1.5 times the normal size, truncated to a
            // whole number; a size of 4000000 is shown as 6000000.
            long fileSizeHigh = (long)(Long.parseLong(mFileSize) * 1.5);
            dialogItems[1] = activity.mContext.getResources().getStringArray(R.array.ark_download_quality)[1] + " (" + activity.formatSize(String.valueOf(fileSizeHigh)) + ")";
        } else {
            dialogItems = new String[1];
            dialogItems[0] = activity.mContext.getResources().getStringArray(R.array.ark_download_quality)[0] + " (" + activity.formatSize(mFileSize) + ")";
        }

        activity.showItemsDialog(dialogItems, true, activity.trackName, activity.confirmListener);
    }
}
