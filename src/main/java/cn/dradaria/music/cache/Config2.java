/*
 * Holds one global flag; EventLogger sends no analytics events while it is true.
 */
package cn.dradaria.music.cache;

public class Config2 {
    public static boolean sDisabled = false;
}
