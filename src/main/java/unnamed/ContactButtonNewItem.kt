/*
 * Captures a listing item's modifier, listing, widget config, expose state, contact allowance and
 * interactions. invoke passes these unchanged to ListingItemWidget on d1, together with the
 * current composer and rebuilt change flags.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import com.adcolony.sdk.d1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContactButtonNewItem(
  private val modifier: Modifier,
  private val listing: Listing,
  private val config: ListingWidgetConfig,
  private val state: ExposeState,
  private val allowance: ContactFeatureAllowance,
  private val interactions: ListingItemInteractions,
  private val changed: Int,
  private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, num: Int) {
    // Setting bit 0 first turns a changed value of 6 into 7; the num argument is discarded.
    val updateFlags : Int = Updater.updateChangedFlags(changed or 1);
    d1.ListingItemWidget(modifier, listing, config, state, allowance, interactions, composer, updateFlags, defaultFlags)
  }
}
