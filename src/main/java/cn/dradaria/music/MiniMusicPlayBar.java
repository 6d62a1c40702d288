/*
 * A vertical LinearLayout that inflates its own controls and copies the bound playback service's
 * state into them. Attaching registers one receiver for play-state, metadata, album-change and
 * screen on/off broadcasts and binds the service; detaching stops progress callbacks, unregisters,
 * unbinds and nulls service, so each attach is paired with one detach. refreshState is the central
 * pull that updateMetadata and show route through. The actionMode flag stops refreshState from
 * making the bar visible again after hide.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.util.ContextHolder;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

/**
 * 列表页底部的迷你播放条: the current track, its progress and play/pause, previous and next. A tap
 * opens the player. The bar binds to the playback service while it is attached, and stays hidden
 * while nothing is queued or an action mode is on.
 */
public class MiniMusicPlayBar extends LinearLayout {
    /**
     * Null until something assigns it after binding, and nulled again on detach; refreshState,
     * onAlbumChanged and getProgressDelay each check it first.
     */
    IMusicPlaybackService service;
    Context mContext;
    /**
     * Created without a Looper argument, so it posts progressUpdater to the thread that built the
     * view.
     */
    final Handler mHandler = new Handler();
    ImageView playPauseButton;
    TextView artistView;
    /**
     * When true, the next getProgressDelay call fetches the duration again; refreshState sets it
     * and getProgressDelay clears it after the read.
     */
    boolean needsRefresh = true;

    private TextView titleView;
    private ImageView previousButton;
    private ImageView albumView;
    private ProgressBar progressBar;
    /**
     * Cached track length, reused on every progress read until needsRefresh is set again.
     */
    private long duration;
    /**
     * True after hide; refreshState still updates the views but then leaves visibility alone.
     */
    private boolean actionMode = false;
    /**
     * Kept only so onDetachedFromWindow can pass it to unbindFromService.
     */
    private ContextHolder serviceToken;
    private Runnable progressUpdater = new ProgressUpdater(this);
    private BroadcastReceiver playBarReceiver = new PlayBarReceiver(this);

    public MiniMusicPlayBar(Context context) {
        super(context);
        init(context);
    }

