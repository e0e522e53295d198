package android.app.wallpaper;

/**
 * Test-only placeholder for an Android 16 class. Robolectric 4.18.1's WallpaperManager shadow names
 * it in its method signatures, so WallpaperManager cannot load on SDK 35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
