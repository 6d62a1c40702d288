package com.dradaria.external;

public final class R$menu {
    /**
     * Menu IDs use type byte 0x0d, so 2131558400 is 0x7f0d0000, entry 0.
     */
    public static final int local_common_menu = 2131558400;
    public static final int local_common_menu_nosrs = 2131558401;
    public static final int main = 2131558402;
    public static final int nowplaying_common_menu = 2131558403;
    public static final int playlist = 2131558404;
}
