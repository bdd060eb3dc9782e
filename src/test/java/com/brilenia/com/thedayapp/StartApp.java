/*
 * A run rather than a check: it asserts nothing beyond what the helpers assert and prints each
 * stage to standard output. The server is filled from seed.json instead of tags. The splash is
 * launched with the launcher intent and waited on until it finishes. The intent it started is then
 * used to build MainActivity, so the hand-over is the splash's own. Each tab is selected through
 * StandIn.page, and its rows are printed, or the story title for the page that has no list.
 */
package com.brilenia.com.thedayapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.DataStoreServer;

import java.io.File;

/**
 * The app's start (mvn test -Dtest=StartApp): the backend stand-in with its seed, then
 * daily_new_stuff launched under Robolectric as Android would, followed to MainActivity, whose
 * tabs are printed as they show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no tags the server starts empty, so only the seed's records are served.
        DataStoreServer server = StandIn.start();
        server.load(new File(StandIn.FOLDER, "seed.json"));
        System.out.println("Backend stand-in at " + server.rootUrl());

        daily_new_stuff splash = Robolectric.buildActivity(daily_new_stuff.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.text)).getText() + ", checking the internet");
        StandIn.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName() + " and finished");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ActionBar bar = main.getSupportActionBar();
        System.out.println(((TextView) main.findViewById(R.id.tv)).getText());
        for (int tab = 0; tab < bar.getTabCount(); tab++) {
            Fragment page = StandIn.page(main, tab);
            System.out.println("\n[" + bar.getTitle().toString().trim() + "]");
            ListView rows = (ListView) page.getView().findViewById(R.id.thoughtlist);
            // The story page has no thoughtlist, so findViewById answers null and its title is
            // printed instead.
            if (rows == null) {
                System.out.println(((TextView) page.getView().findViewById(R.id.story_title)).getText());
                continue;
            }
            for (String row : StandIn.texts(rows)) {
                System.out.println(" - " + row);
            }
        }
        // Closes the server so its port is no longer held when the run ends.
        server.stop();
    }
}
