package bighead.wallpaper.beauty;

import android.service.wallpaper.WallpaperService;

/**
 * A bare engine with no drawing, returned when the license check fails.
 */
class FallbackEngine extends WallpaperService.Engine {

  final Wallpaper wallpaper;

  FallbackEngine(Wallpaper wallpaper) {
    wallpaper.super();
    this.wallpaper = wallpaper;
  }

}
