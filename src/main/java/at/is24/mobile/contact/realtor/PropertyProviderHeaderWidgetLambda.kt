/*
 * Captures one PropertyProviderHeaderWidget call, covering provider data, image size, border flag,
 * optional content description and the caller's changed mask, and replays it with each Composer it
 * receives.
 */
package at.is24.mobile.contact.realtor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp

// Restarts PropertyProviderHeaderWidget with the captured arguments on recomposition.
@Suppress("ktlint:standard:property-naming")
internal class PropertyProviderHeaderWidgetLambda(
    @JvmField val `$data`: PropertyProviderGeneralData,
    val `$imageSize`: Dp,
    @JvmField val `$showBorder`: Boolean,
    @JvmField val `$imageContentDescription`: String?,
    @JvmField val `$$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        // The stored `$$changed` mask gets its lowest bit forced on before updateChangedFlags;
        // unlike ContactTableItemLambda, no default mask is kept, so every parameter is passed
        // explicitly.
        PropertyProviderHeaderWidget(
            data = `$data`,
            imageSize = `$imageSize`,
            showBorder = `$showBorder`,
            imageContentDescription = `$imageContentDescription`,
            composer = `$composer`,
            changed = updateChangedFlags(flags = `$$changed` or 1),
        )
    }
}
