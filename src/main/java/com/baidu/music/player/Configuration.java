/*
 * Each getter reads its value from the private "configuration" preferences file on every call and
 * falls back to an in-memory field, so a stored value wins over the field. Setters validate where
 * they can, update the field for most settings, and commit the preference synchronously. Path
 * setters append a trailing separator and create the directory before storing. The fallback cache
 * path is the app's own cache directory.
 */
package com.baidu.music.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.utils.FileUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 
 * Configuration stores the player settings, such as cache path, cache size,
 * save path and auto save, in shared preferences. It is used as a single
 * instance through {@link #getInstance(Context)}.
 * 
 */
public class Configuration {
    private static final String DEFAULT_CACHE_PATH = "/sdcard/baidu/musicsdk/cache/music/";
    private static final String DEFAULT_SAVE_PATH = "/sdcard/baidu/musicsdk/download/music/";
    // Cache size 15M
    private static final long DEFAULT_CACHE_SIZE = 15 * 1024 * 1024;
    /**
     * Fallback for getMaxCacheNumber while no value is stored.
     */
    private static final int MAX_CACHE_NUMBER = 1;
    private static final boolean DEFAULT_AUTO_SAVE = false;

    /**
     * Fallback cache directory, starting as the app cache dir with a trailing separator;
     * setCachePath replaces it even when the directory then cannot be created.
     */
    private String cachePath;
    /**
     * Fallback for getMaxCacheSize: 15 * 1024 * 1024 = 15728640 bytes until setCacheSize changes
     * it.
     */
    private long cacheSize = 15 * 1024 * 1024;
    private String savePath = DEFAULT_SAVE_PATH;
    private boolean autoSave = DEFAULT_AUTO_SAVE;

    private static Configuration mInstance;
    private Context mContext;
    private static final String TAG = "Configuration";
    
    private final String PLAYERSETTINGS_PREFREENCE = "configuration";
    private final String PLAYERSETTINGS_AUTO_SAVE = "auto_save";
    private final String PLAYERSETTINGS_SAVE_PATH = "save_path";    
    private final String PLAYERSETTINGS_CACHE_PATH = "cache_path";
    private final String PLAYERSETTINGS_MAX_CACHE_NUMBER = "max_cache_number";
    private final String PLAYERSETTINGS_MAX_CACHE_SIZE = "max_cache_size";
        
    /**
     * Public, so separate instances can exist; they share stored values through the same
     * preferences file but each keeps its own fallback fields.
     */
    public Configuration(Context context) {
    	cachePath = context.getCacheDir().getAbsolutePath() + File.separator;
    	mContext = context;
    }

    /**
     * The Context of the first call is kept; contexts passed once the instance exists are ignored.
     */
    public static Configuration getInstance(Context context){
    	if(mInstance != null)
    		return mInstance;
    	synchronized (Configuration.class) {
    		if(mInstance == null)
    			mInstance = new Configuration(context);
		}
    	return mInstance;
    }
    
    /**
     * Deletes only the direct entries of the cache directory; File.delete fails on non-empty
     * subdirectories, and failures are ignored. listFiles gives null when the path is not a
     * readable directory, leaving nothing to delete.
     */
    public void clearCache(){
    	String cachePath = getCachePath();
    	File f = new File(cachePath);
    	File[] files = f.listFiles();
    	if(files != null){
    		for(int i = 0; i < files.length; i++){
    			files[i].delete();
    		}
    	}
    }
    
    /**
     * Creates the directory if missing, but mkdir makes only the last level and its result is not
     * checked, so the returned path may still not exist.
     */
    public String getCachePath() {
    	SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		String path = sp.getString(PLAYERSETTINGS_CACHE_PATH, cachePath);
    	File f = new File(path);
		if(!f.exists())
			f.mkdir();
		return path;			
	}

	public int getMaxCacheNumber(){
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		return sp.getInt(PLAYERSETTINGS_MAX_CACHE_NUMBER, MAX_CACHE_NUMBER);
	}

	public long getMaxCacheSize(){
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		return sp.getLong(PLAYERSETTINGS_MAX_CACHE_SIZE, cacheSize);
	}

	public String getSavePath(){
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        return sp.getString(PLAYERSETTINGS_SAVE_PATH, savePath);
	}
	
	public boolean isAutoSave(){
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		return sp.getBoolean(PLAYERSETTINGS_AUTO_SAVE, autoSave);
	}

	public void setAutoSave(boolean isAutoSave){
		autoSave = isAutoSave;
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(PLAYERSETTINGS_AUTO_SAVE, autoSave);
		editor.commit();
	}
	
	/**
	 * Example: "/sdcard/cache" is stored as "/sdcard/cache/"; empty input throws
	 * IllegalArgumentException, and a directory that cannot be created throws
	 * FileNotFoundException before anything is stored.
	 */
	public void setCachePath(String cachePath) throws FileNotFoundException{
		if(TextUtil.isEmpty(cachePath))
			throw new IllegalArgumentException("cache path can not be empty");
		this.cachePath = cachePath.endsWith(File.separator) ? cachePath : cachePath + File.separator;
		boolean ret = FileUtil.createNewDirectory(this.cachePath);
		if(!ret)
			throw new FileNotFoundException("cachePath : " + cachePath + " not found ");

		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PLAYERSETTINGS_CACHE_PATH, this.cachePath);
		editor.commit();
	}	
	
	/**
	 * Negative sizes throw; zero is accepted and stored.
	 */
	public void setCacheSize(long cacheSize){
		if(cacheSize < 0)
		throw new IllegalArgumentException("cache size must greatter than zero");
		this.cacheSize = cacheSize;
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(PLAYERSETTINGS_MAX_CACHE_SIZE, cacheSize);
		editor.commit();
		
	}
	
	/**
	 * Stores the number as given, with no range check and without touching any field.
	 */
	public void setMaxCacheNumber(int maxNumber){
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(PLAYERSETTINGS_MAX_CACHE_NUMBER, maxNumber);
		editor.commit();
	}
	
	/**
	 * Same rules as setCachePath; the log line shows the argument before the separator is
	 * appended.
	 */
	public void setSavePath(String savePath) throws FileNotFoundException{
		if (TextUtil.isEmpty(savePath))
			throw new IllegalArgumentException("save path can not be empty");
		this.savePath = savePath.endsWith(File.separator) ? savePath : savePath+ File.separator;
		LogUtil.d(TAG, "savepath = " + savePath);
		boolean ret = FileUtil.createNewDirectory(this.savePath);
		if (!ret)
			throw new FileNotFoundException("savePath : " + savePath
					+ " not found ");
		
		SharedPreferences sp = mContext.getSharedPreferences("configuration", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PLAYERSETTINGS_SAVE_PATH, this.savePath);
		editor.commit();
	}
}
