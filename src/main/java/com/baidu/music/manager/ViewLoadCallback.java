/*
 * An image-load callback that renders the result into the view it was created for, using
 * R.id.img_tag as the tag id. A ListView also gets the key, which is passed to
 * Image.renderToListView.
 */
package com.baidu.music.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.music.R;

class ViewLoadCallback implements ImageManager.IImageLoadCallback {
    final ImageManager imageManager;
    private final View view;
	private final String key;

	ViewLoadCallback(ImageManager im, View v, String k) {
		imageManager = im;
        view = v;
		key = k;
    }

    @Override
    public void onLoad(String url, Image image) {
        // A timeout delivers a null image, which leaves the view as it was.
        if (view != null && image != null) {
            if (view instanceof ImageView) {
                image.renderTo((ImageView) view, R.id.img_tag);
            }
			// The two checks are independent: a ListView is not an ImageView, so at most one
			// render runs, and any other view type gets nothing.
			if (view instanceof ListView) {
				image.renderToListView((ListView) view, key, R.id.img_tag);
            }
        }
    }
}
