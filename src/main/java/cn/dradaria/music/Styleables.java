/*
 * Holds fixed int arrays, one per name such as DatePicker, NumberPicker and TimePicker; each
 * array's order fixes the index of its entries. The last DatePicker value also appears in
 * NumberPicker and is TimePicker's only entry.
 */
package cn.dradaria.music;

public final class Styleables {
    public static final int[] DatePicker = {
        0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
        0x7f01000e, 0x7f01000f, 0x7f010018
    };
    public static final int[] Nonehint = {
        0x7f010000, 0x7f010001
    };
    public static final int[] NumberPicker = {
        0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
        0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
        0x7f010018, 0x7f010019
    };
    public static final int[] Theme = {
        0x7f010002
    };
    public static final int[] Theme_Holo_Light = {
        0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
        0x7f010007, 0x7f010008, 0x7f010009
    };
    public static final int[] TimePicker = {
        0x7f010018
    };
}
