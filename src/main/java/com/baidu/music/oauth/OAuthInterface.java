package com.baidu.music.oauth;

/**
 * Empty; its listener type is declared as OAuthInterface$onAuthorizeFinishListener.
 */
public interface OAuthInterface {
}
