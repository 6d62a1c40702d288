/*
 * ListActivity base with skinned resources. It listens to SkinController between onCreate and
 * onDestroy. A skin change rebuilds the skinned Resources, then posts to SkinListHandler, which
 * calls refreshSkin.
 */
package cn.dradaria.skin;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

public class SkinListActivity extends ListActivity implements SkinChangeListener {

	private Resources mSkinResources = null;
	private Resources mOriginalResources = null;
	/**
	 * Created with the activity, so the handler uses the creating thread's looper, and refreshSkin
	 * runs there rather than on the thread reporting the change.
	 */
	private Handler mHandler = new SkinListHandler(this);

	// 子类需要重写此方法
	public void refreshSkin() {
	}

	@Override
	public void onSkinChanged() {
		mSkinResources = SkinController.getInstance(getApplicationContext()).getSkinResources(super.getResources());
		mHandler.sendMessage(mHandler.obtainMessage());
	}

	@Override
	public Resources getResources() {
		if (mOriginalResources == null) {
			mOriginalResources = super.getResources();
		}
		if (mSkinResources == null) {
			mSkinResources = SkinController.getInstance(getApplicationContext()).getSkinResources(mOriginalResources);
		}
		return mSkinResources;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkinController.getInstance(getApplicationContext()).addListener(this);
	}

	@Override
	protected void onDestroy() {
		SkinController.getInstance(getApplicationContext()).removeListener(this);
		super.onDestroy();
	}

}
