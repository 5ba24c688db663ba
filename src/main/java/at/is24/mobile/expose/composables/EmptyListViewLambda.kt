/*
 * Runs one of five composable calls through a single two-argument lambda, chosen by classId: the
 * empty-list view, an animated visibility block, a scaffold with two remembered inner lambdas, a
 * column with statistics and solvency widgets, or the result-list sticky header. Each constructor
 * fills the six Any? slots plus classId, and the slot names match their contents only in the
 * empty-list case; the other cases use them as plain storage. invoke takes the composer as p1 and
 * the changed bits as p2, casts the slots back to the types its branch needs, and returns Unit on
 * every path.
 */
package at.is24.mobile.expose.composables

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.`TextFieldCursorKt$cursor$1`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.HandlerCompat
import androidx.paging.`PageFetcher$flow$1$2$1`

import at.is24.mobile.android.libcompose.theme.CosmaThemeColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeKt
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.logic.`UpdateExposeStatisticsUseCase$ExposeStatisticsState`
import at.is24.mobile.expose.logic.`UpdateExposeStatisticsUseCase$ExposeStatisticsState$ERROR`
import at.is24.mobile.expose.section.chancencheck.SolvencyViewState
import at.is24.mobile.lastseen.`LastSeenFragment$onCreateView$1$1$1$2$1`
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormInteractions
import at.is24.mobile.resultlist.ui.composables.ResultListStickyHeaderKt

import com.adcolony.sdk.p
import com.squareup.moshi.JsonScope

import java.util.Date

import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body for several composables; [classId] selects which call runs.
 */
