package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow names this class, which sdk 35 lacks: test class path only. */
public final class WallpaperDescription {
}
