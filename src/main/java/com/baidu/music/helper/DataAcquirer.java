/*
 * Fills a caller-supplied model object from a server response, serving it from a local cache when
 * a fresh copy exists. acquire builds an MD5 cache key from the URL plus its parameter string and
 * asks DataCache first. Only when the entry is expired or uncached does it call aquireFromNet.
 * That method checks connectivity, runs the HTTP request with the chosen token type, parses the
 * reply into the object, caches it, and reports an invalid token to the SDK interface. A validity
 * time of zero or less skips the cache lookup.
 */
package com.baidu.music.helper;

import android.content.Context;

import com.baidu.cache.CacheExpiredException;
import com.baidu.cache.CacheUncachedException;
import com.baidu.cache.DataCache;
import com.baidu.music.SDKEngine;
import com.baidu.music.model.BaseObject;
import com.baidu.music.net.HttpHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.util.Map;

public class DataAcquirer {
    private static final String TAG = "DataAcquirer";

    /**
     * Default cache lifetime: 2 * 3600 * 1000 = 7,200,000 ms, which is two hours.
     */
    private static final long VALID_TIME = 2 * 3600 * 1000;

    private BaseObject aquireFromNet(Context context, String url,
                                     int tokenType,
                                     Map params,
                                     BaseObject obj, long validateTime, String key) {
        if (obj == null) {
            return obj;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            // When offline, the object comes back with error code -900 and nothing is fetched or
            // cached.
            obj.setErrorCode(-900);
        } else {
            // Clears state left from any earlier use before the new response is parsed into the
            // object.
            obj.resetState();
            LogUtil.d("load from net key : " + url + HttpHelper.buildParamsString(params));
            String result = HttpHelper.execute(context, url, tokenType, params, obj);
            obj.parse(result);
            DataCache.getInstance(context).put(key, obj, validateTime);
            // An error code of -905 after parsing fires a callback chosen by tokenType; token
            // types other than 1 and 2 fire nothing.
            if (obj.getErrorCode() == -905) {
                // 1: ordinary token, 2: account token
                if (tokenType == 1) {
                    LogUtil.d(TAG, "the ordinary  token is invalid");
                    SDKEngine.getInstance().getInterface()
                            .onOrdinaryInvalid();
                } else if (tokenType == 2) {
                    LogUtil.d(TAG, "the account  token is invalid");
                    SDKEngine.getInstance().getInterface()
                            .onAccountTokenInvalid();
                }
            }
        }
        return obj;
    }

    /**
     * The same URL and parameter string give the same key, so identical requests share one cache
     * entry.
     */
    private String createCacheKey(String url, Map params) {
        return MD5Util.encode(url + HttpHelper.buildParamsString(params));
    }

    public BaseObject acquire(Context context, String url,
                              Map params,
                              BaseObject paramBaseObject) {
        // Uses the two-hour default and token type 1.
        return acquire(context, url, params, paramBaseObject, VALID_TIME);
    }

    public BaseObject acquire(Context context, String url,
                              Map params,
                              BaseObject obj, long validateTime) {
        return acquire(context, url, params, obj, validateTime, 1);
    }

    public BaseObject acquire(Context context, String url, Map params,
                              BaseObject obj, long validateTime, int tokenType) {
        // A null object or empty URL is returned unchanged without any request.
        if (obj == null || (TextUtil.isEmpty(url))) {
            return obj;
        }

        if (validateTime <= 0) {
            obj = aquireFromNet(context, url, tokenType, params, obj, validateTime, null);
        } else {
            String key = createCacheKey(url, params);
            try {
                // On a hit, DataCache supplies the object. Both cache exceptions lead to a network
                // fetch that refreshes the entry under this key.
                obj = (BaseObject) DataCache.getInstance(context).get(key,
                        obj);
            } catch (CacheExpiredException e) {
                obj = aquireFromNet(context, url, tokenType, params, obj, validateTime, key);
            } catch (CacheUncachedException e) {
                obj = aquireFromNet(context, url, tokenType, params, obj, validateTime, key);
            }
        }

        return obj;
    }
}
