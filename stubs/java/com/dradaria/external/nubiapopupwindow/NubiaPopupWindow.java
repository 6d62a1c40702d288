// Stands in for the device UI library's com.dradaria.external.nubiapopupwindow.NubiaPopupWindow,
// which NubiaListPopupWindowBuilder fills: the platform PopupWindow.
package com.dradaria.external.nubiapopupwindow;

import android.content.Context;
import android.widget.PopupWindow;

public class NubiaPopupWindow extends PopupWindow {

    public NubiaPopupWindow(Context context) {
        super(context);
    }
}
