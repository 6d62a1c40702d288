package com.dradaria.external;

public final class R$styleable {
    /**
     * Each int[] lists attribute IDs of type 0x01, starting at 0x7f010000, in the order a
     * TypedArray returns their values. Each Name_attr constant is a position in that array, not an
     * attribute ID. This array is not contiguous: index 5 is 2130771983 but index 6 is 2130771992.
     */
    public static final int[] DatePicker = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771992};
    public static final int DatePicker_nubia_res_calendarViewShown = 3;
    public static final int DatePicker_nubia_res_endYear = 1;
    /**
     * 2130771992 is a shared attribute. It sits at index 6 in DatePicker, 8 in NumberPicker and 0
     * in TimePicker, so each styleable must be read through its own index constant.
     */
    public static final int DatePicker_nubia_res_internalLayout = 6;
    public static final int DatePicker_nubia_res_maxDate = 5;
    public static final int DatePicker_nubia_res_minDate = 4;
    public static final int DatePicker_nubia_res_spinnersShown = 2;
    public static final int DatePicker_nubia_res_startYear = 0;
    public static final int Nonehint_buttonstr = 0;
    public static final int Nonehint_hintstr = 1;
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
    public static final int[] Nonehint = {2130771968, 2130771969};
    public static final int[] NumberPicker = {2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
    public static final int[] Theme = {2130771970};
    public static final int[] Theme_Holo_Light = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int Theme_Holo_Light_nubiaTabIndicatorMarginTop = 3;
    public static final int Theme_Holo_Light_nubiaTabItemWidth = 2;
    public static final int Theme_Holo_Light_nubia_res_datePickerStyle = 6;
    public static final int Theme_Holo_Light_nubia_res_numberPickerStyle = 4;
    public static final int Theme_Holo_Light_nubia_res_timePickerStyle = 5;
    public static final int Theme_Holo_Light_textAppearanceExtraSmall = 0;
    public static final int Theme_Holo_Light_textAppearanceExtraSpecial = 1;
    public static final int Theme_popupMenuStyle = 0;
    public static final int TimePicker_nubia_res_internalLayout = 0;
    public static final int[] TimePicker = {2130771992};
}
