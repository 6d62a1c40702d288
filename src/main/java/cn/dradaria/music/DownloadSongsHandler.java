/*
 * Delivers query results to the download songs list on the thread that created it. A message with
 * what 0 carries a Cursor that replaces the adapter's cursor, after which the select-all state is
 * refreshed; other messages are ignored.
 */
package cn.dradaria.music;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

class DownloadSongsHandler extends Handler{

        final DownloadSongsFragment fragment;

        DownloadSongsHandler(DownloadSongsFragment downloadsongsfragment) {
            super();
            fragment = downloadsongsfragment;
        }

        public void handleMessage(Message message) {
            switch (message.what) {
            case 0:
            	Cursor cursor = (Cursor) message.obj;
				Cursor oldCursor = fragment.adapter.swapCursor(cursor);
				// swapCursor returns the previous cursor without closing it, so it is closed here.
				if (oldCursor != null) {
					oldCursor.close();
				}
				fragment.adapter.notifyDataSetChanged();
				fragment.updateSelectAllState();
            }
        }
    }
