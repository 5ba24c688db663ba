/*
 * Draws one of three Compose bodies picked by classId, each wired to the same onShareButtonClicked
 * callback. The runtime calls invoke with a Composer and change flags. Branch 0 and the default
 * branch can skip their work when those flags and the composer allow it. Branch 0 emits a column
 * node holding the share message text and a full-width secondary share button. Branch 1 hands the
 * callback to Sets.ExposeErrorNotFoundWidget, and any other classId shows a single OK button.
 */
package at.is24.mobile.expose.section.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType

import com.google.common.collect.Sets

import kotlin.CosmaButton
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.res.stringResource

/**
 * Function object of arity two whose classId is fixed at construction, so one instance always
 * renders the same branch.
 */
class ShareSectionWidgetLambda(
    val onShareButtonClicked: () -> Unit,
    val classId: Int,
    marker: Byte
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Ignores its Int argument and fixes classId to 1, so instances built this way always route to
     * Sets.ExposeErrorNotFoundWidget.
     */
    constructor(onShareButtonClicked: () -> Unit, unused: Int) : this(onShareButtonClicked, 1, 0)

    override fun invoke(composer: Composer, changed: Int) {
        // classId selects which of the merged composable bodies runs
        when (classId) {
            0 -> {
                composer as ComposerImpl
                // When the masked change flags equal 2 and the composer is skipping, the previous
                // output is kept by jumping to the group end instead of rebuilding the column.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalAlignment = Alignment.Companion.CenterHorizontally
                    val companion = Modifier.Companion
                    val policy =
                        columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val compoundHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materialized = materializeModifier(
                        composer,
                        companion
                    )
                    val factory = ComposeUiNode.Companion.Constructor
                    composer.apply {
                        // Opens a reusable layout node. On first insertion a new node is created
                        // from the factory, otherwise the existing node is reused, and the node
                        // opened here must be closed by the end call below.
                        startReusableNode()
                        if (inserting) {
                            createNode(factory)
                        } else {
                            useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)

                        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The composite key hash is written only when the node is new or the
                        // remembered hash differs, so recompositions with an unchanged hash skip
                        // that write.
                        if (inserting || rememberedValue() != compoundHash) {
                            `Modifier$_CC`.m(compoundHash, composer, compoundHash, setCompositeKeyHash)
                        }
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        // First child is the share message string, with the remaining text
                        // arguments passed as null, zero or false.
                        Text__4IGK_g(
                            stringResource(
                                R.string.expose_share_message,
                                composer
                            ),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            0x1FFFE,
                        )
                        val text = stringResource(
                            R.string.expose_share_button,
                            composer
                        )
                        // Second child stretches to full width and sits HALF_GAP below the text;
                        // tapping it calls onShareButtonClicked.
                        CosmaButton(
                            companion.fillMaxWidth(1.0f).padding(top = CosmaPadding.HALF_GAP),
                            onShareButtonClicked,
                            text,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            CosmaButtonType.SECONDARY,
                            null,
                            0,
                            composer,
                            805306368,
                            0,
                            3576,
                        )
                        // Closes the node opened by startReusableNode, making the Text and button
                        // emitted above its children.
                        end(true)
                    }
                }
            }

            1 -> {
                composer as ComposerImpl
                // Change flags for the delegated call come from Updater.updateChangedFlags(7)
                // rather than from the incoming changed value.
                val updateChangedFlags = Updater.updateChangedFlags(7)
                Sets.ExposeErrorNotFoundWidget(onShareButtonClicked, composer, updateChangedFlags)
            }

            else -> {
                composer as ComposerImpl
                // Same skip rule as branch 0: an unchanged, skipping composition leaves the button
                // as it was.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = stringResource(R.string.button_ok, composer)
                    // OK button on the bare Modifier that calls the same onShareButtonClicked
                    // callback as the share button.
                    CosmaButton(
                        Modifier.Companion,
                        onShareButtonClicked,
                        text,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        composer,
                        6,
                        0,
                        4088
                    )
                }
            }
        } // end when
    } // end invoke
}
