/*
 * Plays the intent's uri with a private MediaPlayer. onCreate prepares it asynchronously, and
 * onPrepared sizes the seek bar and calls start(), which takes transient audio focus before
 * playing. refreshControls() redraws the button and position and re-posts itself every 200 ms
 * while playing, so a single loop follows playback until pause, completion or destroy. The seek
 * and focus listeners are built with this activity. onDestroy stops the loop, releases the player
 * and returns the focus.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;

/**
 * 试听: plays an audio file handed in by a VIEW intent in a small dialog, apart from the playback
 * queue.
 */
public class AudioPreview extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener {
    MediaPlayer player;
    AudioManager mAudioManager;
    boolean pausedByFocusLoss = false;
    int seekPosition = 0;
    /**
     * While true, refreshControls leaves the bar's progress alone so a drag in progress is not
     * overwritten by the player's position.
     */
    boolean seeking = false;

    /**
     * Set only in onPrepared; clicks and refreshes are ignored until then, because isPlaying,
     * pause and start are not valid on a MediaPlayer that has not been prepared.
     */
    private boolean prepared = false;
    private TextView loadingView;
    private ImageView playPauseButton;
    private SeekBar seekBar;
    /**
     * Created while the activity is constructed on the main thread, so refreshTask runs there and
     * may touch views.
     */
    private final Handler mHandler = new Handler();
    private final Runnable refreshTask = new AudioPreviewRunnable(this);
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioPreviewFocusListener(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Uri uri = getIntent().getData();
        // Without data there is nothing to play, so the activity closes before inflating any view
        // or creating a player.
        if (uri == null) {
            finish();
            return;
        }
        // Volume keys adjust the music stream while this dialog is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.audiopreview);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        loadingView = (TextView) findViewById(R.id.loading);
        playPauseButton = (ImageView) findViewById(R.id.playpause);
        playPauseButton.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.progress);
        seekBar.setOnSeekBarChangeListener(new AudioPreviewSeekListener(this));
        showTitle(uri);

        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(this, uri);
            // Returns at once; onPrepared continues later, or onError shows the failure and
            // closes.
            player.prepareAsync();
        } catch (Exception e) {
            MusicLog.e("AudioPreview", "can not open " + uri + ": " + e);
            Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The title and artist from the media database when the uri is one of its rows, else the file
     * name.
     */
    private void showTitle(Uri uri) {
        TextView titleView = (TextView) findViewById(R.id.line1);
        TextView artistView = (TextView) findViewById(R.id.line2);
        String title = null;
        String artist = null;
        if ("content".equals(uri.getScheme())) {
            Cursor c = null;
            try {
                c = getContentResolver().query(uri, new String[] { MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST }, null, null, null);
                if (c != null && c.moveToFirst()) {
                    title = c.getString(0);
                    artist = c.getString(1);
                }
            } catch (Exception e) {
                // 不是媒体库的条目
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = uri.getLastPathSegment();
        }
        titleView.setText(title);
        // The media store's unknown placeholder is treated like a missing artist, so the line is
        // hidden rather than showing that text.
        if (TextUtils.isEmpty(artist) || MediaStore.UNKNOWN_STRING.equals(artist)) {
            artistView.setVisibility(View.GONE);
        } else {
            artistView.setText(artist);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The activity may have been closed while the player was preparing; playback is then not
        // started.
        if (isFinishing()) {
            return;
        }
        prepared = true;
        loadingView.setVisibility(View.GONE);
        // Duration is in milliseconds, the same unit as getCurrentPosition, so a three-minute file
        // gives a maximum of 180000.
        seekBar.setMax(mp.getDuration());
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The last refresh may be up to 200 ms behind, so the bar is set to full; refreshControls
        // then shows the play icon and posts no further refresh.
        seekBar.setProgress(seekBar.getMax());
        refreshControls();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
        finish();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            refreshControls();
        } else {
            start();
        }
    }

    final void start() {
        // Transient focus is asked for on every start, including a resume after pause;
        // focusListener receives later losses.
        mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        player.start();
        refreshControls();
    }

    /**
     * Shows play or pause and the position; repeats every 200 ms while playing.
     */
    final void refreshControls() {
        // Removing the pending task first keeps at most one refresh queued, however often this is
        // called.
        mHandler.removeCallbacks(refreshTask);
        // After onDestroy the player is null, so a late call does nothing.
        if (player == null || !prepared) {
            return;
        }
        boolean playing = player.isPlaying();
        playPauseButton.setImageResource(playing ? R.drawable.ark_preview_stop : R.drawable.ark_preview_play);
        if (!seeking) {
            seekBar.setProgress(player.getCurrentPosition());
        }
        if (playing) {
            mHandler.postDelayed(refreshTask, 200);
        }
    }

    @Override
    protected void onDestroy() {
        // The refresh loop is stopped before the player is released and cleared.
        mHandler.removeCallbacks(refreshTask);
        if (player != null) {
            player.release();
            player = null;
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(focusListener);
        }
        super.onDestroy();
    }
}
