/*
 * Builds the settings list rows. Each position maps through SettingActivity.visibleItems to a row
 * type from 0 to 5, which picks the layout and holder class. New rows are inflated and tagged with
 * their holder, and recycled rows take the holder back from the tag. The activity's bindItem then
 * fills the row.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradaria.nubiaswitch.NubiaSwitch;

import cn.dradaria.music.util.MusicUtils;

class SettingListAdapter extends BaseAdapter {
	final SettingActivity activity;
	private Context mContext;
	private LayoutInflater inflater;

	public SettingListAdapter(SettingActivity activity, Context context) {
		this.activity = activity;
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The row count comes from a static on SettingActivity, the same value getViewTypeCount
		// reports.
		return SettingActivity.itemCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each position is its own view type, so a recycled view only returns to the position it was
	 * built for. The tag casts below match as long as visibleItems maps that position to the same
	 * type.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return SettingActivity.itemCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettingViewHolder spHolder = null, ssvHolder = null;
		SettingSwitchViewHolder sswHolder = null;
		SettingCheckViewHolder scvHolder = null;
		// The row type, not the position, picks the layout. A type outside 0 to 5 leaves
		// convertView null for a new row.
		int type = SettingActivity.visibleItems[position];
		if (convertView == null) {
			switch (type) {
			case 0:
				// sleep timer switch
				convertView = inflater.inflate(
						R.layout.music_settings_timer, parent, false);
				sswHolder = new SettingSwitchViewHolder(activity);
				sswHolder.titleView = (TextView) convertView
						.findViewById(R.id.timer_min);
				sswHolder.switchView = (NubiaSwitch) convertView
						.findViewById(R.id.timer_switch);
				// A non-zero stored timer means a sleep timer is set, so the switch starts checked
				// and timer_switch is stored as 1. The listener is attached after setChecked, so
				// restoring the state doesn't open the timer dialog.
				final int time = MusicUtils.getIntPref(mContext, "nubiamusic_timer", 0);
				if (time != 0) {
					((NubiaSwitch) sswHolder.switchView).setChecked(true);
					MusicUtils.setIntPref(activity, "timer_switch", 1);
				}
				((NubiaSwitch) sswHolder.switchView)
						.setOnCheckedChangeListener(new TimerSwitchListener(this));
				convertView.setTag(sswHolder);
				break;
			case 1:
				// download path
				convertView = inflater.inflate(
						R.layout.music_settings_path, parent, false);
				// Types 1, 3 and 4 all use SettingViewHolder. Type 3 is handed to bindItem in the
				// ssvHolder slot, while types 1 and 4 go in spHolder.
				spHolder = new SettingViewHolder(activity);
				spHolder.artistView = (TextView) convertView
						.findViewById(R.id.define_path);
				spHolder.titleView = (TextView) convertView
						.findViewById(R.id.path_spec);
				convertView.setTag(spHolder);
				break;
			case 2:
				// auto get info switch
				convertView = inflater.inflate(
						R.layout.music_settings_item2, parent, false);
				scvHolder = new SettingCheckViewHolder(activity);
				scvHolder.artistView = (TextView) convertView
						.findViewById(R.id.setting_item2);
				scvHolder.switchView = (NubiaSwitch) convertView
						.findViewById(R.id.img_slipswitch);
				// autoGetInfo defaults to 0, so the switch starts off unless 1 was stored. The
				// shared checkedChangeListener is attached only after the state is restored, so
				// restoring doesn't fire it.
				int isAutoGetInfo = MusicUtils.getIntPref(mContext,
						"autoGetInfo", 0);
				if (isAutoGetInfo == 1) {
					scvHolder.switchView.setChecked(true);
				}
				scvHolder.switchView
						.setOnCheckedChangeListener(activity.checkedChangeListener);
				convertView.setTag(scvHolder);
				break;
			case 3:
				convertView = inflater.inflate(
						R.layout.music_settings_double_text, parent, false);
				ssvHolder = new SettingViewHolder(activity);
				ssvHolder.artistView = (TextView) convertView
						.findViewById(R.id.setting_item);
				ssvHolder.titleView = (TextView) convertView
						.findViewById(R.id.setting_spec);
				convertView.setTag(ssvHolder);
				break;
			case 4:
				convertView = inflater.inflate(
						R.layout.music_settings_double_text, parent, false);
				spHolder = new SettingViewHolder(activity);
				spHolder.artistView = (TextView) convertView
						.findViewById(R.id.setting_item);
				spHolder.titleView = (TextView) convertView
						.findViewById(R.id.setting_spec);
				convertView.setTag(spHolder);
				break;
			case 5:
				// time filter switch
				convertView = inflater.inflate(
						R.layout.music_settings_timer_filter, parent, false);
				scvHolder = new SettingCheckViewHolder(activity);
				scvHolder.artistView = (TextView) convertView
						.findViewById(R.id.setting_item2);
				scvHolder.switchView = (NubiaSwitch) convertView
						.findViewById(R.id.timer_filter_switch);
				// Same default as the scan, which filters until the switch is turned off.
				int isOn = MusicUtils.getIntPref(mContext,
						"time_filter", 1);
				if (isOn == 1) {
					scvHolder.switchView.setChecked(true);
				}
				scvHolder.switchView
						.setOnCheckedChangeListener(activity.checkedChangeListener);
				convertView.setTag(scvHolder);
				break;
			default:
				break;
			}
		
		} else {
			// A recycled row already carries its holder as tag, and the cast relies on the row
			// having been built for the same type.
			switch (type) {
			case 0:
				sswHolder = (SettingSwitchViewHolder) convertView.getTag();
				break;
			case 1:
				spHolder = (SettingViewHolder) convertView.getTag();
				break;
			case 2:
				scvHolder = (SettingCheckViewHolder) convertView.getTag();
				break;
			case 3:
				ssvHolder = (SettingViewHolder) convertView.getTag();
				break;
			case 4:
				spHolder = (SettingViewHolder) convertView.getTag();
				break;
			case 5:
				scvHolder = (SettingCheckViewHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		// bindItem receives four holder slots with only this type's slot set. For example, type 0
		// passes only sswHolder, and types 2 and 5 pass only scvHolder.
		activity.bindItem(position, spHolder, scvHolder, sswHolder, ssvHolder);
		return convertView;
	}

}
