/*
 * Builds the artist category screen: a paged carousel of hot-artist images on top and a grid of
 * area and sex category labels below, each in a portrait and a landscape variant inside one
 * layout. onActivityCreated calls initView to pick the views for the current orientation and tag
 * every label. It then either requests the hot artist list asynchronously or, without a network,
 * calls initViewPage(null) to fill the carousel with default images. initViewPage rebuilds the
 * indicator dots and the image rows for each page, installs a new pager adapter and restarts a
 * five-second Timer. showNext and showCurrent advance currentImgIndex, wrap it at pageCount, and
 * keep the dot highlights in step with the pager. onConfigurationChanged repeats initView and
 * initViewPage for the new orientation and reuses the stored artistList when one exists.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;

import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.onlinedata.ArtistManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 艺人分类Fragment：上方是轮播热门艺人的ViewPager，下方是按地区和性别划分的艺人分类，
 * 另有其他艺人和无损艺人两个入口。
 */
public class ArtistTypeListFragment extends Fragment {

    /**
     * 轮播控件
     **/
    private ViewPager portraitViewPager, landscapeViewPager;
    /**
     * 底部轮播点的集合
     **/
    private ArrayList pageIndicators;
    /**
     * 轮播页面的集合
     **/
    ArrayList pageLayouts;
    /**
     * 轮播点的布局
     **/
    private LinearLayout portraitIndicatorLayout, landscapeIndicatorLayout;
    /**
     * 分类显示列表的容器
     **/
    private ScrollView portraitContentLayout, landscapeContentLayout;
    /**
     * 竖屏轮播图区域
     **/
    private FrameLayout portraitFocusLayout;
    /**
     * 横屏轮播图区域
     **/
    private FrameLayout landscapeFocusLayout;

    /**
     * 艺人分类列表的TextView
     **/
    private TextView chinaManText, chinaWomanText, chinaGroupText, europeManText,
            europeWomanText, europeGroupText, japanManText, japanWomanText,
            japanGroupText, otherArtistsText, hkTwManText, hkTwWomanText,
            hkTwGroupText, losslessArtistsText;

    /**
     * 当前页码index
     **/
    int currentImgIndex = 0;
    /**
     * 上次页码index
     **/
    int oldImgIndex = 0;
    private int unusedIndex = 0;

    /**
     * 每页显示图片个数，根据横竖屏设置，横屏6个，竖屏3个
     **/
    private int perPageCount = 1;
    /**
     * 是否横屏
     **/
    private boolean isLandscape = false;

