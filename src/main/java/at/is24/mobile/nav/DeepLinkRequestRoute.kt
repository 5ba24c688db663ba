/*
 * Wraps a NavDeepLinkRequest as a route with an empty path and calls the reporting callback before
 * navigation.
 */
package at.is24.mobile.nav

import androidx.navigation.NavDeepLinkRequest

data class DeepLinkRequestRoute(
  val deepLinkRequest: NavDeepLinkRequest,
  val reportDeepLink: () -> Unit,
) : Navigation.Route("") {

  override fun executeBeforeNavigation() {
    reportDeepLink()
  }
}
