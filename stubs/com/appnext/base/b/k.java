// Stand-in for the ad SDK's limit-ad-tracking check (an SDK internal that can't be had): reads the
// device setting limit_ad_tracking, 1 is on and missing is off.
package com.appnext.base.b;

import android.content.Context;
import android.provider.Settings;

public class k {
    public static boolean p(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
    }
}
