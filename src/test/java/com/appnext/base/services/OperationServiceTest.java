/*
 * Robolectric tests that start OperationService from an intent, as Android would. Detected
 * activities carried in the intent must be rebroadcast through LocalBroadcastManager. Location
 * operations given as JSON config must be run or skipped by their type and collect mode, and
 * limited ad tracking must stop a run. The stubbed operation runner logs each run under the tag
 * operations and runs() reads that log back, so an empty list means nothing ran. Robolectric
 * resets the application between tests, so preferences and logs start empty in each test.
 */
package com.appnext.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.appnext.base.b.i;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The service as Android starts it, with an intent. */
@RunWith(RobolectricTestRunner.class)
public class OperationServiceTest {
    Context context = RuntimeEnvironment.getApplication();

    static void handle(Intent intent) {
        // Robolectric's handleIntent calls onHandleIntent on the test thread, so the service's
        // work has finished when handle returns.
        Robolectric.buildIntentService(OperationService.class, intent).create().handleIntent();
    }

    /**
     * The fields are the ones the stubbed parser e reads, and the key location is what the stubbed
     * runner saves as location_lastupdate.
     */
    static Intent operation(String type, String collect) {
        return new Intent().putExtra("config_data_obj",
                "{\"key\":\"location\",\"type\":\"" + type + "\",\"collect\":\"" + collect + "\"}");
    }

    static List<String> runs() {
        List<String> runs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("operations")) {
            runs.add(item.msg);
        }
        return runs;
    }

    @Test
    public void detectedActivitiesAreBroadcastLocally() {
        final List<Object> received = new ArrayList<Object>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.addAll((List<?>) intent.getSerializableExtra("com.appnext.sdk.ACTIVITIES_EXTRA"));
            }
        }, new IntentFilter("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION"));
        List<DetectedActivity> activities = Arrays.asList(new DetectedActivity(), new DetectedActivity());
        handle(new Intent().putExtra("com.appnext.sdk.DETECTED_ACTIVITIES", "com.appnext.sdk.DETECTED_ACTIVITIES")
                .putExtra(ActivityRecognitionResult.EXTRA_RESULT, new ActivityRecognitionResult(activities)));
        // LocalBroadcastManager delivers on the main looper, so the looper must be idled before
        // received holds anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activities, received);
        assertTrue(runs().isEmpty());
    }

    @Test
    public void intervalOperationIsSkippedWithinFourSecondsButMonitoringIsNot() {
        handle(operation("collect", "interval"));
        handle(operation("collect", "interval"));
        // The second collect call comes straight after the first, inside the window named in the
        // test, so only one run is logged. Monitoring is not throttled, which gives 1 + 2 = 3
        // runs.
        assertEquals(Arrays.asList("ran location"), runs());
        handle(operation("monitoring", "interval"));
        handle(operation("monitoring", "interval"));
        assertEquals(3, runs().size());
    }

    @Test
    public void actionExtraNamesTheOperation() {
        handle(operation("monitoring", "once").putExtra("action", "wifi"));
        assertEquals(Arrays.asList("ran wifi"), runs());
    }

    @Test
    public void limitedAdTrackingStoresOnlyLat() {
        // This is the setting the stubbed k.p reads. With it on, the service stores only the lat
        // flag and runs no operation.
        Settings.Secure.putInt(context.getContentResolver(), "limit_ad_tracking", 1);
        handle(operation("collect", "interval"));
        SharedPreferences store = context.getSharedPreferences(i.PREFERENCES, Context.MODE_PRIVATE);
        assertEquals(1, store.getAll().size());
        assertTrue(store.getBoolean("lat", false));
        assertTrue(runs().isEmpty());
    }
}
