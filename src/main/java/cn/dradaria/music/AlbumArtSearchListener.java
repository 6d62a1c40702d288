/*
 * Handles the result of an artist-image search made for one artist, and acts only while that
 * artist is still the service's current one. A non-empty result becomes an image record in the
 * content resolver and goes to the service's album art callback. If the artist still matches, the
 * image fetcher then loads it. An empty result instead queues a fresh code-8 message on the
 * service's media handler, which PlaybackServiceHandler treats as an album art update. Only the
 * artist-avatar callback has a body.
 */
package cn.dradaria.music;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.SearchResult;
import com.baidu.music.model.SearchSuggestion;
import com.baidu.music.onlinedata.SearchManager;

class AlbumArtSearchListener implements SearchManager.SearchListener {
    final MediaPlaybackService service;
    /**
     * Artist the search was made for; each result is compared with the service's current artist,
     * so a late answer for an earlier track is not loaded.
     */
    final String artistName;

    AlbumArtSearchListener(MediaPlaybackService service, String artistName) {
        this.service = service;
        this.artistName = artistName;
    }

    @Override
    public void onGetSearchSuggestion(SearchSuggestion suggestion) {
    }

    @Override
    public void onSearchMusic(SearchResult result) {
    }

    @Override
    public void onSearchAlbumPicture(String query) {
    }

    @Override
    public void onSearchArtistAvatar(String query) {
        MusicLog.debug("servicetest", " +++ onSearchArtistAvatar +++ 1" + query);
        if (!TextUtils.isEmpty(query)) {
            MusicLog.debug("servicetest", " +++ onSearchArtistAvatar +++ 2" + query);
            if (artistName != null) {
                ContentValues cv = new ContentValues();
                cv.put("artist", artistName);
                cv.put("album", "");
                cv.put("image_url", query);
                cv.put("image_path", "");
                // The record is inserted even if the track has changed since the search; only the
                // image load below depends on the artist match.
                service.getApplicationContext().getContentResolver()
                        .insert(Uri.parse("content://nubia.music/iamges"), cv);

                service.mAlbumArtCallback.setContentValues(cv);

                String ar2 = service.getArtistName();
                if (service.mImageFetcher != null && ar2 != null
                        && artistName.equals(ar2)) {
                    // Pending work on the shared album art callback is cancelled first, then the
                    // URL is loaded into that same callback.
                    ImageLoader.cancelTask(
                            service.mAlbumArtCallback);
                    service.mImageFetcher.loadImage(query,
                            service.mAlbumArtCallback);
                }
            }
        } else {
            MusicLog.debug("servicetest", " +++ onSearchArtistAvatar +++ null");
            if (artistName != null) {
                String ar2 = service.getArtistName();
                if (ar2 != null
                        && artistName.equals(ar2)) {
                    // Removing queued code-8 messages before sending one leaves a single update
                    // waiting instead of a pile of duplicates.
                    service.mMediaplayerHandler
                            .removeMessages(8);
                    service.mMediaplayerHandler
                            .sendEmptyMessage(8);
                }
            }
        }
    }

    @Override
    public void onSearchLyric(String query) {
    }

}
