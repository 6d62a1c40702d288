/*
 * Creates a named songlist through CloundManager and reports the outcome to an optional listener.
 * run() stores the object returned by addSonglist in virtualObject, and onPostRun() later reads
 * the songlist id and error code from it, so run() must finish before onPostRun() is called.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.VirtualObject;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onAddSonglistListener;

class AddSonglistJob extends Job {
    final CloundManager cloundManager;
    private final Context mContext;
    private final String songlistName;
    private final onAddSonglistListener mListener;

    VirtualObject virtualObject;

    AddSonglistJob(CloundManager cloundManager, Context context, String name, onAddSonglistListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.songlistName = name;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        virtualObject = cloundManager.addSonglist(mContext, songlistName);
    }

    @Override
    protected void onPostRun() {
        // With a listener set, virtualObject must be non-null here, since both values are read
        // from it directly.
        if (mListener != null)
            mListener.onAddSonglist(virtualObject.songListId, virtualObject.getErrorCode());
    }
}
