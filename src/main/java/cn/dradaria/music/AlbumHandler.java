/*
 * Runs AlbumActivity's UI updates from queued messages. Message 1 fills in the song count and
 * picks a cover image from the loaded album, and message 2 loads a cover from a URL carried in
 * obj. Messages 3 and 4 set the info panel background, from a drawable or from a resource id in
 * arg1, and show the about icon. The ready flag records whether the big image view is the one in
 * use, and every branch that swaps the two image views sets it to match.
 */
package cn.dradaria.music;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dradaria.music.util.MusicLog;

class AlbumHandler extends Handler {

    final AlbumActivity activity;

    AlbumHandler(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1:
            // Appends mMusicCount to the count view's current text: a label "Songs: " with 12
            // tracks becomes "Songs: 12".
            activity.songsCountView.setText((new StringBuilder()).append(activity.songsCountView.getText()).append(activity.mAlbum.mMusicCount).toString());
            // The order of preference is mPic1000 into the big view first. If both mPic1000 and
            // mPicBig are empty, loadBlurAsync is called with null. Otherwise mPicBig goes into
            // the small view.
            if(!TextUtils.isEmpty(activity.mAlbum.mPic1000))
            {
                activity.ready = true;
                activity.smallImageView.setVisibility(8);
                activity.bigImageView.setVisibility(0);
                MusicLog.debug(AlbumActivity.TAG, (new StringBuilder("mPic1000 = ")).append(activity.mAlbum.mPic1000).toString());
                activity.musicStore.loadImage(activity.mAlbum.mPic1000, activity.bigImageView, 0);
            } else
            if(TextUtils.isEmpty(activity.mAlbum.mPicBig))
            {
                activity.loadBlurAsync(null);
            } else
            {
                activity.ready = false;
                activity.smallImageView.setVisibility(0);
                activity.bigImageView.setVisibility(8);
                MusicLog.debug(AlbumActivity.TAG, (new StringBuilder("big = ")).append(activity.mAlbum.mPicBig).toString());
                activity.musicStore.loadImage(activity.mAlbum.mPicBig, activity.smallImageView, 0);
            }
            break;

        case 2:
            String url = (String)message.obj;
            if(!TextUtils.isEmpty(url))
            {
                MusicLog.debug(AlbumActivity.TAG, (new StringBuilder("handleMessage 3 url = ")).append(url).toString());
                activity.ready = true;
                activity.bigImageView.setVisibility(0);
                activity.smallImageView.setVisibility(8);
                activity.musicStore.loadImage(url, activity.bigImageView);
            } else
            {
                activity.ready = false;
                activity.smallImageView.setVisibility(0);
                activity.bigImageView.setVisibility(8);
                // An empty URL falls back to the album's mPicBig in the small view, and nothing is
                // loaded while no album has arrived yet.
                if(activity.mAlbum != null)
                    activity.musicStore.loadImage(activity.mAlbum.mPicBig, activity.smallImageView);
            }
            break;

        case 3:
            BitmapDrawable bitmapdrawable = (BitmapDrawable)message.obj;
            activity.infoLayout.setBackgroundDrawable(bitmapdrawable);
            activity.aboutIcon.setVisibility(0);
            break;

        case 4:
            int backgroundRes = message.arg1;
            activity.infoLayout.setBackgroundResource(backgroundRes);
            activity.aboutIcon.setVisibility(0);
            break;

        default:
            break;
        }
    }
}
