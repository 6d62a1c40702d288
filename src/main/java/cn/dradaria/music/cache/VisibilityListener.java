/*
 * Callback pair that signals something being shown or hidden.
 */
package cn.dradaria.music.cache;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
