/*
 * Callback run on each registered listener after the current skin changes.
 */
package cn.dradaria.skin;

public interface SkinChangeListener {

    /**
     * 皮肤更换,清理缓存
     */
    public void onSkinChanged();
}
