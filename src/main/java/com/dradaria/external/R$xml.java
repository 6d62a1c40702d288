package com.dradaria.external;

public final class R$xml {
    /**
     * Type byte 0x05. Entries follow ID order, not name order: appwidget_info is entry 0,
     * music_widget 1, searchable 2, authenticator 3.
     */
    public static final int appwidget_info = 2131034112;
    public static final int authenticator = 2131034115;
    public static final int browser = 2131034116;
    public static final int browser_syncadapter = 2131034117;
    public static final int calendar = 2131034118;
    public static final int calendar_syncadapter = 2131034119;
    public static final int contacts = 2131034120;
    public static final int contacts_syncadapter = 2131034121;
    public static final int email = 2131034122;
    public static final int email_syncadapter = 2131034123;
    public static final int music_widget = 2131034113;
    public static final int searchable = 2131034114;
}
