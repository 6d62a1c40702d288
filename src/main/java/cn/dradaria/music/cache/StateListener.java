/*
 * Callbacks for the prepared and released transitions, plus a loading flag.
 */
package cn.dradaria.music.cache;

public interface StateListener {

    void onPrepared();

    void onReleased();

    void onLoadingChanged(boolean isLoading);

}
