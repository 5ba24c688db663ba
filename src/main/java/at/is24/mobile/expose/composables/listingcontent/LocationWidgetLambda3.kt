/*
 * Captures every argument of a LocationWidget call so Compose can invoke this lambda with a
 * Composer to run the widget again. Each invocation forwards the stored values unchanged, together
 * with defaultMask.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import at.is24.mobile.domain.expose.Address
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import okio._Platform
import retrofit2.KotlinExtensions

class LocationWidgetLambda3(
    private val address: Address?,
    private val allowRequestExactLocation: Boolean,
    private val onlyAllowedToShowMinimalAddress: Boolean,
    private val onAskLocationClicked: () -> Unit,
    private val showNewDesign: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedParam: Int) {
        KotlinExtensions.LocationWidget(
            address,
            allowRequestExactLocation,
            onlyAllowedToShowMinimalAddress,
            onAskLocationClicked,
            showNewDesign,
            modifier,
            composer,
            _Platform.updateChangedFlags(changed or 1),
            defaultMask
        )
    }

}
