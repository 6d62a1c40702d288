package cn.dradaria.music.util;

import android.os.Build;

import java.util.Locale;

public class MusicUtils {

    /**
     * The key names sort by: trimmed and upper-cased.
     */
    public static String getSortKey(String name) {
        if (name == null) {
            return null;
        }
        return name.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * The index letter of a sort key's first character; anything but A-Z files under '#'.
     */
    public static char getFirstLetter(char c) {
        return (c >= 'A' && c <= 'Z') ? c : '#';
    }

    /**
     * Whether the phone runs the maker's own build, which names the music folder.
     */
    public static boolean isNubiaBuild() {
        return "nubia".equalsIgnoreCase(Build.BRAND);
    }
}
