/*
 * Shows the online music home page: four category rows, a search bar and a pager of promoted focus
 * images that advances on a timer. onCreateView picks the portrait or landscape layout and sets
 * how many images share one page, and onActivityCreated wires the views and requests the focus
 * list asynchronously. onGetFocusList passes the outcome to a handler as a message, and
 * showFocusList rebuilds the indicator dots and page layouts, attaches the pager adapter and
 * starts the timer. showNext moves the shared cycleIndex, currentPage and lastPage state forward,
 * and updateIndicator redraws the dots; the timer and handler work stop when the view is
 * destroyed.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.view.EnableChildScrollViewPager;

import com.baidu.music.model.FocusItem;
import com.baidu.music.model.FocusList;
import com.baidu.music.onlinedata.FocusManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;

import java.util.ArrayList;
import java.util.Timer;

public class OnlineCategoryFragment extends Fragment implements
		FocusManager.FocusListener {
	private RelativeLayout categoryLayout;
	private EnableChildScrollViewPager viewPager;

	/**
	 * Indicator dot views, one per pager page, indexed by page number.
	 */
	private ArrayList indicatorViews;
	private LinearLayout indicatorLayout;

	/**
	 * One horizontal layout per page, each holding itemsPerPage images.
	 */
	ArrayList<View> pageLayouts;
	private OnlineCategoryPagerAdapter pagerAdapter;
	Context mContext;
	FocusList focusList;

	EditText searchBar;
	private ImageView searchIcon;
	int currentPage = 0;
	int lastPage = 0;
	/**
	 * Position of the current focus image, from 0 to PAGE_COUNT - 1; in landscape two positions
	 * map to the same page.
	 */
	private int cycleIndex = 0;
	/**
	 * Total number of focus images shown; showFocusList reads items 0 to PAGE_COUNT - 1 from the
	 * list, so a loaded list must hold at least that many.
	 */
	private static int PAGE_COUNT = 4;
	/**
	 * 1 in portrait and 2 in landscape, set in onCreateView before any pages are built; PAGE_COUNT
	 * / itemsPerPage gives the page count, 4 or 2.
	 */
	private int itemsPerPage = 1;

	private Timer timer;
	FocusManager focusManager;
	boolean focusLoaded = false;
	InputMethodManager inputMethodManager;
	private static int IMAGE_CACHE_SIZE = 8;
	private ImageLoader imageLoader;

	void updateIndicator() {
		// Skips the redraw when either page index lies outside the indicator list, such as before
		// showFocusList has built any dots.
		if (lastPage < indicatorViews.size()
				&& currentPage < indicatorViews.size()) {
			// The previous dot is reset before the current one is highlighted, so when both
			// indices are equal the dot still ends up highlighted.
			ImageView lastPage_b = (ImageView) indicatorViews.get(lastPage);
			lastPage_b.setImageResource(R.drawable.ark_common_ztemt_page);
			ImageView curPage_b = (ImageView) indicatorViews.get(currentPage);
			curPage_b.setImageResource(R.drawable.ark_common_ztemt_page_now);
			viewPager.setCurrentItem(currentPage, true);
		}
	}

	void showFocusList(FocusList focusList) {
		// Returns when called before initViews has run, because the pager, adapter and context are
		// still null then.
		if (viewPager == null || pagerAdapter == null || mContext == null) {
			return;
		}
		// Clearing first lets a later call replace the old dots and pages rather than append to
		// them.
		indicatorViews.clear();
		indicatorLayout.removeAllViews();
		pageLayouts.clear();
		// Steps by itemsPerPage: portrait visits 0, 1, 2 and 3, giving four pages; landscape
		// visits 0 and 2, giving two pages that hold images 0-1 and 2-3.
		for (int index = 0; index < PAGE_COUNT; index = index + itemsPerPage) {
			ImageView view = new ImageView(mContext);
			if (index == currentPage) {
				view.setImageResource(R.drawable.ark_common_ztemt_page_now);
			} else {
				view.setImageResource(R.drawable.ark_common_ztemt_page);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = mContext.getResources().getDimensionPixelSize(
					R.dimen.ark_online_category_page_indicator_margin);
			params.rightMargin = mContext.getResources()
					.getDimensionPixelSize(
							R.dimen.ark_online_category_page_indicator_margin);
			view.setLayoutParams(params);
			indicatorViews.add(view);
			indicatorLayout.addView(view);
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			imageParams.weight = 1;
			LinearLayout imageLayout = new LinearLayout(mContext);
			imageLayout.removeAllViews();
			imageLayout.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < itemsPerPage; i++) {
				ImageView image = new ImageView(mContext);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				// The parameter only decides between loaded and placeholder images; URLs are read
				// from the focusList field at position index + i, and each click listener receives
				// that same position.
				if (focusList != null) {
					imageLoader.loadImage(((FocusItem) this.focusList.mItems.get(index + i)).mImageUrl,
							image, R.drawable.ark_default_album_image);
					image.setOnClickListener(new FocusItemClickListener(this,
							index + i));
				} else {
					image.setImageResource(R.drawable.ark_default_album_image);
				}
				imageLayout.addView(image, imageParams);
			}
			pageLayouts.add(imageLayout);

		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		startTimer();
	}

	Handler handler = new SearchMessageHandler(this);

	private void initViews() {
		View curView = getView();
		// categoryLayout is reused for the four category rows, each given a listener with its own
		// index from 0 to 3 and its title.
		categoryLayout = (RelativeLayout) curView
				.findViewById(R.id.layout_radio);
		categoryLayout.setOnClickListener(new CategoryClickListener(this, 0,
				getString(R.string.radio)));
		categoryLayout = (RelativeLayout) curView
				.findViewById(R.id.layout_singer);
		categoryLayout.setOnClickListener(new CategoryClickListener(this, 1,
				getString(R.string.singer)));
		categoryLayout = (RelativeLayout) curView
				.findViewById(R.id.layout_toplist);
		categoryLayout.setOnClickListener(new CategoryClickListener(this, 2,
				getString(R.string.toplist)));
		categoryLayout = (RelativeLayout) curView
				.findViewById(R.id.layout_playlist);
		categoryLayout.setOnClickListener(new CategoryClickListener(this, 3,
				getString(R.string.rec_playlist)));

		searchIcon = (ImageView) curView.findViewById(R.id.searchicon);
		// The search icon uses the same listener class, with index 6 and no title.
		searchIcon
				.setOnClickListener(new CategoryClickListener(this, 6));
		searchBar = (EditText) curView.findViewById(R.id.searchbar);
		searchBar.setOnKeyListener(searchKeyListener);
		searchBar.setOnFocusChangeListener(new SearchFocusListener(this));
		viewPager = (EnableChildScrollViewPager) curView
				.findViewById(R.id.image_viewpager);
		indicatorLayout = (LinearLayout) curView
				.findViewById(R.id.page_btn_layout);
		indicatorViews = new ArrayList();
		pageLayouts = new ArrayList();
		pagerAdapter = new OnlineCategoryPagerAdapter(this);
		// The loader is created once per fragment and survives view recreation; onPause flushes it
		// and onDestroy closes it.
		if (imageLoader == null) {
			imageLoader = ImageLoader.create(mContext,
					PathManager.getInstance(mContext).getPath2(
							PathManager.PathTag.IMAGE), IMAGE_CACHE_SIZE);
		}

	}

	private View.OnKeyListener searchKeyListener = new SearchKeyListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
			this);

	void showNext() {
		if (viewPager != null) {
			// Example in landscape: cycleIndex 1 becomes 2, so currentPage becomes 2 / 2 = 1; from
			// 3 it wraps to 0, which is page 0.
			cycleIndex = (cycleIndex + 1) % PAGE_COUNT;
			// In landscape two focus images share one page
			if (itemsPerPage == 2) {
				currentPage = cycleIndex / 2;
			} else {
				currentPage = cycleIndex;
			}
			updateIndicator();
			// Remembered so the next updateIndicator knows which dot to reset.
			lastPage = currentPage;
		}
	}

	private void startTimer() {
		// Cancelling an earlier timer keeps repeated showFocusList calls from running several
		// timers at once.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		handler.removeCallbacks(null);
		// First run after 5 seconds, then every 5 seconds, on the timer's own background thread.
		timer.schedule(new SearchTimerTask(this), 5000, 5000);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		initViews();
		// The manager is obtained through the application context, and the async request reports
		// back to this fragment through onGetFocusList.
		focusManager = OnlineManagerEngine.getInstance(
				mContext.getApplicationContext()).getFocusManager(
				mContext.getApplicationContext());
		focusManager.getFocusListAsync(mContext, this);
	}

	@Override
	public void onAttach(Activity activity) {
		Log.i("OnlineCategoryFragment", "onAttach");
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 创建以及返回Fragment视图
		Log.i("OnlineCategoryFragment", "onCreateView,oriation:"
				+ getResources().getConfiguration().orientation);
		View view = null;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			view = inflater.inflate(R.layout.online_category_fragment_land,
					null);
			// Landscape pages hold two images side by side.
			itemsPerPage = 2;
		} else {
			view = inflater.inflate(R.layout.online_category_fragment, null);
			itemsPerPage = 1;
		}
		return view;
	}

	@Override
	public void onDestroy() {
		// 销毁Fragment
		super.onDestroy();
		if (imageLoader != null) {
			imageLoader.closeCache();
		}
	}

	@Override
	public void onDestroyView() {
		MusicLog.verbose("OnlineCategoryFragment", "destroyView");
		// 移除Fragment中的视图
		super.onDestroyView();
		// The counters are reset so a rebuilt view starts at page 0, and the timer and pending
		// handler work stop along with the view.
		currentPage = 0;
		lastPage = 0;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler.removeCallbacks(null);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.music.onlinedata.FocusManager.FocusListener#onGetFocusList(
	 * com.baidu.music.model.FocusList)
	 */
	@Override
	public void onGetFocusList(FocusList result) {
		MusicLog.verbose("OnlineCategoryFragment", "arg0:" + result.getErrorCode());
		// Only code 50000 stores the result and sets focusLoaded, dropping pending handler
		// messages before sending message 2; any other code sends message 3.
		if (result.getErrorCode() == 50000) {
			this.focusList = result;
			focusLoaded = true;
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessage(2);
		} else {
			handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void onPause() {
		// 暂停Fragment
		super.onPause();
		if (imageLoader != null) {
			imageLoader.flushCache();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("newwork_connected");
		filter.addAction("network_disconnected");
		// Uses mContext, which onActivityCreated sets before onStart runs; onStop unregisters the
		// receiver, so each registration is paired with one removal.
		mContext.registerReceiver(networkReceiver, filter);
	}

	private BroadcastReceiver networkReceiver = new NetworkReceiver(this);

	@Override
	public void onStop() {
		super.onStop();
		mContext.unregisterReceiver(networkReceiver);
	}
}
