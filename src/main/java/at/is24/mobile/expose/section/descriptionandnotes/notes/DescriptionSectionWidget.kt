/*
 * Two composables with explicit composer parameters. DescriptionSectionScreen collects the view
 * model's data and puts its description title into a section whose content lambda captures
 * onTranslate, the view model and the collected state. DescriptionSectionWidget compares its five
 * arguments with the last composition and skips when nothing changed. Otherwise it remembers a
 * translate function and a link function and hands them, with the description, to the expandable
 * text widget. In both, each start group call is paired with its end call, and a restart block is
 * stored only when the runtime returns a scope.
 */
package at.is24.mobile.expose.section.descriptionandnotes.notes

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.unit.DpKt
import androidx.core.math.MathUtils
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel
import com.tealium.core.Tealium
import com.tealium.core.messaging.c
import kotlin.jvm.internal.Intrinsics

public fun DescriptionSectionScreen(
    scope: LazyItemScopeImpl,
    viewModel: DescriptionAndNotesSectionsViewModel,
    onTranslate: c.i?,
    composer: ComposerImpl,
    changed: Int,
) {
  composer.startRestartGroup(-704013691)
  // The data flow is collected as state, so each emission recomposes this screen with the new
  // title.
  val state = Updater.collectAsState(viewModel.data, composer)
  // The section gets the current title and false as its third argument. The cast throws if the
  // state's value is not DescriptionAndNotesData. The mask 0xe keeps only bits 1 to 3 of changed,
  // which is the first parameter's slot, and 0xc00 is added to them.
  DpKt.ExposeSectionWidget(
      scope,
      (state.value as DescriptionAndNotesData).descriptionTitle,
      false,
      ComposableLambdaKt.rememberComposableLambda(
          -1774298691,
          composer,
          `LocationNotesSectionWidgetKt$LocationNotesSectionWidget$1`(onTranslate, viewModel, state)),
      composer,
      (changed and 0xe) or 0xc00,
      2)
  // The block stored in a non-null scope is what the runtime calls to rerun this function. It is
  // given the same scope, view model, onTranslate and changed.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block =
        `LocationNotesSectionWidgetKt$LocationNotesSectionWidget$2`(scope, viewModel, onTranslate, changed, 1)
  }
}

public fun DescriptionSectionWidget(
    data: DescriptionAndNotesData,
    onTranslate: c.i?,
    onLinkClick: `UsercentricsDialog$dismiss$1`?,
    onExpand: `UsercentricsDialog$dismiss$1`?,
    onCollapse: `UsercentricsDialog$dismiss$1`?,
    composer: ComposerImpl,
    changed: Int,
) {
  composer.startRestartGroup(-577452104)
  // change flags of the parameters, three bits per parameter
  val dirty = changed or
      (if (composer.changed(data)) 4 else 2) or
      (if (composer.changedInstance(onTranslate)) 32 else 16) or
      (if (composer.changedInstance(onLinkClick)) 256 else 128) or
      (if (composer.changedInstance(onExpand)) 2048 else 1024) or
      (if (composer.changedInstance(onCollapse)) 16384 else 8192)
  // Skips when each of the five 3-bit slots reads unchanged (2, 16, 128, 1024, 8192, summing to
  // 9362), bit 0 is clear and the composer is skipping.
  if ((0xb6db and dirty) == 9362 && composer.skipping) {
    // With every argument unchanged, the slots from the last composition stay as they are and the
    // body does not run.
    composer.skipToGroupEnd()
  } else {
    val description = data.description
    val showTranslate = data.showTranslate
    // Each replace group wraps exactly one remembered value, so its slot keeps its position
    // whichever branch runs.
    composer.startReplaceGroup(-1362488504)
    // The onTranslate slot reading 32 means it changed, so the remembered conversion is rebuilt
    // only then or on first use.
    val translateChanged = (dirty and 0x70) == 32
    var translateValue = composer.rememberedValue()
    val empty = Composer.Companion.Empty
    // Empty marks a slot that was never written, so the first composition always builds the value.
    if (translateChanged || translateValue === empty) {
      val conversion = `ConfigsModule$chameleon$1`(
          1,
          onTranslate,
          Intrinsics.Kotlin::class.java,
          "suspendConversion0",
          "DescriptionSectionWidget\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
          0,
          3)
      composer.updateRememberedValue(conversion)
      translateValue = conversion
    }
    val translateFunction = translateValue as Function1<Any?, Any?>
    composer.end(false)
    composer.startReplaceGroup(-1362486646)
    // The link handler is likewise rebuilt only when onLinkClick changed.
    val linkChanged = (dirty and 0x380) == 256
    var linkValue = composer.rememberedValue()
    if (linkChanged || linkValue === empty) {
      // Its result is remembered and later passed as the link function.
      linkValue = Tealium.h(onLinkClick, 10)
      composer.updateRememberedValue(linkValue)
    }
    val linkFunction = linkValue as Function1<Any?, Any?>
    composer.end(false)
    // The flags move onExpand's change bits from bits 10 to 12 into bits 7 to 9, and onCollapse's
    // from bits 13 to 15 into bits 22 to 24. These match the third and eighth argument positions.
    // Constant bits are added for the rest.
    MathUtils.ExpandableTranslatableTextViewWidget(
        description,
        showTranslate,
        onExpand,
        null,
        6,
        linkFunction,
        translateFunction,
        onCollapse,
        composer,
        ((dirty shr 3) and 0x380) or 0x206000 or ((dirty shl 9) and 0x1c00000),
        8)
  }
  // As in DescriptionSectionScreen, a null scope stores no restart block. Otherwise the block
  // receives all five arguments and changed.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block =
        `LastSeenContentKt$LastSeenContent$2`(data, onTranslate, onLinkClick, onExpand, onCollapse, changed, 5)
  }
}