    public MiniMusicPlayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children live inside this bar and
     * findViewById works right away; the content area gets its own click listener apart from the
     * three buttons.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.music_player_bar, this, true);
        titleView = (TextView) findViewById(R.id.trackname);
        artistView = (TextView) findViewById(R.id.artist_name);
        albumView = (ImageView) findViewById(R.id.album_image);
        progressBar = (ProgressBar) findViewById(R.id.playprogress);
        playPauseButton = (ImageView) findViewById(R.id.btn_play_pause);
        previousButton = (ImageView) findViewById(R.id.previous_btn);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        previousButton.setOnClickListener(new PreviousClickListener(this));
        findViewById(R.id.control_next).setOnClickListener(new NextClickListener(this));
        findViewById(R.id.minibar_content).setOnClickListener(new PlaybackViewerClickListener(this));
        // 绑定服务前不显示
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter f = new IntentFilter();
        f.addAction("cn.dradaria.music.playstatechanged");
        f.addAction("cn.dradaria.music.metachanged");
        f.addAction("com.bean.music.CurrentAlbumChange");
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(playBarReceiver, f);
        // Until the connection supplies service, refreshState and the other service readers return
        // early, so the bar stays GONE.
        serviceToken = MusicUtils.bindToService(mContext, new PlayBarServiceConnection(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted updater before the service is dropped, so no tick stays queued on the
        // handler after detach.
        stopProgressUpdates();
        mContext.unregisterReceiver(playBarReceiver);
        MusicUtils.unbindFromService(serviceToken);
        service = null;
        super.onDetachedFromWindow();
    }

    /**
     * Reads the whole state from the service; hides the bar when nothing is queued.
     */
    final void refreshState() {
        if (service == null) {
            return;
        }
        try {
            // Only a negative audio id together with a null path counts as an empty queue; a file
            // played by path with id -1 still shows the bar.
            if (service.getAudioId() < 0 && service.getPath() == null) {
                setVisibility(View.GONE);
                return;
            }
            titleView.setText(service.getTrackName());
            setArtist(service.getArtistName());
            setRepeatMode(service.getMode());
            boolean playing = service.isPlaying();
            playPauseButton.setImageResource(playing ? R.drawable.btn_mini_player_pause
                    : R.drawable.btn_mini_player_play);
            // The track may have changed, so the cached duration is marked stale.
            needsRefresh = true;
            // While playing the updater is posted again; when paused the loop stops and one direct
            // read still shows the frozen position, its returned delay unused.
            if (playing) {
                startProgressUpdates();
            } else {
                stopProgressUpdates();
                getProgressDelay();
            }
            onAlbumChanged();
            // This check only keeps refreshState from undoing hide; refreshState never sets GONE
            // for action mode itself.
            if (!actionMode) {
                setVisibility(View.VISIBLE);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * mode 1 is the radio, which has no previous track; 2 is the normal queue.
     */
    final void setRepeatMode(int mode) {
        // INVISIBLE rather than GONE keeps the button's space, so the other controls do not shift.
        previousButton.setVisibility(mode == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    final void setArtist(String name) {
        // Both null and the MediaStore unknown marker fall back to the localized unknown-artist
        // text.
        if (name == null || MediaStore.UNKNOWN_STRING.equals(name)) {
            name = mContext.getString(R.string.unknown_artist_name);
        }
        artistView.setText(name);
    }

    /**
     * Shows the broadcast's track and artist at once; refreshState then overwrites them with the
     * service's values if it is bound.
     */
    final void updateMetadata(Intent intent) {
        MusicLog.debug("MusicPlayBarLayout", "updateMetadata");
        titleView.setText(intent.getStringExtra("track"));
        setArtist(intent.getStringExtra("artist"));
        refreshState();
    }

    final void onAlbumChanged() {
        if (service == null) {
            return;
        }
        try {
            // A null or empty URL sets the default cover directly; otherwise the cache loader is
            // given the same default drawable.
            String url = MusicUtils.getArtistImageUrl(mContext, service.getArtistName(),
                    service.getAlbumName());
            if (TextUtils.isEmpty(url)) {
                albumView.setImageResource(R.drawable.ark_default_album);
            } else {
                ImageCacheManager.getInstance(mContext).loadImage(url, albumView,
                        R.drawable.ark_default_album);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void startProgressUpdates() {
        // Removing before posting leaves at most one queued copy from this call, so repeated
        // refreshState calls while playing do not stack loops.
        mHandler.removeCallbacks(progressUpdater);
        mHandler.post(progressUpdater);
    }

    final void stopProgressUpdates() {
        mHandler.removeCallbacks(progressUpdater);
    }

    /**
     * Shows the playback position and returns the delay until the next update.
     */
    final long getProgressDelay() {
        if (service == null) {
            return 500;
        }
        try {
            if (needsRefresh) {
                duration = service.getDuration();
                needsRefresh = false;
            }
            long pos = service.position();
            // Progress is per thousand, computed in long so the product does not overflow: pos
            // 30000 of duration 120000 gives 1000*30000/120000 = 250. A duration of 0 or less, or
            // a negative position, resets the bar to 0.
            if (duration > 0 && pos >= 0) {
                progressBar.setProgress((int) (1000 * pos / duration));
            } else {
                progressBar.setProgress(0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The delay is 500 ms whether or not the read succeeded.
        return 500;
    }

    public void show() {
        // Clears the flag, then lets refreshState decide, so the bar stays hidden when nothing is
        // queued or no service is bound.
        actionMode = false;
        refreshState();
    }

    public void hide() {
        // Sets GONE whatever the playback state; a running progress loop is not stopped here.
        actionMode = true;
        setVisibility(View.GONE);
    }

    public void enterActionMode() {
        hide();
    }

    public void exitActionMode() {
        show();
    }
}
