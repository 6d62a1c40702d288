/*
 * Callback with no arguments, fired when a task completes.
 */
package cn.dradaria.music.cache;

public interface TaskListener {
    void onComplete();
}
