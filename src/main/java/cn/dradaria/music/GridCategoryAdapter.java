/*
 * Feeds a list of album or artist entries from ItemInfo objects, drawing a letter header above
 * section starts, a check box in edit mode and a cover image from the activity's image loader. The
 * activity's editMode and albumMode flags and its list's checked state decide how each row is
 * drawn, so notifyDataSetChanged must follow any change to them, as enterSelectMode and
 * exitSelectMode do. Section lookups go to an optional AlphabetSectionIndexer.
 */
package cn.dradaria.music;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.dradaria.music.util.AlphabetSectionIndexer;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.RoundImageView;

import java.util.ArrayList;

public class GridCategoryAdapter extends BaseAdapter implements SectionIndexer {
	
	final GridCategoryActivity activity;
	
	/**
	 * Holds ItemInfo objects in display order; adapter positions index straight into it.
	 */
	public ArrayList items = new ArrayList();

	public LayoutInflater mInflater;

	public AlphabetSectionIndexer sectionIndexer;

	public GridCategoryAdapter(final GridCategoryActivity activity, Context context) {
		this.activity = activity;
		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Without an indexer every section maps to position 0, every position maps to section -1, and
	 * getSections returns null.
	 */
	public int getPositionForSection(int sectionIndex) {
		return sectionIndexer != null ? sectionIndexer
				.getPositionForSection(sectionIndex) : 0;
	}

	public int getSectionForPosition(int position) {
		return sectionIndexer != null ? sectionIndexer
				.getSectionForPosition(position) : -1;
	}

	public Object[] getSections() {
		return sectionIndexer != null ? sectionIndexer.getSections() : null;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GridCategoryViewHolder holder;
		View row = convertView;

		if (row == null) {
			holder = new GridCategoryViewHolder(activity);
			row = mInflater.inflate(R.layout.grid_expandlist_child, parent, false);
			holder.rootLayout = (RelativeLayout) row.findViewById(R.id.group_letter_layout);
			holder.subtitleText = (TextView) row.findViewById(R.id.gridgroup);
			holder.coverImage = (RoundImageView) row.findViewById(R.id.item_image);
			holder.mText1 = (TextView) row.findViewById(R.id.item_text1);
			holder.mText2 = (TextView) row.findViewById(R.id.item_text2);
			holder.contentLayout = (LinearLayout) row.findViewById(R.id.item_check_layout);
			holder.checkBox = (CheckBox) row.findViewById(R.id.selectcheckoutbox);

			row.setTag(holder);
		} else {
			holder = (GridCategoryViewHolder) row.getTag();
		}
		// The header is hidden first because a recycled row may still show the previous item's
		// letter.
		holder.rootLayout.setVisibility(View.GONE);

		ItemInfo item = (ItemInfo) items.get(position);
		// letter header for the first item of a section
		if (item.showLetter == true) {
			holder.rootLayout.setVisibility(View.VISIBLE);
			holder.subtitleText.setText("" + Character.toUpperCase(item.letter));
		}
		holder.mText1.setText(item.name);
		holder.mText2.setText(item.subtitle);
		// The check box mirrors the list view's checked state for this position rather than any
		// state kept in the adapter.
		if (activity.editMode) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			if (activity.mList.isItemChecked(position)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.contentLayout.setVisibility(View.GONE);
		}

		// The ItemInfo is also stored under the item_text1 tag key; GridCategoryImageHandler reads
		// it back from the view to find the image path.
		row.setTag(R.id.item_text1, item);
		if (activity.albumMode) {

			// The default cover is set first, replacing any image left from a recycled row; album
			// rows then load from imagePath and artist rows from imageUrl, only when that string
			// is non-empty.
			holder.coverImage.setImageResource(R.drawable.ark_default_album);
			if (!TextUtils.isEmpty(item.imagePath)) {
				MusicLog.debug("GridCategoryActivity", "path = " + item.imagePath);
				activity.imageLoader.loadImage(item.imagePath, holder.coverImage, R.drawable.ark_default_album);
			}

		} else {
			holder.coverImage.setImageResource(R.drawable.ark_default_artist);
			if (!TextUtils.isEmpty(item.imageUrl)) {
				activity.imageLoader.loadImage(item.imageUrl, holder.coverImage,R.drawable.ark_default_artist);
			}
		}

		return row;
	}

	/**
	 * Check boxes show while the action mode is open.
	 */
	public void enterSelectMode() {
		activity.editMode = true;
		notifyDataSetChanged();
	}

	public void exitSelectMode() {
		activity.editMode = false;
		notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
