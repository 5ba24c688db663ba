/*
 * Shows one Google ad centred in a box, using the cached ads manager that the surrounding
 * composition provides through LocalAds. Without that manager the composable throws instead of
 * drawing.
 */
package at.is24.mobile.expose.section.ad

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.is24.android.advertisements.models.GoogleModel
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.ui.GoogleManagedAdWidget

@Composable
public fun AdViewWidget(
  adModel: GoogleModel,
  modifier: Modifier = Modifier,
) {
  // The nullable cast lets a missing manager through to the check below, but throws a
  // ClassCastException if LocalAds holds another kind of object.
  val adsManager = LocalAds.current as CachedAdsManager?

  require(adModel is GoogleModel) {
    "GoogleModel required"
  }

  // Composition throws here when no AdsManager is provided through LocalAds.
  requireNotNull(adsManager) {
    "No AdsManager in local context!"
  }

  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    GoogleManagedAdWidget(
      adsManager = adsManager,
      adModel = adModel
    )
  }
}
