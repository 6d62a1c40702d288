/*
 * Stores the listening quality chosen in the settings dialog under setting_listen_quality: item 0
 * saves 0, and item 1 saves 1 only when an account of the required type exists, otherwise showing
 * a VIP toast. The settings list is refreshed and the dialog dismissed in every case.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.util.MusicUtils;

class QualityDialogListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	QualityDialogListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			MusicUtils.putIntPref(activity, "setting_listen_quality", 0);
		} else if (which == 1) {
			if (AccountUtils.getAccountByType(activity,
					"com.ztemt") != null)
				MusicUtils.putIntPref(activity, "setting_listen_quality",
						1);
			else
				Toast.makeText(activity, activity.getString(R.string.listen_qual_for_vip),
						Toast.LENGTH_SHORT).show();
		}

		activity.settingsAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
