/*
 * Declares a single no-argument callback for signalling completion.
 */
package cn.dradaria.music.view;

public interface Callback {

    public void onComplete();
}
