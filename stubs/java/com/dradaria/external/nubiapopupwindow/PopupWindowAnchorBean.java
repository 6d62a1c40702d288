// Stands in for the device UI library's com.dradaria.external.nubiapopupwindow.PopupWindowAnchorBean:
// where NubiaListPopupWindowBuilder.getAnchorBean placed a popup (above the anchor or not, and the
// room in pixels on that side).
package com.dradaria.external.nubiapopupwindow;

public class PopupWindowAnchorBean {
    public boolean onTop;
    public int yPos;

    public PopupWindowAnchorBean(boolean onTop, int yPos) {
        setBeanParams(onTop, yPos);
    }

    public void setBeanParams(boolean onTop, int yPos) {
        this.onTop = onTop;
        this.yPos = yPos;
    }
}
