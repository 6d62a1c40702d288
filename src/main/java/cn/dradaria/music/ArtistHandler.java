/*
 * Applies updates to the artist screen on the handler's looper thread, choosing the work by the
 * message's what code. Code 1 fills in the song and album counts and picks an artist picture. Code
 * 2 shows a picture from a URL passed in msg.obj. Codes 3 and 4 set the info area's background,
 * from a drawable in msg.obj or from a resource id in arg1. Picking a picture sets showingBigImage
 * and the visibility of the big and small image views together, so only one of the two views is
 * shown.
 */
package cn.dradaria.music;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class ArtistHandler extends Handler {
    final ArtistActivity activity;

    ArtistHandler(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                // The counts are appended to the labels' current text, so the labels are expected
                // to hold a prefix when this runs.
                activity.songsCountView.setText(activity.songsCountView.getText() + activity.mArtist.mMusicCount);
                activity.albumsCountView.setText(activity.albumsCountView.getText() + activity.mArtist.mAlbumCount);
                // The preference order is the 1000-size picture in the big view, then the big
                // avatar in the small view, then a blurred background built with no bitmap.
                if (!TextUtils.isEmpty(activity.mArtist.mPic1000)) {
                    activity.showingBigImage = true;
                    activity.singerImageSmall.setVisibility(View.GONE);
                    activity.singerImageBig.setVisibility(View.VISIBLE);
                    MusicLog.debug("ArtistActivity", "loadImage mArtist.mPic1000 = " + activity.mArtist.mPic1000);
                    activity.cache.loadImage(activity.mArtist.mPic1000, activity.singerImageBig, 0);
                } else if (!TextUtils.isEmpty(activity.mArtist.mAvatarBig)) {
                    activity.showingBigImage = false;
                    activity.singerImageSmall.setVisibility(View.VISIBLE);
                    activity.singerImageBig.setVisibility(View.GONE);
                    MusicLog.debug("ArtistActivity", "loadImage mArtist.mAvatarBig = " + activity.mArtist.mAvatarBig);
                    activity.cache.loadImage(activity.mArtist.mAvatarBig, activity.singerImageSmall, 0);
                } else {
                    activity.blurInBackground(null);
                }
                break;
            }

            case 2: {
                // An empty or null URL falls back to the artist's big avatar in the small view,
                // which is skipped when no artist is loaded yet.
                String url = (String) msg.obj;
                if (!TextUtils.isEmpty(url)) {
                    MusicLog.debug("ArtistActivity", "handleMessage 3 url = " + url);
                    activity.showingBigImage = true;
                    activity.singerImageBig.setVisibility(View.VISIBLE);
                    activity.singerImageSmall.setVisibility(View.GONE);
                    activity.cache.loadImage(url, activity.singerImageBig);
                } else {
                    activity.showingBigImage = false;
                    activity.singerImageSmall.setVisibility(View.VISIBLE);
                    activity.singerImageBig.setVisibility(View.GONE);
                    if (null != activity.mArtist) {
                        activity.cache.loadImage(activity.mArtist.mAvatarBig, activity.singerImageSmall);
                    }
                }
                break;
            }

            case 3: {
                BitmapDrawable src = (BitmapDrawable) msg.obj;
                activity.artistInfoLayout.setBackgroundDrawable(src);
                // The about icon appears only after a background is set, here or in case 4.
                activity.aboutIcon.setVisibility(View.VISIBLE);
                break;
            }

            case 4:
                int id = msg.arg1;
                activity.artistInfoLayout.setBackgroundResource(id);
                activity.aboutIcon.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }
}