    /**
     * 总页数
     **/
    private int pageCount = 0;
    /**
     * 轮播定时器
     **/
    private Timer pageTimer;
    /**
     * Holds the hosting activity, taken in onCreate; every view, dot and image loader built below
     * uses it, so none of that work may run before onCreate.
     */
    Context mContext;
    private ImageLoader imageLoader;
    private ArtistManager artistManager;
    /**
     * Package-private, like pageLayouts, artistList and the two page indexes, so helper classes in
     * this package can read them; each listener, adapter, task and handler created here is handed
     * this fragment.
     */
    Handler pageHandler = new ArtistTypeHandler(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new ArtistPageChangeListener(this);
    private ArtistTypePagerAdapter pagerAdapter;
    private View.OnClickListener typeClickListener = new ArtistTypeClickListener(this);
    private View.OnClickListener artistClickListener = new ArtistClickListener(
            this);

    /**
     * Passed to getHotArtistListAsync when the activity is created, and again when a configuration
     * change finds a manager but no artist list yet.
     */
    private ArtistManager.ArtistListener hotArtistListener = new HotArtistListener(
            this);
    private View.OnClickListener losslessClickListener = new LosslessArtistTypeClickListener(
            this);
    ArtistList artistList;
    /**
     * Created in onCreate; initView appends one ArtistTypeTag for each of the twelve area and sex
     * labels.
     */
    private ArrayList typeTags;

    /**
     * 轮播到当前页
     */
    final void showCurrent() {
        // Returns without changes when either index is past the last dot, so a stale index never
        // reaches the list lookups. Otherwise the previous dot is dimmed before the current one is
        // lit, so when both indexes are equal that dot ends up lit.
        if (oldImgIndex >= pageIndicators.size()
                || currentImgIndex >= pageIndicators.size()) {
            return;
        }
        ((ImageView) pageIndicators.get(oldImgIndex))
                .setImageResource(R.drawable.ark_common_ztemt_page);
        ((ImageView) pageIndicators.get(currentImgIndex))
                .setImageResource(R.drawable.ark_common_ztemt_page_now);
        MusicLog.debug("ArtistTypeListFragment",
                "showCurrent mCurrentImgIndex = " + currentImgIndex);
        // Only the pager for the current orientation is moved; the other pager field may still be
        // null if that orientation has never been shown.
        if (isLandscape) {
            landscapeViewPager.setCurrentItem(currentImgIndex, true);
        } else {
            portraitViewPager.setCurrentItem(currentImgIndex, true);
        }
    }

    /**
     * 初始化轮播图组件
     *
     * @param artistList 热门艺人列表，为null时显示默认图片
     */
    final void initViewPage(ArtistList artistList) {
        MusicLog.debug("ArtistTypeListFragment", "initViewPage");
        // Kept so onConfigurationChanged can rebuild the carousel without fetching again; a null
        // list stays null and produces default images.
        this.artistList = artistList;

        // Clears only the dot row of the current orientation, because the dots are added again
        // below; the two lists are reused after clearing rather than reallocated.
        if (isLandscape) {
            landscapeIndicatorLayout.removeAllViews();
        } else {
            portraitIndicatorLayout.removeAllViews();
        }
        if (pageIndicators == null) {
            pageIndicators = new ArrayList();
        }
        pageIndicators.clear();
        if (pageLayouts == null) {
            pageLayouts = new ArrayList();
        }
        pageLayouts.clear();
        // The carousel always has twelve slots, no matter how many artists arrived.
        final int COUNT = 12;
        MusicLog.debug("ArtistTypeListFragment", "initViewPage COUNT = " + COUNT
                + ",mPerPageCount = " + perPageCount);
        // 总共有多少个图
        int totalCount = COUNT;
        int pageIndex = totalCount;
        // 总页码数
        if (pageIndex % perPageCount == 0) {
            pageCount = pageIndex / perPageCount;
        } else {
            pageCount = pageIndex / perPageCount + 1;
        }
        // 轮播点
        LinearLayout.LayoutParams params = null;
        // Each pass builds one dot and one horizontal row of images for page i, so pageIndicators
        // and pageLayouts stay the same length and aligned by index.
        for (int i = 0; i < pageCount; ++i) {
            // 轮播点
            ImageView indicate = new ImageView(mContext);
            indicate.setImageResource(R.drawable.ark_common_ztemt_page);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same margin on both sides keeps the dots evenly spaced.
            params.leftMargin = mContext.getResources().getDimensionPixelSize(
                    R.dimen.ark_online_category_page_indicator_margin);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(
                    R.dimen.ark_online_category_page_indicator_margin);
            indicate.setLayoutParams(params);
            pageIndicators.add(indicate);
            if (isLandscape) {
                landscapeIndicatorLayout.addView(indicate);
            } else {
                portraitIndicatorLayout.addView(indicate);
            }
            LinearLayout.LayoutParams lp;

            // 每页的图
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // 对容器赋值，利用权重把剩余空间填满
            lp = params;
            // One match-parent params object with weight 1 is shared by every image in the row, so
            // the images split the row width equally.
            lp.weight = 1;
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.removeAllViews();
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The second bound stops at slot 11 if the last page is only partly filled.
            for (int j = 0; j < perPageCount
                    && perPageCount * i + j < COUNT; ++j) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // The tag holds the absolute slot index; for example, landscape page 1, slot 2
                // gives 6 * 1 + 2 = 8, which marks the image as the ninth of the twelve artists.
                imageView.setTag(perPageCount * i + j);
                linearLayout.addView(imageView, lp);
                // 下载图片
                if (artistList != null && artistList.mItems != null) {
                    imageView.setOnClickListener(artistClickListener);
                    imageLoader.loadImage(
                            ((Artist) artistList.mItems.get(perPageCount * i + j)).mAvatarBig,
                            imageView, R.drawable.ark_default_album_image);
                } else {
                    imageView
                            .setImageResource(R.drawable.ark_default_album_image);
                }

            }
            pageLayouts.add(linearLayout);
        }

        // A fresh adapter is built only after pageLayouts holds every page. It is installed on the
        // current orientation's pager together with the page-change listener.
        pagerAdapter = new ArtistTypePagerAdapter(this);
        if (isLandscape) {
            landscapeViewPager.setAdapter(pagerAdapter);
            landscapeViewPager.setOnPageChangeListener(pageChangeListener);
            
            MusicLog.debug("ArtistTypeListFragment", "initViewPage mCurrentImgIndex = " + currentImgIndex
                    +",mOldImgIndex = " + oldImgIndex);
            
            // Converts from portrait pages of three to landscape pages of six by halving: portrait
            // page 3 becomes landscape page 1. On the first build both indexes are 0 and stay 0.
            oldImgIndex = oldImgIndex / 2;
            currentImgIndex = currentImgIndex / 2;
            
            MusicLog.debug("ArtistTypeListFragment", "initViewPage2 mCurrentImgIndex = " + currentImgIndex
                    +",mOldImgIndex = " + oldImgIndex);
        } else {
            portraitViewPager.setAdapter(pagerAdapter);
            portraitViewPager.setOnPageChangeListener(pageChangeListener);
            
            MusicLog.debug("ArtistTypeListFragment", "initViewPage mCurrentImgIndex = " + currentImgIndex
                    +",mOldImgIndex = " + oldImgIndex);
            
            // Converts the other way by doubling: landscape page 1 becomes portrait page 2, which
            // is within the four portrait pages.
            oldImgIndex = oldImgIndex * 2;
            currentImgIndex = currentImgIndex * 2;
            
            MusicLog.debug("ArtistTypeListFragment", "initViewPage2 mCurrentImgIndex = " + currentImgIndex
                    +",mOldImgIndex = " + oldImgIndex);
        }

        // 开始轮播
        showCurrent();
        // The timer is restarted after every rebuild, so the next automatic advance comes a full
        // period after the carousel is shown.
        startTimer();

    }

