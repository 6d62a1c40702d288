/*
 * Declares a callback for an event on a list item, given its view, list type and position.
 */
package cn.dradaria.music.view;

import android.view.View;

public interface ItemEventListener {

    public void onItemEvent(View view, long listType, int position);
}
