package com.dradaria.external;

/**
 * Attribute IDs use type byte 0x01 and run without gaps from 0x7f010000 to 0x7f010019, 26 entries
 * in ascending order. This list is not alphabetical, so a new attribute must take an unused index
 * rather than a slot chosen by name.
 */
public final class R$attr {
    public static final int buttonstr = 0x7f010000;
    public static final int hintstr = 0x7f010001;
    public static final int popupMenuStyle = 0x7f010002;
    public static final int textAppearanceExtraSmall = 0x7f010003;
    public static final int textAppearanceExtraSpecial = 0x7f010004;
    public static final int nubiaTabItemWidth = 0x7f010005;
    public static final int nubiaTabIndicatorMarginTop = 0x7f010006;
    /**
     * The nubia_res_ attributes occupy 0x07 to 0x19, after the five unprefixed ones.
     */
    public static final int nubia_res_numberPickerStyle = 0x7f010007;
    public static final int nubia_res_timePickerStyle = 0x7f010008;
    public static final int nubia_res_datePickerStyle = 0x7f010009;
    public static final int nubia_res_startYear = 0x7f01000a;
    public static final int nubia_res_endYear = 0x7f01000b;
    public static final int nubia_res_spinnersShown = 0x7f01000c;
    public static final int nubia_res_calendarViewShown = 0x7f01000d;
    public static final int nubia_res_minDate = 0x7f01000e;
    public static final int nubia_res_maxDate = 0x7f01000f;
    public static final int nubia_res_solidColor = 0x7f010010;
    public static final int nubia_res_selectionDivider = 0x7f010011;
    public static final int nubia_res_selectionDividerHeight = 0x7f010012;
    public static final int nubia_res_selectionDividersDistance = 0x7f010013;
    public static final int nubia_res_internalMinHeight = 0x7f010014;
    public static final int nubia_res_internalMaxHeight = 0x7f010015;
    public static final int nubia_res_internalMinWidth = 0x7f010016;
    public static final int nubia_res_internalMaxWidth = 0x7f010017;
    public static final int nubia_res_internalLayout = 0x7f010018;
    public static final int nubia_res_virtualButtonPressedDrawable = 0x7f010019;
}
