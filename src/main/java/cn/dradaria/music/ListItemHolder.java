/*
 * Keeps references to the title, cover, subtitle, count and detail views of one
 * VoiceRecognizeListAdapter row.
 */
package cn.dradaria.music;

import android.widget.ImageView;
import android.widget.TextView;

public class ListItemHolder {
	TextView title;
	ImageView coverView;
	TextView subtitleView;
	TextView countView;
	TextView detailView;
	final VoiceRecognizeListAdapter owner;

	public ListItemHolder(VoiceRecognizeListAdapter voiceRecognizeListAdapter) {
		this.owner = voiceRecognizeListAdapter;
	}
}
