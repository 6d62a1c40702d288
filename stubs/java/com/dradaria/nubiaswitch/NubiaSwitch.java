// Stands in for the device UI library's com.dradaria.nubiaswitch.NubiaSwitch: the platform Switch.
package com.dradaria.nubiaswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class NubiaSwitch extends Switch {

    public NubiaSwitch(Context context) {
        super(context);
    }

    public NubiaSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
