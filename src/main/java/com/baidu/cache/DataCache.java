package com.baidu.cache;

import android.content.Context;

import com.baidu.cache.db.DBHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

/**
 * Keeps Cacheable objects as text rows in the cache database, each valid for the time given to
 * put.
 */
public class DataCache {
    private static final String TAG = "DataCache";
    private static DataCache instance = null;
    private final DBHelper mDBHelper;

    private DataCache(Context context) {
        mDBHelper = DBHelper.getInstance(context);
    }

    public static DataCache getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (DataCache.class) {
            if (instance == null) {
                instance = new DataCache(context);
            }
            return instance;
        }
    }

    /**
     * Fills obj from the entry stored under key and returns it.
     */
    public Cacheable get(String key, Cacheable obj) throws CacheExpiredException,
            CacheUncachedException {
        if (TextUtil.isEmpty(key) || obj == null) {
            throw new CacheUncachedException(key);
        }
        CacheEntry entry = mDBHelper.get(key, new CacheEntry());
        if (entry == null || TextUtil.isEmpty(entry.getData())) {
            throw new CacheUncachedException(key);
        }
        if (entry.isExpired()) {
            LogUtil.d(TAG, "expired key : " + key);
            mDBHelper.delete(key);
            throw new CacheExpiredException(key);
        }
        entry.setLastUsedTime(System.currentTimeMillis());
        mDBHelper.update(entry);
        return obj.parseCacheData(entry.getData());
    }

    /**
     * Stores obj under key for validTime ms. A null key, or an object that is not cacheable,
     * stores nothing.
     */
    public void put(String key, Cacheable obj, long validTime) {
        if (TextUtil.isEmpty(key) || obj == null || !obj.isCacheable() || validTime <= 0) {
            return;
        }
        mDBHelper.insert(key, obj.buildCacheData(), validTime);
    }
}
