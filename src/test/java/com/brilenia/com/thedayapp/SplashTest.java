/*
 * Launches daily_new_stuff and checks its two outcomes. With a network it shows the app image in
 * the Lobster font, then starts MainActivity and finishes. With no active network it shows the
 * internet toast, starts nothing and stays open. The outcome arrives after the first layout, so
 * both tests poll the main looper with StandIn.idleUntil.
 */
package com.brilenia.com.thedayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.DataStoreServer;

/** The splash checks the internet and opens MainActivity, or says it needs the internet. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private DataStoreServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void onlineOpensMainActivityAndFinishes() throws Exception {
        // Calling StandIn.start also loads StandIn, whose static block points the root URL and the
        // proxy at the server's port before the splash runs.
        server = StandIn.start("one");
        daily_new_stuff splash = Robolectric.setupActivity(daily_new_stuff.class);
        ImageView image = (ImageView) splash.findViewById(R.id.image);
        assertEquals(R.drawable.dayapp, shadowOf(image.getDrawable()).getCreatedFromResId());
        TextView text = (TextView) splash.findViewById(R.id.text);
        // Robolectric records the font's asset path as its family name, so endsWith confirms which
        // font file was loaded.
        assertTrue(shadowOf(text.getTypeface()).getFontDescription().getFamilyName().endsWith("fonts/Lobster-Regular.ttf"));

        StandIn.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsToastAndOpensNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the splash must treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        daily_new_stuff splash = Robolectric.setupActivity(daily_new_stuff.class);

        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internet is Not Available,This App Needs Internet To Run", ShadowToast.getTextOfLatestToast());
        // Nothing was started and the splash is not finishing, so the user stays on it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
