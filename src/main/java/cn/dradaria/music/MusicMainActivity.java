/*
 * Sets up the main screen's tabs and pager, and starts the online SDK when the online page is
 * enabled. onCreate fills tabTitles with one or two entries depending on Config2.sDisabled, wires
 * each tab's click listener, and attaches the pager adapter and page listener, opening on page 0.
 * The static initSdkAndAuth keeps the OAuth manager and one shared finish listener in static
 * fields. The network receiver calls it again on reconnect, passing a fragment's context. The
 * options menu has one handled item, which opens voice recognition.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.dradaria.music.cache.Config2;

import com.baidu.music.SDKEngine;
import com.baidu.music.oauth.OAuthManager;

/**
 * Main screen: a pager with the local page and, unless Config2.sDisabled, the online page, under
 * two tabs with a sliding indicator line.
 */
public class MusicMainActivity extends FragmentActivity {
	static final String TAG = "MusicMainActivity";
	/**
	 * Both credentials come from system properties and fall back to the built-in defaults when the
	 * property is unset.
	 */
	static final String APP_KEY = System.getProperty("music.sdk.appkey", "dradaria_music");
	static final String SECRET_KEY = System.getProperty("music.sdk.secret", "dradaria_music_secret");
	static final String SCOPE = "music_media_basic,music_musicdata_basic,music_search_basic";
	/**
	 * Built once, when the class loads, from a property plus a fixed path, so later changes to the
	 * property are not seen here.
	 */
	public static String upgradeUrl = System.getProperty("upgrade.server", "http://platform.server.example")
			+ "/app/upgrade/version";
	public static String upgradeTag = "music";
	static OAuthManager oauthManager;
	/**
	 * The same listener instance is handed to every authorize call, including the ones made again
	 * after the network comes back.
	 */
	static final AuthorizeFinishListener authorizeListener = new AuthorizeFinishListener();

	/**
	 * Holds one title when Config2.sDisabled is set, two otherwise.
	 */
	String[] tabTitles;
	View titleLayout;
	View leftLineLayout;
	LayoutParams leftLineParams;
	TextView localTabView;
	TextView onlineTabView;
	ViewPager viewPager;
	MainPagerAdapter pagerAdapter;
	InputMethodManager inputMethodManager;
	int currentTab = 0;

	/**
	 * Starts the online SDK with this app's credentials and requests the public token.
	 */
	static void initSdkAndAuth(Context context) {
		// Both the SDK and the OAuth manager get the application context rather than the given
		// one, so an activity or a fragment's context can be passed in.
		SDKEngine.getInstance().init(context.getApplicationContext(), APP_KEY,
				SECRET_KEY, SCOPE, new SdkInvalidListener());
		oauthManager = OAuthManager.getInstance(context.getApplicationContext());
		oauthManager.authorize(authorizeListener);
	}

	/**
	 * The indicator line ends half an indicator short of the given fraction of the title width.
	 */
	LayoutParams computeLayoutParams(View view, float fraction) {
		LayoutParams params = view.getLayoutParams();
		// The width depends on the title's measured size, so this must run after titleLayout is
		// laid out, because getWidth is 0 before that. Example: a 1000 px title at fraction 0.5
		// with an 80 px dimension gives 500 − 40 = 460 px. The view's own params object is changed
		// in place and returned, and the caller still has to apply it.
		params.width = (int) (titleLayout.getWidth() * fraction - getResources()
				.getDimensionPixelSize(R.dimen.ark_76_px) * 0.5);
		return params;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The SDK is started only in the two-tab case. With the online page off, no authorization
		// is requested.
		if (Config2.sDisabled) {
			tabTitles = new String[] { getString(R.string.local_music) };
		} else {
			tabTitles = new String[] { getString(R.string.local_music),
					getString(R.string.online_music) };
			initSdkAndAuth(this);
		}
		titleLayout = findViewById(R.id.titleLayout);
		leftLineLayout = findViewById(R.id.left_line);
		localTabView = (TextView) findViewById(R.id.tab_1);
		onlineTabView = (TextView) findViewById(R.id.tab_2);
		localTabView.setOnClickListener(new TabZeroClickListener(this));
		onlineTabView.setOnClickListener(new TabOneClickListener(this));
		// The second tab's listener is still set, but the view is removed from layout.
		if (Config2.sDisabled) {
			onlineTabView.setVisibility(View.GONE);
		}
		// The initial colours mark tab 0 as selected, which matches currentTab being 0 when the
		// pager is positioned below.
		localTabView.setTextColor(getResources().getColor(R.color.ark_color_red_light_selector));
		onlineTabView.setTextColor(getResources().getColor(R.color.ark_color_black));
		viewPager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		// currentTab starts at 0, so the screen always opens on the local page.
		viewPager.setCurrentItem(currentTab);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.local_common_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the recognize item is handled here. Other items go to the superclass, which decides
		// whether they were consumed.
		if (item.getItemId() == R.id.recognize) {
			startActivity(new Intent(this, VoiceRecognizeActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
