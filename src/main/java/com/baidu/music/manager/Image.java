/*
 * Wraps a Bitmap with a reference count so the bitmap is handed to ImageUtil.clear only when no
 * ImageView still shows it. renderTo binds the image to a view through a keyed tag, counts that
 * binding and releases the image it replaces. recycle only marks the image while views remain, and
 * each later release retries the clear. Once recycled or finalized, the image is no longer
 * rendered.
 */
package com.baidu.music.manager;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.music.R;
import com.baidu.utils.ImageUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

public class Image implements Parcelable {

	private final static String TAG = "ImageClass";

	public static final Parcelable.Creator CREATOR = new ImageCreator();

	private Bitmap mBitmap;
	private String mDigest;
	/**
	 * Number of views currently bound through renderTo; finalize sets it to -1, which renderTo
	 * treats as unusable.
	 */
	int mReferenceCount;
	boolean mRecycled;
	/**
	 * Set by recycle so that every later release retries the clear until the count reaches zero.
	 */
	private boolean mNeedRecycle;

	public static Image create(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled())
			return null;
		return new Image(bitmap);
	}

	public static Image create(Bitmap bitmap, String digest) {
		if (bitmap == null || bitmap.isRecycled())
			return null;
		return new Image(bitmap, digest);
	}

	private Image(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	private Image(Bitmap bitmap, String digest) {
		mBitmap = bitmap;
		mDigest = digest;
	}

	/**
	 * Returns null when no child of the list currently carries the tag, or when the match is not
	 * an ImageView.
	 */
	private ImageView getImageViewByTag(ListView listView, Object tag) {
		ImageView iv = null;
		try {
			if (listView != null && tag != null)
				iv = (ImageView) listView.findViewWithTag(tag);
		} catch (ClassCastException cce) {
			cce.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iv;
	}

	/**
	 * Yields null when the keyed tag is missing or holds something other than an Image.
	 */
	private Image getTagImage(ImageView iv, int id) {
		Image img = null;
		Object tag = null;
		if (iv != null) {
			tag = iv.getTag(id);
			try {
				if (tag != null)
					img = (Image) tag;
			} catch (ClassCastException cce) {
				cce.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return img;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	protected void finalize() throws Throwable {
		ImageUtil.clear(mBitmap);
		mReferenceCount = -1;
		mRecycled = true;
		super.finalize();
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public String getDigest() {
		return mDigest;
	}

	public int getHeight() {
		int height = 0;
		if (mBitmap != null && !mBitmap.isRecycled())
			height = mBitmap.getHeight();
		return height;
	}

	public int getWidth() {
		int width = 0;
		if (mBitmap != null && !mBitmap.isRecycled())
			width = mBitmap.getWidth();
		return width;
	}

	public boolean isRecycled() {
		return mRecycled;
	}

	public synchronized void recycle() {
		mNeedRecycle = true;
		// Example: with two bound views, recycle only sets the flag. The first release leaves 1
		// and retries without clearing; the second leaves 0 and clears the bitmap.
		if (mReferenceCount <= 0 && mBitmap != null) {
			ImageUtil.clear(mBitmap);
			mRecycled = true;
		}
		LogUtil.d(TAG, " recycle mReferenceCount = " + mReferenceCount + " "
				+ mBitmap);
	}

	public synchronized void release() {
		// The guard keeps the count from going negative on surplus releases.
		if (mReferenceCount > 0)
			mReferenceCount--;
		if (mNeedRecycle) {
			recycle();
		}
		LogUtil.d(TAG, "release mReferenceCount = " + mReferenceCount + " "
				+ mBitmap);
	}

	public synchronized void renderTo(ImageView iv) {
		renderTo(iv, R.id.img_tag);
	}

	public synchronized void renderTo(ImageView iv, int tag) {
		LogUtil.d(TAG, " iv == null : " + (iv == null));
		LogUtil.d(TAG, " mReferenceCount < 0 : " + (mReferenceCount < 0));
		LogUtil.d(TAG, " mRecycled : " + mRecycled);

		if (iv == null || mReferenceCount < 0 || mRecycled)
			return;

		Image old = getTagImage(iv, tag);
		LogUtil.d(TAG, mBitmap + " renderTo : " + iv);

		// Rebinding the same view only refreshes the bitmap, so one view never raises the count
		// twice.
		if (old == this) {
			LogUtil.d(TAG, "already rendered : " + old);
			iv.setImageBitmap(mBitmap);
			return;
		}

		// Releasing the previous image first lets its count fall and lets any pending recycle on
		// it run.
		if (old != null)
			old.release();

		iv.setImageBitmap(mBitmap);
		iv.setTag(tag, this);
		mReferenceCount++;

		LogUtil.d(TAG, "render mReferenceCount = " + mReferenceCount + " " + mBitmap);
	}

	public synchronized void renderToListView(ListView lv, Object tag, int id) {
		if (lv == null || tag == null)
			return;

		renderTo(getImageViewByTag(lv, tag), id);
	}

	public Image revise(int width, int height, int mode, boolean isOval,
			boolean isOpp, boolean needReflection) {
		LogUtil.d(TAG, "revise (mBitmap == null) : " + (mBitmap == null));
		if (mBitmap != null)
			LogUtil.d(TAG, "revise mBitmap.isRecycled() : " + mBitmap.isRecycled());
		if (mBitmap == null || mBitmap.isRecycled()) {
			return null;
		}
		LogUtil.d(TAG, "revise to width : " + width + " height : " + height);
		Bitmap bitmap = ImageUtil.revise(mBitmap, width, height, mode, isOval,
				isOpp, needReflection);
		// If the reviser hands back this image's own bitmap, a copy is taken so the new Image does
		// not wrap the object whose clearing this Image's count controls.
		if (bitmap == mBitmap)
			bitmap = ImageUtil.copy(mBitmap);
		return Image.create(bitmap);
	}

	public void save(String path) {
		if (mBitmap == null || mBitmap.isRecycled() || TextUtil.isEmpty(path))
			return;

		ImageUtil.writeToFile(mBitmap, path, 80, false);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The creator must read the fields back in this same order; mNeedRecycle is not written.
		dest.writeString(mDigest);
		dest.writeInt(mReferenceCount);
		dest.writeInt(mRecycled ? 1 : 0);
		dest.writeParcelable(mBitmap, flags);
	}

}
