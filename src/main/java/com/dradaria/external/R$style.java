package com.dradaria.external;

/**
 * Holds the integer resource IDs of every style in this package's resource table, one constant per
 * style. Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the application
 * package, 0x0c is the type slot given to styles in this table, and the low 16 bits are the entry
 * index. For AlertDialog, 0x7f0c0164 is package 0x7f, type 0x0c, entry 0x0164 = 356. Each value
 * must match the compiled resource table exactly. An ID edited by hand resolves at run time to
 * another style, or to nothing, in which case the Resources lookup throws
 * Resources.NotFoundException.
 */
public final class R$style {
	/**
	 * Every field is a compile-time constant, so javac copies its value into each class that reads
	 * it. A changed value here does not reach those classes until they are compiled again, so this
	 * class and its callers have to be rebuilt together. The 364 fields use entry indices 0x0000
	 * through 0x016b (0 to 363). A new style therefore cannot take any index in that range without
	 * clashing with an existing one.
	 */
	public static final int AlertDialog = 0x7f0c0164;
	public static final int AlertDialog_Holo = 0x7f0c0165;
	public static final int AlertDialog_Holo_Light = 0x7f0c0166;
	/**
	 * The order of the fields follows neither their IDs nor a strict sort of their names.
	 * Animation is 0x0156, but AnimationActivity, four fields further down, is 0x0000. Find a
	 * style by its field name, never by its position or by guessing an ID from its neighbours.
	 */
	public static final int Animation = 0x7f0c0156;
	public static final int Animation_Dialog = 0x7f0c015e;
	public static final int Animation_DropDownUp = 0x7f0c0157;
	public static final int Animation_Holo = 0x7f0c015f;
	public static final int Animation_Holo_Dialog = 0x7f0c0160;
	/**
	 * AnimationActivity holds entry 0x0000, the lowest index in the table. Application styles such
	 * as AnimationActivity through BeanSmallTextStyle take the run from 0x0000 to 0x0029.
	 */
	public static final int AnimationActivity = 0x7f0c0000;
	public static final int AnimationPlaybackActivity = 0x7f0c0001;
	public static final int AppBaseTheme = 0x7f0c0002;
	public static final int AppTheme = 0x7f0c0003;
	public static final int AppThemeNoDisplay = 0x7f0c0004;
	public static final int AppThemeNoTitleBar = 0x7f0c0005;
	/**
	 * ArkAschenSmallTextStyle (0x0007) is listed above ArkArtistTypeTextStyle (0x0006). This is
	 * one more place where list order and ID order disagree.
	 */
	public static final int ArkAschenSmallTextStyle = 0x7f0c0007;
	public static final int ArkArtistTypeTextStyle = 0x7f0c0006;
	public static final int ArkBlackBigTextStyle = 0x7f0c0008;
	public static final int ArkBlackBlueBigTextStyle = 0x7f0c0009;
	public static final int ArkBlackHugeTextTextStyle = 0x7f0c000a;
	public static final int ArkBlackMediumNoSelectorTextStyle = 0x7f0c000b;
	public static final int ArkBlackMediumTextSpecialStyle = 0x7f0c000c;
	public static final int ArkBlackMediumTextStyle = 0x7f0c000d;
	public static final int ArkBlackSmallTextSpecialStyle = 0x7f0c000e;
	public static final int ArkBlackSmallTextStyle = 0x7f0c000f;
	public static final int ArkBlackhugeTextStyle = 0x7f0c0010;
	public static final int ArkCommonBlackMediumTextStyle = 0x7f0c0011;
	public static final int ArkGrayMiniTextStyle = 0x7f0c0012;
	public static final int ArkGrayTextStyle = 0x7f0c0013;
	public static final int ArkGreyBigTextStyle = 0x7f0c0014;
	public static final int ArkGreySmallTextStyle = 0x7f0c0015;
	public static final int ArkGridExpandlistChildText1Style = 0x7f0c0016;
	public static final int ArkGridExpandlistChildText2Style = 0x7f0c0017;
	public static final int ArkGridExpandlistGroupTextStyle = 0x7f0c0018;
	public static final int ArkGridLViewStyle = 0x7f0c0019;
	public static final int ArkLightRedBigTextStyle = 0x7f0c001a;
	public static final int ArkListitemStyle = 0x7f0c001b;
	public static final int ArkRedSmallTextStyle = 0x7f0c001c;
	public static final int ArkTrackListitemStyle = 0x7f0c001d;
	public static final int ArkWhiteBigTextStyle = 0x7f0c001e;
	public static final int ArkWhiteHugeTextStyle = 0x7f0c001f;
	public static final int ArkWhiteMediumTextStyle = 0x7f0c0020;
	public static final int ArkWhiteText480dpi40pxStyle = 0x7f0c0021;
	public static final int ArkWhiteText480dpi42pxStyle = 0x7f0c0022;
	public static final int ArkWhiteTextMiniStyle = 0x7f0c0023;
	public static final int BeanActionBar = 0x7f0c0024;
	public static final int BeanActionBarTextStyle = 0x7f0c0025;
	public static final int BeanDialogTheme = 0x7f0c0026;
	public static final int BeanMediumTextStyle = 0x7f0c0027;
	public static final int BeanNoActionbarTheme = 0x7f0c0028;
	public static final int BeanSmallTextStyle = 0x7f0c0029;
	/**
	 * A dot in a style name becomes an underscore in its field name. So an underscore here does
	 * not show whether the style name had a dot or an underscore: Holo_ButtonBar and
	 * ark_common_statusbar_size read the same way. Check the resource definition before assuming a
	 * parent relation from the field name.
	 */
	public static final int ButtonBar = 0x7f0c0139;
	public static final int DialogTheme = 0x7f0c003c;
	public static final int DialogWindowTitle = 0x7f0c015b;
	/**
	 * DialogWindowTitle_Holo (0x0159) has a lower ID than DialogWindowTitle (0x015b), even though
	 * the plain name sorts first. Variants of one name do not share an ID block.
	 */
	public static final int DialogWindowTitle_Holo = 0x7f0c0159;
	public static final int DialogWindowTitle_Holo_Light = 0x7f0c015c;
	public static final int Holo = 0x7f0c0161;
	public static final int Holo_ButtonBar = 0x7f0c013a;
	public static final int Holo_Light = 0x7f0c0162;
	public static final int Holo_Light_ButtonBar = 0x7f0c013b;
	public static final int Holo_Light_ButtonBar_AlertDialog = 0x7f0c0163;
	public static final int Holo_Light_SegmentedButton = 0x7f0c014f;
	public static final int NubiaAlertDialog = 0x7f0c0153;
	public static final int NubiaDialogWindowTitle = 0x7f0c0154;
	/**
	 * PickerArkBlackMediumTextStyle (0x7f0c002a) and Picker_ArkBlackMediumTextStyle (0x7f0c002d),
	 * three lines below, are separate styles with separate IDs. The names differ only by one
	 * underscore, so swapping them applies a different style without any error.
	 */
	public static final int PickerArkBlackMediumTextStyle = 0x7f0c002a;
	public static final int PickerArkGrayMiniTextStyle = 0x7f0c002b;
	public static final int PickerBeanNoActionbarTheme = 0x7f0c002c;
	/**
	 * This is the underscore variant of PickerArkBlackMediumTextStyle, not the same constant.
	 * Compare 0x002d with 0x002a before replacing one with the other.
	 */
	public static final int Picker_ArkBlackMediumTextStyle = 0x7f0c002d;
	public static final int Preference = 0x7f0c013c;
	public static final int Preference_Holo = 0x7f0c013d;
	public static final int Preference_Holo_Category = 0x7f0c0145;
	public static final int Preference_Holo_CheckBoxPreference = 0x7f0c013e;
	public static final int Preference_Holo_DialogPreference = 0x7f0c013f;
	public static final int Preference_Holo_DialogPreference_EditTextPreference = 0x7f0c0142;
	public static final int Preference_Holo_DialogPreference_YesNoPreference = 0x7f0c0152;
	public static final int Preference_Holo_FirstCategory = 0x7f0c0146;
	public static final int Preference_Holo_Information = 0x7f0c0144;
	public static final int Preference_Holo_PreferenceScreen = 0x7f0c0147;
	public static final int Preference_Holo_RingtonePreference = 0x7f0c0143;
	public static final int Preference_Holo_SwitchPreference = 0x7f0c0150;
	public static final int SegmentedButton = 0x7f0c014e;
	/**
	 * The TextAppearance family sits mostly in the block from 0x0057 to 0x007c. Later members such
	 * as TextAppearance_Holo_Medium_Inverse (0x012a) and
	 * TextAppearance_Holo_Widget_ActionBar_Title_BlurEffect (0x0168) fall far outside it. An ID
	 * range therefore cannot be used to test whether a value is a text appearance.
	 */
	public static final int TextAppearance = 0x7f0c0057;
	public static final int TextAppearance_DialogWindowTitle = 0x7f0c015a;
	public static final int TextAppearance_ExtraSmall = 0x7f0c005e;
	public static final int TextAppearance_ExtraSpecial = 0x7f0c005f;
	public static final int TextAppearance_Holo = 0x7f0c0058;
	public static final int TextAppearance_Holo_DialogWindowTitle = 0x7f0c0158;
	public static final int TextAppearance_Holo_ExtraSmall = 0x7f0c0063;
	public static final int TextAppearance_Holo_ExtraSpecial = 0x7f0c0064;
	public static final int TextAppearance_Holo_Large = 0x7f0c0060;
	public static final int TextAppearance_Holo_Light = 0x7f0c0059;
	public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 0x7f0c00a4;
	public static final int TextAppearance_Holo_Light_DialogWindowTitle = 0x7f0c015d;
	public static final int TextAppearance_Holo_Light_ExtraSmall = 0x7f0c0068;
	public static final int TextAppearance_Holo_Light_ExtraSpecial = 0x7f0c0069;
	public static final int TextAppearance_Holo_Light_Inverse = 0x7f0c005a;
	public static final int TextAppearance_Holo_Light_Large = 0x7f0c0065;
	public static final int TextAppearance_Holo_Light_Large_Inverse = 0x7f0c006a;
	public static final int TextAppearance_Holo_Light_Large_Inverse_NumberPickerInputText = 0x7f0c006d;
	public static final int TextAppearance_Holo_Light_Medium = 0x7f0c0066;
	public static final int TextAppearance_Holo_Light_Medium_Inverse = 0x7f0c006b;
	public static final int TextAppearance_Holo_Light_SearchResult = 0x7f0c006f;
	public static final int TextAppearance_Holo_Light_SearchResult_Subtitle = 0x7f0c0071;
	public static final int TextAppearance_Holo_Light_SearchResult_Title = 0x7f0c0070;
	public static final int TextAppearance_Holo_Light_Small = 0x7f0c0067;
	public static final int TextAppearance_Holo_Light_Small_Inverse = 0x7f0c006c;
	public static final int TextAppearance_Holo_Light_Widget = 0x7f0c0073;
	public static final int TextAppearance_Holo_Light_Widget_Button = 0x7f0c0074;
	public static final int TextAppearance_Holo_Light_Widget_PopupMenu_Large = 0x7f0c007b;
	public static final int TextAppearance_Holo_Light_Widget_PopupMenu_Small = 0x7f0c007c;
	public static final int TextAppearance_Holo_Light_Widget_Switch = 0x7f0c012e;
	public static final int TextAppearance_Holo_Medium = 0x7f0c0061;
	public static final int TextAppearance_Holo_Medium_Inverse = 0x7f0c012a;
	public static final int TextAppearance_Holo_NubiaDialogWindowTitle = 0x7f0c0155;
	public static final int TextAppearance_Holo_SearchResult = 0x7f0c006e;
	public static final int TextAppearance_Holo_Small = 0x7f0c0062;
	public static final int TextAppearance_Holo_Small_Inverse = 0x7f0c0128;
	public static final int TextAppearance_Holo_Widget = 0x7f0c00ea;
	public static final int TextAppearance_Holo_Widget_ActionBar_Menu = 0x7f0c0138;
	public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle = 0x7f0c0123;
	public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0129;
	public static final int TextAppearance_Holo_Widget_ActionBar_Title = 0x7f0c0124;
	public static final int TextAppearance_Holo_Widget_ActionBar_Title_BlurEffect = 0x7f0c0168;
	public static final int TextAppearance_Holo_Widget_ActionBar_Title_Inverse = 0x7f0c012b;
	public static final int TextAppearance_Holo_Widget_DropDownHint = 0x7f0c0140;
	public static final int TextAppearance_Holo_Widget_DropDownItem = 0x7f0c00eb;
	public static final int TextAppearance_Holo_Widget_PopupMenu = 0x7f0c0078;
	public static final int TextAppearance_Holo_Widget_PopupMenu_Large = 0x7f0c0079;
	public static final int TextAppearance_Holo_Widget_PopupMenu_Small = 0x7f0c007a;
	public static final int TextAppearance_Holo_Widget_TextView = 0x7f0c00f2;
	public static final int TextAppearance_Holo_Widget_TextView_SpinnerItem = 0x7f0c00f3;
	public static final int TextAppearance_Holo_WindowTitle = 0x7f0c0135;
	public static final int TextAppearance_Large = 0x7f0c005b;
	public static final int TextAppearance_Medium = 0x7f0c005c;
	public static final int TextAppearance_Small = 0x7f0c005d;
	public static final int TextAppearance_Small_CalendarViewWeekDayView = 0x7f0c009d;
	public static final int TextAppearance_Widget = 0x7f0c0072;
	public static final int TextAppearance_Widget_ActionBar_Subtitle = 0x7f0c0121;
	public static final int TextAppearance_Widget_ActionBar_Title = 0x7f0c0120;
	public static final int TextAppearance_Widget_ActionMode_Subtitle = 0x7f0c011c;
	public static final int TextAppearance_Widget_ActionMode_Title = 0x7f0c011b;
	public static final int TextAppearance_Widget_DropDownItem = 0x7f0c00e8;
	public static final int TextAppearance_Widget_PopupMenu = 0x7f0c0075;
	public static final int TextAppearance_Widget_PopupMenu_Large = 0x7f0c0076;
	public static final int TextAppearance_Widget_PopupMenu_Small = 0x7f0c0077;
	public static final int TextAppearance_Widget_TabWidget = 0x7f0c00e0;
	public static final int TextAppearance_Widget_TextView = 0x7f0c00ef;
	public static final int TextAppearance_Widget_TextView_PopupMenu = 0x7f0c0110;
	public static final int TextAppearance_Widget_TextView_SpinnerItem = 0x7f0c00f0;
	public static final int TextAppearance_WindowTitle = 0x7f0c0131;
	public static final int TextLetterDialog = 0x7f0c0042;
	/**
	 * The Theme_Nubia styles hold the contiguous entries 0x0043 through 0x0056, 20 values for 20
	 * fields. Theme_Nubia_BlurEffect is the last of them, at 0x0056, even though it sorts second
	 * by name.
	 */
	public static final int Theme_Nubia = 0x7f0c0043;
	public static final int Theme_Nubia_BlurEffect = 0x7f0c0056;
	public static final int Theme_Nubia_CompactMenu = 0x7f0c0046;
	public static final int Theme_Nubia_Dialog = 0x7f0c004a;
	public static final int Theme_Nubia_DialogWhenLarge = 0x7f0c0050;
	public static final int Theme_Nubia_DialogWhenLarge_NoActionBar = 0x7f0c0051;
	public static final int Theme_Nubia_Dialog_Alert = 0x7f0c0052;
	public static final int Theme_Nubia_Dialog_FixedSize = 0x7f0c004e;
	public static final int Theme_Nubia_Dialog_MinWidth = 0x7f0c004b;
	public static final int Theme_Nubia_Dialog_NoActionBar = 0x7f0c004c;
	public static final int Theme_Nubia_Dialog_NoActionBar_FixedSize = 0x7f0c004f;
	public static final int Theme_Nubia_Dialog_NoActionBar_MinWidth = 0x7f0c004d;
	public static final int Theme_Nubia_Dialog_Presentation = 0x7f0c0053;
	public static final int Theme_Nubia_NoActionBar = 0x7f0c0047;
	public static final int Theme_Nubia_NoActionBar_Fullscreen = 0x7f0c0048;
	public static final int Theme_Nubia_NoActionBar_Overscan = 0x7f0c0049;
	public static final int Theme_Nubia_Panel = 0x7f0c0044;
	public static final int Theme_Nubia_SearchBar = 0x7f0c0045;
	public static final int Theme_Nubia_Wallpaper = 0x7f0c0054;
	public static final int Theme_Nubia_Wallpaper_NoTitleBar = 0x7f0c0055;
	public static final int Widget = 0x7f0c003d;
	public static final int Widget_AbsListView = 0x7f0c0088;
	public static final int Widget_ActionBar = 0x7f0c0122;
	public static final int Widget_ActionBar_TabBar = 0x7f0c010f;
	public static final int Widget_ActionBar_TabText = 0x7f0c0111;
	public static final int Widget_ActionBar_TabView = 0x7f0c010b;
	public static final int Widget_ActionButton = 0x7f0c0107;
	public static final int Widget_ActionMode = 0x7f0c011d;
	public static final int Widget_ActivityChooserView = 0x7f0c00ac;
	public static final int Widget_AutoCompleteTextView = 0x7f0c008a;
	public static final int Widget_Button = 0x7f0c007d;
	public static final int Widget_CalendarView = 0x7f0c009e;
	public static final int Widget_CompoundButton = 0x7f0c008c;
	public static final int Widget_CompoundButton_CheckBox = 0x7f0c008d;
	public static final int Widget_CompoundButton_RadioButton = 0x7f0c00d2;
	public static final int Widget_CompoundButton_Star = 0x7f0c00de;
	public static final int Widget_CompoundButton_Switch = 0x7f0c012d;
	public static final int Widget_DatePicker = 0x7f0c00a1;
	public static final int Widget_DropDownItem = 0x7f0c00e9;
	public static final int Widget_EditText = 0x7f0c0090;
	public static final int Widget_Gallery = 0x7f0c0095;
	public static final int Widget_GenericQuickContactBadge = 0x7f0c00f8;
	public static final int Widget_GestureOverlayView = 0x7f0c0096;
	public static final int Widget_GridView = 0x7f0c0097;
	/**
	 * Widget_Holo (0x00c9) and Widget_Holo_Light (0x0133) are far apart, and their children are
	 * spread across the table. For example, Widget_Holo_Light_ListPopupWindow is 0x003f while
	 * Widget_Holo_Light_ListView is 0x00b3.
	 */
	public static final int Widget_Holo = 0x7f0c00c9;
	public static final int Widget_Holo_ActionBar = 0x7f0c0125;
	public static final int Widget_Holo_ActionBar_TabBar = 0x7f0c0112;
	public static final int Widget_Holo_ActionBar_TabText = 0x7f0c0113;
	public static final int Widget_Holo_ActionBar_TabView = 0x7f0c010c;
	public static final int Widget_Holo_ActionButton = 0x7f0c0108;
	public static final int Widget_Holo_ActionMode = 0x7f0c0119;
	public static final int Widget_Holo_ActivityChooserView = 0x7f0c00ad;
	public static final int Widget_Holo_DatePicker = 0x7f0c00a8;
	public static final int Widget_Holo_DropDownItem = 0x7f0c00ec;
	public static final int Widget_Holo_EditText = 0x7f0c0091;
	public static final int Widget_Holo_GridView = 0x7f0c0098;
	public static final int Widget_Holo_ImageButton = 0x7f0c00a2;
	public static final int Widget_Holo_Light = 0x7f0c0133;
	public static final int Widget_Holo_Light_AbsListView = 0x7f0c0089;
	public static final int Widget_Holo_Light_ActionBar = 0x7f0c0126;
	public static final int Widget_Holo_Light_ActionBar_BlurEffect = 0x7f0c0167;
	public static final int Widget_Holo_Light_ActionBar_Solid = 0x7f0c0127;
	public static final int Widget_Holo_Light_ActionBar_Solid_Inverse = 0x7f0c012c;
	public static final int Widget_Holo_Light_ActionBar_TabBar = 0x7f0c0114;
	public static final int Widget_Holo_Light_ActionBar_TabBar_Inverse = 0x7f0c0117;
	public static final int Widget_Holo_Light_ActionBar_TabText = 0x7f0c0115;
	public static final int Widget_Holo_Light_ActionBar_TabText_Inverse = 0x7f0c0118;
	public static final int Widget_Holo_Light_ActionBar_TabView = 0x7f0c010d;
	public static final int Widget_Holo_Light_ActionBar_TabView_Inverse = 0x7f0c0116;
	public static final int Widget_Holo_Light_ActionButton = 0x7f0c0109;
	public static final int Widget_Holo_Light_ActionButton_CloseMode = 0x7f0c011f;
	public static final int Widget_Holo_Light_ActionButton_Overflow = 0x7f0c010a;
	public static final int Widget_Holo_Light_ActionMode = 0x7f0c011a;
	public static final int Widget_Holo_Light_ActionMode_Inverse = 0x7f0c011e;
	public static final int Widget_Holo_Light_ActivityChooserView = 0x7f0c00ae;
	public static final int Widget_Holo_Light_AutoCompleteTextView = 0x7f0c008b;
	public static final int Widget_Holo_Light_Button = 0x7f0c007e;
	public static final int Widget_Holo_Light_Button_Borderless = 0x7f0c007f;
	public static final int Widget_Holo_Light_Button_Inset = 0x7f0c0081;
	public static final int Widget_Holo_Light_Button_Small = 0x7f0c0080;
	public static final int Widget_Holo_Light_Button_Toggle = 0x7f0c0082;
	public static final int Widget_Holo_Light_CalendarView = 0x7f0c00a5;
	public static final int Widget_Holo_Light_CompoundButton_CheckBox = 0x7f0c008e;
	public static final int Widget_Holo_Light_CompoundButton_RadioButton = 0x7f0c00d5;
	public static final int Widget_Holo_Light_CompoundButton_Star = 0x7f0c00df;
	public static final int Widget_Holo_Light_CompoundButton_Switch = 0x7f0c012f;
	public static final int Widget_Holo_Light_DatePicker = 0x7f0c00ab;
	public static final int Widget_Holo_Light_DropDownItem = 0x7f0c00ed;
	public static final int Widget_Holo_Light_DropDownItem_Spinner = 0x7f0c00ee;
	public static final int Widget_Holo_Light_EditText = 0x7f0c0092;
	public static final int Widget_Holo_Light_ExpandableListView = 0x7f0c0093;
	public static final int Widget_Holo_Light_ExpandableListView_White = 0x7f0c0094;
	public static final int Widget_Holo_Light_Gallery = 0x7f0c0099;
	public static final int Widget_Holo_Light_GestureOverlayView = 0x7f0c009a;
	public static final int Widget_Holo_Light_GridView = 0x7f0c009b;
	public static final int Widget_Holo_Light_HorizontalScrollView = 0x7f0c00d7;
	public static final int Widget_Holo_Light_ImageButton = 0x7f0c00a3;
	public static final int Widget_Holo_Light_ImageWell = 0x7f0c00b0;
	public static final int Widget_Holo_Light_KeyboardView = 0x7f0c00f7;
	/**
	 * Widget_Holo_Light_ListPopupWindow (0x003f) and Widget_Holo_Light_PopupMenu (0x0040) sit next
	 * to Widget_ListPopupWindow (0x003e) and Widget_PopupMenu (0x0041), far below the other
	 * Widget_Holo_Light entries. A bulk edit of the Widget_Holo_Light range by ID would miss them.
	 */
	public static final int Widget_Holo_Light_ListPopupWindow = 0x7f0c003f;
	public static final int Widget_Holo_Light_ListView = 0x7f0c00b3;
	public static final int Widget_Holo_Light_ListView_DropDown = 0x7f0c008f;
	public static final int Widget_Holo_Light_ListView_White = 0x7f0c00b4;
	public static final int Widget_Holo_Light_MediaRouteButton = 0x7f0c0137;
	public static final int Widget_Holo_Light_NumberPicker = 0x7f0c00a9;
	public static final int Widget_Holo_Light_PopupMenu = 0x7f0c0040;
	public static final int Widget_Holo_Light_ProgressBar = 0x7f0c00b9;
	public static final int Widget_Holo_Light_ProgressBar_Horizontal = 0x7f0c00bc;
	public static final int Widget_Holo_Light_ProgressBar_Inverse = 0x7f0c00c6;
	public static final int Widget_Holo_Light_ProgressBar_Large = 0x7f0c00c2;
	public static final int Widget_Holo_Light_ProgressBar_Large_Inverse = 0x7f0c00c8;
	public static final int Widget_Holo_Light_ProgressBar_Small = 0x7f0c00bf;
	public static final int Widget_Holo_Light_ProgressBar_Small_Inverse = 0x7f0c00c7;
	public static final int Widget_Holo_Light_ProgressBar_Small_Title = 0x7f0c00c1;
	public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowLarge = 0x7f0c0106;
	public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowMedium = 0x7f0c0105;
	public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowSmall = 0x7f0c0104;
	public static final int Widget_Holo_Light_QuickContactBadge_WindowLarge = 0x7f0c0103;
	public static final int Widget_Holo_Light_QuickContactBadge_WindowMedium = 0x7f0c0102;
	public static final int Widget_Holo_Light_QuickContactBadge_WindowSmall = 0x7f0c0101;
	public static final int Widget_Holo_Light_RatingBar = 0x7f0c00cf;
	public static final int Widget_Holo_Light_RatingBar_Indicator = 0x7f0c00d0;
	public static final int Widget_Holo_Light_RatingBar_Small = 0x7f0c00d1;
	public static final int Widget_Holo_Light_ScrollView = 0x7f0c00d6;
	public static final int Widget_Holo_Light_SeekBar = 0x7f0c00cb;
	public static final int Widget_Holo_Light_Spinner = 0x7f0c00db;
	public static final int Widget_Holo_Light_Spinner_DropDown = 0x7f0c00dc;
	public static final int Widget_Holo_Light_Spinner_DropDown_ActionBar = 0x7f0c00dd;
	public static final int Widget_Holo_Light_Tab = 0x7f0c010e;
	public static final int Widget_Holo_Light_TabWidget = 0x7f0c00e3;
	public static final int Widget_Holo_Light_TextSuggestionsPopupWindow = 0x7f0c0087;
	public static final int Widget_Holo_Light_TextView = 0x7f0c0151;
	public static final int Widget_Holo_Light_TextView_ListSeparator = 0x7f0c0085;
	public static final int Widget_Holo_Light_TextView_SpinnerItem = 0x7f0c00f6;
	public static final int Widget_Holo_Light_TimePicker = 0x7f0c00aa;
	public static final int Widget_Holo_Light_WebTextView = 0x7f0c00e5;
	public static final int Widget_Holo_Light_WebView = 0x7f0c00e7;
	public static final int Widget_Holo_ListView = 0x7f0c00b2;
	public static final int Widget_Holo_ListView_DropDown = 0x7f0c0141;
	public static final int Widget_Holo_NumberPicker = 0x7f0c00a6;
	public static final int Widget_Holo_ProgressBar = 0x7f0c00b8;
	public static final int Widget_Holo_ProgressBar_Horizontal = 0x7f0c00bb;
	public static final int Widget_Holo_ProgressBar_Inverse = 0x7f0c00c3;
	public static final int Widget_Holo_ProgressBar_Large = 0x7f0c00be;
	public static final int Widget_Holo_ProgressBar_Large_Inverse = 0x7f0c00c5;
	public static final int Widget_Holo_ProgressBar_Small = 0x7f0c00bd;
	public static final int Widget_Holo_ProgressBar_Small_Inverse = 0x7f0c00c4;
	public static final int Widget_Holo_ProgressBar_Small_Title = 0x7f0c00c0;
	/**
	 * The Widget_Holo_QuickContactBadge fields run from 0x0148 to 0x014d, with the Small variants
	 * first. The Widget_Holo_Light versions run from 0x0101 to 0x0106, with the Small variants
	 * last. The size suffix and the ID order are reversed between the two groups.
	 */
	public static final int Widget_Holo_QuickContactBadgeSmall_WindowLarge = 0x7f0c0148;
	public static final int Widget_Holo_QuickContactBadgeSmall_WindowMedium = 0x7f0c0149;
	public static final int Widget_Holo_QuickContactBadgeSmall_WindowSmall = 0x7f0c014a;
	public static final int Widget_Holo_QuickContactBadge_WindowLarge = 0x7f0c014b;
	public static final int Widget_Holo_QuickContactBadge_WindowMedium = 0x7f0c014c;
	public static final int Widget_Holo_QuickContactBadge_WindowSmall = 0x7f0c014d;
	public static final int Widget_Holo_SeekBar = 0x7f0c00ca;
	public static final int Widget_Holo_Spinner = 0x7f0c00da;
	public static final int Widget_Holo_TabWidget = 0x7f0c00e2;
	public static final int Widget_Holo_TextView_SpinnerItem = 0x7f0c00f4;
	public static final int Widget_Holo_TimePicker = 0x7f0c00a7;
	public static final int Widget_HorizontalScrollView = 0x7f0c00d4;
	public static final int Widget_ImageButton = 0x7f0c009c;
	public static final int Widget_ImageWell = 0x7f0c00af;
	public static final int Widget_KeyboardView = 0x7f0c00f5;
	public static final int Widget_ListPopupWindow = 0x7f0c003e;
	public static final int Widget_ListView = 0x7f0c00b1;
	public static final int Widget_NumberPicker = 0x7f0c009f;
	public static final int Widget_PopupMenu = 0x7f0c0041;
	public static final int Widget_ProgressBar = 0x7f0c00b5;
	public static final int Widget_ProgressBar_Horizontal = 0x7f0c00ba;
	public static final int Widget_ProgressBar_Large = 0x7f0c00b6;
	public static final int Widget_ProgressBar_Small = 0x7f0c00b7;
	public static final int Widget_QuickContactBadge = 0x7f0c00f9;
	public static final int Widget_QuickContactBadgeSmall = 0x7f0c00fa;
	public static final int Widget_QuickContactBadgeSmall_WindowLarge = 0x7f0c0100;
	public static final int Widget_QuickContactBadgeSmall_WindowMedium = 0x7f0c00ff;
	public static final int Widget_QuickContactBadgeSmall_WindowSmall = 0x7f0c00fe;
	public static final int Widget_QuickContactBadge_WindowLarge = 0x7f0c00fd;
	public static final int Widget_QuickContactBadge_WindowMedium = 0x7f0c00fc;
	public static final int Widget_QuickContactBadge_WindowSmall = 0x7f0c00fb;
	public static final int Widget_RatingBar = 0x7f0c00cc;
	public static final int Widget_RatingBar_Indicator = 0x7f0c00cd;
	public static final int Widget_RatingBar_Small = 0x7f0c00ce;
	public static final int Widget_ScrollView = 0x7f0c00d3;
	public static final int Widget_Spinner = 0x7f0c00d8;
	public static final int Widget_Spinner_DropDown = 0x7f0c00d9;
	public static final int Widget_TabWidget = 0x7f0c00e1;
	public static final int Widget_TextSuggestionsPopupWindow = 0x7f0c0086;
	public static final int Widget_TextView = 0x7f0c0083;
	public static final int Widget_TextView_ListSeparator = 0x7f0c0084;
	public static final int Widget_TextView_SpinnerItem = 0x7f0c00f1;
	public static final int Widget_TimePicker = 0x7f0c00a0;
	public static final int Widget_WebTextView = 0x7f0c00e4;
	public static final int Widget_WebView = 0x7f0c00e6;
	public static final int WindowTitle = 0x7f0c0132;
	public static final int WindowTitleBackground = 0x7f0c0130;
	public static final int WindowTitleBackground_Holo = 0x7f0c0134;
	public static final int WindowTitle_Holo = 0x7f0c0136;
	/**
	 * ZUpdateWhiteMediumTextStyle (0x0169), zfeed_TextStyleLarge (0x016a) and
	 * zfeed_TextStyleMedium (0x016b) are the three highest entries in the table. 0x016b is the
	 * upper end of the index range in use.
	 */
	public static final int ZUpdateWhiteMediumTextStyle = 0x7f0c0169;
	/**
	 * The lowercase-named fields from here on still belong to the same type slot 0x0c. They are
	 * passed to the same style-taking calls as the capitalised ones; case in a field name carries
	 * no meaning to the resource system.
	 */
	public static final int ark_common_statusbar_size = 0x7f0c002e;
	public static final int customerActionBarTabTextStyle = 0x7f0c002f;
	public static final int customerActionBar_light = 0x7f0c0030;
	/**
	 * The mediabuton_ spelling is part of the resource name. Renaming the field alone leaves it
	 * out of step with the resource that defines it.
	 */
	public static final int mediabuton_next_statusbar = 0x7f0c0031;
	public static final int mediabuton_play_statusbar = 0x7f0c0032;
	public static final int mediabuton_prev_statusbar = 0x7f0c0033;
	public static final int musicActionBarStyle = 0x7f0c0034;
	public static final int musicActionBarTitleStyle = 0x7f0c0035;
	public static final int musicActionModeStyle = 0x7f0c0036;
	public static final int musicActionModeTitleStyle = 0x7f0c0037;
	public static final int musicLstviewStyle = 0x7f0c0038;
	public static final int scanNoMusicTextStyle = 0x7f0c0039;
	public static final int scan_icon = 0x7f0c003a;
	public static final int scaningMusicTextStyle = 0x7f0c003b;
	public static final int zfeed_TextStyleLarge = 0x7f0c016a;
	public static final int zfeed_TextStyleMedium = 0x7f0c016b;
}