    /**
     * 初始化，给艺人分组TextView设置分组信息，并赋予监听器。
     */
    private void initView() {

        MusicLog.debug("ArtistTypeListFragment", "initView");

        // Area codes are listed in label-row order: the China row is area 1, Europe is 3, Hong
        // Kong and Taiwan is 2, and Japan is 4. Sex codes 1, 2 and 3 match the man, woman and
        // group columns.
        final String[] sexArray = {"1", "2", "3"};
        final String[] areaArray = {"1", "3", "2", "4"};
        // Indexed up to 11 below, so this array needs at least twelve names in the same row order
        // as typeTextArray.
        final String[] typeNameArray = getResources().getStringArray(
                R.array.artist_typeitem_arrays);
        final ArrayList<TextView> typeTextArray = new ArrayList<TextView>();
        // 初始化分类列表的TextView
        View view = getView();
        // Both orientation variants live in one inflated view, so each call hides one set and
        // shows the other; getView() must already return the inflated layout.
        landscapeContentLayout = (ScrollView) view
                .findViewById(R.id.content_layout_land);
        portraitContentLayout = (ScrollView) view
                .findViewById(R.id.content_layout);
        portraitFocusLayout = (FrameLayout) view.findViewById(R.id.artist_focus);
        landscapeFocusLayout = (FrameLayout) view.findViewById(R.id.artist_focus_land);
        // 横屏每页显示6个轮播图
        if (isLandscape) {
            // Six images per page with the fixed twelve slots gives two landscape pages.
            perPageCount = 6;
            portraitContentLayout.setVisibility(View.GONE);
            portraitFocusLayout.setVisibility(View.GONE);
            landscapeFocusLayout.setVisibility(View.VISIBLE);
            landscapeContentLayout.setVisibility(View.VISIBLE);
            landscapeViewPager = (ViewPager) view
                    .findViewById(R.id.image_viewpager_land);
            landscapeIndicatorLayout = (LinearLayout) view
                    .findViewById(R.id.page_btn_layout_land);
            chinaManText = (TextView) view.findViewById(R.id.china_man_land);
            chinaWomanText = (TextView) view.findViewById(R.id.china_woman_land);
            chinaGroupText = (TextView) view.findViewById(R.id.china_group_land);
            europeManText = (TextView) view.findViewById(R.id.europe_man_land);
            europeWomanText = (TextView) view
                    .findViewById(R.id.europe_woman_land);
            europeGroupText = (TextView) view
                    .findViewById(R.id.europe_group_land);
            hkTwManText = (TextView) view.findViewById(R.id.hongkongandtaiwan_man_land);
            hkTwWomanText = (TextView) view
                    .findViewById(R.id.hongkongandtaiwan_woman_land);
            hkTwGroupText = (TextView) view
                    .findViewById(R.id.hongkongandtaiwan_group_land);
            japanManText = (TextView) view.findViewById(R.id.japan_man_land);
            japanWomanText = (TextView) view.findViewById(R.id.japan_woman_land);
            japanGroupText = (TextView) view.findViewById(R.id.japan_group_land);
            otherArtistsText = (TextView) view.findViewById(R.id.other_artists_land);
            losslessArtistsText = (TextView) view.findViewById(R.id.lossless_artists_land);
        } else {
            // Three images per page gives four portrait pages.
            perPageCount = 3;
            landscapeFocusLayout.setVisibility(View.GONE);
            landscapeContentLayout.setVisibility(View.GONE);
            portraitFocusLayout.setVisibility(View.VISIBLE);
            portraitContentLayout.setVisibility(View.VISIBLE);
            portraitViewPager = (ViewPager) view
                    .findViewById(R.id.image_viewpager);
            portraitIndicatorLayout = (LinearLayout) view
                    .findViewById(R.id.page_btn_layout);
            chinaManText = (TextView) view.findViewById(R.id.china_man);
            chinaWomanText = (TextView) view.findViewById(R.id.china_woman);
            chinaGroupText = (TextView) view.findViewById(R.id.china_group);
            europeManText = (TextView) view.findViewById(R.id.europe_man);
            europeWomanText = (TextView) view.findViewById(R.id.europe_woman);
            europeGroupText = (TextView) view.findViewById(R.id.europe_group);
            hkTwManText = (TextView) view.findViewById(R.id.hongkongandtaiwan_man);
            hkTwWomanText = (TextView) view
                    .findViewById(R.id.hongkongandtaiwan_woman);
            hkTwGroupText = (TextView) view
                    .findViewById(R.id.hongkongandtaiwan_group);
            japanManText = (TextView) view.findViewById(R.id.japan_man);
            japanWomanText = (TextView) view.findViewById(R.id.japan_woman);
            japanGroupText = (TextView) view.findViewById(R.id.japan_group);
            otherArtistsText = (TextView) view.findViewById(R.id.other_artists);
            losslessArtistsText = (TextView) view.findViewById(R.id.lossless_artists);

        }

        // 初始化数据
        ArtistTypeTag typeValue;
        // 设置其他类型艺人的注解和监听器
        typeValue = new ArtistTypeTag(this);
        // The other-artists entry uses sex 4 and area 5, codes outside the grid's values, and
        // shares the grid's click listener.
        typeValue.sex = "4";
        typeValue.area = "5";
        typeValue.name = getString(R.string.artist_type_other);
        otherArtistsText.setTag(typeValue);
        otherArtistsText.setOnClickListener(typeClickListener);

        typeTextArray.add(chinaManText);// china man
        typeTextArray.add(chinaWomanText);// china woman
        typeTextArray.add(chinaGroupText);// china group
        typeTextArray.add(europeManText);// europe man
        typeTextArray.add(europeWomanText);// europe woman
        typeTextArray.add(europeGroupText);// europe group
        typeTextArray.add(hkTwManText);// hongkongandtaiwan man
        typeTextArray.add(hkTwWomanText);// hongkongandtaiwan woman
        typeTextArray.add(hkTwGroupText);// hongkongandtaiwan group
        typeTextArray.add(japanManText);// japan man
        typeTextArray.add(japanWomanText);// japan woman
        typeTextArray.add(japanGroupText);// japan group

        // 设置无损艺人的注解和监听器
        typeValue = new ArtistTypeTag(this);
        // The lossless entry uses sex 4 with area 4, but has its own click listener instead of the
        // grid's.
        typeValue.sex = "4";
        typeValue.area = "4";
        typeValue.name = getString(R.string.artist_type_lossless);
        losslessArtistsText.setTag(typeValue);
        losslessArtistsText.setOnClickListener(losslessClickListener);

        // 分别给textview赋值分组信息，并赋予监听器。
        for (int i = 0; i < areaArray.length; i++) {
            for (int j = 0; j < sexArray.length; j++) {
                // Row-major index into the twelve labels; for example, i = 2 (area 2) and j = 1
                // (sex 2) gives 2 * 3 + 1 = 7, the Hong Kong and Taiwan woman label, named by
                // typeNameArray[7].
                int index = i * sexArray.length + j;
                typeValue = new ArtistTypeTag(this);
                typeValue.sex = sexArray[j];
                typeValue.area = areaArray[i];
                typeValue.name = typeNameArray[index];
                typeTextArray.get(index).setText(typeValue.name);
                typeTextArray.get(index).setTag(typeValue);
                typeTextArray.get(index)
                        .setOnClickListener(typeClickListener);
                // 这个地方需要记录typeValues
                typeTags.add(typeValue);
            }
        }

    }

