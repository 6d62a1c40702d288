package com.baidu.music;

/**
 * Callback given to SDKEngine.init; told when a request comes back with an invalid token.
 */
public interface SDKInterface {

    /**
     * The user (account) token was refused.
     */
    public void onAccountTokenInvalid();

    /**
     * The public client-credentials token was refused.
     */
    public void onOrdinaryInvalid();
}
