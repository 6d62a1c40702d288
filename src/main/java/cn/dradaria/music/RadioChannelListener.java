/*
 * Receives radio data from the online music SDK and builds the radio activity's channel list. A
 * successful list is split into public and artist channels and grouped into RadioCategory
 * sections, after an optional recent-channel section. These are installed as the list view's
 * adapter along with a channel click listener. Error codes switch the activity into its
 * network-unavailable or load-error state. Single channel callbacks are passed to the activity
 * unchanged when they are not null.
 */
package cn.dradaria.music;

import android.text.TextUtils;

import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.model.Channel;
import com.baidu.music.model.Radio;
import com.baidu.music.model.RadioList;
import com.baidu.music.onlinedata.RadioManager;

import java.util.ArrayList;

class RadioChannelListener implements RadioManager.RadioListener {
    final RadioActivity activity;

    RadioChannelListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetRadioList(RadioList radioList) {
        if (radioList == null) {
            return;
        }
        // -900 and unknown codes set a failure state and return early. -800 and 50000 both fall
        // through to the LOAD_NULL state and finished display below; -800 does so without building
        // anything.
        switch (radioList.getErrorCode()) {
            case -900:
                this.activity.state = RadioActivity.State.NETWORK_UNAVAIL;
                this.activity.showNetworkUnavailable();
                return;
            case -800:
                break;
            case 50000:
                // Fresh lists on each success stop a repeated callback from appending duplicate
                // names and sections.
                this.activity.publicChannelNames = new ArrayList();
                this.activity.artistChannelNames = new ArrayList();
                this.activity.categories = new ArrayList();
                // The result must hold at least two entries: index 0 is read as the public
                // channels and index 1 as the artist channels.
                this.activity.publicChannels = ((Radio) radioList.mItems.get(0)).mItems;
                this.activity.artistChannels = ((Radio) radioList.mItems.get(1)).mItems;
                // The recent channel is restored from preferences. The defaults -1, "-1" and ""
                // mean nothing was stored.
                int recentChannelType = MusicUtils.getIntPreference(this.activity.mContext, "recent_channel_type", -1);
                String recentChannelId = MusicUtils.getStringPreference(this.activity.mContext, "recent_channel_id", "-1");
                String recentChannelName = MusicUtils.getStringPreference(this.activity.mContext, "recent_channel_name", "");
                // The recent section is added only when both an id and a name were stored. Because
                // it is added first, it sits above the other sections.
                if (!("-1".equals(recentChannelId) || TextUtils.isEmpty(recentChannelName))) {
                    RadioCategory rcCategoryRecent = new RadioCategory(this.activity, this.activity.getString(R.string.recent_channel), "-1", recentChannelType);
                    rcCategoryRecent.addItem(recentChannelName, recentChannelId, recentChannelType);
                    this.activity.categories.add(rcCategoryRecent);
                }
                RadioCategory rcCategoryOne = new RadioCategory(this.activity, ((Radio) radioList.mItems.get(0)).mTitle.toString(), ((Radio) radioList.mItems.get(0)).mId.toString(), 0);
                // Public channels are keyed by mChannelId with type 0, while artist channels below
                // are keyed by mArtistId with type 1.
                for (int index = 0; index < this.activity.publicChannels.size(); index++) {
                    this.activity.publicChannelNames.add(((Channel) this.activity.publicChannels.get(index)).mName);
                    rcCategoryOne.addItem(((Channel) this.activity.publicChannels.get(index)).mName, ((Channel) this.activity.publicChannels.get(index)).mChannelId, 0);
                }
                this.activity.categories.add(rcCategoryOne);
                RadioCategory rcCategoryTwo = new RadioCategory(this.activity, ((Radio) radioList.mItems.get(1)).mTitle.toString(), ((Radio) radioList.mItems.get(1)).mId.toString(), 1);
                for (int i = 0; i < ((Radio) radioList.mItems.get(1)).getItems().size(); i++) {
                    this.activity.artistChannelNames.add(((Channel) this.activity.artistChannels.get(i)).mName);
                    rcCategoryTwo.addItem(((Channel) this.activity.artistChannels.get(i)).mName, ((Channel) this.activity.artistChannels.get(i)).mArtistId, 1);
                }
                this.activity.categories.add(rcCategoryTwo);
                // The adapter and click listener are replaced on every success, so the list shows
                // the latest categories.
                this.activity.channelAdapter = new RadioListAdapter(this.activity, this.activity.mContext, this.activity.categories);
                this.activity.channelListView.setAdapter(this.activity.channelAdapter);
                this.activity.channelListView.setOnItemClickListener(new RadioChannelClickListener(this.activity));
                break;
            default:
                this.activity.state = RadioActivity.State.LOAD_ERROR;
                this.activity.showLoadError();
                return;
        }
        // Reached by both the 50000 and -800 codes.
        this.activity.state = RadioActivity.State.LOAD_NULL;
        this.activity.showLoadFinished();
    }

    @Override
    public void onGetPublicChannel(Channel radio) {
        if (radio != null) {
            this.activity.onChannelReceived(radio);
        }
    }

    @Override
    public void onGetArtistChannel(Channel radio) {
        if (radio != null) {
            this.activity.onChannelReceived(radio);
        }
    }
}
