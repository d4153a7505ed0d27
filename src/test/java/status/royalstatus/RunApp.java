/*
 * Drives the app's activities under Robolectric as a user would and prints what each screen shows.
 * It keeps its own back stack of activity instances. launch builds an activity, sets it up and
 * pushes it. step clicks a view found by its id name or a list row, and settle then runs the main
 * looper and background work. The intents started during a step are then drained: the app's own
 * are launched and others are recorded in left. Finishing activities are popped off the top. Tests
 * use quiet() to drive the same flow and assert on stack, left and toasts.
 */
package status.royalstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's start here: Robolectric hosts it. Launches the launcher activity Start, prints each
 * screen, and performs the steps of -Dsteps (a view id name to click, name:N for row N of that
 * list, back), launching the app's own activities as the app starts them and printing the intents
 * that leave the app. Run with: mvn -q test -Dtest=RunApp -Dsteps="start english"
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Holds activities in launch order, with the screen on top last. Entries leave only through
     * the pop after a step or through clearTo.
     */
    final List<Activity> stack = new ArrayList<Activity>();
    /**
     * Holds intents with no component or aimed at another package, in the order they were started;
     * tests read them by index.
     */
    final List<Intent> left = new ArrayList<Intent>();
    final PrintStream out;
    /**
     * Counts the toasts already seen, so that a step prints a toast only when the shown count has
     * grown.
     */
    int toasts;

    public RunApp() {
        this(System.out);
    }

    RunApp(PrintStream out) {
        this.out = out;
    }

    /** A driver for tests: prints nothing. */
    static RunApp quiet() {
        return new RunApp(new PrintStream(OutputStream.nullOutputStream()));
    }

    @Test
    public void run() throws Exception {
        launchStart();
        // Steps are split on spaces or commas and empty tokens are skipped. For example, "start
        // english" gives two steps. Once the stack is empty, the remaining steps are ignored.
        for (String step : System.getProperty("steps", "").trim().split("[\\s,]+")) {
            if (!step.isEmpty() && !stack.isEmpty()) {
                out.println("> " + step);
                step(step);
            }
        }
    }

    void launchStart() throws Exception {
        launch(new Intent(RuntimeEnvironment.getApplication(), Start.class));
    }

    Activity top() {
        return stack.get(stack.size() - 1);
    }

    void launch(Intent intent) throws Exception {
        // Only explicit intents work here: the component must be set, and asSubclass throws if the
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the views
        // exist before print walks them.
        stack.add(Robolectric.buildActivity(type, intent).setup().get());
        settle();
        print();
    }

    void step(String step) throws Exception {
        Activity activity = top();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else {
            // For example, lView:2 splits into the view name lView and row 2, while a plain name
            // has one part.
            String[] parts = step.split(":");
            View view = find(parts[0]);
            if (view == null) {
                out.println("no view " + parts[0] + " on this screen");
                return;
            } else if (parts.length > 1) {
                AdapterView<?> list = (AdapterView<?>) view;
                int row = Integer.parseInt(parts[1]);
                // Builds the row's view fresh from the adapter and passes the row as both position
                // and id. For lView:2, the item listener therefore sees position 2 and id 2.
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            } else {
                view.performClick();
            }
        }
        settle();
        int shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        if (shown > toasts) {
            toasts = shown;
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        boolean moved = false;
        Intent intent;
        // Drains every activity started during the step. An intent whose component is in the app's
        // package is launched, and anything else is only recorded and printed.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                // With FLAG_ACTIVITY_CLEAR_TOP, the newest instance of the target class and
                // everything above it are finished first, so launch pushes a fresh one in its
                // place.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    clearTo(intent.getComponent().getClassName());
                }
                launch(intent);
                moved = true;
            } else {
                left.add(intent);
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                out.println("leaves the app: " + intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData())
                        + (inner == null ? "" : inner.getAction() + " text: " + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
        // Pops only from the top: a finishing activity that lies under a live one stays until it
        // reaches the top.
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1);
        }
        if (stack.isEmpty()) {
            out.println("the app has closed");
        } else if (!moved) {
            print();
        }
    }

    /** Finishes the activities above the newest one of that class, and that one too. */
    void clearTo(String className) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().getName().equals(className)) {
                while (stack.size() > i) {
                    stack.remove(stack.size() - 1).finish();
                }
                return;
            }
        }
    }

    View find(String name) {
        Activity activity = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks the name up first among the app's ids, then among the android package's, so dialog
        // buttons such as button1 can be found by name.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        // A view in a showing dialog wins over one with the same id in the activity.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    /** Runs the main thread past posted delays and lets the app's background work finish. */
    static void settle() throws InterruptedException {
        // Each round advances the main looper's clock by 3 seconds so that delayed posts run. It
        // then queues a no-op on AsyncTask's serial executor, which runs tasks in order, and waits
        // up to 10 s for it, so earlier tasks have ended. Finally it idles the looper for their
        // results and joins threads with the default Thread- name for up to 10 s each. The second
        // round catches work that the first round's callbacks started.
        for (int round = 0; round < 2; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            CountDownLatch tasks = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(tasks::countDown);
            tasks.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-")) {
                    thread.join(10000);
                }
            }
        }
    }

    void print() {
        Activity activity = top();
        out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    void print(View view) {
        // A hidden view and everything below it are skipped.
        if (!view.isShown()) {
            return;
        }
        // Prints only views with an assigned id that show text, a content description or a list,
        // labelled by their resource entry name.
        if (view.getId() > 0 && (view instanceof TextView || view.getContentDescription() != null || view instanceof AdapterView)) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            out.println(view.getResources().getResourceEntryName(view.getId()) + (text == null ? "" : ": " + text));
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
                View item = list.getAdapter().getView(row, null, (ViewGroup) view);
                // Each row view must be a TextView, or the cast throws ClassCastException.
                out.println("  " + row + ": " + ((TextView) item).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
