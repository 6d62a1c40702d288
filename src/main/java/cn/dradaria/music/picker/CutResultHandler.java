/*
 * Receives cut results on the thread that created the handler. Message 1 carries a ContentValues
 * with "path" and "title" and shows a yes/no dialog whose yes button hands both to PendingPlay.
 * Message -1 reports failure with a toast, and both messages close the progress dialog first.
 */
package cn.dradaria.music.picker;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.util.DialogFactory;

class CutResultHandler extends Handler {
    final MusicPickerFragment fragment;

    CutResultHandler(MusicPickerFragment fragment) {
        super();
        this.fragment = fragment;
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.dismissProgressDialog();
			ContentValues values = null;
			// Without a ContentValues payload no dialog appears, and only the progress dialog is
			// dismissed.
			if (msg != null && msg.obj instanceof ContentValues) {
				values = (ContentValues) msg.obj;
				final String mSaveUri = (String) values.get("path");
				final String mSaveTitle = (String) values.get("title");
				DialogFactory.createBuilder(fragment.getActivity())
    			.setTitle(R.string.dlg_title)
    			.setMessage(R.string.dlg_message)
    			.setPositiveButton(R.string.dlg_yes, new PendingPlay(this, mSaveUri, mSaveTitle))
    			.setNegativeButton(R.string.dlg_no, new CancelDialogListener(this))
    			.create()
    			.show();
			}
			break;
		case -1:
			fragment.dismissProgressDialog();
			Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.cut_fail, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
