/*
 * Callback that reports an integer position change and, separately, a reset.
 */
package cn.dradaria.music.cache;

public interface PositionListener {

    void onPositionChanged(int position);

    void onReset();
}
