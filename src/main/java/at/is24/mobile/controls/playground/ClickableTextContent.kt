/*
 * Draws one section of the controls playground inside a Compose composition. invoke picks a
 * fragment method by classId and passes it the composer. Ids 0 to 15 call their section directly,
 * with flags from Updater.updateChangedFlags(1), and never check for skipping. Any id outside 0 to
 * 16 wraps the screen in CosmaTheme, and the theme's content is a second instance of this class
 * with id 16, which draws CosmaControls. So the themed screen comes from using an instance whose
 * id falls to the else branch.
 */
package at.is24.mobile.controls.playground

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt

import at.is24.mobile.android.libcompose.theme.CosmaThemeKt

import kotlin.jvm.internal.Lambda

/**
 * Composable content of the playground fragment; [classId] selects which section is drawn.
 */
public final class ClickableTextContent(
  @JvmField val fragment: CosmaControlsFragment,
  @JvmField val classId: Int,
) : Lambda<Unit>(2), (ComposerImpl, Int) -> Unit {

  /**
   * Ignores its middle Int and builds the same content as the two-argument constructor, so
   * ClickableTextContent(f, 5, 3) behaves like ClickableTextContent(f, 3).
   */
  constructor(fragment: CosmaControlsFragment, unused: Int, classId: Int) : this(fragment, classId)

  /**
   * Only id 16 and the else branch read the changed flags; ids 0 to 15 draw their section on every
   * call.
   */
  override fun invoke(composer: ComposerImpl, changed: Int) {
    when (classId) {
      0 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.ClickableText(updateChangedFlags, composer)
      }
      1 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.ButtonsPrimaryCompose(updateChangedFlags, composer)
      }
      2 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.ButtonsPrimaryView(updateChangedFlags, composer)
      }
      3 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.ButtonsSecondaryCompose(updateChangedFlags, composer)
      }
      4 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.ButtonsSecondaryView(updateChangedFlags, composer)
      }
      5 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.CheckboxSecondaryView(updateChangedFlags, composer)
      }
      6 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        // Id 6 draws CosmaControls like id 16 does, but without the theme, with flags from
        // updateChangedFlags instead of 0, and with no skip check.
        fragment.CosmaControls(updateChangedFlags, composer)
      }
      7 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.RadioButtonCompose(updateChangedFlags, composer)
      }
      8 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.RadioButtonView(updateChangedFlags, composer)
      }
      9 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.SwitchSecondaryView(updateChangedFlags, composer)
      }
      10 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsDefaultCompose(updateChangedFlags, composer)
      }
      11 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsDefaultView(updateChangedFlags, composer)
      }
      12 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsDisabledCompose(updateChangedFlags, composer)
      }
      13 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsDisabledView(updateChangedFlags, composer)
      }
      14 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsErrorCompose(updateChangedFlags, composer)
      }
      15 -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        fragment.TextInputsErrorView(updateChangedFlags, composer)
      }
      16 -> {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
          // For example, changed = 2 gives 2 and 0xb = 2, so the whole group is skipped while
          // composer.skipping is true.
          composer.skipToGroupEnd()
        } else {
          // Reached when the masked flags differ from 2 or the composer cannot skip. For example,
          // changed = 3 gives 3 and 0xb = 3, so CosmaControls is drawn with 0 as its own flags.
          fragment.CosmaControls(0, composer)
        }
      }
      else -> {
        // Uses the same skip test as id 16, so a skipped pass here also skips the theme and
        // everything inside it.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The remembered content lambda is a new ClickableTextContent with id 16, so the inner
          // draw goes through the branch above instead of wrapping the theme again.
          CosmaThemeKt.CosmaTheme(
            384,
            composer,
            ComposableLambdaKt.rememberComposableLambda(
              -2039038557,
              composer,
              ClickableTextContent(fragment, 16),
            ),
            false,
          )
        }
      }
    }
  }
}
