// The support library's FragmentActivity under the name the app's code uses; hands on to
// com.google.android:support-v4:r7.
package android.support.v4.app;

public class g extends FragmentActivity {
}
