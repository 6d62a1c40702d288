/*
 * Skin selection screen with a grid of skins that can be applied, downloaded or deleted. onCreate
 * configures the image loader and skin controller, builds the views and starts SkinLoadTask; UI
 * updates then go through ThemeHandler, which reads the shared fields skins, editMode,
 * selectedPositions, adapter and downloadProgressBars. A tap applies a downloaded skin or starts a
 * download, a long press enters edit mode for multi-select deletion, and back or the dialog
 * buttons leave it. On destroy, running downloads lose their listener and the handler is cleared.
 */
package cn.dradaria.music.skin;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;
import cn.dradaria.skin.DownloadThread;
import cn.dradaria.skin.SkinController;
import cn.dradaria.skin.SkinDownloadManager;
import cn.dradaria.skin.SkinInfo;

import com.baidu.java.HashMap;
import com.dradaria.nubiadialog.NubiaAlertDialog.Builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 皮肤室内页主界面，包含皮肤展示、切换。
 */
public class ThemeSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    GridView gridView;
    private ImageView deleteMenu;

    TextView titleText;// 标题栏文字
    ImageLoader imageLoader;
    SkinController skinManager;
    SkinAdapter adapter;
    /**
     * Maps a skin id to the progress bar currently showing its download; SkinAdapter refreshes the
     * entry as rows are recycled and the handler removes it when the download ends.
     */
    Map downloadProgressBars = new HashMap();// 每个下载项与其对应的ProgressBar。
    private LinearLayout rootLayout;
    /**
     * True while the grid is in multi-select delete mode; each change to it is followed by message
     * 11 so the title and delete icon follow.
     */
    boolean editMode = false;
    /**
     * Set to null in onDestroy, which SkinLoadTask checks before posting.
     */
    Handler handler = new ThemeHandler(this);
    private View.OnClickListener clickListener = new ActionBarClickListener(this);
    private ProgressDialog loadingDialog;
    // 皮肤状态：0 已下载未应用，1 已应用，2 下载中，3 未下载，4 可升级
    List skins;

    /**
     * Grid positions, boxed as Integer, of skins marked for deletion; position 0 is never added.
     */
    List selectedPositions;// 选中项的位置；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedPositions = new ArrayList();
        // Image loader for skin previews, rooted at the app's image directory.
        imageLoader = ImageLoader.getInstance(this, PathManager.getInstance(this).getPath(PathTag.IMAGE), 8);
        skinManager = SkinController.getInstance(getApplicationContext());
        // The skin list is fetched from the server named by the skin.server system property, or a
        // built-in default, with the list file path appended.
        skinManager.setSkinInfoUrl(System.getProperty("skin.server", "http://skin.server.example") + "/app/apk/music/skin_info.xml");
        initViews();
        loadSkins();
    }

    @Override
    public void applyActionBarTheme() {
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.ark_common_actionbar_bg));
        titleText.setTextColor(getResources().getColor(R.color.window_actionbar_title_color_selector));
        rootLayout.setBackground(getResources().getDrawable(R.drawable.draw_window_background));
        // Posting message 10 rebuilds the adapter; before the list has loaded it shows an empty
        // grid because getCount treats null skins as 0.
        handler.sendEmptyMessage(10);
    }

    final void applySkin(SkinInfo skin) {
        Toast.makeText(this, R.string.changing_skin, Toast.LENGTH_LONG).show();
        // Applying the skin runs off the main thread in ApplySkinTask while the toast announces
        // it.
        new Thread(new ApplySkinTask(this, skin)).start();
    }

    /**
     * 是否有可以删除的皮肤包状态
     */
    private boolean hasDeletableSkin() {
        if (skins != null) {
            // Starts at 1 so the default skin never counts; deletable means status 0, 1 or 4.
            for (int i = 1; i < skins.size(); i++) {
                SkinInfo skin = (SkinInfo) skins.get(i);
                if (skin.status == 0 || skin.status == 4
                        || skin.status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void loadSkins() {
        // The loading dialog stays until SkinLoadTask's message 10 reaches the handler, which
        // calls dismissLoading.
        showLoading(R.string.wait_loading);
        new Thread(new SkinLoadTask(this)).start();
    }

    final void updateDeleteMenu() {
        if (editMode) {
            deleteMenu.setVisibility(View.VISIBLE);
            // Disabled with an empty selection so the confirmation dialog cannot open for zero
            // items.
            if (selectedPositions.size() > 0) {
                deleteMenu.setEnabled(true);
            } else {
                deleteMenu.setEnabled(false);
            }
        } else {
            deleteMenu.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * 点击删除按钮后，弹出提示删除选中的皮肤包框
     * 
     */
    final void showDeleteDialog() {
        Builder builder = DialogFactory.createAlertBuilder(this);
        builder.setTitle(R.string.delete_item);
        builder.setMessage(String.format(getString(R.string.delete_skin_msg), selectedPositions.size()));
        // Both the message and the confirm label carry the selection count; confirm deletes
        // through DeleteConfirmListener, cancel only leaves edit mode.
        builder.setPositiveButton(getString(R.string.confirm) + "(" + selectedPositions.size() + ")", new DeleteConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
        builder.create().show();
    }

    final boolean deleteOldSkinFile(int id, int version) {
        boolean result = false;
        File skinDir = new File(SkinController.getInstance(this).getSkinPath());
        if (skinDir.exists() && skinDir.isDirectory()) {
            File[] files = skinDir.listFiles();
            for (File file : files) {
                if (!file.isDirectory()) {
                    String fileName = file.getName();
                    if (fileName.indexOf("@") != -1 && fileName.indexOf(".") != -1) {
                        String skinVersion = fileName.substring(0, fileName.lastIndexOf("@"));
                        String skinID = fileName.substring(fileName.lastIndexOf("@") + 1, fileName.lastIndexOf("."));
                        try {
                            int fileVersion = Integer.parseInt(skinVersion);
                            if (Integer.parseInt(skinID) == id && fileVersion < version) {
                                file.delete();
                                result = true;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    private void initActionBar() {
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);// 让应用程序图标具有用户可点击的属性，这样会在图标上加一个向左的箭头
        actionBar.setCustomView(R.layout.actionbar_skin_layout);
        deleteMenu = (ImageView) actionBar.getCustomView().findViewById(R.id.delete_menu);

        deleteMenu.setOnClickListener(clickListener);
        // Runs while editMode is still false, so the delete icon starts hidden.
        updateDeleteMenu();
        titleText = (TextView) actionBar.getCustomView().findViewById(R.id.title);
        titleText.setOnClickListener(clickListener);
    }

    private void initViews() {
        setContentView(R.layout.skin_choose_lay);
        rootLayout = (LinearLayout) findViewById(R.id.skin_choose_lay);
        gridView = (GridView) findViewById(R.id.skin_grid);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        initActionBar();
    }

    private void showLoading(int msgId) {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(msgId));
        loadingDialog.show();
    }

    /**
     * In edit mode back only leaves edit mode and clears the selection; the screen closes only on
     * a back press outside it.
     */
    public void onBackPressed() {
        if (editMode) {
            selectedPositions.clear();
            editMode = false;
            handler.sendEmptyMessage(11);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 如果正在下载，去除引用。
     */
    @Override
    protected void onDestroy() {
        // 如果正在下载，去除引用。
        if (skins != null) {
            // Running downloads are not stopped here; each one found by skin id has its listener
            // cleared so it no longer holds this activity's handler.
            for (SkinInfo skin : (List<SkinInfo>) skins) {
                DownloadThread task = SkinDownloadManager.getInstance().getTaskById(skin.id);
                if (task != null) {
                    task.mListener = null;
                }
            }
        }
        if (handler != null) {
            // Dropping pending messages and nulling the field keeps queued refreshes from touching
            // destroyed views and makes SkinLoadTask skip its notice.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView arg0, View view, int position, long id) {
        // 如果为编辑模式，则需要判断删除项的数量。
        if (editMode) {
            // 仅已下载、已应用或可升级的非默认皮肤可选中删除。
            SkinInfo skin = (SkinInfo) skins.get(position);
            // Only non-default skins at status 0, 1 or 4 can be toggled; other taps in edit mode
            // are ignored.
            if (position != 0 && (skin.status == 0 || skin.status == 1 || skin.status == 4)) {
                if (selectedPositions.contains(position)) {
                    // Integer.valueOf makes remove drop the matching value instead of the element
                    // at that index.
                    selectedPositions.remove(Integer.valueOf(position));
                } else {
                    selectedPositions.add(Integer.valueOf(position));
                }
                // 发送刷新UI消息。
                handler.sendEmptyMessage(11);
            }
        } else {// 非编辑模式
            // 隐藏之前被选中的皮肤label
            for (int i = 0; i < skins.size(); i++) {
                // When the tapped skin is downloaded but not applied, any other skin marked
                // applied drops to 0 so only one stays at status 1.
                if (i != position && ((SkinInfo) skins.get(i)).status == 1 && ((SkinInfo) skins.get(position)).status == 0) {
                    ((SkinInfo) skins.get(i)).status = 0;
                }
            }
            // 未下载时，调用下载,否则调用应用。
            if (((SkinInfo) skins.get(position)).status == 0) {
                ((SkinInfo) skins.get(position)).status = 1;
                // The status is set before applying so the next redraw shows the new choice; a tap
                // on a skin at status 1 or 2 falls through both branches and does nothing.
                applySkin((SkinInfo) skins.get(position));
            } else if (((SkinInfo) skins.get(position)).status == 3 || 4 == ((SkinInfo) skins.get(position)).status) {
                // 开始下载
                DownloadThread task = new DownloadThread();
                downloadProgressBars.put(((SkinInfo) skins.get(position)).id, downloadProgressBars.get(((SkinInfo) skins.get(position)).id));
                task.mTask = ((SkinInfo) skins.get(position));
                task.mListener = handler;
                SkinDownloadManager.getInstance().addTask(task);

                ((SkinInfo) skins.get(position)).status = 2;

                handler.sendEmptyMessage(11);
            }
        }
    }

    /**
     * 长按事件，仅当有可以删除的条目（即是下载完成，未应用、升级和已应用）时才可以长按。
     * 若不支持删除条目，则进入长按会有toast提示。
     */
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // 先判断是否有可以删除的项。
        if (hasDeletableSkin()) {
            editMode = true;// 表示已进入编辑模式
            // A long press enters edit mode whenever any skin is deletable, even if the pressed
            // item itself cannot be selected; returning true consumes the press so no click
            // follows.
            SkinInfo skin = (SkinInfo) skins.get(position);
            if (position != 0 && (skin.status == 0 || skin.status == 1 || skin.status == 4)) {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(Integer.valueOf(position));
                } else {
                    selectedPositions.add(Integer.valueOf(position));
                }
            }
            // 发送刷新UI消息。
            handler.sendEmptyMessage(11);
        } else {
            Toast.makeText(this, R.string.no_skin_toast_msg, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
