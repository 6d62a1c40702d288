package cn.dradaria.music;

import android.widget.ImageButton;
import android.widget.TextView;

// Class to hold references to each row's widgets
class ArtistLetterHolder {
    /**
     * The widget fields are filled once when the row is inflated.
     */
    final ArtistLetterAdapter adapter;

    ArtistLetterHolder(ArtistLetterAdapter adapter) {
        this.adapter = adapter;
    }

    ImageButton letterButton;
    TextView letterText;
}
