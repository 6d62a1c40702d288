/*
 * Receives the outcome of an authorization request and only logs its result code.
 */
package cn.dradaria.music;

import com.baidu.music.oauth.OAuthInterface;

import cn.dradaria.music.util.MusicLog;

final class AuthorizeFinishListener implements
		OAuthInterface.onAuthorizeFinishListener {
	public void onAuthorizeFinish(int resCode) {
		MusicLog.v(MusicMainActivity.TAG, "resCode:" + resCode);
	}
}
