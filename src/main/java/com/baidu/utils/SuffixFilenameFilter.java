/*
 * FilenameFilter for directory listings that accepts names ending in a fixed suffix. It also
 * prints each name it checks to standard output.
 */
package com.baidu.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <p>Title: SuffixFilenameFilter.java<／p>
 * <p>Description: 按后缀过滤文件名，常用到查找文件夹下文件<／p>
 */
class SuffixFilenameFilter implements FilenameFilter {
	private final String suffix;
	
	SuffixFilenameFilter(String suffix){
		this.suffix = suffix;
	}
	@Override
	public boolean accept(File dir, String filename) {
		System.out.println(" filename = "+filename);
		// Case-sensitive: with ".mp3", "a.mp3" passes but "a.MP3" does not.
		return filename.endsWith(suffix);
	}
	
};
