package at.is24.mobile.expose.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

public fun SectionHeaderTitle(changed: Int, composer: ComposerImpl, modifier: Modifier?, title: String) {
  composer.startRestartGroup(-1513076419)
  val dirty = (if (composer.changed(title)) 4 else 2) or changed or 0x30
  val resolvedModifier: Modifier?
  if ((dirty and 0x5b) == 18 && composer.skipping) {
    composer.skipToGroupEnd()
    resolvedModifier = modifier
  } else {
    // The modifier argument is not applied; the title always fills the width.
    resolvedModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
    val style = CosmaFonts.H4_BOLD
    TextKt.Text__4IGK_g(
        title, resolvedModifier, CosmaColors.Charcoal, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
        composer, dirty and 0x7e, 3120, 55288)
  }
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block = `SectionHeaderWidgetKt$SectionHeaderTitle$2`(title, resolvedModifier, changed)
  }
}
