/*
 * Holds one two-argument composable lambda class that serves six different call sites, with
 * `classId` choosing which composable `invoke` runs. Each secondary constructor fixes `classId`
 * and packs its parameters into the shared fields `positionProvider`, `changed`, `default`,
 * `properties`, `onDismissRequest` and `content`, so a field's name does not tell what it holds in
 * a given branch. `invoke` takes the composer as its first argument, casts the stored fields back
 * to the types that branch expects and forwards them, always returning `Unit`. Branch 1 does not
 * forward; it emits a whole alert-box layout inline, opening layout nodes and closing them in
 * reverse order.
 */
package androidx.compose.ui.window

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.math.MathUtils
import at.is24.android.R
import at.is24.mobile.`ListingsBaseViewModel$onDeleteClicked$1$1`
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CloseableAlertBoxDesign
import at.is24.mobile.resultlist.ui.composables.ResultListStickyHeaderKt
import com.adcolony.sdk.g1
import com.google.common.collect.Sets
import kotlin.io.ByteStreamsKt
import kotlin.math.MathKt
import kotlin.ranges.RangesKt
import kotlin.jvm.internal.Lambda

/**
 * The primary constructor is private, so `classId` comes only from the secondary constructors. The
 * color constructor gives 1, the popup one gives 0, the text/modifier one gives 2 and the
 * onClick/title one gives 5. The one taking an explicit `classId` can give any value, which makes
 * it the only way to reach branches 3 and 4.
 */
