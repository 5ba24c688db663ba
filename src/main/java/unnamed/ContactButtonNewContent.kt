/*
 * Captures the inputs of ContactButtonNew, namely the listing, expose state, contact allowance,
 * both listing callbacks and the modifier. Each invoke calls ContactButtonNew again with these
 * same values and the supplied composer. Only the flags passed on are rebuilt on each call.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContactButtonNewContent(
  private val listing: Listing,
  private val exposeState: ExposeState,
  private val allowance: ContactFeatureAllowance,
  private val onContactClicked: Function1<Listing, Unit>,
  private val onOneClickContactRequest: Function1<Listing, Unit>,
  private val modifier: Modifier,
  private val changed: Int,
  private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, num: Int) {
    // The flags come only from the captured changed value with bit 0 set, such as 0 giving 1; num
    // is ignored.
    val updateFlags : Int = Updater.updateChangedFlags(changed or 1);
    ContactButtonNew(listing,
    exposeState, allowance, onContactClicked, onOneClickContactRequest, modifier, composer, updateFlags, defaultFlags)
  }
}
