/*
 * Implements many two-argument lambdas in one class, chosen by `classId`, with five untyped slots
 * whose meaning changes per case. The secondary constructors map typed arguments into those slots
 * and fix the id: 3, 1, 8, 4, 9 or 6. Ids 0, 2, 5 and 7 come only through the primary constructor.
 * Most cases treat `p1` as the Compose composer and `p2` as a Number, then call a composable with
 * the captured values and fixed changed-flag constants. Case 3 instead parses keyframes from an
 * XML animator and returns a `ValueType`.
 */
package at.is24.mobile.lastseen

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.graphics.vector.Keyframe
import androidx.compose.animation.graphics.vector.compat.AndroidVectorResources
import androidx.compose.animation.graphics.vector.compat.ValueType
import androidx.compose.animation.graphics.vector.compat.XmlAnimatorParser_androidKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.`TextFieldCursorKt$cursor$1`
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.core.os.HandlerCompat
import at.is24.mobile.contacted.ContactedViewModel
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.shortlist.`ShortlistFragment$onCreateView$1$1$1$2$2$1`
import com.adcolony.sdk.d1
import com.adcolony.sdk.p
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImagePluginComponent
import com.squareup.moshi.JsonScope
import com.tealium.core.messaging.c.i
import com.usercentrics.sdk.`UsercentricsDialog$dismiss$1`
import at.is24.mobile.expose.section.descriptionandnotes.notes.DescriptionSectionWidget
import kotlin.jvm.internal.Lambda
import kotlin.math.MathKt
import kotlinx.coroutines.`JobKt__JobKt$invokeOnCompletion$1`
import org.xmlpull.v1.XmlPullParser

