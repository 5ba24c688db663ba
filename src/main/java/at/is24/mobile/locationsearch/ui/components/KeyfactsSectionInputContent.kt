/*
 * Captures keyfacts, a mail contact button state, click and long-click callbacks and an
 * add-another-location flag, then passes them unchanged to KeyfactsSectionContent whenever invoked
 * during composition.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.runtime.Composable
import at.is24.mobile.expose.footer.MailContactButtonState
import at.is24.mobile.expose.section.keyfacts.Keyfacts

class KeyfactsSectionInputContent(
    private val keyfacts: Keyfacts,
    private val state: MailContactButtonState,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val indicateAddAnotherLocation: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order here must match the callee's parameter order.
        KeyfactsSectionContent(
            keyfacts,
            state,
            onClick,
            onLongClick,
            indicateAddAnotherLocation,
        )
    }
}
