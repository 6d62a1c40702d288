/*
 * Declares no members, and being final it cannot be subclassed.
 */
package cn.dradaria.music;

public final class Constants {
}
