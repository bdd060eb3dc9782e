/*
 * All settings are made once in the static block when the class first loads, so every test in the
 * JVM shares one port and one root URL. start then opens a new DataStoreServer on that same port
 * each time, which is why the tests close each server after use. record builds the seed maps,
 * idleUntil and page drive the main looper, texts reads rows through the adapter, and fixDate
 * mocks Calendar.
 */
package com.brilenia.com.thedayapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.mockito.MockedStatic;
import org.mockito.Mockito;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.DataStoreServer;

/**
 * Test helper: points the app's root URL and the JVM's HTTP proxy at the backend stand-in on one
 * port of this machine, starts the stand-in with given records, waits for background tasks and
 * fixes the date that the app reads.
 */
final class StandIn {
    /**
     * Relative to the working directory of the test run. It holds the server's files, among them
     * seed.json, which StartApp loads.
     */
    static final File FOLDER = new File("stubs/backend/standin");
    /**
     * Chosen once and read by the static block below, so every server and URL in the run uses this
     * value.
     */
    static final int PORT = freePort();

    static {
        // Must be set before DataStoreEndpoint loads, because its DEFAULT_ROOT_URL reads this
        // property once, in a static initializer.
        System.setProperty("thedayapp.rootUrl", "http://127.0.0.1:" + PORT + "/_ah/api/");
        // Plain-HTTP requests made through the JVM's URL connections go through this proxy, so
        // they reach the server's port as well.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
    }

    private StandIn() {
    }

    private static int freePort() {
        // Port 0 lets the system pick a free port. The socket is closed on return so the server
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With no tags the server holds no records; otherwise each tag adds one record built by
     * record, in the given order.
     */
    static DataStoreServer start(String... tags) throws IOException {
        DataStoreServer server = new DataStoreServer(PORT, FOLDER);
        for (String tag : tags) {
            server.add(record(tag));
        }
        return server;
    }

    /** A record whose fields name the field and the tag, with the stand-in's wallpaper as password. */
    static Map<String, String> record(String tag) {
        Map<String, String> record = new LinkedHashMap<>();
        for (String field : new String[]{"username", "joke", "video", "videodesp", "status", "fact"}) {
            // For example, tag a gives username a, joke a and status a.
            record.put(field, field + " " + tag);
        }
        // video is overwritten with a link, since the video tab opens this field with ACTION_VIEW.
        record.put("video", "https://video.example/" + tag);
        record.put("password", "http://127.0.0.1:" + PORT + "/" + tag + "/wallpaper.png");
        // The id is the tag's hashCode as text, for example 97 for tag a.
        record.put("id", String.valueOf(tag.hashCode()));
        return record;
    }

    /** Runs the main looper until done holds, while background tasks finish. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Selects the tab at position and answers its pager page. */
    static Fragment page(MainActivity main, int position) {
        main.getSupportActionBar().setSelectedNavigationItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // This is the tag format that the support library's FragmentPagerAdapter gives its pages,
        // so the page at position is found by it.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** The text of each row, as the list's adapter binds it. */
    static List<String> texts(ListView rows) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter inflate a fresh row each time, so
            // ViewHolder reuse plays no part here.
            texts.add(((TextView) adapter.getView(i, null, rows)).getText().toString());
        }
        return texts;
    }

    /** Makes Calendar.getInstance() on this thread answer the given day, at noon. */
    static MockedStatic<Calendar> fixDate(int year, int month, int day) {
        Calendar fixed = Calendar.getInstance();
        // set leaves the milliseconds at their current value; only the fields named here are
        // fixed.
        fixed.set(year, month, day, 12, 0, 0);
        // CALLS_REAL_METHODS keeps every other Calendar method real; only getInstance is stubbed.
        MockedStatic<Calendar> calendar = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS);
        // Answers a clone on every call, so code that changes the Calendar it got cannot move the
        // fixed day for later calls.
        calendar.when(Calendar::getInstance).thenAnswer(invocation -> fixed.clone());
        return calendar;
    }
}
