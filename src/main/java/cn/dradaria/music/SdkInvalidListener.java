/*
 * Responds to an ordinary SDK invalidation by starting authorization again; account-token
 * invalidation is ignored.
 */
package cn.dradaria.music;

import com.baidu.music.SDKInterface;

final class SdkInvalidListener implements SDKInterface {
	public void onAccountTokenInvalid() {
	}

	public void onOrdinaryInvalid() {
		MusicMainActivity.oauthManager.authorize(MusicMainActivity.authorizeListener);
	}
}