/** Two-argument lambdas, dispatched by [classId]. */
@Suppress("UNCHECKED_CAST")
class LastSeenContentComposables(
    private val viewState: Any?,
    private val listingWidgetConfig: Any?,
    private val interactions: Any?,
    private val lazyListState: Any?,
    private val modifier: Any?,
    changed: Int,
    private val classId: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores the parser in `viewState`, resources in `listingWidgetConfig`, theme in
     * `interactions`, attribute set in `lazyListState` and easing in `modifier`; case 3 reads them
     * back from exactly these slots.
     */
    constructor(
        parser: XmlResourceParser,
        resources: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        easing: Easing,
    ) : this(parser, resources, theme, set, easing, 0, 3)

    /**
     * Id 1 stores the label string in the `modifier` slot, where case 1 casts it back to `String`.
     */
    constructor(
        state: MutableTransitionState<*>,
        companion: Modifier.Companion,
        enter: EnterTransitionImpl,
        exit: ExitTransitionImpl,
        label: String,
        changed: Int,
    ) : this(state, companion, enter, exit, label, changed, 1)

    /**
     * The slot order differs from the parameter order: `firstState` goes to `interactions` and
     * `listState` to `lazyListState`. Case 8 casts them back in that arrangement.
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        fragment: ShortlistFragment,
        listState: LazyListState,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(snackbarHostState, fragment, firstState, listState, secondState, 0, 8)

    /**
     * Id 4 moves the modifier to the last slot, matching how case 4 reads `modifier` first.
     */
    constructor(
        modifier: Modifier,
        state: ListingsViewState,
        config: ListingWidgetConfig,
        model: ContactedViewModel,
        listState: LazyListState,
        changed: Int,
    ) : this(state, config, model, listState, modifier, changed, 4)

    /**
     * Id 9 has no explicit case, so it is handled by the `else` branch; `data` sits in
     * `listingWidgetConfig` and the bitmap in `lazyListState`.
     */
    constructor(
        component: ImagePluginComponent,
        modifier: Modifier,
        data: Any?,
        options: ImageOptions,
        bitmap: AndroidImageBitmap,
        changed: Int,
    ) : this(component, data, options, bitmap, modifier, changed, 9)

    /**
     * `content` must also be a `Lambda` subclass, otherwise the cast here throws during
     * construction.
     */
    constructor(
        label: String,
        items: List<*>,
        content: Function3<*, *, *, *>,
        mapper: Function1<*, *>,
        extra: Any?,
        changed: Int,
    ) : this(label, items, content as Lambda<*>, mapper, extra, changed, 6)

    /**
     * Composable cases return whatever the called function returns. Case 3 returns the resolved
     * `ValueType`.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
    0 -> {
            // `p2` must be a Number, but its value is not used; the changed flags passed on come
            // from the fixed constants below.
            p1 as ComposerImpl; (p2 as Number).toInt()
            // The captured interactions must be a `LastSeenViewModel`, not just any interactions
            // object.
            d1.LastSeenContent(
                viewState as ListingsViewState,
                listingWidgetConfig as ListingWidgetConfig,
                interactions as LastSeenViewModel,
                lazyListState as LazyListState,
                modifier as Modifier,
                p1,
                Updater.updateChangedFlags(561),
            )
        }
    1 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            AnimatedVisibilityKt.AnimatedVisibility(
                viewState as MutableTransitionState<*>,
                listingWidgetConfig as Modifier.Companion,
                interactions as EnterTransitionImpl,
                lazyListState as ExitTransitionImpl,
                modifier as String,
                p1,
                Updater.updateChangedFlags(1575943),
            )
        }
    // Uses the `Transition` overload; the content lambda is stored in the `modifier` slot.
    2 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            AnimatedVisibilityKt.AnimatedVisibility(
                viewState as Transition<*>,
                listingWidgetConfig as Modifier.Companion,
                interactions as EnterTransitionImpl,
                lazyListState as ExitTransitionImpl,
                modifier as ComposableLambdaImpl,
                p1,
                Updater.updateChangedFlags(224305),
            )
        }
    3 -> {
            // `p1` may be null, meaning no type was given; `p2` is the list that parsed keyframes
            // are appended to.
            val inferredValueType = p1 as ValueType?
            val data = p2 as MutableList<Keyframe<*>>
            val easing = modifier as Easing
            val parser = viewState as XmlResourceParser
            // Advances past the event the parser is positioned on before scanning begins.
            parser.next()

            var actualValueType: ValueType? = null
            // Scans until the document ends or the closing `propertyValuesHolder` tag is reached,
            // so only keyframes of the current holder are collected.
            while (!AndroidVectorResources.isAtEnd(parser) &&
                !(
                    parser.eventType == XmlPullParser.END_TAG &&
                        parser.name == "propertyValuesHolder"
                    )
            ) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "keyframe") {
                    val styleable = AndroidVectorResources.STYLEABLE_KEYFRAME
                    val resources = listingWidgetConfig as Resources
                    val theme = interactions as Resources.Theme?
                    val set = lazyListState as AttributeSet
                    val attributes: TypedArray =
                        theme?.obtainStyledAttributes(set, styleable, 0, 0)
                            ?: resources.obtainAttributes(set, styleable)
                    val tempValueType: ValueType
                    val keyframe: Keyframe<*>
                    try {
                        // Each keyframe uses the given type if one was passed, else one inferred
                        // from its attributes, else the fallback type.
                        tempValueType = inferredValueType
                            ?: XmlAnimatorParser_androidKt.inferValueType(
                                attributes.getInt(2, 4),
                                attributes.peekValue(0).type,
                            )
                            ?: XmlAnimatorParser_androidKt.FallbackValueType
                        keyframe = XmlAnimatorParser_androidKt.getKeyframe(
                            attributes,
                            attributes.getFloat(3, 0f),
                            XmlAnimatorParser_androidKt.getInterpolator(attributes, resources, theme, 1, easing),
                            tempValueType,
                            0,
                        )
                    } finally {
                        // Recycling in `finally` releases the typed array even when reading the
                        // keyframe throws.
                        attributes.recycle()
                    }

                    // Only the first keyframe's type is kept as the result.
                    actualValueType = actualValueType ?: tempValueType
                    data.add(keyframe)
                }
                // The parser advances on every iteration, so events other than keyframe start tags
                // are skipped.
                parser.next()
            }
            // Example: with no keyframes and a null `p1`, the result is `FallbackValueType`. With
            // a given type, that type is returned.
            actualValueType ?: inferredValueType ?: XmlAnimatorParser_androidKt.FallbackValueType
        }
    4 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            d1.ContactedListContent(
                modifier as Modifier,
                viewState as ListingsViewState,
                listingWidgetConfig as ListingWidgetConfig,
                interactions as ContactedViewModel,
                lazyListState as LazyListState,
                p1,
                Updater.updateChangedFlags(4481),
            )
        }
    5 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            // The last three slots are all cast to the same type here, so each must hold that kind
            // of object.
            DescriptionSectionWidget(
                viewState as DescriptionAndNotesData,
                listingWidgetConfig as i,
                interactions as `UsercentricsDialog$dismiss$1`,
                lazyListState as `UsercentricsDialog$dismiss$1`,
                modifier as `UsercentricsDialog$dismiss$1`,
                p1,
                Updater.updateChangedFlags(1),
            )
        }
    6 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            // The fifth slot is passed uncast, so any value stored there is accepted.
            JsonScope.ChipGroupWithLabelHeader(
                viewState as String,
                listingWidgetConfig as List<*>,
                interactions as Function3<*, *, *, *>,
                lazyListState as Function1<*, *>,
                modifier,
                p1,
                Updater.updateChangedFlags(65),
            )
        }
    7 -> {
            p1 as ComposerImpl; (p2 as Number).toInt()
            // The first slot must be an `ArrayList` and the second a `Sorting`, or the casts
            // throw.
            p.SortingDialogContent(
                viewState as ArrayList<*>,
                listingWidgetConfig as Sorting,
                interactions as `ShortlistFragment$onCreateView$1$1$1$2$2$1`,
                lazyListState as `JobKt__JobKt$invokeOnCompletion$1`,
                modifier as `ShortlistFragment$onCreateView$1$1$1$2$2$1`,
                p1,
                Updater.updateChangedFlags(9),
            )
        }
    8 -> {
            p1 as ComposerImpl
            // Composes unless the masked flags equal 2 and the composer is skipping. Example: p2 =
            // 2 while skipping gives 2 and 0xb = 2, so the group is skipped. Example: p2 = 3 gives
            // 3, so the content composes.
            if (((p2 as Number).toInt() and 0xb) != 2 || !p1.skipping) {
                // The snackbar host lambda is remembered through the composer, keeping one
                // instance across recompositions for this key.
                val snackbarHost = ComposableLambdaKt.rememberComposableLambda(
                    -96848004,
                    p1,
                    `LastSeenFragment$onCreateView$1$1$1$2$2`(viewState as SnackbarHostState, 2),
                )
                // Only the snackbar host and the content lambda are supplied; the other scaffold
                // arguments are passed as null or zero.
                HandlerCompat.CosmaScaffold_nBX6wN0(
                    null,
                    null,
                    snackbarHost,
                    null,
                    0L,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(
                        42218517,
                        p1,
                        `TextFieldCursorKt$cursor$1`(
                            listingWidgetConfig as ShortlistFragment,
                            lazyListState as LazyListState,
                            interactions as MutableState<*>,
                            modifier as MutableState<*>,
                            5,
                        ),
                    ),
                    p1,
                    1573248,
                    59,
                )
            } else p1.skipToGroupEnd()
        }
    else -> {
            // Handles id 9 and any other unmatched id. The captured data slot is passed through
            // uncast.
            p1 as ComposerImpl; (p2 as Number).toInt()
            MathKt.ComposeSuccessStatePlugins(
                viewState as ImagePluginComponent,
                modifier as Modifier,
                listingWidgetConfig,
                interactions as ImageOptions,
                lazyListState as AndroidImageBitmap,
                p1,
                Updater.updateChangedFlags(32769),
            )
        }
}
    }
