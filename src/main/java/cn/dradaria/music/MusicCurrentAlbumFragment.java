/*
 * Builds the album page's views and reactions. onCreateView finds the views and installs gesture
 * and click callbacks on the gesture layout. onActivityCreated registers one receiver for
 * metadata, album-change, play-state and screen broadcasts, sets the circle animation from the
 * current play state and loads the cover. onDestroyView unregisters that receiver and drops any
 * pending refreshTask, so both live only as long as the view. pendingUpdate, surfaceView and
 * volumeIndicator are package-visible for the helper receiver, gesture and runnable classes built
 * with this fragment.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.CircleSurfaceView;
import cn.dradaria.music.view.GestureLayout;

/**
 * 专辑页: the cover inside the moving circles. A vertical drag sets the music volume, a tap opens
 * the lyric page.
 */
public class MusicCurrentAlbumFragment extends Fragment {
    /**
     * Main-thread handler for refreshTask; onDestroyView removes the task so it cannot run after
     * the view is gone.
     */
    final Handler mHandler = new Handler();
    final Runnable refreshTask = new HideViewRunnable(this);
    ImageView volumeIndicator;
    CircleSurfaceView surfaceView;
    // 最后收到的播放状态, 亮屏时据此恢复动画
    boolean pendingUpdate;

    private Context mContext;
    private ImageView albumView;
    private AudioManager audioManager;
    private BroadcastReceiver albumReceiver = new CurrentAlbumReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // mContext is the hosting activity, which also owns the receiver registered in
        // onActivityCreated.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        View view = inflater.inflate(R.layout.music_album_layout, container, false);
        GestureLayout gestureLayout = (GestureLayout) view.findViewById(R.id.albumframe);
        gestureLayout.setGestureCallback(new PlaybackRefreshHandler(this));
        gestureLayout.setOnClickListener(new CurrentAlbumClickListener(this));
        surfaceView = (CircleSurfaceView) view.findViewById(R.id.surface);
        volumeIndicator = (ImageView) view.findViewById(R.id.volumn);
        albumView = (ImageView) view.findViewById(R.id.album_image);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter f = new IntentFilter();
        f.addAction("cn.dradaria.music.metachanged");
        f.addAction("com.bean.music.CurrentAlbumChange");
        f.addAction("cn.dradaria.music.playstatechanged");
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(albumReceiver, f);
        // Seeds the state from the service because no broadcast arrives until something changes;
        // when nothing plays the circles pause at once.
        pendingUpdate = MusicUtils.isPlaying();
        if (!pendingUpdate) {
            surfaceView.pause();
        }
        updateAlbumArt();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onActivityCreated, so a recreated view
        // registers again without a duplicate.
        mContext.unregisterReceiver(albumReceiver);
        mHandler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    /**
     * Shows the volume indicator at the current music volume.
     */
    final void updateVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 指示图有 0-15 共16级
        volumeIndicator.setImageLevel(max > 0 ? volume * 15 / max : 0);
        volumeIndicator.setVisibility(View.VISIBLE);
    }

    final void updateFromIntent(Intent intent) {
        // An intent without the playing extra keeps the last known state, so metadata and
        // album-change broadcasts only re-sync the animation and cover.
        pendingUpdate = intent.getBooleanExtra("playing", pendingUpdate);
        if (pendingUpdate) {
            surfaceView.resume();
        } else {
            surfaceView.pause();
        }
        updateAlbumArt();
    }

    /**
     * Loads the current artist's picture, or shows the default cover.
     */
    final void updateAlbumArt() {
        String url = null;
        // Reads the shared static service; when it is null or the remote call fails, url stays
        // null and the default cover is shown.
        if (MusicUtils.sService != null) {
            try {
                url = MusicUtils.getArtistImageUrl(mContext, MusicUtils.sService.getArtistName(),
                        MusicUtils.sService.getAlbumName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(url)) {
            albumView.setImageResource(R.drawable.ark_playpage_defualt_album);
        } else {
            ImageCacheManager.getInstance(mContext).loadImage(url, albumView,
                    R.drawable.ark_playpage_defualt_album);
        }
    }
}
