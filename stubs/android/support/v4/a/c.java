// The support library's LocalBroadcastManager under the name the app's code uses; hands on to
// com.google.android:support-v4:r7.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class c {
    private final LocalBroadcastManager manager;

    private c(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static c a(Context context) {
        return new c(context);
    }

    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
