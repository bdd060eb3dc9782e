package android.app.wallpaper;

/**
 * Test helper: Robolectric's WallpaperManager shadow names this API 36 class, which android-all 15
 * lacks; without it WallpaperManager.getInstance fails at sdk 35.
 */
public final class WallpaperDescription {
}
