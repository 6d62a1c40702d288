package com.baidu.cache;

/**
 * The key is cached but its entry is older than its valid time.
 */
public class CacheExpiredException extends Exception {
    private static final long serialVersionUID = 1L;

    public CacheExpiredException(String key) {
        super("cache expired : " + key);
    }
}
