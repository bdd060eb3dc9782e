/*
 * Runs MainActivity and the nav admin screen against a DataStoreServer opened by StandIn, and
 * checks what reaches the screen. It covers the fetched records in server order, and the empty
 * list and problem toast when the fetch fails or a record cannot be parsed. It also checks the
 * toasts and the stored records after admin submits. stop closes only the server kept in the
 * field; a server started and stopped inline is never assigned to it.
 */
package com.brilenia.com.thedayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;
import standin.DataStoreServer;
import torvario.WallapaperAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** MainActivity loads the backend's records; the admin screen stores new ones. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private DataStoreServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reduces records to their usernames, so one list comparison checks both content and order.
     */
    private static List<String> usernames(List<DatastoreRecord> records) {
        List<String> names = new ArrayList<>();
        for (DatastoreRecord record : records) {
            names.add(record.getUsername());
        }
        return names;
    }

    @Test
    public void mainActivityListsTheRecordsInOrder() throws Exception {
        server = StandIn.start("a", "b", "c");
        Robolectric.setupActivity(MainActivity.class);

        // StandIn names each field after its tag, so records a, b, c read back as username a,
        // username b, username c.
        assertEquals(List.of("username a", "username b", "username c"), usernames(MainActivity.list));
        // The id arrives as a number: StandIn stores the tag's hashCode as text, and the record
        // answers it as a Long.
        assertEquals(Long.valueOf("b".hashCode()), MainActivity.list.get(1).getId());
        assertEquals("https://video.example/c", MainActivity.list.get(2).getVideo());
    }

    @Test
    public void failedFetchGivesEmptyListAndNoRows() throws Exception {
        // The app points at the stand-in's port, where nothing answers once it is stopped.
        StandIn.start().stop();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertTrue(MainActivity.list.isEmpty());
        ListView thoughts = (ListView) main.findViewById(R.id.thoughtlist);
        // Even with no records the tab's adapter exists; it just reports zero rows.
        assertEquals(0, thoughts.getAdapter().getCount());
        // With no records, tapping tv gives the problem toast instead of opening a wallpaper.
        main.findViewById(R.id.tv).performClick();
        assertEquals("Their Is Some Problem", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableRecordsGiveEmptyTabsAndAProblemToast() throws Exception {
        server = StandIn.start("a");
        Map<String, String> unreadable = StandIn.record("b");
        // An id of b is not a number, so the whole reply fails to parse and record a is lost along
        // with it.
        unreadable.put("id", "b");
        server.add(unreadable);
        // As on the first launch, no records are held yet.
        MainActivity.list = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertTrue(MainActivity.list.isEmpty());
        assertEquals("Their Is Some Problem", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) main.findViewById(R.id.thoughtlist)).getAdapter().getCount());
    }

    /**
     * Fills every admin field, clicks submit and waits for the second toast. Processing shows at
     * once, and the result toast follows when the background request ends. The pass field carries
     * a wallpaper URL. The reset makes the toast count start from zero for each call.
     */
    private static void submit(nav admin, String user, String id) throws Exception {
        ShadowToast.reset();
        ((EditText) admin.findViewById(R.id.user)).setText(user);
        ((EditText) admin.findViewById(R.id.regid)).setText(id);
        ((EditText) admin.findViewById(R.id.pass)).setText("http://127.0.0.1/wallpaper.png");
        ((EditText) admin.findViewById(R.id.joke)).setText("joke");
        ((EditText) admin.findViewById(R.id.video)).setText("https://video.example/new");
        ((EditText) admin.findViewById(R.id.videodesp)).setText("videodesp");
        ((EditText) admin.findViewById(R.id.status)).setText("status");
        ((EditText) admin.findViewById(R.id.fact)).setText("fact");
        admin.findViewById(R.id.btnGetQuotes).performClick();
        assertEquals("Processing", ShadowToast.getTextOfLatestToast());
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void adminEntryStoresNewUsernamesAndRefusesTakenOnes() throws Exception {
        server = StandIn.start("a");
        nav admin = Robolectric.setupActivity(nav.class);

        submit(admin, "new thought", "42");
        assertEquals("Signup Successful", ShadowToast.getTextOfLatestToast());
        // Reads the store back with the app's own WallapaperAsyncTask, blocking on get, so the
        // check sees what the server holds now.
        assertEquals(List.of("username a", "new thought"), usernames(new WallapaperAsyncTask(RuntimeEnvironment.getApplication()).execute().get()));

        // The same username with a new id is refused, and the stored list stays at two entries.
        submit(admin, "username a", "43");
        assertEquals("ERROR,Username Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("username a", "new thought"), usernames(new WallapaperAsyncTask(RuntimeEnvironment.getApplication()).execute().get()));

        // The empty id is reported without a background wait: the error toast is checked right
        // after the click.
        ShadowToast.reset();
        ((EditText) admin.findViewById(R.id.regid)).setText("");
        admin.findViewById(R.id.btnGetQuotes).performClick();
        assertEquals("ERROR,Id Must Be A Number", ShadowToast.getTextOfLatestToast());

        // Once the server is closed nothing listens on the port, and the request's error message
        // reaches the toast after the ERROR prefix.
        server.stop();
        submit(admin, "offline thought", "44");
        assertEquals("ERROR,Connection refused", ShadowToast.getTextOfLatestToast());
    }
}
