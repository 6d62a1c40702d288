package com.dradaria;

/**
 * Menu IDs use type 0x0D. 2131558400 = 0x7F0D0000, and the five entries run 0 to 4.
 */
public final class R$menu {
    public static final int local_common_menu = 2131558400;
    public static final int local_common_menu_nosrs = 2131558401;
    public static final int main = 2131558402;
    public static final int nowplaying_common_menu = 2131558403;
    public static final int playlist = 2131558404;

    public R$menu() {
    }
}
