/*
 * Binds ThemeSettingActivity's skins list to the theme grid. Row 0 is always shown as the built-in
 * default skin; other rows show the skin's name and a preview loaded through the activity's image
 * loader. The skin's status picks the mark icon, status text, checkbox and progress bar, and in
 * edit mode selectedPositions decides which checkboxes are ticked. For a skin being downloaded the
 * row also registers its progress bar and points the running download at the activity's handler.
 */
package cn.dradaria.music.skin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.skin.DownloadThread;
import cn.dradaria.skin.SkinDownloadManager;
import cn.dradaria.skin.SkinInfo;
import cn.dradaria.skin.SkinUtils;

class SkinAdapter extends BaseAdapter {
    final ThemeSettingActivity activity;

    SkinAdapter(ThemeSettingActivity act) {
        super();
        activity = act;
    }

    public int getCount() {
        // Returns 0 while skins is still null, so the grid can be given an adapter before the
        // background load finishes.
        return activity.skins == null ? 0 : activity.skins.size();
    }

    public Object getItem(int position) {
        return activity.skins.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final SkinItemHolder holder;
        // Recycled rows keep their SkinItemHolder as the view tag, so lookups by id happen only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new SkinItemHolder(activity);
            convertView = LinearLayout.inflate(activity, R.layout.skin_choose_item, null);
            holder.previewImage = (ImageView)convertView.findViewById(R.id.skin_imgview);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.skin_chk);
            holder.markImage = (ImageView)convertView.findViewById(R.id.choose_mark);
            holder.nameText = (TextView)convertView.findViewById(R.id.skin_name);
            holder.statusText = (TextView)convertView.findViewById(R.id.skin_status);
            holder.progressBar = (ProgressBar)convertView.findViewById(R.id.download_progress);
            convertView.setTag(holder);
        } else {
            holder = (SkinItemHolder)convertView.getTag();
        }
        // Position 0 is the default skin: its name and preview come from resources, its status
        // text is hidden, and it never gets a checkbox below.
        if (position == 0) {
            holder.nameText.setText(R.string.default_skin_name);
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.previewImage.setImageResource(R.drawable.default_skin_preview);

        } else {
            holder.nameText.setText(((SkinInfo)activity.skins.get(position)).name);
            holder.statusText.setVisibility(View.VISIBLE);
            activity.imageLoader.loadImage(((SkinInfo)activity.skins.get(position)).filePath,
                    holder.previewImage, R.drawable.default_skin_preview);

        }

        // Visibilities are reset on every bind because a recycled row may still carry the state of
        // the skin it showed before.
        holder.markImage.setVisibility(View.VISIBLE);// 默认可见（各种未下载、已下载、升级项显示皮肤选择图标）
        holder.checkBox.setVisibility(View.INVISIBLE);// 默认隐藏

        SkinInfo skin = ((SkinInfo)activity.skins.get(position));

        if (skin.status == 0) {
            holder.progressBar.setVisibility(View.GONE);
            // Only statuses 0 and 1 show a checkbox here, and never on the default row.
            if (activity.editMode && position != 0) {// 仅编辑模式下
                holder.checkBox.setVisibility(View.VISIBLE);// 显示多选框
                if (activity.selectedPositions.contains(position)) {// 选中的ChkBox显示为选中。
                    holder.checkBox.setChecked(true);
                } else
                    holder.checkBox.setChecked(false);
            }
            holder.markImage.setImageResource(R.drawable.skin_unselected);
            holder.statusText.setText(R.string.download_songs);

        } else if (1 == skin.status) {
            holder.progressBar.setVisibility(View.GONE);
            if (activity.editMode && position != 0) {// 仅编辑模式下
                holder.checkBox.setVisibility(View.VISIBLE);// 显示多选框
                if (activity.selectedPositions.contains(position)) {// 选中的ChkBox显示为选中。
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }

            holder.markImage.setImageResource(R.drawable.skin_selected);
            holder.statusText.setText(R.string.download_songs);

        } else if (2 == skin.status) {
            // 显示进度条，并更新进度。
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.markImage.setVisibility(View.INVISIBLE);
            holder.statusText.setText(R.string.skin_downloading);

            // The download thread is looked up by skin id; when one exists its progress bar is
            // registered under that id so message 102 updates whichever bar now shows this skin.
            DownloadThread task = SkinDownloadManager.getInstance().getTaskById(skin.id);
            if (task != null) {

                // Percentage of bytes received over the skin's total size, computed in long so the
                // multiplication cannot overflow int; for example 512 of 2048 bytes gives 25.
                holder.progressBar.setProgress((int)(task.mDownloadedBytes * 100l / (long)skin.size));
                // 当前下载皮肤对应于此进度条。
                activity.downloadProgressBars.put(((SkinInfo)activity.skins.get(position)).id,
                        holder.progressBar);
                // 重置任务与handler的联系，因为进度条是可重用的。
                task.mTask = skin;
                task.mListener = activity.handler;
            }
        } else if (3 == skin.status) {// 进度条隐藏
            // Status 3 (not downloaded) shows the download size as text, while status 4
            // (upgradable) shows the update label instead.
            holder.progressBar.setVisibility(View.GONE);
            holder.markImage.setImageResource(R.drawable.skin_download);
            holder.statusText.setText(SkinUtils.formatSize(skin.size));
        } else if (4 == skin.status) {
            holder.progressBar.setVisibility(View.GONE);
            holder.markImage.setImageResource(R.drawable.skin_download);
            holder.statusText.setText(R.string.skin_update);
        }

        return convertView;
    }
}
