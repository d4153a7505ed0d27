/*
 * Tests the path from a category row to its statuses and the full status view, including next,
 * previous, share and copy, all read from the bundled SQLite database. Every test first walks
 * Start, the English button and row 2 of the category list, which leaves SecondStaus on top with
 * two statuses. The expected texts are that category's first and second rows.
 */
package status.royalstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Categories, statuses from the bundled database, the full view, share and copy. */
@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {
    RunApp app = RunApp.quiet();

    @Before
    public void openEnglishFriendship() throws Exception {
        app.launchStart();
        app.step("start");
        app.step("english");
        // Row 2 is the third entry of the English category list, and its two statuses are the
        // texts the tests below expect.
        app.step("lView:2");
    }

    String shown() {
        return ((TextView) app.find("txtStatus")).getText().toString();
    }

    @Test
    public void categoryRowListsItsStatusesFromTheCopiedDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The database file must exist in the app's databases folder by the time the status list
        // is shown.
        assertTrue(context.getDatabasePath("wpdb5.sqlite").exists());
        assertTrue(app.top() instanceof SecondStaus);
        ListView statuses = (ListView) app.find("lv_status");
        assertEquals(2, statuses.getAdapter().getCount());
        // statusList is static on SecondStaus, so the rows can be read without going through the
        // adapter.
        assertEquals("Friends are the family we choose.", SecondStaus.statusList.get(0).getText());
    }

    @Test
    public void everyCategoryOfEveryLanguageHasStatuses() {
        StatusDatabase database = new StatusDatabase(app.top());
        String[][] lists = StartScreensTest.LISTS;
        for (int language = 0; language < lists.length; language++) {
            // Category numbers are 1-based and run up to the length of that language's list.
            for (int category = 1; category <= lists[language].length; category++) {
                // The language index follows the order of LISTS, so 4 uses the Bangla query and 5
                // uses Tamil.
                List<StatusItem> rows = language == 0 ? database.getHindiStatuses(category)
                        : language == 1 ? database.getGujaratiStatuses(category)
                        : language == 2 ? database.getEnglishStatuses(category)
                        : language == 3 ? database.getMarathiStatuses(category)
                        : language == 4 ? database.getBanglaStatuses(category)
                        : database.getTamilStatuses(category);
                // The message names the failing pair; for example, 2/3 means English category 3.
                assertTrue(language + "/" + category, rows.size() >= 2);
            }
        }
    }

    @Test
    public void statusTapOfflineOnlyToasts() throws Exception {
        StartScreensTest.goOffline();
        app.step("lv_status:1");
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        // No FullViewStatus was opened, so SecondStaus is still on top.
        assertTrue(app.top() instanceof SecondStaus);
    }

    @Test
    public void statusTapOpensItAndBackReturnsToTheLists() throws Exception {
        app.step("lv_status:1");
        assertTrue(app.top() instanceof FullViewStatus);
        assertEquals("A true friend stays when others leave.", shown());
        // Each back pops one screen, first FullViewStatus and then SecondStaus.
        app.step("back");
        assertTrue(app.top() instanceof SecondStaus);
        app.step("back");
        assertTrue(app.top() instanceof StatusListActivity);
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() throws Exception {
        app.step("lv_status:1");
        // With two rows: next from row 1 wraps to row 0, previous from row 0 wraps to row 1, and
        // previous from row 1 steps back to row 0.
        app.step("btn_next");
        assertEquals("Friends are the family we choose.", shown());
        app.step("btn_previous");
        assertEquals("A true friend stays when others leave.", shown());
        app.step("btn_previous");
        assertEquals("Friends are the family we choose.", shown());
    }

    @Test
    public void shareSendsStoreLinkAndStatus() throws Exception {
        app.step("lv_status:0");
        app.step("btn_share");
        // The chooser is the only intent that leaves the app, so it is left[0], and the send
        // intent rides inside it as EXTRA_INTENT.
        Intent chooser = app.left.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the store link, a newline, then the status of row 0.
        assertEquals("https://play.google.com/store/apps/details?id=status.royalstatus\nFriends are the family we choose.",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() throws Exception {
        app.step("lv_status:1");
        app.step("btn_copy");
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold row 1's text.
        assertEquals("A true friend stays when others leave.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());
    }
}
