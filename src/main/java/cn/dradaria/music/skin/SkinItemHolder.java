/*
 * Caches the child views of one skin grid row so SkinAdapter can rebind a recycled row without
 * searching for views again; it is stored as the row's tag.
 */
package cn.dradaria.music.skin;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class SkinItemHolder {

    CheckBox checkBox;// 多选框;
    ImageView previewImage;// 每个Item中的预览图片
    TextView nameText;// 皮肤包名称；
    ProgressBar progressBar;// 进度条
    TextView statusText;
    ImageView markImage;
    final ThemeSettingActivity activity;

    SkinItemHolder(ThemeSettingActivity act) {
        activity = act;
    }
}
