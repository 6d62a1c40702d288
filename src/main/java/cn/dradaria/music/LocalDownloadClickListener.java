package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

/**
 * Opens the download manager from the local page's downloads tile.
 */
class LocalDownloadClickListener implements View.OnClickListener {
    final LocalCategoryFragment fragment;

    LocalDownloadClickListener(LocalCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), DownloadManagerActivity.class));
    }
}
