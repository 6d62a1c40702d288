package com.dradaria;

/**
 * Attribute IDs, with type byte 0x01, the lowest type among these classes. For example, buttonstr
 * is 2130771968 = 0x7f010000. The values are static final ints, so they are inlined wherever they
 * are used. Renumbering one without rebuilding its users leaves those users pointing at a
 * different attribute.
 */
public final class R$attr {
    public static final int buttonstr = 2130771968;
    public static final int hintstr = 2130771969;
    public static final int popupMenuStyle = 2130771970;
    public static final int textAppearanceExtraSmall = 2130771971;
    public static final int textAppearanceExtraSpecial = 2130771972;
    public static final int nubiaTabItemWidth = 2130771973;
    public static final int nubiaTabIndicatorMarginTop = 2130771974;
    public static final int nubia_res_numberPickerStyle = 2130771975;
    public static final int nubia_res_timePickerStyle = 2130771976;
    public static final int nubia_res_datePickerStyle = 2130771977;
    public static final int nubia_res_startYear = 2130771978;
    public static final int nubia_res_endYear = 2130771979;
    public static final int nubia_res_spinnersShown = 2130771980;
    public static final int nubia_res_calendarViewShown = 2130771981;
    public static final int nubia_res_minDate = 2130771982;
    public static final int nubia_res_maxDate = 2130771983;
    public static final int nubia_res_solidColor = 2130771984;
    public static final int nubia_res_selectionDivider = 2130771985;
    public static final int nubia_res_selectionDividerHeight = 2130771986;
    public static final int nubia_res_selectionDividersDistance = 2130771987;
    public static final int nubia_res_internalMinHeight = 2130771988;
    public static final int nubia_res_internalMaxHeight = 2130771989;
    public static final int nubia_res_internalMinWidth = 2130771990;
    public static final int nubia_res_internalMaxWidth = 2130771991;
    public static final int nubia_res_internalLayout = 2130771992;
    /**
     * This is the last entry: 2130771993 = 0x7f010019, entry 25.
     */
    public static final int nubia_res_virtualButtonPressedDrawable = 2130771993;
}
