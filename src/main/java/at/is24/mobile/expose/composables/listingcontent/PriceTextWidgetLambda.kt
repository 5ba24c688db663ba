/*
 * Keeps the eight inputs of one PriceTextWidget call, from the nullable price to the price drop
 * values, and passes them back whenever invoke runs with a Composer. Nothing is recomputed between
 * calls, so each invocation renders from the same captured snapshot.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.expose.data.PriceDropValues

// Recomposition callback that re-invokes PriceTextWidget with the captured arguments.
internal class PriceTextWidgetLambda(
    private val price: Double?,
    private val priceRange: DoubleRange,
    private val pricePerSqm: PricePerSqm,
    private val modifier: Modifier,
    private val isPriceOnRequest: Boolean,
    private val isPricePerSqm: Boolean,
    private val hasChildListings: Boolean,
    private val priceDrop: PriceDropValues
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The changed mask comes from updateChangedFlags applied to a fixed constant, whatever
        // flags value invoke receives.
        PriceTextWidget(
            price, priceRange, pricePerSqm, modifier, isPriceOnRequest, isPricePerSqm,
            hasChildListings, priceDrop, composer, updateChangedFlags(577)
        )
    }
}
