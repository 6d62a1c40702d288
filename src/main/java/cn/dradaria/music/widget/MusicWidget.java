/*
 * Home-screen widget provider that shows the current track title, an album-artist line and a
 * play/pause image, and binds the previous, next and play/pause buttons to MediaPlaybackService.
 * Each broadcast that reaches onReceive is stored in mLastIntent. updateWidget then copies that
 * intent's track, artist, album and playing extras into the static fields, rebuilds the
 * RemoteViews, relinks the buttons and pushes the views to every widget of this provider. A
 * non-null sInstance marks the widget as initialized; until then onReceive only initializes, and
 * only when widgets are placed. onDisabled resets the shared static state.
 */
package cn.dradaria.music.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.dradaria.music.MediaPlaybackService;
import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class MusicWidget extends AppWidgetProvider {

    /**
     * Set by initWidget and onUpdate and nulled by clear. While it is null, onReceive skips its
     * action dispatch and initializes instead.
     */
    private static MusicWidget sInstance;

    /**
     * These are static, so track and play state carry across provider objects, while mWidgetViews
     * and mLastIntent belong to one object only.
     */
    private static boolean mIsPlaying = false;
    private RemoteViews mWidgetViews;

    private static String mTitle;
    private static String mAlbum;
    private static String mArtist;

    private Intent mLastIntent = null;

    public MusicWidget() {
    }

    /**
     * clear() runs first and wipes the earlier static track state, so the first render uses only
     * the extras of mLastIntent, the broadcast that triggered initialization.
     */
    private void initWidget(Context context) {
        clear();
        if (sInstance == null) {
            sInstance = new MusicWidget();
        }
        updateWidget(context, false);
    }

    /**
     * Asks AppWidgetManager for the ids bound to this provider class and returns true when at
     * least one widget is placed.
     */
    private boolean hasWidgetInstances(Context context) {
        ComponentName listenterComponent = new ComponentName(context, this.getClass());
        int widgetCount = AppWidgetManager.getInstance(context).getAppWidgetIds(listenterComponent).length;
        MusicLog.debug("WidgetDebug", "hasInstances " + (widgetCount > 0));
        return (widgetCount > 0);
    }

    /**
     * All three PendingIntents use request code 0 and are immutable. They stay distinct only
     * because their intent actions differ.
     */
    private void linkButtons(Context context, RemoteViews views, boolean actionPlaying) {
        MusicLog.debug("Widget", "linkButtons " );
        // Connect up various buttons and touch events
        Intent intent;
        PendingIntent pendingIntent;

        ComponentName serviceName = new ComponentName(context,
                MediaPlaybackService.class);

        intent = new Intent("cn.dradaria.music.musicservicecommand.previous");
        intent.setComponent(serviceName);
        pendingIntent = PendingIntent.getService(context,
                0 /* no requestCode */, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.previous_btn, pendingIntent);

        intent = new Intent("cn.dradaria.music.musicservicecommand.next");
        intent.setComponent(serviceName);
        pendingIntent = PendingIntent.getService(context,
                0 /* no requestCode */, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.next_btn, pendingIntent);

        intent = new Intent("cn.dradaria.music.musicservicecommand.togglepause");
        intent.setComponent(serviceName);
        pendingIntent = PendingIntent.getService(context,
                0 /* no requestCode */, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.play_pause_btn, pendingIntent);
    }

    /**
     * The only caller passes null, so every widget of this provider class receives the same views.
     */
    private void pushUpdate(Context context, int[] appWidgetIds,
            RemoteViews views) {
        // Update specific list of appWidgetIds if given, otherwise default to all
        final AppWidgetManager gm = AppWidgetManager.getInstance(context);
        if (appWidgetIds != null) {
            gm.updateAppWidget(appWidgetIds, views);
        } else {
            gm.updateAppWidget(new ComponentName(context, this.getClass()),
                    views);
        }
    }

    /**
     * Nulling sInstance sends the next broadcast back through the initialization path in
     * onReceive.
     */
    private void clear() {
        sInstance = null;
        mTitle = null;
        mAlbum = null;
        mArtist = null;
        mIsPlaying = false;
    }

    /**
     * Returns null until onUpdate or initWidget has run, and again after onDisabled.
     */
    public synchronized static MusicWidget getInstance() {
        return sInstance;
    }

    /**
     * Each field is overwritten only when mLastIntent carries that extra, so a broadcast with just
     * "playing" keeps the earlier title, artist and album.
     */
    private void updateWidget(Context context, boolean selfChange) {
        if (mLastIntent != null && mLastIntent.hasExtra("track")) {
            mTitle = mLastIntent.getStringExtra("track");
        }
        if (mLastIntent != null && mLastIntent.hasExtra("artist")) {
            mArtist = mLastIntent.getStringExtra("artist");
        }
        if (mLastIntent != null && mLastIntent.hasExtra("album")) {
            mAlbum = mLastIntent.getStringExtra("album");
        }
        if (mLastIntent != null && mLastIntent.hasExtra("playing")) {
            mIsPlaying = mLastIntent.getBooleanExtra("playing", false);
        }
        // Created once per provider object and reused; later calls only reapply text, visibility
        // and images on it.
        if (mWidgetViews == null) {
            mWidgetViews = new RemoteViews(context.getPackageName(),
                    R.layout.music_widget_layout);
        }
        MusicLog.debug("WidgetDebug", "updateWidget mTitle = " + mTitle);
        // An empty or null title shows the no_music string, and the album-artist line is made
        // INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(mTitle)) {
            Resources resources = context.getResources();
            mWidgetViews.setTextViewText(R.id.title, resources.getText(R.string.no_music));
            mWidgetViews.setViewVisibility(R.id.album_artist, View.INVISIBLE);
        } else {
            mWidgetViews.setViewVisibility(R.id.album_artist, View.VISIBLE);
            mWidgetViews.setTextViewText(R.id.title, mTitle);
            // Album and artist are joined with a hyphen, so album "Blue" and artist "Ann" give
            // "Blue-Ann".
            mWidgetViews.setTextViewText(R.id.album_artist, mAlbum + "-" + mArtist);
        }
        if (mIsPlaying) {
            mWidgetViews.setImageViewResource(R.id.play_pause_btn, R.drawable.widget_play_selector);
        } else {
            mWidgetViews.setImageViewResource(R.id.play_pause_btn, R.drawable.widget_pause_selector);
        }

        // The buttons are relinked on every update, so each pushed view set carries the click
        // intents.
        linkButtons(context, mWidgetViews, mIsPlaying);
        pushUpdate(context, null, mWidgetViews);
    }

    /**
     * Writes the static fields without pushing them. They appear on the next updateWidget unless
     * that broadcast carries matching extras, and the album is left unchanged.
     */
    public void setTrackInfo(String title, String artist, boolean playStatus) {
        mTitle = title;
        mArtist = artist;
        mIsPlaying = playStatus;
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MusicLog.debug("WidgetDebug", "onDeleted ");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        MusicLog.debug("WidgetDebug", "onDisabled ");
        // Runs when the last widget of this provider is removed; clear() drops sInstance, so a
        // later widget starts from initialization.
        clear();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        MusicLog.debug("WidgetDebug", "onEnabled ");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts, so an update broadcast reaches
        // onUpdate before the checks below.
        super.onReceive(context, intent);

        if (intent == null || intent.getAction() == null) {
            return;
        }

        MusicLog.debug("WidgetDebug", "onReceive action = " + intent.getAction());
        String action = intent.getAction();
        // Stored before the sInstance check because initWidget renders from this intent.
        mLastIntent = intent;

        // While the widget is uninitialized, the action is not dispatched: the broadcast only
        // initializes the widget, and only if one is placed.
        if (sInstance == null) {
            if (hasWidgetInstances(context)) {
                initWidget(context);
            }
            return;
        }

        // Only these three actions redraw the widget; any other action is ignored once
        // initialized.
        if ("cn.dradaria.music.metachanged".equals(action)) {
            updateWidget(context, false);
        } else if ("cn.dradaria.music.playstatechanged".equals(action)) {
            updateWidget(context, false);
        } else if ("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(action)) {
            updateWidget(context, false);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        MusicLog.debug("WidgetDebug", "onUpdate ");
        // Setting sInstance here lets later broadcasts take the direct update path in onReceive.
        if (sInstance == null) {
            sInstance = new MusicWidget();
        }
        updateWidget(context, false);
        // Broadcast the appwidget update command to the playback service
        Intent updateIntent = new Intent("cn.dradaria.music.musicservicecommand");
        updateIntent.putExtra("command",
                "appwidgetupdate");
        context.sendBroadcast(updateIntent);
    }

}
