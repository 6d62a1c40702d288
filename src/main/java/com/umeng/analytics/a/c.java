/*
 * JSON object holding an owner and an element; it is passed to the element's b method during
 * construction.
 */
package com.umeng.analytics.a;

import org.json.JSONException;
import org.json.JSONObject;

class c extends JSONObject {
    c(i owner, g element) throws JSONException {
        this.Kl = owner;
        this.Kk = element;
        this.Kk.b(this);
    }

    final i Kl;
    final g Kk;
    
}
