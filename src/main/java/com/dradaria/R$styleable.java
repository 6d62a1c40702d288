package com.dradaria;

/**
 * The int[] fields list attribute IDs (type 0x01, e.g. 2130771968 = 0x7F010000). Each int constant
 * is an index into the array its name starts with, which is how obtainStyledAttributes results are
 * read. Every array here is in ascending order and every position has a name. Keep the array
 * contents and the indices in step.
 */
public final class R$styleable {
    public static final int[] DatePicker;
    public static final int DatePicker_nubia_res_calendarViewShown = 3;
    public static final int DatePicker_nubia_res_endYear = 1;
    public static final int DatePicker_nubia_res_internalLayout = 6;
    public static final int DatePicker_nubia_res_maxDate = 5;
    public static final int DatePicker_nubia_res_minDate = 4;
    public static final int DatePicker_nubia_res_spinnersShown = 2;
    public static final int DatePicker_nubia_res_startYear = 0;
    public static final int[] Nonehint;
    public static final int Nonehint_buttonstr = 0;
    public static final int Nonehint_hintstr = 1;
    public static final int[] NumberPicker;
    public static final int NumberPicker_nubia_res_internalLayout = 8;
    public static final int NumberPicker_nubia_res_internalMaxHeight = 5;
    public static final int NumberPicker_nubia_res_internalMaxWidth = 7;
    public static final int NumberPicker_nubia_res_internalMinHeight = 4;
    public static final int NumberPicker_nubia_res_internalMinWidth = 6;
    public static final int NumberPicker_nubia_res_selectionDivider = 1;
    public static final int NumberPicker_nubia_res_selectionDividerHeight = 2;
    public static final int NumberPicker_nubia_res_selectionDividersDistance = 3;
    public static final int NumberPicker_nubia_res_solidColor = 0;
    public static final int NumberPicker_nubia_res_virtualButtonPressedDrawable = 9;
    public static final int[] Theme;
    /**
     * These two index Theme_Holo_Light, not Theme, despite being declared above it. They are
     * positions 2 and 3 of its seven entries.
     */
    public static final int Theme_Holo_Light_nubiaTabIndicatorMarginTop = 3;
    public static final int Theme_Holo_Light_nubiaTabItemWidth = 2;
    public static final int[] Theme_Holo_Light;
    public static final int Theme_Holo_Light_nubia_res_datePickerStyle = 6;
    public static final int Theme_Holo_Light_nubia_res_numberPickerStyle = 4;
    public static final int Theme_Holo_Light_nubia_res_timePickerStyle = 5;
    public static final int Theme_Holo_Light_textAppearanceExtraSmall = 0;
    public static final int Theme_Holo_Light_textAppearanceExtraSpecial = 1;
    /**
     * Theme holds one attribute, so 0 is its only valid index.
     */
    public static final int Theme_popupMenuStyle = 0;
    /**
     * The single entry of TimePicker, 2130771992, is the same attribute found at DatePicker[6] and
     * NumberPicker[8]. All three internalLayout indices therefore point at one attribute.
     */
    public static final int TimePicker_nubia_res_internalLayout = 0;
    public static final int[] TimePicker;

    static {
        Theme = new int[] { 2130771970 };
        Theme_Holo_Light = new int[] { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977 };
        DatePicker = new int[] { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771992 };
        NumberPicker = new int[] { 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
                2130771991, 2130771992, 2130771993 };
        Nonehint = new int[] { 2130771968, 2130771969 };
        TimePicker = new int[] { 2130771992 };
    }

    public R$styleable() {
    }
}
