/*
 * Keeps the arguments of one composable call so Compose can re-run it on restart. It serves two
 * calls with different argument types, so scope, title and content are stored as Any?. kind
 * selects which call is made, and each branch casts the fields back to what that call expects. The
 * flag handling is the same in both branches.
 */
package at.is24.mobile.expose.section

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpKt
import androidx.core.os.HandlerCompat
import at.is24.mobile.expose.logic.ContactButtonLogic.ContactButtonsViewState
import kotlin.jvm.internal.Lambda

// Restart lambda shared by two composables: kind 0 re-invokes ExposeSectionWidget, any other kind the contact buttons footer.
class `ExposeSectionWidgetKt$ExposeSectionWidget$5`(
    @JvmField val scope: Any?,
    @JvmField val title: Any?,
    @JvmField val horizontalPadding: Boolean,
    @JvmField val content: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, codeVersion: Any?): Any? {
        when (kind) {
            0 -> {
                // Here title is a composable lambda rather than a String, so a ClassCastException
                // follows if the stored values belong to the other call. The lowest changed bit is
                // set to force the re-run.
                DpKt.ExposeSectionWidget(
                    scope as LazyItemScopeImpl,
                    title as ComposableLambdaImpl,
                    horizontalPadding,
                    content as ComposableLambdaImpl,
                    composer as ComposerImpl,
                    Updater.updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            else -> {
                // For the footer call, scope must hold a ContactButtonsViewState, title a Modifier
                // and content a Color. horizontalPadding and the flags are passed in the same
                // positions as kind 0.
                HandlerCompat.ExposeContactButtonsFooter_xqIIw2o(
                    scope as ContactButtonsViewState,
                    title as Modifier,
                    horizontalPadding,
                    content as Color,
                    composer as ComposerImpl,
                    Updater.updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
        }
        // Always returns Unit, because the calls matter only for their effect on the composer.
        return Unit
    }
}
