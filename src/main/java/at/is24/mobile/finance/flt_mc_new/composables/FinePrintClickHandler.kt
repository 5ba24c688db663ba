/*
 * Turns a click offset in the fine-print text into a link callback.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.ui.text.AnnotatedString

class FinePrintClickHandler(
    private val smallPrint: AnnotatedString,
    private val onFinePrintLinkClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Start and end both equal the offset, so only a "link" annotation covering that character
        // matches; when none does, the click is ignored.
        smallPrint.getStringAnnotations(
            tag = "link",
            start = offset,
            end = offset,
        ).firstOrNull()?.let { onFinePrintLinkClick() }
    }
}
