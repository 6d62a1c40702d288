/*
 * Stores one ContextWrapper, set only through the package-private constructor.
 */
package cn.dradaria.music.util;

import android.content.ContextWrapper;

public class ContextHolder {
    ContextWrapper context;

    ContextHolder(ContextWrapper param) {
        this.context = param;
    }
}
