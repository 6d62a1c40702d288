/*
 * Reacts to ACTION_MEDIA_SCANNER_SCAN_FILE while the fragment's cutInProgress flag is set. It
 * packs fragment.startTimeText as "path" and endTimeText plus the cut_copy string as "title" into
 * a ContentValues, then sends it as message 1 to the fragment's uiHandler after 10 ms.
 */
package cn.dradaria.music.picker;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import cn.dradaria.music.R;

class MediaScanReceiver extends BroadcastReceiver {

    final MusicPickerFragment fragment;

    MediaScanReceiver(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)) {
            // Clearing the flag first means only the first scan broadcast after a cut produces a
            // message.
            if (fragment.cutInProgress) {
                fragment.cutInProgress = false;
                ContentValues values = new ContentValues();
                values.put("path", fragment.startTimeText);
                values.put("title", fragment.endTimeText
                        + fragment.mRes.getString(R.string.cut_copy));
                Message msg = fragment.uiHandler.obtainMessage(1);
                msg.obj = values;
                fragment.uiHandler.sendMessageDelayed(msg, 10);
            }
        }
    }

}
