/*
 * Draws LocationSearchInputBar from the captured values and, when hasChildListings is true, a
 * full-width LinearProgressIndicator below it, unless the whole group may be skipped.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Content lambda showing the location search bar, with a progress bar below it while loading.
internal class PriceTextWidgetSearchLambda(
    private val price: String,
    private val isPriceOnRequest: Boolean,
    private val isPricePerSqm: Boolean,
    private val priceRange: (String) -> Unit,
    private val pricePerSqm: (String) -> Unit,
    private val modifier: () -> Unit,
    private val priceDrop: () -> Unit,
    private val hasChildListings: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skipping happens only when flags masked with 0xb equals 2 and the composer also reports
        // skipping; if either check fails, the content is drawn again.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The third argument is true when either flag is set, so isPricePerSqm false with
            // isPriceOnRequest true passes true.
            LocationSearchInputBar(
                price, isPriceOnRequest, isPricePerSqm || isPriceOnRequest,
                priceRange, pricePerSqm, modifier, priceDrop, composer, 48
            )

            if (hasChildListings) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
