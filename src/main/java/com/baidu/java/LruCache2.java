package com.baidu.java;

import android.support.v4.util.LruCache;

/**
 * An LruCache holding at most capacity entries; each entry pushed out to make room is handed to
 * recycleEldestEntry.
 */
public class LruCache2 extends LruCache<Object, Object> {
	protected final int mMaxCostPerCache;

	public LruCache2(int capacity, int maxCostPerCache) {
		super(capacity);
		mMaxCostPerCache = maxCostPerCache;
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	@Override
	protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		if (evicted) {
			recycleEldestEntry(oldValue);
		}
	}

	/**
	 * Called when memory runs low; drops every entry.
	 */
	public void trim() {
		evictAll();
	}

	public void recycleEldestEntry(Object eldest) {
	}
}
