/*
 * Tests the launcher screen Start, the MoreAdd screen reached by going back from it, and the
 * language picker. Each test drives them through RunApp from a freshly launched Start. Clicks are
 * given as view id names, and intents that leave the app are read from app.left in the order they
 * were started. Offline is simulated by clearing the active network, and the offline tests expect
 * only a toast.
 */
package status.royalstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Start, MoreAdd and the language picker, driven from the launcher as the app runs. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /** The category lists in the order of selectedLanguage 1-6. */
    static final String[][] LISTS = {StatusCategories.hindiStatusCategories, StatusCategories.gujaratiStatusCategories,
            StatusCategories.englishStatusCategories, StatusCategories.marathiStatusCategories,
            StatusCategories.bengaliStatusCategories, StatusCategories.tamilStatusCategories};
    RunApp app = RunApp.quiet();

    @Before
    public void launch() throws Exception {
        app.launchStart();
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the app reports no connection, as the offline tests check
        // through the toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsButtonsTilesAndBlinkingBadges() {
        for (String name : new String[] {"start", "rate", "more"}) {
            assertTrue(name, app.find(name).isShown());
        }
        for (int n = 1; n <= 10; n++) {
            assertTrue(app.find("ad" + n).isShown());
            // Every ne badge must have an animation set on it.
            assertNotNull(app.find("ne" + n).getAnimation());
        }
    }

    @Test
    public void startButtonOfflineOnlyToasts() throws Exception {
        goOffline();
        app.step("start");
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        // The stack still holds only Start, so the offline click opened no screen.
        assertEquals(1, app.stack.size());
    }

    @Test
    public void startButtonOpensLanguagesAfterTheAd() throws Exception {
        // The stubbed interstitial's showAd posts an error callback to the main looper, and settle
        // runs it before the top is checked.
        app.step("start");
        assertTrue(app.top() instanceof StatusSelection);
    }

    @Test
    public void rateAndMoreOpenTheStore() throws Exception {
        app.step("rate");
        app.step("more");
        // Rate is clicked first, so its intent is left[0] and More's is left[1].
        assertEquals("market://details?id=status.royalstatus", app.left.get(0).getDataString());
        assertEquals("market://search?q=pub:Example Developer", app.left.get(1).getDataString());
    }

    @Test
    public void eachTileOpensItsOwnStoreLink() throws Exception {
        Set<String> links = new HashSet<String>();
        for (int n = 1; n <= 10; n++) {
            app.step("ad" + n);
            Intent link = app.left.get(n - 1);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith("market://details?id="));
            links.add(link.getDataString());
        }
        // A set of 10 shows that no two tiles share a link.
        assertEquals(10, links.size());
    }

    @Test
    public void moreAddLinksBadgesBannerAndExitQuestion() throws Exception {
        // Back on Start opens MoreAdd instead of closing the app.
        app.step("back");
        assertTrue(app.top() instanceof MoreAdd);
        assertEquals(View.VISIBLE, app.find("banner03").getVisibility());
        Set<String> links = new HashSet<String>();
        for (int n = 1; n <= 9; n++) {
            assertNotNull(app.find("me" + n).getAnimation());
            app.step("m" + n);
            assertTrue(app.left.get(n - 1).getDataString().startsWith("market://details?id="));
            links.add(app.left.get(n - 1).getDataString());
        }
        assertEquals(9, links.size());

        // Back on MoreAdd shows the exit dialog. button1 and button2 are the android ids of an
        // AlertDialog's positive and negative buttons.
        app.step("back");
        assertEquals("Are You Exit This App?", ((TextView) app.find("message")).getText().toString());
        app.step("button2");
        assertTrue(app.top() instanceof Start);

        app.step("back");
        app.step("back");
        app.step("button1");
        // The nine m links fill left[0] to left[8], so the home intent is left[9]. The driver only
        // records it, so Start is still on top.
        Intent home = app.left.get(9);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(app.top() instanceof Start);
    }

    @Test
    public void eachLanguageListsItsCategories() throws Exception {
        app.step("start");
        String[] buttons = {"hindi", "gujarati", "english", "marathi", "bengali", "tamil"};
        for (int i = 0; i < buttons.length; i++) {
            app.step(buttons[i]);
            assertTrue(app.top() instanceof StatusListActivity);
            ListView categories = (ListView) app.find("lView");
            // The counts and first rows are compared with LISTS, whose order must match the
            // language numbers 1 to 6.
            assertEquals(LISTS[i].length, categories.getAdapter().getCount());
            assertEquals(LISTS[i][0], categories.getAdapter().getItem(0));
            // Back returns to the picker, ready for the next language button.
            app.step("back");
        }
    }
}