    /**
     * 显示下一个界面
     */
    final void showNext() {
        // Does nothing until initView has looked up at least one pager.
        if ((portraitViewPager != null) || (landscapeViewPager != null)) {
            currentImgIndex++;
            // Wraps from the last page to the first; in portrait, page 3 goes to 0.
            if (currentImgIndex >= this.pageCount) {
                currentImgIndex = 0;
            }
            showCurrent();
            // Recorded only after showCurrent, so on the next advance this page's dot is the one
            // dimmed.
            oldImgIndex = currentImgIndex;
        }

    }

    /**
     * 开始定时轮播
     */
    final void startTimer() {
        MusicLog.debug("ArtistTypeListFragment", "startTimer");
        // Cancels any earlier timer, so the pageTimer field drives the carousel with a single
        // schedule.
        if (pageTimer != null) {
            pageTimer.cancel();
        }
        pageTimer = new Timer();
        pageHandler.removeCallbacks(null);
        // The first run comes after five seconds and then every five seconds; the task runs on the
        // Timer's own thread and is given this fragment.
        pageTimer.schedule(new ArtistRefreshTask(this), 5000, 5000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MusicLog.debug("ArtistTypeListFragment", "onActivityCreated");

        // Both branches call initView; only the flag differs, and initView reads it to choose the
        // views and perPageCount.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏处理
            isLandscape = true;
            initView();
        } else {
            isLandscape = false;
            initView();
        }

        pagerAdapter = new ArtistTypePagerAdapter(this);

        // Without a connection no ArtistManager is created, and onConfigurationChanged relies on
        // that to avoid requesting again.
        if (NetworkUtils.isNetworkConnected(mContext)) {
            // 艺人数据获取监听
            artistManager = OnlineManagerEngine
                    .getInstance(mContext.getApplicationContext())
                    .getArtistManager(mContext.getApplicationContext());
            
            // The request is asynchronous and is answered through hotArtistListener.
            artistManager.getHotArtistListAsync(mContext, 1, 12, hotArtistListener);
            // imageLoader is created only on this path, which is why onPause and onDestroy check
            // it for null.
            if (imageLoader == null) {
                imageLoader = ImageLoader.create(mContext, PathManager
                        .getInstance(mContext).getPath2(PathManager.PathTag.IMAGE),
                        15);
            }

        } else {
            // Offline, the carousel is built at once with default images and still advances
            // automatically.
            initViewPage(null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MusicLog.debug("ArtistTypeListFragment", "onAttach");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        MusicLog.debug("ArtistTypeListFragment", "onConfigurationChanged");
        // Child views of both pagers are dropped before initView switches the visible set.
        if (portraitViewPager != null) {
            portraitViewPager.removeAllViews();
        }
        if (landscapeViewPager != null) {
            landscapeViewPager.removeAllViews();
        }
        // Orientations other than landscape or portrait leave isLandscape, perPageCount and the
        // visible views unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            initView();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
            initView();
        }

        // 无网络时没有创建artistManager，只显示默认图片
        if (artistList == null && artistManager != null) {

            MusicLog.debug("ArtistTypeListFragment", "onConfigurationChanged 3");
            artistManager.getHotArtistListAsync(mContext, 1, 12, hotArtistListener);
        } else {
            MusicLog.debug("ArtistTypeListFragment", "onConfigurationChanged 4");
            initViewPage(artistList);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MusicLog.debug("ArtistTypeListFragment", "onCreate");
        mContext = getActivity();
        // Must exist before onActivityCreated runs initView, which appends to it.
        typeTags = new ArrayList<ArtistTypeTag>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MusicLog.debug("ArtistTypeListFragment", "onCreateView");
        return inflater.inflate(R.layout.artist_type_list_fragment, container,
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicLog.debug("ArtistTypeListFragment", "onDestroy");
        // Releases the image cache, stops the timer and drops pending handler messages, so
        // carousel work does not continue after the fragment is destroyed.
        if (imageLoader != null) {
            imageLoader.closeCache();
        }
        if (pageTimer != null) {
            pageTimer.cancel();
        }
        if (pageHandler != null) {
            pageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flushes the image cache on each pause but keeps the loader open for a later resume.
        if (imageLoader != null) {
            imageLoader.flushCache();
        }
        MusicLog.debug("ArtistTypeListFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicLog.debug("ArtistTypeListFragment", "onResume");
    }
}
