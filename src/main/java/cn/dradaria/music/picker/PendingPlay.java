/*
 * Hands a finished cut back to the fragment: looks up the media id of the cut file's path and, if
 * found, calls finishWithCut with it and the title; if the lookup returns -1, posts a
 * PendingPlayTask for this listener on uiHandler after 1500 ms. A null path does nothing.
 */
package cn.dradaria.music.picker;

import android.content.DialogInterface;

import cn.dradaria.music.util.MusicLog;

class PendingPlay implements DialogInterface.OnClickListener {
    final CutResultHandler host;
    final String path;
    final String title;

    PendingPlay(CutResultHandler handler, String path, String title) {
        this.host = handler;
        this.path = path;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(this.path != null) {
            MusicLog.error("ALDEN", "path is = " + this.path);
            long audioId = MediaUtil.getFileId(this.host.fragment.getActivity().getApplicationContext(), this.path);
            MusicLog.error("ALDEN", "audioId is = " + audioId);
            if(audioId != -1L) {
                this.host.fragment.finishWithCut(audioId, this.title);
            } else {
                this.host.fragment.uiHandler.postDelayed(new PendingPlayTask(this), 1500L);
            }
        }

    }
}
