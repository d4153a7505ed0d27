/*
 * An IntentService that, on its worker thread, either relays activity-recognition results as a
 * local broadcast or runs a configured operation. onHandleIntent first checks for the extra that
 * marks a detected-activities request; if it is there, the probable activities are rebroadcast and
 * the method returns. Otherwise the helpers are initialised with the application context, the
 * method stops early when k.p returns true, and a configuration is parsed from the intent.
 * Interval operations that ran under four seconds ago are dropped, and the rest go to the
 * operation dispatcher. Any Throwable on that path goes to g.c instead of propagating.
 */
package com.appnext.base.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.appnext.base.a.b.c;
import com.appnext.base.b.d;
import com.appnext.base.b.e;
import com.appnext.base.b.i;
import com.appnext.base.b.k;
import com.appnext.core.g;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

/**
 * Handles incoming operation requests and activity recognition results on a worker thread.
 *
 * @see IntentService
 */
public class OperationService extends IntentService {
    private static final String TAG = "OperationService";

    public OperationService() {
        // IntentService needs a name, which it gives to its worker thread; the class name keeps it
        // unique.
        super(OperationService.class.getName());
    }

    /**
     * Checks whether the intent carries detected activities.
     *
     * @param intent the intent
     * @return true if the intent is a detected activities request
     */
    private static boolean hasDetectedActivities(Intent intent) {
        // The extra must hold its own key as its value; a null intent, no bundle, no such extra or
        // any other value all give false.
        if (intent == null)
            return false;
        Bundle extras = intent.getExtras();
        if (extras == null)
            return false;
        String operation = extras.getString("com.appnext.sdk.DETECTED_ACTIVITIES");
        if (operation == null)
            return false;
        if (operation.equals("com.appnext.sdk.DETECTED_ACTIVITIES"))
            return true;
        return false;
    }

    /**
     * Same configuration path as the second half of onHandleIntent, from helper setup through the
     * throttle to dispatch.
     */
    private void handleOperation(Intent intent) {
        try {
            i.cG().init(this.getApplicationContext());
            d.init(this.getApplicationContext());
            com.appnext.base.a.a.a.g(this.getApplicationContext());
            // When k.p returns true, "lat" is stored as true and nothing else runs, so no
            // configuration is parsed or dispatched.
            if (k.p(this.getApplicationContext())) {
                i.cG().putBoolean("lat", true);
                return;
            }

            c conf = null;
            String action = null;
            Bundle extras = null;

            if (intent != null) {
                String configData = intent.getStringExtra("config_data_obj");
                action = intent.getStringExtra("action");
                extras = intent.getExtras();
                // A null intent leaves conf null, so the next check returns without dispatching.
                conf = e.cz().av(configData);
            }

            if (conf == null) {
                return;
            }

            // skip interval operations that ran less than 4 seconds ago
            String type = conf.bf();
            // Only configs whose type is not "monitoring" and whose collect mode is "interval" are
            // throttled; a null type skips the throttle.
            if (type != null && !type.equalsIgnoreCase("monitoring")) {
                String collect = conf.bh();
                if ("interval".equalsIgnoreCase(collect)) {
                    // The stored time lives under the config key plus "_lastupdate". Without one
                    // it reads 0, so the gap is huge and the operation runs. With a last run at
                    // 10000 ms and now at 12500 ms, the gap is 2500 < 4000, so it returns.
                    long lastBundleRun = i.cG().getLong(conf.getKey() + "_lastupdate", 0);
                    if ((System.currentTimeMillis() - lastBundleRun) < 4000) {
                        return;
                    }
                }
            }

            // The intent's "action" extra names the operation; without one, the config key is
            // used. The full extras bundle is passed along.
            com.appnext.base.operations.c.bG().a((action == null ? conf.getKey() : action), conf, extras);
        } catch (Throwable e) {
            g.c(e);
        }
    }

    private void broadcastDetectedActivities(Intent intent) {
        // Nothing is broadcast when the intent holds no result or the result has no activity list.
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result != null) {
            ArrayList<DetectedActivity> detectedActivities = (ArrayList<DetectedActivity>) result.getProbableActivities();
            if (detectedActivities != null) {
                Intent broadcast = new Intent("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION");
                broadcast.putExtra("com.appnext.sdk.ACTIVITIES_EXTRA", detectedActivities);
                // LocalBroadcastManager delivers only to receivers in this process that are
                // registered for this action.
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Activity-recognition intents are handled here and return at once, so they never reach
        // the helper setup or the k.p check.
        if (OperationService.hasDetectedActivities(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result != null) {
                ArrayList<DetectedActivity> detectedActivities = (ArrayList<DetectedActivity>) result.getProbableActivities();
                if (detectedActivities != null) {
                    Intent broadcast = new Intent("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION");
                    broadcast.putExtra("com.appnext.sdk.ACTIVITIES_EXTRA", detectedActivities);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                }
            }
            return;
        }
        try {
            i.cG().init(this.getApplicationContext());
            d.init(this.getApplicationContext());
            com.appnext.base.a.a.a.g(this.getApplicationContext());
            // This check comes after the helpers are initialised, because the "lat" flag is
            // written through i.cG().
            if (k.p(this.getApplicationContext())) {
                i.cG().putBoolean("lat", true);
                return;
            }

            c conf = null;
            String action = null;
            Bundle extras = null;

            if (intent != null) {
                String configData = intent.getStringExtra("config_data_obj");
                action = intent.getStringExtra("action");
                extras = intent.getExtras();
                // The config is parsed from the "config_data_obj" string extra; if parsing gives
                // null, nothing runs.
                conf = e.cz().av(configData);
            }

            if (conf == null) {
                return;
            }

            // skip interval operations that ran less than 4 seconds ago
            String type = conf.bf();
            if (type != null && !type.equalsIgnoreCase("monitoring")) {
                String collect = conf.bh();
                if ("interval".equalsIgnoreCase(collect)) {
                    long lastBundleRun = i.cG().getLong(conf.getKey() + "_lastupdate", 0);
                    // The time is taken with System.currentTimeMillis, so changing the device
                    // clock can shorten or lengthen the four-second window.
                    if ((System.currentTimeMillis() - lastBundleRun) < 4000) {
                        return;
                    }
                }
            }

            // Dispatch happens on this worker thread; whatever it throws is caught below and
            // handed to g.c.
            com.appnext.base.operations.c.bG().a((action == null ? conf.getKey() : action), conf, extras);
        } catch (Throwable e) {
            g.c(e);
        }
    }
}
