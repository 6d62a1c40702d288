/*
 * Keeps one shared instance that stores the key, secret, scope and callback interface passed to
 * init, and shuts down the SDK's worker pools in destory. The fields stay null until init
 * succeeds, so the getters return null before that.
 */
package com.baidu.music;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.DatabaseThreadPool;
import com.baidu.music.manager.ImageThreadPool;
import com.baidu.music.manager.InstantThreadPool;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.music.manager.StreamPlayerDownloadMusicThreadPool;
import com.baidu.utils.TextUtil;

public class SDKEngine {

    private String appkey, secretKey, scope;

    private SDKInterface sdkInterface;

    private static SDKEngine engine;

    private SDKEngine() {
    };

    /**
     * The unlocked check avoids taking the lock once the instance exists; the second check under
     * the class lock stops two first callers from each creating one.
     */
    public static SDKEngine getInstance() {

        if (null != engine) {

            return engine;
        }

        synchronized (SDKEngine.class) {
            if (null == engine) {
                engine = new SDKEngine();
            }
        }

        return engine;
    }

    public void init(Context context, String appKey, String secretKey, String scope, SDKInterface sdkInterface) {

        // Validation runs before any assignment, so a rejected call leaves previously stored
        // values untouched.
        if (TextUtil.isEmpty(appKey) || TextUtil.isEmpty(secretKey) || TextUtil.isEmpty(scope)) {
            throw new IllegalArgumentException("the appkey or secretkey or scope is invalid");
        }

        if (sdkInterface == null) {
            throw new NullPointerException("sdk interface is null");
        }

        this.appkey = appKey;
        this.secretKey = secretKey;
        this.scope = scope;
        this.sdkInterface = sdkInterface;
    };

    /**
     * Only the six pools are closed; the stored credentials and the instance itself remain, so the
     * getters keep returning the values from init.
     */
    public void destory() {
        
        DatabaseThreadPool.close();
        DataRequestThreadPool.close();
        ImageThreadPool.close();
        InstantThreadPool.close();
        MinPriorityThreadPool.close();
        StreamPlayerDownloadMusicThreadPool.close();
    }

    public String getAppkey() {
        return appkey;
    }

    public SDKInterface getInterface() {
        return sdkInterface;
    }

    public String getScope() {
        return scope;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
