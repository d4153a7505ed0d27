// Stand-in for the ad SDK's operation runner (an SDK internal that can't be had). There are no SDK
// operations here: a run is recorded as the config's "<key>_lastupdate" time and logged by name.
package com.appnext.base.operations;

import android.os.Bundle;
import android.util.Log;

import com.appnext.base.b.i;

public class c {
    private static final c instance = new c();

    public static c bG() {
        return instance;
    }

    public void a(String name, com.appnext.base.a.b.c config, Bundle extras) {
        i.cG().putLong(config.getKey() + "_lastupdate", System.currentTimeMillis());
        Log.i("operations", "ran " + name);
    }
}
