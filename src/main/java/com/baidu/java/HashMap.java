package com.baidu.java;

/**
 * The SDK's own HashMap name; behaves as java.util.HashMap.
 */
public class HashMap<K, V> extends java.util.HashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public HashMap() {
		super();
	}

	public HashMap(int initialCapacity) {
		super(initialCapacity);
	}

	public HashMap(java.util.Map<? extends K, ? extends V> map) {
		super(map);
	}
}
