// Stand-in for an ad SDK start-up call (an SDK internal that can't be had): nothing to do here.
package com.appnext.base.a.a;

import android.content.Context;

public class a {
    public static void g(Context context) {
    }
}
