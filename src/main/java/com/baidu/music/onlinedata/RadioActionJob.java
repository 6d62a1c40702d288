/*
 * Calls RadioManager.radioAction with a radio type and id and reports the returned ServRadio to an
 * optional listener. run() keeps the result in servRadio, which onPostRun() reads, so onPostRun()
 * must follow run(). Both strings are passed on without checks.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ServRadio;
import com.baidu.music.onlinedata.RadioManager.ServRadioListener;

class RadioActionJob extends Job {
    final RadioManager radioManager;
    private final Context context;
    private final String radioType;
    private final String radioId;
    private final ServRadioListener listener;

    ServRadio servRadio;

    RadioActionJob(RadioManager radioManager, Context context, String radioType, String radioId, ServRadioListener listener) {
        this.radioManager = radioManager;
        this.context = context;
        this.radioType = radioType;
        this.radioId = radioId;
        this.listener = listener;
    }

    @Override
    protected void run() {
        servRadio = radioManager.radioAction(context, radioType, radioId);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onRadioAction(servRadio);
    }
}
