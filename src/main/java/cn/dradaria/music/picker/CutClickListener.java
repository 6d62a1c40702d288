/*
 * Toggles preview playback of the picked track from a row's cut icon. It acts only while the
 * fragment's itemClicked is set and the picked track's display name passes isMp3; a playing player
 * is paused, otherwise it is sought to the time shown in progressView and started, with the row's
 * icon and RecorderCutView switched to match.
 */
package cn.dradaria.music.picker;

import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

class CutClickListener implements View.OnClickListener {
    final MusicPickerAdapter host;
    final PickerViewHolder holder;

    CutClickListener(MusicPickerAdapter adapter, PickerViewHolder viewHolder) {
        this.host = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        MusicLog.info(MusicPickerFragment.TAG, "cutImageView-onClick");
        if(this.host.fragment.itemClicked) {
            String audioName = MediaUtil.getDisplayName(this.host.fragment.getActivity(), MusicPickerFragmentActivity.mAudioId);
            if(this.host.fragment.isMp3(audioName)) {
                if(this.host.fragment.mMediaPlayer != null && this.host.fragment.mMediaPlayer.isPlaying()) {
                    this.host.fragment.mMediaPlayer.pause();
                    // setVisibility(0) is View.VISIBLE; the cut container stays shown in both
                    // states.
                    this.holder.cutContainer.setVisibility(0);
                    MusicLog.info("tw", "play onClick");
                    this.holder.iconView.setImageResource(R.drawable.cut_play);
                    this.holder.cutView.pause();
                } else {
                    if(this.host.fragment.progressView != null) {
                        int minutes = 0;
                        int seconds = 0;
                        String progressText = this.host.fragment.progressView.getText().toString().trim();
                        // The shown time is read as "m:ss" and seekTo takes milliseconds, e.g.
                        // "1:30" gives 90 s and seekTo(90000).
                        String[] parts = progressText.split(":");
                        if(!MediaUtil.isEmpty(parts[0])) {
                            minutes = Integer.parseInt(parts[0]);
                        }

                        if(1 < parts.length && !MediaUtil.isEmpty(parts[1])) {
                            seconds = Integer.parseInt(parts[1]);
                        }

                        int position = 60 * minutes + seconds;
                        this.host.fragment.mMediaPlayer.seekTo(position * 1000);
                    }

                    this.host.fragment.mMediaPlayer.start();
                    this.holder.cutContainer.setVisibility(0);
                    this.holder.iconView.setImageResource(R.drawable.cut_pause);
                    this.holder.cutView.play();
                    this.host.fragment.updatePlayProgress();
                }
            } else {
                // A non-MP3 track clears itemClicked, so later clicks are ignored until it is set
                // again, and shows the cut_fail toast (duration 0 is Toast.LENGTH_SHORT).
                this.host.fragment.itemClicked = false;
                Toast.makeText(this.host.fragment.getActivity().getApplicationContext(), R.string.cut_fail, 0).show();
            }
        }

    }
}
