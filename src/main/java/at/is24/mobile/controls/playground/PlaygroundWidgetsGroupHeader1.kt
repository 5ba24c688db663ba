/*
 * A Function2 class with one nullable label runs one of six composable bodies chosen by classId.
 * Ids 0, 3 and 4 and the fallback re-call GroupHeader, TextWithCheckIcon, ImagePlaceholder or
 * SolvencyUndoneContentLine with the label and a constant changed flag. Ids 1 and 2 draw the label
 * as Text after checking whether composition may skip. p1 must be a ComposerImpl, and only ids 1
 * and 2 read p2, as an Int.
 */
package at.is24.mobile.controls.playground

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.TextStyle

import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaThemeColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeKt
import at.is24.mobile.contact.personaldata.PersonalDataWidgetKt

import kotlin.jvm.internal.Lambda

class `PlaygroundWidgetsKt$GroupHeader$1` : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    // Selects which of the merged lambdas invoke() runs
    @JvmField
    val classId: Int
    @JvmField
    val `$label`: String?

    constructor(label: String?, classId: Int) : super(2) {
        this.classId = classId
        this.`$label` = label
    }

    /**
     * changed is accepted but not stored. The restart branches therefore pass fixed flags such as
     * 7 or 1 instead of a caller's value.
     */
    constructor(label: String?, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.`$label` = label
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val it = p1 as ComposerImpl

                GroupHeader(`$label`, it, Updater.updateChangedFlags(7))
                return Unit
            }
            1 -> {
                var p1 = p1
                p1 = p1 as ComposerImpl
                // The check reads as (p2 and 11) == 2, meaning none of the other masked bits are
                // set. With p2 = 2 and a skipping composer the body is skipped, while p2 = 3 gives
                // 3 and the body draws.
                if (p2 as Int and 11 == 2 && p1.skipping) p1.skipToGroupEnd() else {
                    // The replace group wraps only the read of LocalCosmaColors and is closed
                    // before Text runs. The label is drawn in the theme's material onBackground
                    // colour.
                    p1.startReplaceGroup(542942167)
                    val colors: CosmaThemeColors = p1.consume(CosmaThemeKt.LocalCosmaColors) as CosmaThemeColors
                    p1.end(false)
                    TextKt.Text__4IGK_g(
                            this.`$label`, null, colors.material.onBackground,
                                0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, p1, 0, 0, 131066
                    )
                }
                return Unit
            }
            2 -> {
                var p1 = p1
                p1 = p1 as ComposerImpl
                if (p2 as Int and 11 == 2 && p1.skipping) p1.skipToGroupEnd() else {
                    val label: String? = this.`$label`
                    // A null or empty label emits nothing, so "" leaves this slot blank. Any other
                    // label is drawn in CosmaFonts.STANDARD.
                    if (label != null && label.length > 0) {
                        val style: TextStyle = CosmaFonts.STANDARD
                        TextKt.Text__4IGK_g(
                                    this.`$label`, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                                        p1, 0, 1572864, 65534
                        )
                    }
                }
                return Unit
            }
            3 -> {
                var p1 = p1
                p1 = p1 as ComposerImpl

                PersonalDataWidgetKt.TextWithCheckIcon(`$label`, p1, Updater.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                var p1 = p1
                p1 = p1 as ComposerImpl

                ImagePlaceholder(`$label`, p1, Updater.updateChangedFlags(7))
                return Unit
            }
            else -> {
                var p1 = p1
                p1 = p1 as ComposerImpl

                SolvencyUndoneContentLine(`$label`, p1, Updater.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
