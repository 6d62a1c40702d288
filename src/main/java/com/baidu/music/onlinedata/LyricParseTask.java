/*
 * Hands a lyric file path to Lyric on an AsyncTask background thread, reporting failures through
 * the supplied ParserHandler. doInBackground either signals onError(2) or creates a Lyric bound to
 * the handler, records the path and calls init with the File.
 */
package com.baidu.music.onlinedata;

import android.os.AsyncTask;

import com.baidu.music.model.Lyric;
import com.baidu.music.model.Lyric.ParserHandler;
import com.baidu.utils.TextUtil;

import java.io.File;

class LyricParseTask extends AsyncTask<Void, Void, Void> {
    final LyricManager lyricManager;
    private String lyricPath;
    /**
     * Must be non-null, because both error paths call it without a check.
     */
    private ParserHandler mParserHandler;

    public LyricParseTask(LyricManager lyricManager, String path, ParserHandler handler) {
        this.lyricManager = lyricManager;
        this.lyricPath = path;
        this.mParserHandler = handler;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File lrcFile = null;

        // An empty path takes the error path: the handler gets onError(2), and no File or Lyric is
        // created.
        if (TextUtil.isEmpty(lyricPath)) {
            mParserHandler.onError(2);
        } else {
            try {
                lrcFile = new File(lyricPath);
            } catch (NullPointerException e) {
                mParserHandler.onError(2);
                // Returning here keeps a failed File from reaching Lyric.init.
                return null;
            } catch (Exception e) {
                mParserHandler.onError(2);
                return null;
            }

            Lyric lyric = new Lyric(mParserHandler);
            lyric.setLyricPath(lyricPath);
            lyric.init(lrcFile);
        }

        return null;
    }
}
