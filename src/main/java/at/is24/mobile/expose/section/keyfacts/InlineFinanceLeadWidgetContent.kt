/*
 * Stores the arguments of one InlineFinanceLeadWidget call, so the object works wherever a
 * (ComposerImpl, Int) -> Unit is expected and each invocation reruns the call with the same offer,
 * flag, callback and modifier.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.tracing.Trace

class InlineFinanceLeadWidgetContent(
    private val calculatedOffer: Double,
    private val providedData: Boolean,
    private val onFinanceLeadClicked: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // The flags come from the value stored at construction with its lowest bit forced on (e.g.
        // 4 becomes 5) before updateChangedFlags.
        val r = Updater.updateChangedFlags(changed or 1)
        Trace.InlineFinanceLeadWidget(calculatedOffer, providedData, onFinanceLeadClicked, modifier, composer, r)
    }
}
