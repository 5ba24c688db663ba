/*
 * Keeps the arguments of one composable call so Compose can run that call again when its scope
 * restarts. The fields are typed Any? because the same class serves two calls whose first two
 * arguments differ in type. The kind field picks which call invoke makes, and each branch casts
 * the stored values back. The composer argument passed to invoke becomes the composer of the
 * repeated call.
 */
package at.is24.mobile.expose.section

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpKt
import kotlin.jvm.internal.Lambda

// Restart lambda shared by two composables: kind 0 re-invokes ExposeSectionWidget, any other kind BoxWithConstraints.
class `ExposeSectionWidgetKt$ExposeSectionWidget$3`(
    @JvmField val scope: Any?,
    @JvmField val title: Any?,
    @JvmField val horizontalPadding: Boolean,
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, codeVersion: Any?): Any? {
        when (kind) {
            0 -> {
                // This branch needs scope to be a LazyItemScopeImpl and title a String. Any other
                // stored types throw ClassCastException here. changedFlags has its lowest bit set
                // before updateChangedFlags, which is the bit Compose reads as a forced
                // recomposition.
                DpKt.ExposeSectionWidget(
                    scope as LazyItemScopeImpl,
                    title as String,
                    horizontalPadding,
                    content,
                    composer as ComposerImpl,
                    Updater.updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            else -> {
                // The argument order and flag handling match kind 0. Only scope and title are cast
                // instead to Modifier and BiasAlignment.
                OffsetKt.BoxWithConstraints(
                    scope as Modifier,
                    title as BiasAlignment,
                    horizontalPadding,
                    content,
                    composer as ComposerImpl,
                    Updater.updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
        }
        // Both branches act only on the composer, so the lambda always yields Unit.
        return Unit
    }
}
