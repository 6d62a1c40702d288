/*
 * Provides a base screen for a swipeable introduction. Subclasses supply the page count, the page
 * images, the dot drawables and the skip and start actions. onCreate inflates the layout, wires
 * the pager, adapter and listeners, then fills and highlights the dot strip through an
 * ActivityPointProvider. The listener classes reach the skip, start and dot views through
 * package-visible fields. The skip button opens a confirmation dialog instead of skipping at once.
 */
package cn.dradaria.component.appnavigation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.dradaria.music.R;

/**
 * 导航activity
 *
 */
public abstract class UserNaviagtionActivity extends FragmentActivity {
	private ViewPager viewPager;
	/**
	 * Built during construction and only stores this; the provider queries run later, inside
	 * setProvider.
	 */
	private final PointProvider pointProvider = new ActivityPointProvider(
			this);
	private Button skipButton;
	private Button startButton;
	RelativeLayout skipLayout;
	RelativeLayout startLayout;
	PointsLinearLayout pointsLayout;
	
	private void initViews () {
		viewPager = (ViewPager) findViewById(R.id.music_welcome_viewpager);
		skipButton = (Button) findViewById(R.id.skip);
		startButton = (Button) findViewById(R.id.start);
		skipLayout = (RelativeLayout) findViewById(R.id.skip_layout);
		startLayout = (RelativeLayout) findViewById(R.id.start_layout);
		pointsLayout = (PointsLinearLayout) findViewById(R.id.pointunion);
		// Only the skip area shows at first; PageChangeListener brings in the start area on the
		// last page.
		startLayout.setVisibility(View.GONE);
		NavigationPagerAdapter adapter = new NavigationPagerAdapter(this, getSupportFragmentManager());
		
		viewPager.setAdapter(adapter);
		// Page 0 matches the dot that onCreate highlights after setProvider.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageListener);
		skipButton.setOnClickListener(helpListener);
		startButton.setOnClickListener(startListener);
	}

	/**
	 * 获取选中显示的小圆点资源
	 * @return
	 */
	protected int getSelectedPointRes() {
		// -1 means no custom drawable, so PointsLinearLayout uses its built-in selected dot;
		// getPointRes works the same way for the unselected dot.
		return -1;
	}
	
	/**
	 * 获取未选中显示的小圆点资源
	 * @return
	 */
	protected int getPointRes () {
		return -1;
	}

	/**
	  *	确认跳过后要做的动作
	 */
	protected abstract void onSkipped ();
	
	/**
	 * 点击开始按钮要做的动作
	 */
	protected abstract void onStartClicked ();
	

	/**
	 * 页面的数量
	 * @return
	 */
	protected abstract int getPageCount ();
	
	
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naviagtion_main);
		this.initViews();
		// Must follow initViews, which assigns pointsLayout. setProvider calls getPageCount, so
		// the subclass count must already be valid here.
		this.pointsLayout.setProvider(pointProvider);
		this.pointsLayout.selectPoint(0);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	

	protected int getPicRes(int index) {
		// -1 tells NavigationFragment to leave the page image unset; subclasses override this to
		// return one resource per index.
		return -1;
	}


	
	/**
	 * These field initialisers run during construction, before onCreate, so the listeners already
	 * exist when initViews attaches them.
	 */
	private final View.OnClickListener helpListener = new HelpClickListener(this);
	
	private final View.OnClickListener startListener = new StartClickListener(this);

	private final ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

	
}
