/*
 * Shows a non-cancelable dialog listing three share targets for one song, and finishes itself when
 * that dialog closes. onCreate builds the dialog and list, then fills the song fields from the
 * app's audio content provider (intent type 0) or straight from intent extras (type 1). Every list
 * click first checks the network. The Weibo row registers the Weibo SDK, starts authorization if
 * needed and sends a music object. The two Weixin rows register the Weixin API, check client
 * support and hand the song fields to ShareTask, which reads wxApi back from this activity.
 */
package cn.dradaria.music.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.NetworkUtils;

import com.dradaria.nubiadialog.NubiaAlertDialog;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareActivity extends BaseActivity implements DialogInterface.OnDismissListener,
        AdapterView.OnItemClickListener, IWeiboHandler.Response {

    // UI
    NubiaAlertDialog shareDialog;
    private View mView;
    private ListView listView;
    private Context mContext;
    private ShareAdapter shareAdapter;

    // From this activity
    private String shareText;
    /**
     * Holds the file path from the provider, or the song id once songType becomes 1; both
     * ShareTask and the Weibo music object read it.
     */
    private String songUrl;
    private String songTitle;
    private String artist;
    private String songId;
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://app.example/app/5";
    private IWeiboShareAPI weiboApi = null; // 微博分享SDK
    private WeiboAuth mWeiboAuth;
    /**
     * Created only by authorizeWeibo; onActivityResult forwards results to it only once it is set.
     */
    private SsoHandler ssoHandler;
    Oauth2AccessToken accessToken;

    /**
     * 0 means songUrl is a local file path and 1 means it is a song id; the chat share passes this
     * to ShareTask as the message kind.
     */
    private int songType = 0;
    /**
     * Set by checkWeixinSupport when the client is installed and new enough. It is never reset,
     * and only the timeline row waits on it.
     */
    private boolean weixinFriendsReady = false;
    private static final String WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_ID";
    /**
     * Package-private so ShareTask can send through it; assigned only in registerWeixin, which
     * runs before each ShareTask starts.
     */
    IWXAPI wxApi;

    @Override
    public void finish() {
        // Every exit path, including finishShare and onResponse, comes through here, so the
        // activity always closes without a transition.
        super.finish();
        // disable animation
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ssoHandler exists only after authorizeWeibo has started a single sign-on flow, which
        // needs this result to complete.
        if (ssoHandler != null) {
            // 微博SDK回调
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        try {
            mContext = this.getApplicationContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString()
                    + " must implement OnHeadlineSelectedListener");
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is handed to the dialog through setView.
        mView = inflater.inflate(R.layout.share_activity, null, false);
        listView = (ListView) mView.findViewById(R.id.share_list);

        // setCancelable(false) stops Back from closing the dialog, so only the cancel button or
        // code closes it. The dismiss listener then ends the activity.
        shareDialog = DialogFactory.createAlertBuilder(this).setTitle(R.string.share_to)
                .setView(mView).setCancelable(false)
                .setNegativeButton(R.string.cancel, new CancelClickListener(this)).create();
        shareDialog.setOnDismissListener(this);
        shareDialog.show();
        // Needs listView, so it must follow the findViewById above. It also loads shareText, which
        // every share branch formats.
        initShareItems();
        // type 0: song from the local music database, type 1: song id passed in the intent
        Intent intent = getIntent();
        // Without a type extra, or with any other value, the song fields stay null.
        if (intent.hasExtra("type")) {
            int type = intent.getIntExtra("type", -1);
            if (type == 0) {
                loadSongInfo(intent.getLongExtra("id", -1));
            } else if (1 == type) {
                songType = 1;
                songTitle = intent.getStringExtra("title");
                artist = intent.getStringExtra("artist");
                // A missing id extra becomes the string "-1". songUrl also holds the id, so
                // ShareTask builds a music link from it.
                songId = String.valueOf(intent.getLongExtra("id", -1));
                songUrl = songId;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicLog.debug("musicShare", " onDestroy");
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Every dismissal, whether from the cancel button, after a Weixin share or in onResponse,
        // ends the activity here.
        MusicLog.debug("musicShare", "onDismiss ");
        finishShare();
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Without a connection only a toast is shown, and the dialog stays open for another try.
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_LONG).show();
        } else {
            if (null != shareAdapter && null != shareAdapter.items && shareAdapter.items.size() > position) {
                ShareItem sItem = (ShareItem) shareAdapter.items.get(position);
                if (sItem.type == 1) {
                    // A fresh Weibo API is created and registered on every Weibo click.
                    registerWeibo();
                    // With no Weibo client installed, the user is offered a download, and a cancel
                    // only shows a toast. Otherwise authorization starts if needed and the message
                    // is sent.
                    if (!weiboApi.isWeiboAppInstalled()) {
                        ShareUtil.showWeiboDownloadDialog(ShareActivity.this);// 没装weibo的客户端，引导下载
                        weiboApi.registerWeiboDownloadListener(new DownloadCancelListener(ShareActivity.this));
                    } else {
                        authorizeWeibo();
                        sendWeiboMessage();
                    }
                } else if (sItem.type == 2) {
                    registerWeixin();
                    checkWeixinSupport();
                    // shareText is a format string whose placeholder receives the artist. The
                    // title is appended in angle brackets, so title "S" ends the text with "<S>".
                    String message = String.format(shareText, artist);
                    // songType makes ShareTask send a file (0) or a music link (1) to a chat. The
                    // activity then finishes while the task is still running in the background.
                    new ShareTask(this).execute(songType, songUrl, songTitle, message + "<" + songTitle
                            + ">");
                    shareDialog.dismiss();
                    finishShare();

                } else if (sItem.type == 3) {
                    registerWeixin();
                    checkWeixinSupport();
                    MusicLog.debug("musicShare", "SHARE_WEIXIN_FRIENDS_TAG " + weixinFriendsReady);
                    // Shares to the timeline only once the client check has set
                    // weixinFriendsReady; kind 2 makes ShareTask send plain text. The dialog
                    // closes either way.
                    if (weixinFriendsReady) {
                        MusicLog.debug("musicShare", "SHARE_WEIXIN_FRIENDS_TAG");
                        String message = String.format(shareText, artist);
                        new ShareTask(this).execute(2, songUrl, songTitle,
                                message + "<" + songTitle + ">");
                    }
                    shareDialog.dismiss();
                    finishShare();
                }

            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns share results through a new intent; handleWeiboResponse routes
        // them to onResponse.
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse res) {

        // errCode 0, 1 and 2 map to success, cancel and failure toasts. Any other code shows
        // nothing, but the dialog still closes and the activity finishes.
        switch (res.errCode) {
            case 0:
                Toast.makeText(this, getString(R.string.sina_weibo_share_success),
                        Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, getString(R.string.sina_weibo_share_cancel),
                        Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.sina_weibo_share_failed),
                        Toast.LENGTH_LONG).show();
        }
        shareDialog.dismiss();
        finish();
    }

    private void initShareItems() {
        Resources resources = getResources();
        shareText = resources.getString(R.string.share_nubia_text);
        shareAdapter = new ShareAdapter(this);
        // Item types 1, 2 and 3 match the branches in onItemClick and sit at list positions 0, 1
        // and 2.
        shareAdapter.items.clear();
        ShareItem weibo = new ShareItem(this);
        weibo.type = 1;
        weibo.iconRes = R.drawable.share_weibo_selector;
        weibo.label = resources.getString(R.string.share_to_weibo);
        shareAdapter.items.add(weibo);

        ShareItem weixin = new ShareItem(this);
        weixin.type = 2;
        weixin.iconRes = R.drawable.share_weixin_selector;
        weixin.label = resources.getString(R.string.share_to_weixin);
        shareAdapter.items.add(weixin);

        ShareItem weixinFriend = new ShareItem(this);
        weixinFriend.type = 3;
        weixinFriend.iconRes = R.drawable.share_circleoffriends_selector;
        weixinFriend.label = resources.getString(R.string.share_to_weixin_friends);
        shareAdapter.items.add(weixinFriend);
        listView.setAdapter(shareAdapter);
        listView.setOnItemClickListener(this);

    }

    // 初始化阶段
    private void registerWeibo() {
        weiboApi = WeiboShareSDK.createWeiboAPI(this, APP_KEY);
        weiboApi.registerApp();
        // Also handles a Weibo response carried by the intent that launched this activity,
        // delivering it to onResponse.
        weiboApi.handleWeiboResponse(getIntent(), this);
    }

    private void registerWeixin() {
        wxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_KEY, true);
        wxApi.registerApp(WEIXIN_APP_KEY);
    }

    /**
     * A missing client, or one whose supported API level is below the fixed minimum, only shows a
     * toast and returns false. On success it also sets weixinFriendsReady, which stays set for
     * later clicks.
     */
    private boolean checkWeixinSupport() {
        boolean weixinSupport = false;
        int wxSdkVersion = wxApi.getWXAppSupportAPI();

        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, getString(R.string.weixin_not_installed), Toast.LENGTH_SHORT)
                    .show();
        } else if (wxSdkVersion < 0x21020001) {
            Toast.makeText(this, getString(R.string.weixin_not_support_friends), Toast.LENGTH_SHORT)
                    .show();
        } else {
            weixinFriendsReady = true;
            weixinSupport = true;
        }

        return weixinSupport;
    }

    private void authorizeWeibo() {
        // Starts single sign-on only when ShareUtil reports no existing authorization; the result
        // returns through onActivityResult to ShareAuthListener.
        if (!ShareUtil.isWeiboAuthorized(this)) {
            // 初始化微博授权接口
            mWeiboAuth = new WeiboAuth(this, APP_KEY, REDIRECT_URL, null);
            ssoHandler = new SsoHandler(this, mWeiboAuth);
            ssoHandler.authorize(new ShareAuthListener(this));
        }
    }

    private void sendWeiboMessage()
    {
        try {
            // checkEnvironment(true) can throw WeiboShareException, which is caught below and its
            // message shown as a toast.
            boolean isSupported = weiboApi.checkEnvironment(true);
            if (isSupported) {
                if (weiboApi.isWeiboAppSupportAPI()) {
                    WeiboMessage weiboMessage = new WeiboMessage();
                    weiboMessage.mediaObject = createMusicObject();
                    SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.message = weiboMessage;
                    weiboApi.sendRequest(request);
                } else {
                    Toast.makeText(
                            mContext,
                            getString(R.string.sina_weibo_share_not_support),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (WeiboShareException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 创建音乐分享
     */
    private MusicObject createMusicObject() {
        // The title becomes "S - A" for song "S" by artist "A". The description and default text
        // reuse the formatted text of the Weixin shares. dataUrl carries songUrl, which is a path
        // or a song id depending on songType.
        String message = String.format(shareText, artist);

        MusicObject musicObject = new MusicObject();
        musicObject.identify = Utility.generateGUID();
        musicObject.title = songTitle + " - " + artist;
        musicObject.description = message + "<" + songTitle + ">";
        // 设置 Bitmap 类型的图片到音乐对象里
        musicObject.setThumbImage(getBitmap());
        musicObject.actionUrl = "www.weibo.com";
        musicObject.dataUrl = songUrl;
        musicObject.dataHdUrl = songUrl;
        // A fixed value, not the song's length.
        musicObject.duration = 10;
        musicObject.defaultText = message + "<" + songTitle + ">";
        return musicObject;
    }

    private Bitmap getBitmap() {
        Bitmap croppedBitmap = null;
        croppedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ark_ic_launcher);
        return croppedBitmap;
    }

    /**
     * Queries the app's audio provider for the row whose _id equals audioId; being a long, the id
     * is concatenated into the where clause. If no row matches, the fields stay null. A non-empty
     * song_id switches songType to 1 and replaces the path, so data "/m/s.mp3" with song_id "123"
     * ends with songUrl "123".
     */
    private void loadSongInfo(long audioId) {
        Uri uri = Uri.parse("content://nubia.music/audios");
        String[] projection = {
                "title", "data",
                "artist", "song_id"
        };
        String where = "_id" + " = " + audioId;
        String[] selectionArgs = null;
        String sortOrder = null;
        Cursor cursor = this.getContentResolver().query(uri, projection, where, selectionArgs,
                sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            songTitle = cursor.getString(cursor
                    .getColumnIndexOrThrow("title"));
            artist = cursor.getString(cursor
                    .getColumnIndexOrThrow("artist"));
            songUrl = cursor.getString(cursor
                    .getColumnIndexOrThrow("data"));
            songId = cursor.getString(cursor
                    .getColumnIndexOrThrow("song_id"));
                if (!TextUtils.isEmpty(songId)) {
                    songType = 1;
                    songUrl = songId;
                }
        }
        // Closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Package-private so the dialog listeners in this package can end the activity.
     */
    final void finishShare() {
        MusicLog.debug("musicShare", " finishActivity ");
        this.finish();
    }

    /**
     * Prefixes the current millisecond time with the given type, so "music" gives "music" followed
     * by the digits, and null gives the time alone. ShareTask uses it for Weixin transaction ids.
     */
    final String makeTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
}