class `AndroidPopup_androidKt$Popup$9` private constructor(
    @JvmField val classId: Int,
    @JvmField val positionProvider: Any?,
    @JvmField val changed: Int,
    @JvmField val default: Int,
    @JvmField val properties: Any?,
    @JvmField val onDismissRequest: Any?,
    @JvmField val content: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the alert box. The nullable color goes into `positionProvider` and the transition
     * state into `properties`. `changed` and `default` carry the two resource ids that branch 1
     * reads for the icon drawable and the title string.
     */
    constructor(
        color: Color?,
        changed: Int,
        default: Int,
        state: MutableTransitionState<*>,
        onDismissRequest: () -> Unit,
        content: ComposableLambdaImpl,
    ) : this(1, color, changed, default, state, onDismissRequest, content)

    /**
     * Popup arguments go straight through to `AndroidPopup_androidKt.Popup` in branch 0. There
     * `changed` has its lowest bit set first and `default` is passed unchanged.
     */
    constructor(
        positionProvider: PopupPositionProvider,
        onDismissRequest: () -> Unit,
        properties: PopupProperties,
        content: ComposableLambdaImpl,
        changed: Int,
        default: Int,
    ) : this(0, positionProvider, changed, default, properties, onDismissRequest, content)

    /**
     * In this generic form the caller supplies `classId`, and `properties` must be a String. That
     * matches branches 3 and 4, which read `properties` as a search query or as item text.
     */
    constructor(
        positionProvider: Any?,
        properties: String,
        content: Any?,
        onDismissRequest: () -> Unit,
        changed: Int,
        default: Int,
        classId: Int,
    ) : this(classId, positionProvider, changed, default, properties, onDismissRequest, content)

    /**
     * In branch 2 the stored `changed` value is passed as the integer argument of
     * `ExpandableHtmlText`, and `default`, with its lowest bit set, becomes the changed flags.
     * `text` lands in `positionProvider`, `modifier` in `properties` and `onChange` in `content`.
     */
    constructor(
        text: String,
        modifier: Modifier,
        changed: Int,
        onChange: Function1<*, *>,
        onDismissRequest: () -> Unit,
        default: Int,
    ) : this(2, text, changed, default, modifier, onDismissRequest, onChange)

    /**
     * Packs the sticky-header arguments: `onClick` into `positionProvider`, `value` into
     * `changed`, `startName` into `properties`, `title` into `onDismissRequest` and `endName` into
     * `content`. Class id 5 falls to the else branch, which unpacks them from the same positions.
     */
    constructor(
        onClick: () -> Unit,
        title: String,
        startName: String,
        value: Int,
        endName: String,
        default: Int,
    ) : this(5, onClick, value, default, startName, title, endName)

    // classId selects which composable call this lambda performs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any `classId` other than 0 to 4 runs the else branch.
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // Only the stored `changed` value gets its lowest bit set here; `default` is
                // forwarded as is.
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                val popupContent = content as ComposableLambdaImpl
                val function = onDismissRequest as () -> Unit
                AndroidPopup_androidKt.Popup(
                    positionProvider as PopupPositionProvider, function, properties as PopupProperties, popupContent, composer, updateChangedFlags, default
                )
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                // Skip when the composer reports nothing changed.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits the tree directly: an outer Row holding a colored stripe and a Column.
                    // The Column holds a header Row followed by a padded Box for the caller's
                    // content.
                    val companion = Modifier.Companion
                    // Minimum intrinsic height makes the row as tall as its tallest child's
                    // minimum intrinsic height, so the full-height stripe stretches to match the
                    // Column instead of to the maximum constraint.
                    val rowModifier = IntrinsicKt.height(companion, IntrinsicSize.Min)
                    val arrangement = Arrangement.Start
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.Top, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Every `startReusableNode` must be matched by `composer.end(true)` or the
                    // node tree goes out of step. Four nodes are opened: outer Row, Column, header
                    // Row and Box.
                    composer.startReusableNode()
                    // Creates a new layout node on first composition and reuses the existing node
                    // on recomposition.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // The measure policy, composition locals, composite key hash and modifier are
                    // applied to the current node in this order, and each nested node below
                    // repeats the same sequence.
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // This call runs only while inserting or when the remembered value differs
                    // from the current compound key hash, so an unchanged node skips it.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Modifier$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The stripe is 8 wide and fills the row's full height.
                    val stripeModifier = SizeKt.width_3ABfNKs(companion, 8f).then(SizeKt.FillWholeMaxHeight)
                    // In this branch `positionProvider` holds the accent color. Null gives a
                    // transparent stripe and a Charcoal alert icon.
                    val composeColor = positionProvider as Color?
                    OffsetKt.Spacer(
                        composer,
                        ImageKt.background_bw27NRU(
                            stripeModifier,
                            composeColor?.value ?: Color.Transparent,
                            ColorKt.RectangleShape
                        )
                    )
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Companion.Start
                    val columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val compoundKeyHash1 = composer.compoundKeyHash
                    val localMap1 = composer.currentCompositionLocalScope()
                    val materialized1 = Actual_jvmKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, localMap1, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash1) {
                        `Modifier$_CC`.m(compoundKeyHash1, composer, compoundKeyHash1, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer, materialized1, setModifier)
                    // The header gets 8 of padding at the top and bottom from the symmetric call,
                    // then 8 more on the end side.
                    val headerModifier = OffsetKt.padding_qDBjuR0(
                        OffsetKt.padding_VpY3zN4(companion, 0.0f, 8f),
                        0.0f,
                        0.0f,
                        8f,
                        0.0f
                    )
                    val centerVertically = Alignment.Companion.CenterVertically
                    val headerPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 48)
                    val compoundKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalScope()
                    val materialized2 = Actual_jvmKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, localMap2, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash2) {
                        `Modifier$_CC`.m(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer, materialized2, setModifier)
                    // The alert icon is a square `ICON_HEIGHT` on each side, inside `ICON_MARGIN`
                    // padding, and is centered vertically in the header row.
                    val iconPadding = OffsetKt.padding_3ABfNKs(companion, CloseableAlertBoxDesign.ICON_MARGIN)
                    val iconSize = SizeKt.width_3ABfNKs(
                        SizeKt.height_3ABfNKs(
                            iconPadding,
                            CloseableAlertBoxDesign.ICON_HEIGHT
                        ), CloseableAlertBoxDesign.ICON_HEIGHT
                    )
                    val verticalAlign = VerticalAlignElement(centerVertically)
                    val iconModifier = iconSize.then(verticalAlign)
                    // In this branch `changed` is the drawable id for the alert icon and `default`
                    // is the string id for the title.
                    val iconRes = changed
                    val painterResource = ByteStreamsKt.painterResource(iconRes, 0, composer)
                    val iconColor: Long =
                        if (composeColor != null) composeColor.value
                        else CosmaColors.Charcoal
                    IconKt.Icon_ww6aTOc_2(
                        painterResource,
                        "card_alert_icon",
                        iconModifier,
                        iconColor,
                        composer,
                        56,
                        0
                    )
                    val textRes = default
                    val stringResource = MathKt.stringResource(textRes, composer)
                    val weight = 1.0f
                    if (weight <= 0.0) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    // A weight of 1 with fill set lets the title take all the width left over
                    // after the two icons. The title uses the `H3_BOLD` style.
                    TextKt.Text__4IGK_g(
                        stringResource,
                        LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), true),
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
                        CosmaFonts.H3_BOLD,
                        composer,
                        0,
                        1572864,
                        65532
                    )
                    // The close icon has the same margin and height as the alert icon but no fixed
                    // width.
                    val closeModifier = SizeKt.height_3ABfNKs(
                        OffsetKt.padding_3ABfNKs(companion, CloseableAlertBoxDesign.ICON_MARGIN),
                        CloseableAlertBoxDesign.ICON_HEIGHT
                    )
                    val transitionState = properties as MutableTransitionState<*>
                    val onDismissCallback = onDismissRequest as () -> Unit
                    // Tapping the close icon runs a callback built from the transition state, the
                    // constant 25 and the dismiss callback stored in `onDismissRequest`.
                    val modifierClickable = ImageKt.clickable_XHw0xAI(
                        closeModifier,
                        true,
                        null,
                        null,
                        `ListingsBaseViewModel$onDeleteClicked$1$1`(transitionState, 25, onDismissCallback)
                    )
                    val closeRes = R.drawable.brand_close_charcoal
                    val closePainter = ByteStreamsKt.painterResource(closeRes, 0, composer)
                    IconKt.Icon_ww6aTOc_2(
                        closePainter,
                        "brand_close_charcoal",
                        modifierClickable,
                        0L,
                        composer,
                        56,
                        8
                    )
                    // Closes the header Row, so the Box that follows is its sibling inside the
                    // Column.
                    composer.end(true)

                    // The content area gets `CloseableAlertBoxDesign.PADDING` at the start, 4 at
                    // the end, 16 at the bottom and nothing at the top.
                    val boxModifier = OffsetKt.padding_qDBjuR0(
                        companion,
                        CloseableAlertBoxDesign.PADDING,
                        0.0f,
                        4f,
                        16f
                    )

                    val topStart = Alignment.Companion.TopStart
                    // Top-start alignment, with minimum constraints not propagated to the content.
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val compoundKeyHash3 = composer.compoundKeyHash
                    val localMap3 = composer.currentCompositionLocalScope()
                    val materialized3 = Actual_jvmKt.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, localMap3, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash3) {
                        `Modifier$_CC`.m(compoundKeyHash3, composer, compoundKeyHash3, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer, materialized3, setModifier)
                    val boxContent = content as ComposableLambdaImpl
                    // The caller's content is composed inside the Box with zero flags.
                    boxContent.invoke(composer, 0)
                    composer.end(true)
                    // These two closes end the Column and then the outer Row, balancing the first
                    // two nodes opened.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // Here `default` carries the changed flags and gets its lowest bit set.
                val updateChangedFlags = Updater.updateChangedFlags(default or 1)
                val modifier = properties as Modifier
                val integerId = changed
                val onChange = content as (Any?) -> Unit
                val function = onDismissRequest as () -> Unit
                MathUtils.ExpandableHtmlText(
                    positionProvider as String, modifier, integerId, onChange, function, composer, updateChangedFlags
                )
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                // Branch 3 reads `positionProvider` as the list, `properties` as the query,
                // `content` as the selection callback, `onDismissRequest` as the action and
                // `default` as the final argument.
                val countries = positionProvider as List<*>
                val searchQuery = properties as String
                val onSelect = content as (Any?) -> Unit
                val function = onDismissRequest as () -> Unit
                val id = default
                Sets.CountrySelection(
                    countries, searchQuery, onSelect, function, composer, updateChangedFlags, id
                )
                return Unit
            }
            4 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                val text = properties as String
                val icon = content as Int?
                val onClick = onDismissRequest as () -> Unit
                // Branch 4 reads `positionProvider` as the modifier, `properties` as the text,
                // `content` as a nullable Int icon and `onDismissRequest` as the click action.
                val mod = positionProvider as Modifier
                val flag = default
                g1.SectionItem(mod, text, icon, onClick, composer, updateChangedFlags, flag)
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // As in branch 2, `default` carries the flags while `changed` holds a plain value
                // argument.
                val updateChangedFlags = Updater.updateChangedFlags(default or 1)
                val onClick = positionProvider
                val startName = properties as String
                val value = changed
                val endName = content as String
                val title = onDismissRequest as String
                ResultListStickyHeaderKt.ExpandedSearchButton(
                    onClick as () -> Unit, title, startName, value, endName, composer, updateChangedFlags
                )
                return Unit
            }
        }
    }
}
