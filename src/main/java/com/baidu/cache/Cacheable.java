package com.baidu.cache;

/**
 * An object that DataCache can store as text and rebuild from it.
 */
public interface Cacheable {

    String buildCacheData();

    boolean isCacheable();

    Cacheable parseCacheData(String content);

    long calculateMemSize();
}
