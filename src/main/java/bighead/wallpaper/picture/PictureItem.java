package bighead.wallpaper.picture;

/**
 * One wallpaper picture and whether the user has chosen it.
 */
public class PictureItem {

  public int resId;
  public boolean selected;

  public PictureItem(int resId, boolean selected) {
    this.resId = resId;
    this.selected = selected;
  }

}
