// Stand-in for an ad SDK start-up call (an SDK internal that can't be had): nothing to do here.
package com.appnext.base.b;

import android.content.Context;

public class d {
    public static void init(Context context) {
    }
}
