/*
 * Handles a tap in the player's More popup: it dismisses the popup, then maps the tapped row
 * through activity.moreMenuItems to an action code, so row order can differ from the code
 * numbering. Codes 0 to 6 share, download, set a ringtone, delete, open the audio effect panel,
 * show track info and stop playback; any other code only dismisses the popup.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.dradaria.music.util.MusicUtils;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final MediaPlaybackActivityJoygorNew activity;

    PopupItemClickListener(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        activity.mPopupWindow.dismiss();
        switch (activity.moreMenuItems[position]) {

            case 0:
                // Media type 1 skips the dialog and shares the artist and track text directly;
                // other types get a two-item dialog whose choice ShareDialogListener handles.
                if (activity.mediaType == 1) {
                    MusicUtils.shareTrackInfo(activity.mContext, activity.artistView.getText().toString(),
                            activity.trackName);
                    break;
                }

                String[] i = { activity.getString(R.string.shareinfo),
                        activity.getString(R.string.sharefile) };
                activity.showItemsDialog(i, true, activity.getString(R.string.share), new ShareDialogListener(activity));

                break;

            case 1:
                activity.downloadAudio(activity.audioId);
                break;

            case 2:
                // Ringtone setting is refused with a toast for media type 1; other types choose
                // call or alarm ringtone through RingtoneDialogListener.
                if (activity.mediaType == 1) {
                    Toast.makeText(activity.mContext, activity.getString(R.string.set_tone_not_support),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                String[] dialogItems = { activity.getString(R.string.set_call_rongtone),
                        activity.getString(R.string.set_alarm_rongtone) };
                activity.showItemsDialog(dialogItems, true, activity.getString(R.string.ringtone_menu_short),
                        new RingtoneDialogListener(activity));
                break;

            case 3:
                // DeleteItems receives the single current audio id as a one-element long array
                // under the items key.
                Bundle bundle = new Bundle();
                long[] items = new long[] { activity.audioId };
                bundle.putLongArray("items", items);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(activity.mContext, DeleteItems.class);
                activity.startActivity(intent);
                break;

            case 4:

                // Any exception while opening the effect panel is caught, so the tap then has no
                // effect; request code 13 tags the returned result.
                try {
                    Intent i1 = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
                    i1.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, MusicUtils.getAudioSessionId());

                    i1.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
                    activity.startActivityForResult(i1, 13);
                } catch (Exception e) {
                }
                break;

            case 5:
                activity.showItemsDialog(activity.infoLines, false, activity.getString(R.string.music_info), null);
                break;

            case 6:
                // Stopping broadcasts the stop command first, then stops the playback service and
                // finally notifies MusicUtils.
                Intent intent2 = new Intent("cn.dradaria.music.musicservicecommand.stop");
                activity.mContext.sendBroadcast(intent2);
                intent2 = new Intent(activity.mContext, MediaPlaybackService.class);
                activity.mContext.stopService(intent2);
                MusicUtils.onPlaybackStopped();

                break;

        }
    }
}
