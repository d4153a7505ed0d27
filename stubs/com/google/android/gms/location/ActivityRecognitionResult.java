// Stand-in for Play services' activity recognition result (not served on Maven Central): the
// result travels in an intent extra, and extractResult returns it, else null.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {
    public static final String EXTRA_RESULT = "com.google.android.gms.location.EXTRA_ACTIVITY_RESULT";
    private final ArrayList<DetectedActivity> probableActivities;

    /**
     * This stub takes only the list, whereas Play services' constructors also take the time and
     * the elapsed realtime.
     */
    public ActivityRecognitionResult(List<DetectedActivity> probableActivities) {
        this.probableActivities = new ArrayList<DetectedActivity>(probableActivities);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        Object result = intent == null ? null : intent.getSerializableExtra(EXTRA_RESULT);
        return result instanceof ActivityRecognitionResult ? (ActivityRecognitionResult) result : null;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }
}
