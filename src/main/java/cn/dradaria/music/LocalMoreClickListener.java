package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

/**
 * Opens the More screen from the local page's "more" tile.
 */
class LocalMoreClickListener implements View.OnClickListener {
    final LocalCategoryFragment fragment;

    LocalMoreClickListener(LocalCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), MoreActivity.class));
    }
}
