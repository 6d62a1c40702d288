/*
 * Routes any click to layout.listener.onRetry, and does nothing while that listener is null.
 */
package cn.dradaria.music.view;

import android.view.View;

class ClickForwarder implements View.OnClickListener {

    EmptyViewLayout layout;

    ClickForwarder(EmptyViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onRetry();
        }
    }
}
