package at.is24.mobile.home.views

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import kotlin.ResultKt
import kotlin.io.ByteStreamsKt

public fun HomeTeaser_PfoAEA0(
    title: String,
    body: String,
    image: Int,
    imageDescription: String?,
    buttonLabel: String,
    imageHeight: Float,
    onClick: Function0<Unit>?,
    composer: ComposerImpl,
    changed: Int,
    defaults: Int,
) {
  var height = imageHeight
  composer.startRestartGroup(-1298834875)
  var dirty = if ((changed and 0xe) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.changed(body)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if (composer.changed(image)) 256 else 128)
  }
  if ((changed and 0x1c00) == 0) {
    dirty = dirty or (if (composer.changed(imageDescription)) 2048 else 1024)
  }
  if ((0xe000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(buttonLabel)) 16384 else 8192)
  }
  val heightDefault = defaults and 0x20
  if (heightDefault != 0) {
    dirty = dirty or 0x30000
  } else if ((0x70000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(height)) 131072 else 65536)
  }
  val dirtyAll =
      if ((0x380000 and changed) == 0) dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
      else dirty
  if ((dirtyAll and 0x2db6db) == 599186 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    // Bit 0x20 of defaults selects the default image height of 150.
    height = if (heightDefault != 0) 150f else height
    val companion = Modifier.Companion
    val gap = CosmaPadding.DEFAULT_GAP
    val columnModifier = OffsetKt.`padding_VpY3zN4$default`(companion, gap, 0.0f, 2)
    val verticalArrangement = Arrangement.Top
    val horizontalAlignment = Alignment.Companion.Start
    val columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalScope()
    val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
    val constructor = ComposeUiNode.Companion.Constructor_2
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
    Updater.set_impl(composer, columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      `Modifier$_CC`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.Companion.SetModifier
    Updater.set_impl(composer, columnMaterialized, setModifier)
    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalScope()
    val rowMaterialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
    Updater.set_impl(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
      `Modifier$_CC`.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    Updater.set_impl(composer, rowMaterialized, setModifier)
    if (!(1.0f > 0.0)) {
      InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
    }
    val textColumnModifier = OffsetKt.`padding_qDBjuR0$default`(
        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
        0.0f,
        0.0f,
        CosmaPadding.DOUBLE_GAP,
        0.0f,
        11)
    val textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
    val textColumnKeyHash = composer.compoundKeyHash
    val textColumnLocals = composer.currentCompositionLocalScope()
    val textColumnMaterialized = Actual_jvmKt.materializeModifier(composer, textColumnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater.set_impl(composer, textColumnPolicy, setMeasurePolicy)
    Updater.set_impl(composer, textColumnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
      `Modifier$_CC`.m(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
    }
    Updater.set_impl(composer, textColumnMaterialized, setModifier)
    TextKt.Text__4IGK_g(
        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, CosmaFonts.H5_BOLD,
        composer, dirtyAll and 0xe, 0, 65534)
    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, gap))
    TextKt.Text__4IGK_g(
        body, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, CosmaFonts.STANDARD_DIMMED,
        composer, (dirtyAll shr 3) and 0xe, 0, 65534)
    // Closes the text column; the next two node ends close the row and then the outer column.
    composer.end(true)
    val dirtyShifted = dirtyAll shr 6
    val painter = ByteStreamsKt.painterResource(image, dirtyShifted and 0xe, composer)
    val contentScale = ContentScale.Companion.FillHeight
    ImageKt.Image(
        painter, imageDescription, SizeKt.height_3ABfNKs(companion, height), null, contentScale, 0.0f, null,
        composer, (dirtyShifted and 0x70) or 0x6008, 104)
    composer.end(true)
    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, gap))
    ResultKt.CosmaButton(
        null, onClick, buttonLabel, null, false, null, null, null, null, CosmaButtonType.SECONDARY, null, 0,
        composer, ((dirtyAll shr 15) and 0x70) or 0x30000000 or (dirtyShifted and 0x380), 0, 3577)
    composer.end(true)
  }
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block = `HomeTeaserKt$HomeTeaser$2`(
        title, body, image, imageDescription, buttonLabel, height, onClick, changed, defaults)
  }
}
