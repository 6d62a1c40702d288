package com.baidu.cache;

/**
 * One row of the cache table: the data stored under key, when it was stored and last read, and
 * how long (ms) it stays valid.
 */
public class CacheEntry {
    private String key;
    private String data;
    private long enterTime;
    private long lastUsedTime;
    private long validTime;

    public CacheEntry() {
    }

    public CacheEntry(String key, String data, long validTime) {
        this.key = key;
        this.data = data;
        this.enterTime = System.currentTimeMillis();
        this.lastUsedTime = this.enterTime;
        this.validTime = validTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    /**
     * Expired once validTime ms have passed since the entry was stored.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - enterTime > validTime;
    }

    @Override
    public String toString() {
        return "CacheEntry [key=" + key + ", enterTime=" + enterTime + ", lastUsedTime="
                + lastUsedTime + ", validTime=" + validTime + "]";
    }
}
