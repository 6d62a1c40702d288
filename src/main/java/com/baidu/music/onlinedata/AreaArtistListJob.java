/*
 * Fetches a page of artists filtered by area, first letter and sex, and hands it to an optional
 * listener. The constructor captures every query parameter. run() passes them unchanged to
 * ArtistManager.getArtistListSync and keeps the result in artistList. onPostRun() delivers that
 * field, so it must follow run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ArtistList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener.AreaArtistListener;

class AreaArtistListJob extends Job {
    final ArtistManager artistManager;
    /**
     * Stays null until run() assigns it; whatever getArtistListSync returns, null included, is
     * forwarded as is.
     */
    ArtistList artistList;
    private final Context context;
    private final int offset;
    private final int size;
    private final String area;
    private final String firstLetter;
    private final String sex;
    private final AreaArtistListener listener;

    AreaArtistListJob(ArtistManager artistManager, Context context, int offset, int size, String area, String firstLetter, String sex,
            AreaArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.offset = offset;
        this.size = size;
        this.area = area;
        this.firstLetter = firstLetter;
        this.sex = sex;
        this.listener = listener;
    }

    @Override
    protected void run() {
        artistList = artistManager.getArtistListSync(context, offset, size, area, firstLetter, sex);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetArtistInArea(artistList);
    }
}
