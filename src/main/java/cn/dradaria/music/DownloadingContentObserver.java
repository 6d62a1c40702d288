package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

class  DownloadingContentObserver extends ContentObserver {

	final DownloadingFragment fragment;
	
	DownloadingContentObserver(DownloadingFragment downloadingfragment,
			Handler handler) {
		super(handler);
		fragment = downloadingfragment;
	}

	/**
	 * Any change to the observed content runs the downloads query again.
	 */
	public void onChange(boolean flag) {
		fragment.queryDownloads();
	}	 
}
