/*
 * Retrieves a ServRadio from RadioManager.getServRadio and hands it to an optional listener. The
 * value is kept in servRadio between run() and onPostRun(), so onPostRun() must be called second;
 * a null result is passed through unchanged.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ServRadio;
import com.baidu.music.onlinedata.RadioManager.ServRadioListener;

class ServRadioJob extends Job {
    final RadioManager radioManager;
    private final Context context;
    private final ServRadioListener listener;

    ServRadio servRadio;

    ServRadioJob(RadioManager radioManager, Context context, ServRadioListener listener) {
        this.radioManager = radioManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void run() {
        servRadio = radioManager.getServRadio(context);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetServRadio(servRadio);
    }
}
