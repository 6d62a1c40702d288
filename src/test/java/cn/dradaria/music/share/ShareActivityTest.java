/*
 * Exercises the share screen for one local song. setUp inserts a song row into the app's
 * music-info provider, share() starts ShareActivity with type 0 and that row id, and tapTarget
 * lays out the share dialog's list and clicks one target. Position 0 is Weibo, 1 is Weixin chat
 * and 2 is Weixin moments. install() fakes the installed packages, and each test checks toasts and
 * the activities the application shadow records as started.
 */
package cn.dradaria.music.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.music.R;

/** The share screen for a local song (type 0, its row id) without and with the apps installed. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    Application app;
    long songId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentValues values = new ContentValues();
        // Only the data path and the title are checked later, as the file path and title that
        // Weixin receives.
        values.put("type", 0);
        values.put("data", "/sdcard/Music/rain.mp3");
        values.put("title", "Rain");
        values.put("album", "Weather");
        values.put("artist", "Ann");
        values.put("parent_path", "/sdcard/Music");
        songId = ContentUris.parseId(app.getContentResolver().insert(Uri.parse("content://nubia.music/musicInfos"), values));
    }

    ActivityController<ShareActivity> share() {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("type", 0).putExtra("id", songId);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup();
    }

    static void tapTarget(ShareActivity activity, int position) {
        // The list sits in the share dialog and has no child rows until it is measured and laid
        // out, 720 wide and at most 1280 high; the position doubles as the item id.
        ListView list = (ListView) activity.shareDialog.findViewById(R.id.share_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weiboWithoutTheAppOffersItsDownload() {
        ShareActivity activity = share().get();
        tapTarget(activity, 0);

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // With no Weibo package installed, the tap only shows a download prompt; accepting it
        // starts a market intent for the Weibo package.
        assertEquals(app.getString(R.string.weibo_download_msg), shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.sina.weibo"), market.getData());
    }

    static void install(Application app, String packageName, Bundle metaData) {
        // A bare PackageInfo registered in the shadow package manager is enough for lookups by
        // package name; metaData stays null unless one is given.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = metaData;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void weiboSignInIsKeptForTheNextShare() {
        install(app, "com.sina.weibo", null);
        ActivityController<ShareActivity> first = share();
        tapTarget(first.get(), 0);
        // Latest first: the post, then the sign-in the Weibo app was asked for.
        shadowOf(app).getNextStartedActivity();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // The sign-in result carries a uid, an access token and its lifetime in seconds, all as
        // strings; delivering it to the first activity must show the success toast and keep the
        // sign-in.
        Intent result = new Intent().putExtra("uid", "7").putExtra("access_token", "tok").putExtra("expires_in", "3600");
        shadowOf(first.get()).receiveResult(signIn, Activity.RESULT_OK, result);
        assertEquals(app.getString(R.string.sina_weibo_auth_success), ShadowToast.getTextOfLatestToast());

        // A second, new share screen posts straight to the Weibo package and starts nothing else,
        // so the stored sign-in was reused.
        tapTarget(share().get(), 0);
        assertEquals("com.sina.weibo", shadowOf(app).getNextStartedActivity().getPackage());
        assertNull("no second sign-in", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weixinChatGetsTheFileButMomentsNeedANewerWeixin() throws Exception {
        Bundle meta = new Bundle();
        // The installed Weixin declares this open SDK version in its metadata, and with that
        // version the moments target must refuse.
        meta.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x21020000);
        install(app, "com.tencent.mm", meta);
        tapTarget(share().get(), 2);
        // Moments shows a toast and starts no activity.
        assertEquals(app.getString(R.string.weixin_not_support_friends), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ShareActivity activity = share().get();
        tapTarget(activity, 1);
        Intent[] sent = new Intent[1];
        // The chat share is polled for up to 500 rounds of a 10 ms sleep and a looper idle, in
        // case the intent is started after the click returns.
        for (int i = 0; i < 500 && (sent[0] = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // The Weixin intent carries the song's stored path and title, and the share screen
        // finishes once it has sent.
        assertEquals("/sdcard/Music/rain.mp3", sent[0].getStringExtra("_wxfileobject_filePath"));
        assertEquals("Rain", sent[0].getStringExtra("_wxobject_title"));
        assertTrue(activity.isFinishing());
    }
}
