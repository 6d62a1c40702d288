/*
 * Fetches the radio list from RadioManager.getRadioListSync, which takes no arguments, and reports
 * it to an optional listener. run() stores the result in radioList, and onPostRun() forwards it,
 * so run() must come first.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.RadioList;
import com.baidu.music.onlinedata.RadioManager.RadioListener;

class RadioListJob extends Job {
    final RadioManager radioManager;
    private final RadioListener listener;

    RadioList radioList;

    RadioListJob(RadioManager radioManager, RadioListener listener) {
        this.radioManager = radioManager;
        this.listener = listener;
    }

    @Override
    protected void run() {
        radioList = radioManager.getRadioListSync();
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetRadioList(radioList);
    }
}
