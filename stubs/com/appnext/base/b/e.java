// Stand-in for the ad SDK's config parser (an SDK internal that can't be had): a JSON object with
// "key", "type" and "collect"; null or unparsable text gives null.
package com.appnext.base.b;

import com.appnext.base.a.b.c;

import org.json.JSONException;
import org.json.JSONObject;

public class e {
    private static final e instance = new e();

    public static e cz() {
        return instance;
    }

    public c av(String configData) {
        if (configData == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(configData);
            return new c(json.optString("key", null), json.optString("type", null), json.optString("collect", null));
        } catch (JSONException exception) {
            return null;
        }
    }
}
