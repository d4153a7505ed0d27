// Stand-in for Play services' detected activity (not served on Maven Central); the app's code
// only passes it on.
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * Play services' DetectedActivity carries a type and a confidence; this stub carries nothing.
 */
public class DetectedActivity implements Serializable {
}
