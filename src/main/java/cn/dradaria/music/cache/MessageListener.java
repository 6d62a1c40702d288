/*
 * Callback pair: one method receives a String naming a message's origin, the other signals
 * dismissal.
 */
package cn.dradaria.music.cache;

public interface MessageListener {

    void onMessage(String from);

    void onDismiss();

}
