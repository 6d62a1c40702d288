/*
 * Retrieves a ServRadio from RadioManager.getFavorivateRadio and reports it to an optional
 * listener through onGetFavorivateRadio. The result is kept in servRadio between run() and
 * onPostRun(), so onPostRun() must run second; it passes a null result through unchanged.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ServRadio;
import com.baidu.music.onlinedata.RadioManager.ServRadioListener;

class FavorivateRadioJob extends Job {
    final RadioManager radioManager;
    private final Context context;
    private final ServRadioListener listener;

    ServRadio servRadio;

    FavorivateRadioJob(RadioManager radioManager, Context context, ServRadioListener listener) {
        this.radioManager = radioManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void run() {
        servRadio = radioManager.getFavorivateRadio(context);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetFavorivateRadio(servRadio);
    }
}
