/*
 * Declares the callback that receives an OAuthException code when client-credentials authorization
 * finishes.
 */
package com.baidu.music.oauth;

public interface OAuthInterface {

	public  interface onAuthorizeFinishListener {
		public abstract void onAuthorizeFinish(int errorCode);
	}
}
