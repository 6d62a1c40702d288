/*
 * Creates alert-dialog builders for a given context. The three alias methods delegate to
 * createBuilder, so each call gets a new builder and none is cached.
 */
package cn.dradaria.music.util;

import android.content.Context;

import com.dradaria.nubiadialog.NubiaAlertDialog;

public class DialogFactory {

    public static NubiaAlertDialog.Builder createBuilder(Context context) {
        return new NubiaAlertDialog.Builder(context);
    }

    /*
     * Other names callers use for createBuilder.
     */
    public static NubiaAlertDialog.Builder createDialogBuilder(Context context) {
        return createBuilder(context);
    }

    public static NubiaAlertDialog.Builder createAlertBuilder(Context context) {
        return createBuilder(context);
    }

    public static NubiaAlertDialog.Builder newBuilder(Context context) {
        return createBuilder(context);
    }
}
