/*
 * JSON object holding its parent and item; it is passed to the item's b method when built.
 */
package com.umeng.analytics.a;

import org.json.JSONObject;

class j extends JSONObject {
    j(b parent, a item) {
        this.Ko = parent;
        this.Kn = item;
        this.Kn.b(this);
    }

    final b Ko;
    final a Kn;
    
}
