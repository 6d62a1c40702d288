/*
 * Settings screen built as a single list whose rows are picked by the static visibleItems table.
 * Position i shows item kind visibleItems[i], and bindItem fills the given view holder for that
 * kind from values saved through MusicUtils. onCreate shows only kinds 0 and 5 when
 * Config2.sDisabled is set, and all six otherwise. Two single-choice dialogs edit the listen and
 * download quality indexes. onStart refreshes the shown download folder each time the screen
 * becomes visible.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ListView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.cache.Config2;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicUtils;

public class SettingActivity extends BaseActivity {

    private ListView mListView;
    
    private String downloadPath = null;
    
    SettingListAdapter settingsAdapter;
    
    /**
     * Maps list position to item kind. It is static, so every instance shares it, and the last
     * onCreate decides its contents.
     */
    static int[] visibleItems;
    
    /**
     * Kept equal to the length of visibleItems: 2 or 6.
     */
    static int itemCount = 6;
    
    final DialogInterface.OnDismissListener onDismissListener = new SettingDismissListener(SettingActivity.this);

    private DialogInterface.OnClickListener listenQualityListener = new QualityDialogListener(SettingActivity.this);

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new FilterSwitchListener(SettingActivity.this);

   
    
    /**
     * Chooses by item kind, not by position. For example, when only two items are shown, position
     * 1 maps to kind 5, the time filter label. Each case writes only to the holder it needs and
     * does nothing if that holder is null. The stored indexes are used directly into string
     * arrays, so a value past the array's end throws ArrayIndexOutOfBoundsException.
     */
    final void bindItem(final int position, SettingViewHolder h,
            SettingCheckViewHolder ch, SettingSwitchViewHolder sh,
            SettingViewHolder mSettingViewHolder2) {

        switch (visibleItems[position]) {
            case 0:
                if (sh != null) {
                    // Timer choice index, 0 by default; TimeCloseService writes 0 back to this key
                    // when the timer ends or the service is destroyed.
                    int selectId = MusicUtils.getInt(SettingActivity.this,
                            "nubiamusic_timer", 0);
                    sh.titleView.setText(getResources().getStringArray(R.array.content_str_array)[selectId]);
                }
                break;
            case 1:
                if (h != null) {
                    h.artistView.setText(R.string.setting_download_path);
                    // Stays null until onStart finds a saved download path.
                    h.titleView.setText(downloadPath);
                }
                break;
            case 2:
                if (ch != null) {
                    ch.artistView.setText(R.string.setting_auto_img);
                }
                break;
            case 3:
                if (mSettingViewHolder2 != null){
                    int selectId = MusicUtils.getInt(SettingActivity.this
                            .getApplicationContext(), "setting_listen_quality", 0);
                    mSettingViewHolder2.artistView.setText(R.string.setting_listen_qualification);
                    mSettingViewHolder2.titleView.setText(getResources()
                            .getStringArray(R.array.listen_array)[selectId]);
                }
                break;
            case 4:
                if (h != null) {
                    int selectId = MusicUtils.getInt(SettingActivity.this
                            .getApplicationContext(), "setting_download_quality", 0);
                    h.artistView.setText(R.string.setting_download_qualification);
                    h.titleView.setText(getResources()
                            .getStringArray(R.array.ark_download_quality)[selectId]);
                }
                break;
                
            case 5:
                 if (ch != null) {
                     ch.artistView.setText(R.string.setting_time_filter);
                }
                 break;

            default:
                break;
        }
    }

    /**
     * Opens a single-choice dialog with the saved listen quality already checked. The pick goes to
     * the one shared listenQualityListener, and Cancel only closes the dialog. A null ctx shows
     * nothing.
     */
    final void showListenQualityDialog(final Context ctx) {
        if (ctx != null) {
            int selectId = MusicUtils.getInt(ctx, "setting_listen_quality", 0);
            DialogFactory.createBuilder(ctx)
                    .setTitle(R.string.setting_listen_qualification)
                    .setSingleChoiceItems(
                            ctx.getResources().getStringArray(R.array.listen_array),
                            selectId,listenQualityListener)
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    /**
     * Same pattern as the listen dialog, but each call makes a new DownloadQualityListener bound
     * to ctx.
     */
    final void showDownloadQualityDialog(final Context ctx) {
        if (ctx != null) {
            int selectId = MusicUtils.getInt(ctx, "setting_download_quality", 0);
            DialogFactory.createBuilder(ctx)
                    .setTitle(R.string.setting_download_qualification)
                    .setSingleChoiceItems(
                            ctx.getResources().getStringArray(R.array.ark_download_quality),
                            selectId,
                            new DownloadQualityListener(SettingActivity.this, ctx))
                    .setNegativeButton(R.string.cancel, null).show();

        }
    }

    private void initViews() {
    
        mListView = (ListView) findViewById(R.id.msettings_up);
        settingsAdapter = new SettingListAdapter(SettingActivity.this,SettingActivity.this); 
        mListView.setAdapter(settingsAdapter);
        mListView.setOnItemClickListener(new SettingItemClickListener(SettingActivity.this));

    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.music_settings);
        
        // The visible rows must be chosen before initViews builds the adapter.
        if (Config2.sDisabled) {
            itemCount = 2;
            visibleItems = new int[]{0,5};
        } else {
            itemCount = 6;
            visibleItems = new int[]{0,1,2,3,4,5};
        }
        setTitle(R.string.action_settings);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen, so a path picked elsewhere shows up here. The saved
     * value loses its last segment, for example "/sdcard/Music/x" becomes "/sdcard/Music". An
     * empty value or one without "/" keeps the old text and skips the refresh.
     */
    @Override
    protected void onStart() {
        super.onStart(); 
        if(settingsAdapter!=null){
        	 String path = MusicUtils.getString(SettingActivity.this,"download_path","");
        	 if(!TextUtils.isEmpty(path) && path.contains("/")){
        		 downloadPath = path.substring(0, path.lastIndexOf("/"));
        		 settingsAdapter.notifyDataSetChanged();
        	 }        	 
        }
    }
    

}
