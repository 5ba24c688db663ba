/*
 * Holds the fixed ad slot definitions. Each PositionedAdModel pairs an ad unit path with the sizes
 * the slot accepts and, for the expose slots, a template id. The private sizes are shared by every
 * slot, and callers read the slots from Java as static fields.
 */
package at.is24.android.advertisements.models

import de.is24.mobile.advertisement.matryoshka.core.Size

import kotlinx.collections.immutable.persistentSetOf

object AdModels {
  private val banner = Size(320, 50)
  private val rectangle = Size(300, 250)
  private val leaderboard = Size(728, 90)
  private val fluid = Size(-3, -4)

  /**
   * persistentSetOf keeps insertion order, so the sizes run fluid, rectangle, leaderboard. Unlike
   * every other slot, the top slot has no banner size.
   */
  @JvmField
  val EXPOSE_TOP =
    PositionedAdModel(unitId = "/4467/IS24_APP_AT/android/expose/content_banner_1", sizes = persistentSetOf(fluid, rectangle, leaderboard), templateId = "21854082123")

  @JvmField
  val EXPOSE_BOTTOM =
    PositionedAdModel(unitId = "/4467/IS24_APP_AT/android/expose/content_banner_bottom", sizes = persistentSetOf(fluid, rectangle, leaderboard, banner), templateId = "21854097981")

  /**
   * The bottom slot and both gallery slots accept the same four sizes and differ only in unit path
   * and template id.
   */
  @JvmField
  val EXPOSE_GALLERY_MIDDLE =
    PositionedAdModel(unitId = "/4467/IS24_APP_AT/android/expose/gallery_banner_1", sizes = persistentSetOf(fluid, rectangle, leaderboard, banner), templateId = "21854085867")

  @JvmField
  val EXPOSE_GALLERY_LAST =
    PositionedAdModel(unitId = "/4467/IS24_APP_AT/android/expose/gallery_banner_2", sizes = persistentSetOf(fluid, rectangle, leaderboard, banner), templateId = "22753877953")

  // This path ends in an underscore: callers append the slot's number. It has no template id.
  @JvmField
  val RESULT_LIST =
    PositionedAdModel(unitId = "/4467/IS24_APP_AT/android/resultlist/list_banner_", sizes = persistentSetOf(fluid, rectangle, leaderboard, banner))
}
