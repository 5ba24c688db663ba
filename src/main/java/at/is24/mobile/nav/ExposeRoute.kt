/*
 * Shared base for expose destinations that differ only in path, extra deep links and the prefix of
 * their bundle keys. Its createRoute fills the exposeId placeholder in the path, optionally adds a
 * LastSeen route with preset NavOptions when topLevel is set, and writes the expose details into
 * the new route's bundle.
 */
package at.is24.mobile.nav

import android.os.Bundle
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.common.extensions.bundleExtraOrDefault
import at.is24.mobile.common.extensions.bundleExtraOrNull

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer

abstract class ExposeRoute(
  override val route: String = "expose_inapp/{exposeId}?exposeReferrer={exposeReferrer}",
  prefix: String = "exposeMain",
  val additionalDeeplinks: List<String>? = null,
) : Navigation.Route(route, additionalDeeplinkRoutes = additionalDeeplinks) {

  /**
   * The prefix keeps each subclass's keys apart, so Expose writes "exposeMain.extra.referrer" and
   * ExposeViaDeeplink writes "exposeViaDeeplink.extra.referrer"; exposeId alone is unprefixed and
   * has the same name as the path placeholder.
   */
  var Bundle.referrer by bundleExtraOrDefault<ExposeReferrer>(name = "$prefix.extra.referrer", default = ExposeReferrer.Deeplink.INSTANCE)
  var Bundle.exposeId by bundleExtra<String>("exposeId")
  var Bundle.expose by bundleExtraOrNull<BaseExpose>("$prefix.extra.expose")

  var Bundle.galleryPositionIndex by bundleExtraOrDefault("$prefix.extra.galleryPositionIndex", 0)
  var Bundle.openContact by bundleExtraOrDefault("$prefix.extra.openContact", false)
  var Bundle.makeFavorite by bundleExtraOrDefault("$prefix.extra.makeFavorite", false)

  fun createRoute(
    exposeId: ExposeId,
    referrer: ExposeReferrer,
    galleryPositionIndex: Int = 0,
    expose: BaseExpose? = null,
    openContact: Boolean? = null,
    makeFavorite: Boolean? = null,
    topLevel: Boolean = false,
  ): Navigation.Route = Navigation.createRoute(
    route = this, arguments = mapOf("exposeId" to exposeId.value),
    options = if (topLevel) listOf(Navigation.RouteWithNavOptions(LastSeen.route, NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE)) else null,
  ) {
    // The id goes both into the path and into the bundle, while the referrer goes only into the
    // bundle, so "{exposeReferrer}" stays literal in the path.
    this.exposeId = exposeId.value
    this.referrer = referrer

    this.galleryPositionIndex = galleryPositionIndex
    this.expose = expose

    // A null leaves the key unwritten in the fresh bundle, unlike galleryPositionIndex and expose,
    // which are written on every call.
    if (openContact != null) this.openContact = openContact
    if (makeFavorite != null) this.makeFavorite = makeFavorite
  }
}
