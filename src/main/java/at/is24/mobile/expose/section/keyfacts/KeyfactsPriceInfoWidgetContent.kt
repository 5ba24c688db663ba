/*
 * Keeps the price, optional old price, reduction percent and skeleton flag, and replays the
 * KeyfactsPriceInfoWidget call with them each time it is invoked as a (ComposerImpl, Int) -> Unit.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater

import kotlin.KeyfactsPriceInfoWidget

class KeyfactsPriceInfoWidgetContent(
    private val priceFormatted: String,
    private val oldPriceFormatted: String?,
    private val priceReductionPercent: String?,
    private val showSkeleton: Boolean,
    private val changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        val r = Updater.updateChangedFlags(changed or 1)
        KeyfactsPriceInfoWidget(priceFormatted, oldPriceFormatted, priceReductionPercent, showSkeleton, composer, r)
    }
}
