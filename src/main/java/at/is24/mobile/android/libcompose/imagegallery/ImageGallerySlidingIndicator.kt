/*
 * Draws a horizontal scroll indicator for an image gallery: a full-width track Box whose size
 * callback writes the measured width into a remembered int state, and a thumb Box inside it. The
 * function drives the Compose runtime by hand with restart and replace groups, remembered values
 * compared against Composer.Companion.Empty, and explicit node creation for the track. Three
 * remembered states, indicatorWidth, visibleCount and scrollOffset, are shared with a launched
 * effect keyed on visible count and width, and with a disposable effect that exists only while the
 * list scrolls. The thumb's width is read from indicatorWidth and its offset from an animated
 * value that follows scrollOffset. A restart block holding every argument lets the runtime
 * recompose this function alone.
 */
package at.is24.mobile.android.libcompose.imagegallery

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeKt

/**
 * The thumb width comes from the measured width of the track, and its offset follows the list
 * scroll through an animation.
 */
public fun ImageGallerySlidingIndicator_RyzrquU(
    itemCount: Int,
    visibleItemCount: Int,
    listState: LazyListState,
    modifier: Modifier,
    indicatorColor: Long,
    backgroundColor: Color?,
    composer: ComposerImpl,
    changed: Int,
) {
  // Changed only when defaults are resolved from the theme, and handed to the restart block so
  // later recompositions reuse the resolved colour.
  var thumbColor = indicatorColor
  // Group keys must stay the same across compositions. Every start call below is closed by a
  // matching end before endRestartGroup.
  composer.startRestartGroup(1059595992)
  // Each parameter has its own 3-bit slot: itemCount 2/4, visibleItemCount 16/32, listState
  // 128/256, modifier 1024/2048. The higher value marks a changed argument. For example, a new
  // listState puts 256 into its slot, and the disposable-effect branch tests that slot with mask
  // 0x380.
  val dirty = changed or
      (if (composer.changed(itemCount)) 4 else 2) or
      (if (composer.changed(visibleItemCount)) 32 else 16) or
      (if (composer.changed(listState)) 256 else 128) or
      (if (composer.changed(modifier)) 2048 else 1024) or
      0x32000
  val trackColor: Color?
  if ((0x5b6db and dirty) == 74898 && composer.skipping) {
    // Taken only when the masked dirty bits equal the fixed pattern and the composer reports
    // skipping. The stored slots stay as they are and the passed colours go to the restart block.
    composer.skipToGroupEnd()
    trackColor = backgroundColor
  } else {
    // Brackets the resolution of default arguments; endDefaults must follow before any other group
    // starts.
    composer.startDefaults()
    val companion = Modifier.Companion
    val dirtyResolved: Int
    // If the caller marks defaults as already resolved and they are still valid, the stored
    // defaults are reused and backgroundColor is taken as passed.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
      // Clears the slot of the indicator color, which this pass resolves itself.
      dirtyResolved = dirty and 0xe000.inv()
      trackColor = backgroundColor
    } else {
      composer.startReplaceGroup(542942167)
      // Consuming the local inside its own replace group registers the read, so a theme change
      // recomposes this function.
      val colors = composer.consume(CosmaThemeKt.LocalCosmaColors) as CosmaThemeColors
      composer.end(false)
      // When defaults are resolved here, indicatorColor is replaced by the theme's
      // secondaryContainer and backgroundColor by LightGray.
      thumbColor = colors.material.secondaryContainer
      dirtyResolved = dirty and 0xe000.inv()
      trackColor = Color(CosmaColors.LightGray)
    }
    composer.endDefaults()
    composer.startReplaceGroup(-1221597485)
    // Created with 0 on first composition only; afterwards the same state object is returned, so
    // writers and readers share it.
    var widthValue = composer.rememberedValue()
    val empty = Composer.Companion.Empty
    if (widthValue === empty) {
      widthValue = AnchoredGroupPath.createSnapshotMutableIntState(0)
      composer.updateRememberedValue(widthValue)
    }
    val indicatorWidth = widthValue as SnapshotMutableIntStateImpl
    var visibleValue = `SavedSearchDao$_CC`.m(-1221595650, composer, false)
    if (visibleValue === empty) {
      // visibleItemCount is read only on the first composition; later values of the parameter do
      // not reach this state.
      visibleValue = AnchoredGroupPath.createSnapshotMutableIntState(visibleItemCount)
      composer.updateRememberedValue(visibleValue)
    }
    val visibleCount = visibleValue as SnapshotMutableIntStateImpl
    // Closes the group that holds the width and visible-count states.
    composer.end(false)
    // A null track colour adds no background; the caller's modifier is used unchanged.
    val backgroundModifier =
        if (trackColor != null) {
          ImageKt.background_bw27NRU(modifier, trackColor.value, ColorKt.RectangleShape)
        } else {
          modifier
        }
    // Filling the width makes the measured width equal the space the parent offers.
    val fillModifier = SizeKt.fillMaxWidth(backgroundModifier, 1.0f)
    composer.startReplaceGroup(-1221586952)
    // Mask 0xe reads itemCount's slot. A value of 4 rebuilds the size callback, and 2 reuses the
    // remembered one.
    val itemCountChanged = (dirtyResolved and 0xe) == 4
    var sizeValue = composer.rememberedValue()
    if (itemCountChanged || sizeValue === empty) {
      // The size callback is rebuilt when itemCount changes, and it writes indicatorWidth.
      sizeValue = `LazyListState$prefetchState$1`(itemCount, indicatorWidth)
      composer.updateRememberedValue(sizeValue)
    }
    val onSizeChanged = sizeValue as Function1<Any?, Any?>
    composer.end(false)
    // indicatorWidth keeps its initial 0 until this callback runs after layout, so the first frame
    // can draw a 0 dp thumb.
    val sizedModifier = LayoutKt.onSizeChanged(fillModifier, onSizeChanged)
    // TopStart alignment without propagating minimum constraints, so the thumb measures at its own
    // width.
    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalScope()
    val boxMaterialized = Actual_jvmKt.materializeModifier(composer, sizedModifier)
    val constructor = ComposeUiNode.Companion.Constructor_2
    // On first insertion a new layout node is created; on recomposition the existing one is
    // reused, which requires the same node order each time.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    // The measure policy, locals, key hash and modifier are pushed onto the node in this order.
    Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater.set_impl(composer, boxLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    // The compound key hash is written only when inserting or when the remembered hash differs.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
      `Modifier$_CC`.m(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    Updater.set_impl(composer, boxMaterialized, ComposeUiNode.Companion.SetModifier)
    composer.startReplaceGroup(1932816306)
    // Starts at 0 and is remembered once; it changes only through the effects that receive it.
    var offsetValue = composer.rememberedValue()
    if (offsetValue === empty) {
      offsetValue = AnchoredGroupPath.createSnapshotMutableIntState(0)
      composer.updateRememberedValue(offsetValue)
    }
    val scrollOffset = offsetValue as SnapshotMutableIntStateImpl
    composer.end(false)
    val offset = scrollOffset.intValue
    // Offset changes are animated with the default int spring, not jumped to.
    val intDefaultSpring = AnimateAsStateKt.intDefaultSpring
    // Returns a State that springs from the previous target to the new one, so a jump in
    // scrollOffset becomes a gradual move.
    val animatedOffset = AnimateAsStateKt.animateValueAsState(
        offset, VectorConvertersKt.IntToVector, intDefaultSpring, null, "scroll offset", composer, 24576, 8)
    // Reading both values here subscribes this composition to them, so a change recomposes and
    // restarts the launched effect.
    val visibleKey: Int = visibleCount.intValue
    val widthKey: Int = indicatorWidth.intValue
    composer.startReplaceGroup(1932822198)
    var launchedValue = composer.rememberedValue()
    // Remembered once and never rebuilt. It holds the state objects rather than their values, so
    // it always sees current values.
    if (launchedValue === empty) {
      launchedValue = `ImageGallerySlidingIndicatorKt$ImageGallerySlidingIndicator$3$1$1`(
          indicatorWidth, visibleCount, scrollOffset, null)
      composer.updateRememberedValue(launchedValue)
    }
    val launchedBlock = launchedValue as Function2<Any?, Any?, Any?>
    composer.end(false)
    // The effect restarts whenever the visible count or the measured width changes.
    Updater.LaunchedEffect(visibleKey, widthKey, launchedBlock, composer)
    composer.startReplaceGroup(1932825343)
    var progressValue = composer.rememberedValue()
    if (progressValue === empty) {
      // Remembered once, so only the listState of the first composition reaches this derived
      // state; it recomputes only when the states it reads change.
      progressValue = Updater.derivedStateOf(`CarouselWidgetKt$rememberFullyVisibleIndices$1$1`(listState, 2))
      composer.updateRememberedValue(progressValue)
    }
    val scrollProgress = progressValue as State<*>
    composer.end(false)
    composer.startReplaceGroup(1932828506)
    // The DisposableEffect exists only while a scroll is in progress. It is keyed on progress, so
    // each new progress value disposes it and runs it again.
    if (listState.scrollableState.isScrollInProgress) {
      // Reading the value subscribes this composition to scroll progress; it is turned into a
      // Double to serve as the effect key.
      val progress: Double = (scrollProgress.value as Number).toDouble()
      composer.startReplaceGroup(1932830608)
      // Mask 0x380 reads listState's slot. A value of 256 rebuilds the effect lambda for the new
      // list state.
      val listStateChanged = (dirtyResolved and 0x380) == 256
      var disposableValue = composer.rememberedValue()
      if (listStateChanged || disposableValue === empty) {
        disposableValue = `NavController$navigate$5`(listState, indicatorWidth, scrollOffset, scrollProgress, 3)
        composer.updateRememberedValue(disposableValue)
      }
      val disposableEffect = disposableValue as Function1<Any?, Any?>
      composer.end(false)
      Updater.DisposableEffect(progress, disposableEffect, composer)
    }
    // Ends the conditional group whether or not the effect was emitted, so groups stay balanced
    // both ways.
    composer.end(false)
    composer.startReplaceGroup(1932848572)
    // The offset lambda is rebuilt only when a different State object comes back from the
    // animation.
    val offsetChanged = composer.changed(animatedOffset)
    var offsetFunctionValue = composer.rememberedValue()
    if (offsetChanged || offsetFunctionValue === empty) {
      offsetFunctionValue = `ModifiersKt$withPressAnimation$1$1$1`(1, animatedOffset)
      composer.updateRememberedValue(offsetFunctionValue)
    }
    val offsetFunction = offsetFunctionValue as Function1<Any?, Any?>
    composer.end(false)
    val thumbModifier =
        ImageKt.background_bw27NRU(OffsetKt.offset(companion, offsetFunction), thumbColor, ColorKt.RectangleShape)
    val widthPx = indicatorWidth.intValue
    composer.startReplaceGroup(-1439255297)
    // The stored width is in pixels and is converted to dp with the current density.
    val widthDp = (composer.consume(CompositionLocalsKt.LocalDensity) as Density).toDp_u2uoSUM(widthPx)
    composer.end(false)
    // The thumb fills the track's height and takes the converted width.
    BoxKt.Box(SizeKt.width_3ABfNKs(thumbModifier, widthDp).then(SizeKt.FillWholeMaxHeight), composer, 0)
    // Closes the reusable node started for the track Box.
    composer.end(true)
  }
  // A null scope means nothing in this group read state. Otherwise the block calls this function
  // again with the same arguments and the resolved colours.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block =
        `IconKt$Icon$3`(itemCount, visibleItemCount, listState, modifier, thumbColor, trackColor, changed)
  }
}
