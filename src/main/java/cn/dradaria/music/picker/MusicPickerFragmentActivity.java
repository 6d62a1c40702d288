/*
 * Hosts the three picker pages in a ViewPager with clickable tabs and chooses the starting page
 * from the launch intent. onCreate wires up the tabs, pager and page listener, reads the
 * music_type and isFromContactEditor extras, then lets handleIntent parse the URL_VALUE extra.
 * Static fields carry shared state to the pages: musicType picks the internal filter, mAudioId
 * holds the current choice and isInitialLoad marks the first draw. Pressing back clears the pages'
 * choice flags, and leaving the app finishes the picker.
 */
package cn.dradaria.music.picker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.ZTabIndicator;

public class MusicPickerFragmentActivity extends FragmentActivity implements
        View.OnClickListener {
    public static String TAG = "MusicPickerFragmentActivity";
    private ViewPager viewPager;
    public ZTabIndicator tabIndicator;
    public TextView tab1View, tab2View, tab3View;
    /**
     * Set true by each handleIntent and cleared by each page on a click or a refresh.
     */
    public static boolean isInitialLoad = true;
    /**
     * 10000 is also the id of the default row the internal page prepends, and it is the fallback
     * for a URL whose tail is not a number.
     */
    public static long mAudioId = 10000L;
    /**
     * Read by the internal page: 4 selects alarms, 2 selects notifications, and any other value
     * selects ringtones.
     */
    public static int musicType = 1;
    private boolean fromContactEditor = false;
    public MusicPagerAdapter pagerAdapter;

    private PageChangeListener pageListener;

    private void handleIntent(Intent intent) {
        isInitialLoad = true;
        String url = null;
        if (intent == null) {
            viewPager.setCurrentItem(0);
            pageListener.onPageScrolled(0, 0f, 0);
        } else {
            url = intent.getStringExtra("URL_VALUE");
            MusicLog.info(TAG, "<============>URL is = " + url);
            if (TextUtils.isEmpty(url)) {
                viewPager.setCurrentItem(0);
                pageListener.onPageScrolled(0, 0f, 0);
            } else {
                // Takes the last path segment as the audio id, so ".../external/audio/media/42"
                // gives 42. A tail that is not a number resets mAudioId to 10000.
                int index = url.lastIndexOf("/");
                String result = url.substring(index + 1);
                MusicLog.info(TAG, "result is = " + result);
                if (!TextUtils.isEmpty(result)) {
                    boolean isNumber = true;
                    try {
                        mAudioId = Integer.valueOf(result).intValue();
                    } catch (NumberFormatException e) {
                        mAudioId = 10000L;
                        isNumber = false;
                    }
                    MusicLog.info(TAG, "mAudioId is = " + mAudioId);
                    // Only numeric external ids are looked up by album. The recordings album opens
                    // page 2 and sets recordPicked, and any other album opens page 1 in cut mode;
                    // both cases return early.
                    if (isNumber && url.contains("external")) {
                        MusicLog.info(TAG, "url contains external");
                        String audioType = AlbumUtil.getAlbumName(getApplicationContext(),
                                mAudioId);
                        MusicLog.info(TAG, "audioType is = " + audioType);
                        if (audioType != null && audioType.equals(this.getString(R.string.album_name))) {
                            viewPager.setCurrentItem(2);
                            pageListener.onPageScrolled(2, 0f, 0);
                            MusicPickerRecordFragment.recordPicked = true;
                        } else {
                            viewPager.setCurrentItem(1);
                            pageListener.onPageScrolled(1, 0f, 0);
                            MusicPickerFragment.cutMode = true;
                        }
                        return;
                    }
                }
                // Internal URLs, ids that are not numbers and empty tails land on page 0. This
                // marks the internal choice and passes the contact-editor flag on as custom
                // ringtone mode.
                MusicLog.info(TAG, "set MusicValues.TAB_INTERNAL");
                viewPager.setCurrentItem(0);
                pageListener.onPageScrolled(0, 0f, 0);
                pageListener.onPageSelected(0);
                MusicPickerInternalFragment.internalSelected = true;
                MusicPickerInternalFragment.setCustomRingtoneMode(fromContactEditor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tab_1:
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
            if (pagerAdapter != null && pagerAdapter.internalFragment != null) {
                pagerAdapter.internalFragment.refresh();
            }
            break;
        case R.id.tab_2:
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
            if (pagerAdapter != null && pagerAdapter.pickerFragment != null) {
                pagerAdapter.pickerFragment.refresh();
            }
            break;
        case R.id.tab_3:
            if (viewPager != null) {
                viewPager.setCurrentItem(2);
            }
            if (pagerAdapter != null && pagerAdapter.recordFragment != null) {
                pagerAdapter.recordFragment.refresh();
            }
        default:
            break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationContext();
        setContentView(R.layout.musicpickerfragment);
        tabIndicator = (ZTabIndicator) this.findViewById(R.id.tab);
        tab1View = (TextView) this.findViewById(R.id.tab_1);
        tab2View = (TextView) this.findViewById(R.id.tab_2);
        tab3View = (TextView) this.findViewById(R.id.tab_3);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        tab3View.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        this.getFragmentManager();
        pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pageListener = new PageChangeListener(this);
        viewPager.setOnPageChangeListener(pageListener);
        Intent intent = this.getIntent();
        // Both extras are read before handleIntent, because it passes fromContactEditor on to the
        // internal page.
        musicType = intent.getIntExtra("music_type", 1);
        fromContactEditor = intent.getBooleanExtra("isFromContactEditor", false);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        MusicLog.info(TAG, "onKeyUp");
        // Back clears all three pages' selection flags, so the next launch starts without a
        // leftover choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MusicPickerInternalFragment.internalSelected = false;
            MusicPickerFragment.cutMode = false;
            MusicPickerRecordFragment.recordPicked = false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        finish();
    }
}
