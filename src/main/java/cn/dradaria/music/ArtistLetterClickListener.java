/*
 * On click, starts ArtistLetterActivity from the artist list activity for a result with request
 * code 1, so the result returns to that activity.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class ArtistLetterClickListener implements View.OnClickListener {
    final ArtistlistActivity activity;

    ArtistLetterClickListener(ArtistlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ArtistLetterActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
