package cn.dradaria.music;

import android.view.View;

class LetterClickListener implements View.OnClickListener {
    final ArtistLetterActivity activity;

    LetterClickListener(ArtistLetterActivity artistLetterActivity) {
        this.activity = artistLetterActivity;
    }

    @Override
    public void onClick(View view) {
        // The view's tag holds the letter's position, set by ArtistLetterAdapter on every bind.
        this.activity.onLetterSelected(((Integer) view.getTag()).intValue());
    }
}
