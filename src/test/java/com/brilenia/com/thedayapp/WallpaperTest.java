/*
 * Follows the wallpaper path. MainActivity's tv opens Fullscreen_wallpaper with the day's record
 * URL, and the image is fetched from the server. A tap sets it as the system wallpaper, a long
 * press saves it, and back shows the loaded ad before finishing. A second test gives a URL the
 * server has no image for and checks the problem toasts on both gestures. The date mock lives only
 * inside the try block, so the wallpaper screen runs with the real Calendar.
 */
package com.brilenia.com.thedayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.DataStoreServer;

import java.io.File;
import java.util.Calendar;

/** The wallpaper of the day, from MainActivity's tv to the wallpaper and the gallery. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private DataStoreServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tvOpensTheDaysWallpaperWhichTapSetsAndLongPressSaves() throws Exception {
        server = StandIn.start("a", "b", "c");
        Intent open;
        // 16 May is 16 - 15 = 1 day after the 15th of May: the second record's wallpaper.
        try (MockedStatic<Calendar> date = StandIn.fixDate(2026, Calendar.MAY, 16)) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // The ad must be loaded first, so that back can show it later.
            StandIn.idleUntil(MainActivity.interstitialAd::isLoaded);
            // tv is clicked while the day is still fixed, because the wallpaper choice reads
            // Calendar.
            main.findViewById(R.id.tv).performClick();
            open = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Fullscreen_wallpaper.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + StandIn.PORT + "/b/wallpaper.png", open.getStringExtra("url"));

        Fullscreen_wallpaper wallpaper = Robolectric.buildActivity(Fullscreen_wallpaper.class, open).setup().get();
        ScrollView frame = (ScrollView) wallpaper.findViewById(R.id.mainwallpaper);
        // The frame gains its one child once loading ends, whether or not it succeeded, as the
        // second test shows.
        StandIn.idleUntil(() -> frame.getChildCount() == 1);
        ImageView image = (ImageView) frame.getChildAt(0);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The server's wallpaper is 60 by 40 pixels, and the shown bitmap keeps that size.
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());

        image.performClick();
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // Robolectric's WallpaperManager shadow keeps the bitmap it was given; FLAG_SYSTEM reads
        // the home-screen one.
        Bitmap set = shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(60, set.getWidth());

        image.performLongClick();
        assertEquals("Saved To Gallery", ShadowToast.getTextOfLatestToast());
        // The file lands in the app-named folder under external storage, and a non-zero length
        // shows that bytes were written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "The Day App/wallpaper.png").length() > 0);

        wallpaper.onBackPressed();
        // The loaded ad was shown; the one requested after it closed is still loading.
        assertFalse(MainActivity.interstitialAd.isLoaded());
        assertTrue(wallpaper.isFinishing());
    }

    @Test
    public void anImageThatFailsToLoadIsReportedOnTapAndLongPress() throws Exception {
        server = StandIn.start();
        // No record is needed: the intent is built by hand with a path the server has no file for.
        Intent open = new Intent().putExtra("url", "http://127.0.0.1:" + StandIn.PORT + "/missing.png");
        Fullscreen_wallpaper wallpaper = Robolectric.buildActivity(Fullscreen_wallpaper.class, open).setup().get();
        ScrollView frame = (ScrollView) wallpaper.findViewById(R.id.mainwallpaper);
        StandIn.idleUntil(() -> frame.getChildCount() == 1);

        // The two gestures report with different toast texts, so each is checked on its own.
        frame.getChildAt(0).performLongClick();
        assertEquals("Their is some problem ", ShadowToast.getTextOfLatestToast());
        frame.getChildAt(0).performClick();
        assertEquals("Their Is Some Problem", ShadowToast.getTextOfLatestToast());
    }
}
