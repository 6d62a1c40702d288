/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.dradaria.music.view;

class EmptyMarker {

}
