/*
 * Builds the local page: it inflates the tiles, wires their click listeners, watches the whole
 * music provider tree and starts a background count so each tile shows how many rows its category
 * holds. The observer and handler are created here and torn down in onDestroyView. Counts come
 * back to the main thread through the handler and land in showCounts.
 */
package cn.dradaria.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradaria.music.cache.WallpaperHelper;
import cn.dradaria.music.util.MusicLog;

import com.dradaria.blureffect.BlurEffect;

/**
 * The local page: one tile per category with its count from the music provider, reloaded when
 * the provider's data changes.
 */
public class LocalCategoryFragment extends Fragment {
	static final String TAG = "LocalCategoryFragment";
	static final Uri MUSIC_URI = Uri.parse("content://nubia.music");
	/**
	 * Order matters: showCounts writes counts[i] into TILE_IDS[i], so this must match the order in
	 * which LocalCategoryReloadTask builds its array; downloads is last.
	 */
	static final int[] TILE_IDS = { R.id.local_music_layout, R.id.local_album_layout,
			R.id.local_artist_layout, R.id.local_folder_layout, R.id.local_playlist_layout,
			R.id.local_favorite_layout, R.id.local_download_layout };

	Handler mHandler;
	Context mContext;
	View rootView;
	private LocalCategoryObserver contentObserver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.local_category_fragment, container, false);
		rootView.findViewById(R.id.local_download_layout).setOnClickListener(
				new LocalDownloadClickListener(this));
		rootView.findViewById(R.id.local_more_layout).setOnClickListener(
				new LocalMoreClickListener(this));
		mHandler = new LocalCategoryHandler(this, Looper.getMainLooper());
		contentObserver = new LocalCategoryObserver(this, mHandler);
		// true also reports changes to any descendant URI, such as the audios or favorites paths.
		mContext.getContentResolver().registerContentObserver(MUSIC_URI, true,
				contentObserver);
		View.OnClickListener tileListener = new LocalCategoryClickListener(this);
		// Only the first six ids get the category listener; the seventh, downloads, already has
		// its own listener from above.
		for (int i = 0; i < 6; i++) {
			rootView.findViewById(TILE_IDS[i]).setOnClickListener(tileListener);
		}
		mHandler.sendEmptyMessage(6);
		new Thread(new LocalCategoryReloadTask(contentObserver)).start();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Unregistering and clearing the handler keep later provider changes and queued messages
		// from reaching a view that is going away.
		mContext.getContentResolver().unregisterContentObserver(contentObserver);
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	/**
	 * Shows the counts, in the order of TILE_IDS, on the tiles.
	 */
	void showCounts(int[] counts) {
		// A null rootView means no view exists yet; counts must hold at least TILE_IDS.length
		// entries or the loop throws.
		if (rootView == null) {
			return;
		}
		for (int i = 0; i < TILE_IDS.length; i++) {
			TextView countView = (TextView) rootView.findViewById(TILE_IDS[i])
					.findViewById(R.id.songs_count);
			countView.setText(String.valueOf(counts[i]));
		}
	}

	/**
	 * Puts the blurred wallpaper behind the tiles.
	 */
	void blurWallpaper() {
		Drawable wallpaper = new WallpaperHelper(mContext).getDrawable();
		// A wallpaper of any other Drawable type leaves the background as it is.
		if (!(wallpaper instanceof BitmapDrawable) || rootView == null) {
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) wallpaper).getBitmap();
		if (bitmap == null) {
			return;
		}
		Bitmap blurred = BlurEffect.doBitmapGaussianBlurByDefault(bitmap,
				new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
		MusicLog.v(TAG, "wallpaper blurred");
		rootView.setBackgroundDrawable(new BitmapDrawable(getResources(), blurred));
	}
}
