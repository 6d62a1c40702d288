// Stands in for the device UI library's com.dradaria.external.nubiapopupwindow.NubiaPopupMenu:
// the platform PopupMenu (getMenu, getMenuInflater, setOnMenuItemClickListener, show, dismiss and
// OnMenuItemClickListener are inherited).
package com.dradaria.external.nubiapopupwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class NubiaPopupMenu extends PopupMenu {

    public NubiaPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
