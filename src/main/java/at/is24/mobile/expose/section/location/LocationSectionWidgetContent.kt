/*
 * Wraps one LocationSectionWidget call as a Compose function object, so it can be invoked with a
 * Composer and change flags.
 */
package at.is24.mobile.expose.section.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes LocationSectionWidget with the captured arguments when it is recomposed
internal class LocationSectionWidgetContent(
    private val itemScope: LazyItemScope,
    private val state: LocationSectionState,
    private val onAskForAddressClick: () -> Unit,
    private val onMapClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignoredChanged: Int
    ) {
        // Ignores the incoming flags and uses the captured ones with bit 0 set before
        // updateChangedFlags; for example, changed = 4 becomes 5.
        val changedFlags = updateChangedFlags(changed or 1)
        LocationSectionWidget(itemScope, state, onAskForAddressClick, onMapClick, composer, changedFlags)
    }
}
