/*
 * Draws the body of one playground group. invoke first runs a skip check that covers every id,
 * then draws one fragment control chosen by classId. Most controls receive 0 as their flags; the
 * switch and checkbox cases instead receive a type and 6.
 */
package at.is24.mobile.controls.playground

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.ComposerImpl

import at.is24.mobile.android.libcompose.widgets.CosmaCheckboxType
import at.is24.mobile.android.libcompose.widgets.CosmaSwitchType

import kotlin.jvm.internal.Lambda

/**
 * Content of one group widget in the playground; [classId] selects the control that is shown.
 */
public final class CosmaControlsGroupContent(
  @JvmField val fragment: CosmaControlsFragment,
  @JvmField val classId: Int,
) : Lambda<Unit>(3), (ColumnScopeInstance, ComposerImpl, Int) -> Unit {

  override fun invoke(columnScope: ColumnScopeInstance, composer: ComposerImpl, changed: Int) {
    // Skip when nothing changed and the composer allows skipping.
    if ((changed and 0x51) == 16 && composer.skipping) {
      // For example, changed = 16 gives 16 and 0x51 = 16, which skips the group while
      // composer.skipping is true. Changed = 17 gives 17, so the control is drawn.
      composer.skipToGroupEnd()
      return
    }
    when (classId) {
      0 -> fragment.TextInputsDefaultCompose(0, composer)
      1 -> fragment.ButtonsSecondaryView(0, composer)
      2 -> fragment.ClickableText(0, composer)
      3 -> {
        // Ids 3 and 4 both call SwitchCompose and differ only in the type; ids 6 and 7 do the same
        // with CheckboxCompose.
        val type = CosmaSwitchType.PRIMARY
        fragment.SwitchCompose(type, composer, 6)
      }
      4 -> {
        val type = CosmaSwitchType.SECONDARY
        fragment.SwitchCompose(type, composer, 6)
      }
      5 -> fragment.SwitchSecondaryView(0, composer)
      6 -> {
        val type = CosmaCheckboxType.PRIMARY
        fragment.CheckboxCompose(type, composer, 6)
      }
      7 -> {
        val type = CosmaCheckboxType.SECONDARY
        fragment.CheckboxCompose(type, composer, 6)
      }
      8 -> fragment.CheckboxSecondaryView(0, composer)
      9 -> fragment.RadioButtonCompose(0, composer)
      10 -> fragment.RadioButtonView(0, composer)
      11 -> fragment.TextInputsDefaultView(0, composer)
      12 -> fragment.TextInputsErrorCompose(0, composer)
      13 -> fragment.TextInputsErrorView(0, composer)
      14 -> fragment.TextInputsDisabledCompose(0, composer)
      15 -> fragment.TextInputsDisabledView(0, composer)
      16 -> fragment.ButtonsPrimaryCompose(0, composer)
      // Every id above 17 or below 0 falls to the else branch and draws ButtonsSecondaryCompose.
      17 -> fragment.ButtonsPrimaryView(0, composer)
      else -> fragment.ButtonsSecondaryCompose(0, composer)
    }
  }
}
