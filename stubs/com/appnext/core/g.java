// Stand-in for the ad SDK's error report (an SDK internal that can't be had): logs the error.
package com.appnext.core;

import android.util.Log;

public class g {
    public static void c(Throwable throwable) {
        Log.e("appnext", "error", throwable);
    }
}
