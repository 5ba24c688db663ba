/*
 * Captures every argument of BrandBarBanner at construction so the banner can be drawn later just
 * by calling the instance. invoke passes the stored values through unchanged and in the same
 * order.
 */
package at.is24.mobile.expose.composables.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class BrandBarBannerRestart(
    private val realtorName: String,
    private val realtorCompany: String,
    private val realtorPhoto: String?,
    private val companyLogoUrl: String?,
    private val realtorImageSize: Dp,
    private val brandBarBackgroundColor: String,
    private val brandBarTextColor: String,
    private val content: @Composable () -> Unit,
) {
  /**
   * Can only be called from composable code.
   */
  @Composable
  operator fun invoke() =
      BrandBarBanner(
          realtorName,
          realtorCompany,
          realtorPhoto,
          companyLogoUrl,
          realtorImageSize,
          brandBarBackgroundColor,
          brandBarTextColor,
          content)
}
