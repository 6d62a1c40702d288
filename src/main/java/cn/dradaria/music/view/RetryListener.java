/*
 * Declares a single callback invoked when a retry is requested.
 */
package cn.dradaria.music.view;

public interface RetryListener {

    public void onRetry();
}
