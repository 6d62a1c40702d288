/*
 * Wraps a single no-argument action that callers run through perform.
 */
package cn.dradaria.music;

interface ItemCallback {

    public void perform();
}
