/*
 * Empty package-private class with no fields or methods.
 */
package cn.dradaria.music.util;

class Placeholder {
}
