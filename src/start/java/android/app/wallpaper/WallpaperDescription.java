/*
 * Host-side help for Robolectric 4.18.1 at sdk 35: its WallpaperManager shadow names this SDK 36
 * class, which android-all 15 lacks. Nothing uses it; it only has to resolve.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
