// Stand-in for the ad SDK's settings store (an SDK internal that can't be had): one instance
// over the app's SharedPreferences.
package com.appnext.base.b;

import android.content.Context;
import android.content.SharedPreferences;

public class i {
    public static final String PREFERENCES = "appnext_base";
    private static final i instance = new i();
    private SharedPreferences preferences;

    public static i cG() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
