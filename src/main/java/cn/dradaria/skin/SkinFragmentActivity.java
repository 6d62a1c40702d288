/*
 * FragmentActivity base with the same skin handling. It is registered with SkinController from
 * onCreate to onDestroy and answers getResources with skinned Resources. On a skin change it
 * rebuilds them and posts a message to mHandler.
 */
package cn.dradaria.skin;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

public class SkinFragmentActivity extends FragmentActivity implements SkinChangeListener {

	private Resources mSkinResources = null;
	private Resources mOriginalResources = null;
	private Handler mHandler = new SkinFragmentActivityHandler(this);

	public void refreshSkin() {
	}

	@Override
	public void onSkinChanged() {
		mSkinResources = SkinController.getInstance(getApplicationContext()).getSkinResources(super.getResources());
		mHandler.sendMessage(mHandler.obtainMessage());
	}

	@Override
	public Resources getResources() {
		// The platform resources are cached on the first call. The skinned set is derived from
		// them lazily and replaced by onSkinChanged.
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
