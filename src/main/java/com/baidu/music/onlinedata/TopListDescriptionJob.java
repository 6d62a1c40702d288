/*
 * Fetches the top-list descriptions from TopListManager.getTopListDescSync and reports them to an
 * optional listener. run() stores the result in descriptionList, and onPostRun() forwards that
 * field, so it must be called after run(); a null result is passed on unchanged.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.onlinedata.TopListManager.TopListListener;

class TopListDescriptionJob extends Job {
    final TopListManager topListManager;
    TopListDescriptionList descriptionList;
    private final Context context;
    private final TopListListener listener;

    TopListDescriptionJob(TopListManager topListManager, Context context, TopListListener listener) {
        this.topListManager = topListManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void run() {
        descriptionList = topListManager.getTopListDescSync(context);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetDescriptionList(descriptionList);
    }
}
