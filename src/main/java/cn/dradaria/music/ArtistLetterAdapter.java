/*
 * Shows the static ArtistLetterActivity.letters array as a list with one row per letter, reusing
 * inflated rows through an ArtistLetterHolder kept in each row's tag. Each row's button carries
 * its row position as its tag and shares the activity's itemClickListener, so a click can be
 * matched to its letter by that tag.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

class ArtistLetterAdapter extends BaseAdapter {
    final ArtistLetterActivity activity;
    private LayoutInflater inflater;



    public ArtistLetterAdapter(ArtistLetterActivity letterActivity, Context context) {
        activity = letterActivity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ArtistLetterActivity.letters.length;
    }

    @Override
    public Object getItem(int position) {
        return ArtistLetterActivity.letters[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, which stay stable because the letter array does not change size
        // or order here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArtistLetterHolder holder = null;
        View v = convertView;

        if (v == null) {
            v = inflater.inflate(R.layout.artist_letter_item, null);
            // Creates a ViewHolder and store references to the two children
            holder = new ArtistLetterHolder(this);
            holder.letterButton = (ImageButton) v.findViewById(R.id.letter_btn);
            holder.letterText = (TextView) v.findViewById(R.id.letter_text);
            v.setTag(holder);
        } else {
            holder = (ArtistLetterHolder) v.getTag();
        }

        holder.letterText.setText(ArtistLetterActivity.letters[position]);
        // Set on every bind, not only when the row is inflated, because a recycled row may now
        // stand for a different position than the one it was built for.
        holder.letterButton.setTag(position);
        holder.letterButton.setOnClickListener(activity.itemClickListener);

        return v;
    }
}
