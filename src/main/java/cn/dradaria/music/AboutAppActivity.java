/*
 * Shows an About list whose rows come from a string array, with a header line giving the app name
 * and version. A row tap is matched by position. Row 0 reopens the welcome pages with firstpage
 * set to false. Row 1 runs an update check with the main activity's upgrade URL and tag. Row 2
 * opens a user input activity for feedback. Other positions do nothing.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dradaria.music.base.BaseListActivity;

import com.pribelia.view.ZUserInputActivity;
import com.drabevio.sdk.UpdateChecker;

public class AboutAppActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_app_layout);
		// Each row uses the more_item layout, with its text placed in the moreitem_name view.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.more_item, R.id.moreitem_name, getResources()
						.getStringArray(R.array.about_items));
		getListView().setAdapter(adapter);
		
		((TextView)this.findViewById(R.id.app_verson_text)).setText(this.getResources().getString(R.string.app_name) + ": " + this.getVersionName());
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		// Positions must follow the order of the about_items array. For example, tapping the
		// second row gives position 1, which runs the update check.
		switch (position) {
		case NUBIA_ABOUT_FUNCTION_INTROCUDUCE:
			intent.setClass(this, MusicWelcome.class);
			intent.putExtra("firstpage", false);
		
			startActivity(intent);
			break;
		case NUBIA_ABOUT_FUNCTION_UPDATE:
			UpdateChecker checker = new UpdateChecker(this, true,
					MusicMainActivity.upgradeUrl, MusicMainActivity.upgradeTag, this.getPackageName()
							.toString());
			checker.checkVersion();
			break;
		case NUBIA_ABOUT_FUNCTION_FEEDBACK:
			intent.setClass(this, ZUserInputActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Row positions in the about list, matched in onListItemClick.
	 */
	private static final int NUBIA_ABOUT_FUNCTION_INTROCUDUCE = 0;
	private static final int NUBIA_ABOUT_FUNCTION_UPDATE = 1;
	private static final int NUBIA_ABOUT_FUNCTION_FEEDBACK = 2;
	
	private String getVersionName() {
		// Returns the manifest versionName. When the lookup fails or the name is null or empty, it
		// returns the unknown-version string instead, so the header never shows an empty version.
		String mVersionName = null;
		
        try {
        	mVersionName = this.getPackageManager().getPackageInfo(
        			this.getPackageName(), 0)
            .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(mVersionName)) {
            mVersionName = this.getResources().getString(R.string.unkonw_version);
        }
		return mVersionName;
	}
}