class `EmptyListViewKt$EmptyListView$3` : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Branch selector for invoke: 0 is the empty list, 1 animated visibility, 2 the scaffold, 3
     * the statistics column, and 4 or any other value the sticky header.
     */
    val classId: Int
    /**
     * The slots are typed Any? so every case can share them; each branch casts them back, and a
     * value of the wrong type fails with ClassCastException when the branch runs.
     */
    val image: Any?
    val description: Any?
    val imageContentDescription: Any?
    val mainAction: Any?
    val title: Any?
    val secondaryAction: Any?

    constructor(
        state: MutableTransitionState<Boolean>,
        companion: `Modifier$Companion`,
        enter: EnterTransitionImpl,
        exit: ExitTransitionImpl,
        label: String?,
        content: ComposableLambdaImpl,
        changed: Int,
    ) : super(2) {
        // Animated-visibility case: the slots are filled crosswise, for example the modifier goes
        // into description and the exit transition into mainAction, matching the casts in branch
        // 1.
        classId = 1
        image = state
        description = companion
        imageContentDescription = enter
        mainAction = exit
        title = label
        secondaryAction = content
    }

    constructor(
        state: LazyListState,
        headline: String?,
        hierarchies: GeoHierarchies?,
        interactions: InlineSearchFormInteractions,
        subline: String?,
        offset: SnapshotMutableFloatStateImpl,
        changed: Int,
    ) : super(2) {
        // Sticky-header case: headline lands in title and subline in description, and the last
        // branch reads them back from the same places.
        classId = 4
        image = state
        title = headline
        imageContentDescription = hierarchies
        mainAction = interactions
        description = subline
        secondaryAction = offset
    }

    constructor(
        painter: Painter,
        title: String,
        mainAction: NamedAction?,
        description: String?,
        secondaryAction: NamedAction?,
        imageContentDescription: String?,
        changed: Int,
    ) : super(2) {
        // Empty-list case, the only one where each slot holds the value its name says.
        classId = 0
        image = painter
        this.title = title
        this.mainAction = mainAction
        this.description = description
        this.secondaryAction = secondaryAction
        this.imageContentDescription = imageContentDescription
    }

    /**
     * Generic form and the only way to reach cases 2 and 3, since classId comes from the caller;
     * its order differs from the other constructors, with the third argument going to description
     * and the fifth to mainAction.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        classId: Int,
    ) : super(2) {
        this.classId = classId
        image = first
        title = second
        description = third
        imageContentDescription = fourth
        mainAction = fifth
        secondaryAction = sixth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // p1 is the composer; this branch passes fixed flags from updateChangedFlags
                // rather than anything derived from p2.
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                val changedFlags = Updater.updateChangedFlags(9)
                // Calls EmptyListView again with the stored config values, so each recomposition
                // repeats the same call.
                JsonScope.EmptyListView(
                    image as Painter?,
                    title as String?,
                    mainAction as NamedAction?,
                    description as String?,
                    secondaryAction as NamedAction?,
                    imageContentDescription as String?,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                val changedFlags = Updater.updateChangedFlags(199681)
                // Calls AnimatedVisibility again with the stored state, modifier, transitions,
                // label and content.
                AnimatedVisibilityKt.AnimatedVisibility(
                    image as MutableTransitionState<Boolean>?,
                    description as `Modifier$Companion`?,
                    imageContentDescription as EnterTransitionImpl?,
                    mainAction as ExitTransitionImpl?,
                    title as String?,
                    secondaryAction as ComposableLambdaImpl?,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            2 -> {
                val composer = p1 as ComposerImpl
                // When p2 masked with 0xb equals 2 and the composer reports skipping, the whole
                // group is skipped and nothing is emitted again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a scaffold whose two content slots are lambdas remembered under fixed
                    // keys, so the same lambda objects are reused across recompositions; the first
                    // wraps the ComposeView and State slots, the second the widget config,
                    // fragment, list state and mutable state.
                    HandlerCompat.CosmaScaffold_nBX6wN0(
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -178205218,
                            composer,
                            `LastSeenFragment$onCreateView$1$1$1$2$1`(image as ComposeView?, title as State<*>?, 1),
                        ),
                        null,
                        null,
                        0L,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(
                            1493168806,
                            composer,
                            `TextFieldCursorKt$cursor$1`(
                                description as ListingWidgetConfig?,
                                imageContentDescription as ContactedFragment?,
                                mainAction as LazyListState?,
                                secondaryAction as MutableState<*>?,
                                2,
                            ),
                        ),
                        composer,
                        1572912,
                        61,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                // Same skip check as case 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    // Full-width base modifier; the background is applied before the padding, so
                    // the colour also fills the padded area.
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The theme colours are read inside their own replace group, which end(false)
                    // closes right after.
                    composer.startReplaceGroup(542942167)
                    val colors = composer.consume(CosmaThemeKt.LocalCosmaColors) as CosmaThemeColors
                    composer.end(false)
                    // Adds 16 of padding from the inner call and 24 at the bottom from the outer
                    // one.
                    val paddedModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(
                            ImageKt.background_bw27NRU(modifier, colors.plusBackground, ColorKt.RectangleShape),
                            16f,
                            0.0f,
                            2,
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        24f,
                        7,
                    )
                    // From here to SetModifier a column node is emitted: its measure policy stacks
                    // children from the top, aligned to the start, and the policy, composition
                    // locals, key hash and modifier are then set on the node.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Actual_jvmKt.materializeModifier(composer, paddedModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor_2
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != Integer.valueOf(compoundKeyHash)) {
                        `Modifier$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The optional statistics widget sits in its own group so that it can appear
                    // or vanish between compositions.
                    composer.startReplaceGroup(-141994080)
                    // A null state is not ERROR, so null still reaches StatisticsWidget; only the
                    // ERROR state hides it.
                    val state = image as `UpdateExposeStatisticsUseCase$ExposeStatisticsState`?
                    if (state !is `UpdateExposeStatisticsUseCase$ExposeStatisticsState$ERROR`) {
                        val onStatisticsClicked = description as Function1<*, *>?
                        JsonScope.StatisticsWidget(state, title as Date?, onStatisticsClicked, composer, 64)
                    }
                    composer.end(false)
                    // This 32-high spacer separates statistics from solvency and is emitted even
                    // when statistics are hidden.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 32f))
                    // Both solvency callbacks are cast to the same lambda type from their slots.
                    val onSolvencyPrimaryClicked = mainAction as `PageFetcher$flow$1$2$1`?
                    val onSolvencySecondaryClicked = secondaryAction as `PageFetcher$flow$1$2$1`?
                    p.SolvencyWidget(
                        imageContentDescription as SolvencyViewState?,
                        onSolvencyPrimaryClicked,
                        onSolvencySecondaryClicked,
                        composer,
                        0,
                    )
                    // end(true) closes the node opened by startReusableNode, which finishes the
                    // column.
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // Reached for classId 4 and any value not matched above; here too the flags are
                // fixed rather than taken from p2.
                val changedFlags = Updater.updateChangedFlags(196609)
                // Calls the sticky header again; the hierarchies sit in the
                // imageContentDescription slot and the offset state in secondaryAction.
                ResultListStickyHeaderKt.ResultListStickyHeader(
                    image as LazyListState?,
                    title as String?,
                    imageContentDescription as GeoHierarchies?,
                    mainAction as InlineSearchFormInteractions?,
                    description as String?,
                    secondaryAction as SnapshotMutableFloatStateImpl?,
                    composer,
                    changedFlags,
                )
                return Unit
            }
        }
    }
}
