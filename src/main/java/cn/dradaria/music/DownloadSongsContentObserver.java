/*
 * Re-runs the fragment's download query on any content change, with onChange delivered on the
 * thread of the handler given to the constructor.
 */
package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

class  DownloadSongsContentObserver extends ContentObserver {

	final DownloadSongsFragment fragment;
	
	DownloadSongsContentObserver(DownloadSongsFragment downloadsongsfragment,
			Handler handler) {
		super(handler);
		fragment = downloadsongsfragment;
	}

	public void onChange(boolean flag) {
		fragment.queryDownloads();
	}	 
}
