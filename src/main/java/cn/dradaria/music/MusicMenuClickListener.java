package cn.dradaria.music;

import android.view.View;

/**
 * Opens the context menu registered on a song row's menu button.
 */
class MusicMenuClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        v.showContextMenu();
    }
}
