/*
 * Activity base that answers getResources with skinned Resources from SkinController. It registers
 * as a skin listener in onCreate and unregisters in onDestroy; a skin change rebuilds the skinned
 * set and posts an empty message to mHandler.
 */
package cn.dradaria.skin;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

public class SkinActivity extends Activity implements SkinChangeListener {

	private Resources mSkinResources = null;
	private Resources mOriginalResources = null;
	private Handler mHandler = new SkinActivityHandler(this);

	/**
	 * Empty here, so a skin change redraws nothing unless a subclass overrides it.
	 */
	public void refreshSkin() {

	}

	@Override
	public void onSkinChanged() {
		// Built from super.getResources(), bypassing the override below, so the new skin wraps the
		// platform resources.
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
