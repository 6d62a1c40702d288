/*
 * Decodes a row's cover bitmap on the looper it was given. For message 1 it reads the ItemInfo
 * tagged on the view, decodes its imagePath and caches a non-null bitmap by path. It then posts
 * message 1 with the same view to the activity's mHandler, even when decoding failed.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class GridCategoryImageHandler extends Handler {
	
	final GridCategoryActivity activity;
	
	public GridCategoryImageHandler(final GridCategoryActivity activity, Looper loop) {
		super(loop);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View view = null;
		Bitmap bitmap = null;
		switch (msg.what) {
		case 1:
			view = (View) msg.obj;
			ItemInfo itemInfo = (ItemInfo) view.getTag(R.id.item_text1);
			String path = itemInfo.imagePath;
			bitmap = activity.decodeBitmap(path);
			if (bitmap != null) {
				activity.bitmapCache.put(path, bitmap);
			}
			Message refreshMsg = activity.mHandler
					.obtainMessage(1, view);
			activity.mHandler
					.sendMessage(refreshMsg);
			break;
		default:
			break;
		}
	}
}
