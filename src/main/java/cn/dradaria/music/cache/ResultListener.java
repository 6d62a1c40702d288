/*
 * Callback pair that delivers either a String result or an integer code.
 */
package cn.dradaria.music.cache;

public interface ResultListener {

    void onResult(String result);

    void onCode(int code);
}
