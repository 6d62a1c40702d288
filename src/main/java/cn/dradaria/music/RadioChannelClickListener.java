/*
 * Responds to a tap on a radio channel row by reading its id, name and type from the row's map,
 * storing them on RadioActivity and in the recent_channel preferences, then requesting 20 songs
 * from the current channel offset. Type 0 uses the public channel call and type 1 the artist
 * channel call, both reporting to channelListener.
 */
package cn.dradaria.music;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;
import java.util.regex.Pattern;

import cn.dradaria.music.util.MusicUtils;

class RadioChannelClickListener implements AdapterView.OnItemClickListener {
    final RadioActivity activity;

    RadioChannelClickListener(RadioActivity radioActivity) {
        activity = radioActivity;

    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String currId = (String) ((Map) activity.channelAdapter.getItem(position)).get("id");
        String currItem = (String) ((Map) activity.channelAdapter.getItem(position)).get("item");

        activity.currentChannelId = currId;
        activity.currentChannelName = currItem;
        
        // The type entry is cast to Integer and unboxed, so each row map must hold an integer
        // under type.
        int currType = (Integer) ((Map) activity.channelAdapter.getItem(position)).get("type");
        activity.currentChannelType = currType;
        
        MusicUtils.putStringPref(activity.mContext, "recent_channel_id", currId);
        MusicUtils.putStringPref(activity.mContext, "recent_channel_name",
                currItem);
        MusicUtils.putIntPref(activity.mContext, "recent_channel_type",
                currType);
        
        // only numeric channel ids are requested
        if (!TextUtils.isEmpty(currId) && !Pattern.compile("(?i)[a-z]").matcher(currId).find()) {
            // An id such as 1024 is fetched, while an empty id or one containing a letter, such as
            // abc, is saved but not fetched; a type other than 0 or 1 fetches nothing either.
            if (currType == 0)
                activity.radioManager.getPublicChannelAsync(Long.parseLong(currId), 20,
                        activity.channelOffset, activity.channelListener);
            else if(currType == 1){
                activity.radioManager.getArtistChannelAsync(Long.parseLong(currId), 20,
                        activity.channelOffset, activity.channelListener);
            }
        
        }
        
    }
}
