/*
 * Drives MainActivity under Robolectric with records a, b, c from a DataStoreServer that start
 * opens and stop closes around each test. It checks that tabs and ViewPager follow each other,
 * what each tab lists and what a row tap starts. It also checks the story and wallpaper picked
 * from the day, the menu's intents, the two daily alarms with their notifications, and the
 * interstitial ad state. Tests that depend on the day fix Calendar.getInstance through
 * StandIn.fixDate. The MockedStatic is kept in date so stop can close it, since Mockito refuses a
 * second static mock of Calendar on the same thread while one is open.
 */
package com.brilenia.com.thedayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import standin.DataStoreServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The tabs, the menu, the alarms and the ad, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store listing link, expected both in the rate intent and at the end of the share text.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.brilenia.com.thedayapp";
    private DataStoreServer server;
    private MockedStatic<Calendar> date;

    @Before
    public void start() throws Exception {
        server = StandIn.start("a", "b", "c");
    }

    @After
    public void stop() {
        server.stop();
        if (date != null) {
            date.close();
        }
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs pending main-looper work, so posted UI updates are done before a test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ListView rows(MainActivity main, int position) {
        // Only list tabs have thoughtlist; the story page has none, so this is not used for
        // position 4.
        return (ListView) StandIn.page(main, position).getView().findViewById(R.id.thoughtlist);
    }

    private static Intent chosen(MainActivity main) {
        // Sharing goes through a chooser, and the actual send intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    @Test
    public void tabsAndPagerSelectEachOther() {
        date = StandIn.fixDate(2026, Calendar.JUNE, 20);
        MainActivity main = main();
        ActionBar bar = main.getSupportActionBar();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            labels.add(bar.getTabAt(i).getText().toString().trim());
        }
        assertEquals(List.of("Thought", "Joke", "Video", "Status", "Story", "Fact"), labels);

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Both directions are checked: selecting a tab must move the pager, and moving the pager
        // must select the tab and retitle the bar.
        bar.selectTab(bar.getTabAt(4));
        assertEquals(4, pager.getCurrentItem());
        assertEquals("Story", bar.getTitle().toString().trim());
        pager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertEquals("Joke", bar.getTitle().toString().trim());
    }

    @Test
    public void textTabsListTheirFieldAndShareTheTappedRow() {
        date = StandIn.fixDate(2026, Calendar.JUNE, 20);
        MainActivity main = main();
        // Indexed by tab position. null marks the video and story tabs, which do not share text
        // and which the loop over 0, 1, 3, 5 skips.
        String[] fields = {"username", "joke", null, "status", null, "fact"};
        for (int position : new int[]{0, 1, 3, 5}) {
            String field = fields[position];
            ListView rows = rows(main, position);
            // For position 1 the rows must read joke a, joke b, joke c.
            assertEquals(List.of(field + " a", field + " b", field + " c"), StandIn.texts(rows));
            // Row 1 is record b, so the shared text is that record's field, such as joke b.
            rows.performItemClick(null, 1, 1);
            assertEquals(field + " b", chosen(main).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void videoTabListsDescriptionsAndOpensTheTappedLink() {
        MainActivity main = main();
        ListView rows = rows(main, 2);
        assertEquals(List.of("videodesp a", "videodesp b", "videodesp c"), StandIn.texts(rows));

        // Row 2 is record c, whose video field StandIn sets to a link ending in c.
        rows.performItemClick(null, 2, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://video.example/c", open.getDataString());
    }

    @Test
    public void storyTabShowsTheStoryOfTheDay() {
        // 20 June is 20 - 11 + 31 = 40 days after the 11th of May.
        date = StandIn.fixDate(2026, Calendar.JUNE, 20);
        Story_fragment story = (Story_fragment) StandIn.page(main(), 4);
        View view = story.getView();
        // Title and story are taken at the same index, so title_content and story_content must
        // stay aligned.
        assertEquals(story.title_content[40], ((TextView) view.findViewById(R.id.story_title)).getText().toString());
        assertEquals(story.story_content[40], ((TextView) view.findViewById(R.id.story)).getText().toString());
    }

    @Test
    public void datesOutsideTheSeasonWrapOntoTheStoriesAndWallpapers() {
        // 1 December gives 1 - 11 = -10, story 80 of 90, and 1 - 15 = -14, record 1 of 3.
        date = StandIn.fixDate(2026, Calendar.DECEMBER, 1);
        MainActivity main = main();
        Story_fragment story = (Story_fragment) StandIn.page(main, 4);
        assertEquals(story.title_content[80], ((TextView) story.getView().findViewById(R.id.story_title)).getText().toString());

        // Record 1 is tag b, so its password field, the wallpaper URL, arrives as the url extra of
        // the started activity.
        main.findViewById(R.id.tv).performClick();
        assertEquals("http://127.0.0.1:" + StandIn.PORT + "/b/wallpaper.png", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void menuRatesHelpsAndSharesTheApp() {
        MainActivity main = main();
        Menu menu = shadowOf(main).getOptionsMenu();

        // Each item goes straight to onOptionsItemSelected, and each started intent is taken off
        // the queue before the next item is tried.
        main.onOptionsItemSelected(menu.findItem(R.id.rate_the_app));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        main.onOptionsItemSelected(menu.findItem(R.id.help));
        assertEquals(help.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onOptionsItemSelected(menu.findItem(R.id.shareapp));
        // The share text is the app name, one space, then the store link.
        assertEquals("The Day App " + STORE, chosen(main).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alarmsAtHalfPastSixAndNineNotifyAndOpenTheApp() throws Exception {
        // Taken before the activity sets its alarms. Every trigger must fall after it, allowing
        // one second of slack, and no more than one day ahead.
        long now = System.currentTimeMillis();
        MainActivity main = main();
        // Maps each receiver class to the hour its alarm must fire at; both alarms fire at minute
        // 30.
        Map<String, Integer> hours = Map.of(TimeNotification.class.getName(), 6, NightNotification.class.getName(), 21);

        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // For each alarm, the receiver named in its intent is created by reflection and fed that
        // intent, as the system would at trigger time. Each receiver then posts one notification.
        for (ScheduledAlarm alarm : alarms) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(hours.get(intent.getComponent().getClassName()).intValue(), at.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, at.get(Calendar.MINUTE));
            assertTrue(alarm.triggerAtTime > now - 1000 && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
            ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                    .onReceive(main, intent);
        }

        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // One notification per receiver. With ids 1 and 2 both stay posted, where equal ids would
        // leave only one.
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            // Tapping either notification must open the splash screen daily_new_stuff.
            assertEquals(daily_new_stuff.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void oneAdIsShownAndTheNextOnlyLoaded() {
        MainActivity main = main();
        // The private field ad is read by reflection and must be false after start-up, while the
        // static interstitialAd already holds a loaded ad.
        assertFalse((Boolean) ReflectionHelpers.getField(main, "ad"));
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }
}
