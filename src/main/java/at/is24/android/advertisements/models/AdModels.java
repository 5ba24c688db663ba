package at.is24.android.advertisements.models;

import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet;

import okio._Util;

public abstract class AdModels {
  
  public static final PositionedAdModel EXPOSE_TOP;

  public static final PositionedAdModel EXPOSE_BOTTOM;

  public static final PositionedAdModel EXPOSE_GALLERY_MIDDLE;

  public static final PositionedAdModel EXPOSE_GALLERY_LAST;

  public static final PositionedAdModel RESULT_LIST;

  static {
    // These size objects are shared and reused across every slot's set.
    Size banner = new Size(320, 50);
    Size rectangle = new Size(300, 250);
    Size leaderboard = new Size(728, 90);
    Size fluid = new Size(-3, -4);

    // The top slot omits the 320 by 50 banner; every other slot accepts all four sizes.
    PersistentOrderedSet topSizes = _Util.persistentSetOf(new Size[]{fluid, rectangle, leaderboard});
    EXPOSE_TOP =
      new PositionedAdModel("/4467/IS24_APP_AT/android/expose/content_banner_1", topSizes, "21854082123", 101);

    PersistentOrderedSet bottomSizes = _Util.persistentSetOf(new Size[]{fluid, rectangle, leaderboard, banner});
    EXPOSE_BOTTOM =
      new PositionedAdModel("/4467/IS24_APP_AT/android/expose/content_banner_bottom", bottomSizes, "21854097981", 101);

    PersistentOrderedSet galleryMiddleSizes = _Util.persistentSetOf(new Size[]{fluid, rectangle, leaderboard, banner});
    EXPOSE_GALLERY_MIDDLE =
      new PositionedAdModel("/4467/IS24_APP_AT/android/expose/gallery_banner_1", galleryMiddleSizes, "21854085867", 101);

    PersistentOrderedSet galleryLastSizes = _Util.persistentSetOf(new Size[]{fluid, rectangle, leaderboard, banner});
    EXPOSE_GALLERY_LAST =
      new PositionedAdModel("/4467/IS24_APP_AT/android/expose/gallery_banner_2", galleryLastSizes, "22753877953", 101);

    // This path ends in an underscore; the third argument is null where expose slots pass an id,
    // and the last is 117, not 101.
    RESULT_LIST =
      new PositionedAdModel("/4467/IS24_APP_AT/android/resultlist/list_banner_", _Util.persistentSetOf(new Size[]{fluid, rectangle, leaderboard, banner}), null, 117);
  }
}
