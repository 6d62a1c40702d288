/*
 * Opens the screen for a tapped item in the fragment's focus list, chosen by the item's type. Type
 * 1 opens the artist screen, 2 the album screen and 3 the topic screen; any other type does
 * nothing. The item's code and description go to the target as its id and name, and the type
 * itself is sent as a string extra.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

import com.baidu.music.model.FocusItem;

class FocusItemClickListener implements View.OnClickListener {
    final OnlineCategoryFragment fragment;
    private int position;

    public FocusItemClickListener(OnlineCategoryFragment fragment, int position) {
        this.fragment = fragment;
        setPosition(position);
    }

    /**
     * Lets a recycled view point this listener at a new list position without creating a new
     * listener.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position must be a valid index into focusList.mItems at the time of the click.
        int type = ((FocusItem) this.fragment.focusList.mItems.get(this.position)).mType;
        String code = ((FocusItem) this.fragment.focusList.mItems.get(this.position)).mCode;
        Intent intent = new Intent();
        intent.putExtra("type", String.valueOf(type));
        if (type == 1) {
            intent.putExtra("artist_id", code);
            intent.putExtra("name", ((FocusItem) this.fragment.focusList.mItems.get(this.position)).mDescription);
            intent.setClass(this.fragment.mContext, ArtistActivity.class);
        } else if (type == 2) {
            intent.putExtra("album_id", code);
            intent.putExtra("album_name", ((FocusItem) this.fragment.focusList.mItems.get(this.position)).mDescription);
            intent.setClass(this.fragment.mContext, AlbumActivity.class);
        } else if (type == 3) {
            intent.putExtra("code", code);
            intent.putExtra("name", ((FocusItem) this.fragment.focusList.mItems.get(this.position)).mDescription);
            intent.setClass(this.fragment.mContext, TopicActivity.class);
        } else {
            return;
        }
        this.fragment.startActivity(intent);
    }
}
