/*
 * Gathers unrelated static helpers on the companion of an abstract class whose own instance
 * methods reach hidden View members by reflection and whose three UTF-8 methods are left for
 * subclasses. The View helpers look up their reflective handle on the first call, cache it in
 * companion fields and reuse it on every later call. The companion helpers fall into groups:
 * Compose functions that thread a ComposerImpl and changed bitmasks through restart and replace
 * groups, stream and file utilities that copy, map and close resources, font and edge-effect
 * wrappers that branch on SDK level 31, and small pure helpers for packed longs, flat arrays and
 * sphere geometry.
 */
package androidx.room

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.animation.`CrossfadeKt$Crossfade$5$1$alpha$2`
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.`CanvasKt$Canvas$3`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.`FlowLayoutKt$FlowRow$2`
import androidx.compose.foundation.lazy.`LazyListItemProviderImpl$Item$1`
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.`SnapshotStateKt__ProduceStateKt$produceState$5$1`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.`Owner$_CC`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DensityImpl
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpKt
import androidx.core.math.MathUtils
import androidx.core.widget.EdgeEffectCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`FlowExtKt$collectAsStateWithLifecycle$1$1`
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaShapes
import at.is24.mobile.android.libcompose.theme.CosmaThemeColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeKt
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.extensions.DoubleExtensionsKt
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.expose.data.PriceDropFormatted
import at.is24.mobile.expose.data.PriceDropValues
import at.is24.mobile.expose.ui.components.ExposeContentKt
import at.is24.mobile.persistence.dao.`SavedSearchDao$_CC`
import at.is24.mobile.util.StringUtils
import com.adcolony.sdk.d1
import com.google.android.gms.internal.ads.zzbbt
import com.google.android.gms.maps.model.LatLng
import com.skydoves.landscapist.ImageOptions
import com.usercentrics.sdk.`UsercentricsView$getUIHolder$1$1`
import com.usercentrics.sdk.models.settings.PredefinedUIFooterButton
import dagger.android.AndroidInjection
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.MathKt
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import unnamed.`ContactButtonNewKt$ContactButtonNew$2`

abstract class Room {

    /**
     * Looks up View.setFrame only on the first call. sSetFrameFetched is set even when the lookup
     * throws, so a missing method is logged once and every later call quietly does nothing.
     */
    open fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!sSetFrameFetched) {
            try {
                val intType = Integer.TYPE
                val method = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
                sSetFrameMethod = method
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            sSetFrameFetched = true
        }
        // Reads the cached handle, which stays null when the lookup failed, so the reflective call
        // is skipped.
        val method = sSetFrameMethod
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                // ignored
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame is rethrown with its own cause as a
                // RuntimeException. An access failure is dropped without notice.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Writes the visibility bits straight into the private mViewFlags field instead of going
     * through View.setVisibility. The field is looked up with the same fetch-once pattern as
     * setLeftTopRightBottom, and a failed lookup turns this method into a no-op.
     */
    open fun setTransitionVisibility(visibility: Int, view: View) {
        if (!sViewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            sViewFlagsFieldFetched = true
        }
        val field = sViewFlagsField
        if (field != null) {
            try {
                // View.VISIBLE, INVISIBLE and GONE are 0, 4 and 8, all inside the 0xc mask. With
                // flags 0x4 (INVISIBLE) and visibility 8, the and-not step clears 0x4 and the
                // result is 8, while every other flag bit is kept.
                val flags = field.getInt(view)
                // replace the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // ignored
            }
        }
    }

    /**
     * Nothing in this class calls the three UTF-8 methods; they exist for subclasses to implement.
     */
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(input: String, out: ByteArray, offset: Int, length: Int): Int

    abstract fun partialIsValidUtf8(bytes: ByteArray, index: Int, limit: Int): Int

    companion object {

        /**
         * These caches are shared by every instance. Once a Fetched flag is true, no further
         * lookup is tried, even when the cached handle is still null.
         */
        @JvmField
        var sSetFrameFetched: Boolean = false

        @JvmField
        var sSetFrameMethod: Method? = null

        @JvmField
        var sViewFlagsField: Field? = null

        @JvmField
        var sViewFlagsFieldFetched: Boolean = false

        /**
         * Draws a non-clickable Material 3 Card in theme colours, with surface as the container
         * colour and onSurface as the content colour. Elevation comes from
         * cosmaCardElevation_rCkNIVA. In defaults, bit 2 means the elevation was omitted, which
         * makes it null and so uses the 2 dp base, and bit 8 means the stroke was omitted, which
         * leaves the card without a border.
         */
        @JvmStatic
        fun CosmaMaterialCard_8GFhAUE(
            modifier: Modifier,
            dp: Dp?,
            shape: RoundedCornerShape?,
            stroke: BorderStroke?,
            content: ComposableLambdaImpl,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(2015291564)
            // Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1. When the
            // caller left the modifier slot undecided, it is set to 4 if the modifier changed and
            // to 2 if it did not.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val elevationDefault = defaults and 2
            var elevation = dp
            if (elevationDefault != 0) {
                // A defaulted parameter fills its whole slot, so the composer never compares it.
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(dp)) 32 else 16
            }
            // the shape always comes from the theme
            var cardDirty = dirty or 0x180
            val strokeDefault = defaults and 8
            var border = stroke
            if (strokeDefault != 0) {
                // With the stroke defaulted, 0xd80 is 0x180 for the shape slot plus 0xc00 for the
                // stroke slot.
                cardDirty = dirty or 0xd80
            } else if ((changed and 0x1c00) == 0) {
                cardDirty = cardDirty or if (composer.changed(stroke)) 2048 else 1024
            }
            if ((changed and 0xe000) == 0) {
                cardDirty = cardDirty or if (composer.changedInstance(content)) 16384 else 8192
            }
            val cardShape: RoundedCornerShape?
            if ((0xb6db and cardDirty) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                cardShape = shape
            } else {
                if (elevationDefault != 0) {
                    elevation = null
                }
                cardShape = CosmaShapes.ROUNDED_CORNER_SHAPE
                if (strokeDefault != 0) {
                    border = null
                }
                // LocalCosmaColors is read twice, each time inside its own replace group: first
                // for the container colour, then for the content colour.
                composer.startReplaceGroup(542942167)
                val local = CosmaThemeKt.LocalCosmaColors
                val colors = composer.consume(local) as CosmaThemeColors
                composer.end(false)
                val surface = colors.material.surface
                composer.startReplaceGroup(542942167)
                val contentColors = composer.consume(local) as CosmaThemeColors
                composer.end(false)
                // The flag expression moves each slot to the position Card expects. Shifting right
                // by 3 moves the shape from slot 2 to slot 1, the modifier stays in slot 0, and
                // shifting left by 3 moves the border from slot 3 to slot 4.
                CardKt.Card(
                    modifier, cardShape, CardKt.cardColors_ro_MJ88(surface, contentColors.material.onSurface, composer),
                    cosmaCardElevation_rCkNIVA(elevation, composer), border,
                    ComposableLambdaKt.rememberComposableLambda(
                        1856748446, composer,
                        `UsercentricsView$getUIHolder$1$1`(content, 3),
                    ),
                    composer,
                    ((cardDirty shr 3) and 0x70) or (0x30000 or (cardDirty and 0xe)) or ((cardDirty shl 3) and 0xe000),
                    0,
                )
            }
            // When a restart scope is returned, its block gets a lambda built from the same
            // arguments plus the original changed and defaults. A later recomposition therefore
            // re-enters with the same default handling.
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = `FlowLayoutKt$FlowRow$2`(modifier, elevation, cardShape, border, content, changed, defaults, 3)
            }
        }

        /**
         * Clickable variant of the card. In defaults, bit 1 replaces the modifier with Modifier,
         * bit 4 nulls the elevation, bit 8 swaps the shape for the theme's rounded shape and 0x10
         * drops the border. onClick has no default bit, so callers must always pass it.
         */
        @JvmStatic
        fun CosmaMaterialCard_vtUHdqY(
            modifier: Modifier,
            onClick: () -> Unit,
            dp: Dp?,
            shape: RoundedCornerShape?,
            stroke: BorderStroke?,
            content: ComposableLambdaImpl,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(867088736)
            val modifierDefault = defaults and 1
            var dirty: Int
            var cardModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                // onClick is compared by instance, so a new lambda on every composition always
                // counts as changed and prevents skipping.
                dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
            }
            val elevationDefault = defaults and 4
            var elevation = dp
            if (elevationDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.changed(dp)) 256 else 128
            }
            val shapeDefault = defaults and 8
            var cardShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.changed(shape)) 2048 else 1024
            }
            val strokeDefault = defaults and 0x10
            var border = stroke
            if (strokeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composer.changed(stroke)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 131072 else 65536
            }
            // Same skip rule as the other card, over six slots: 74898 (0x12492) is every slot
            // reading 2.
            if ((0x5b6db and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    cardModifier = Modifier
                }
                if (elevationDefault != 0) {
                    elevation = null
                }
                if (shapeDefault != 0) {
                    cardShape = CosmaShapes.ROUNDED_CORNER_SHAPE
                }
                if (strokeDefault != 0) {
                    border = null
                }
                composer.startReplaceGroup(542942167)
                val local = CosmaThemeKt.LocalCosmaColors
                val colors = composer.consume(local) as CosmaThemeColors
                composer.end(false)
                val surface = colors.material.surface
                composer.startReplaceGroup(542942167)
                val contentColors = composer.consume(local) as CosmaThemeColors
                composer.end(false)
                // The defaults value 132 includes bit 4, which is Card's third parameter, so Card
                // substitutes its own default for the false passed there. In the flag expression,
                // onClick moves from slot 1 to 0, the modifier from 0 to 1, the shape stays in
                // slot 3, and shifting left by 6 moves the border from slot 4 to slot 6.
                CardKt.Card(
                    onClick, cardModifier, false, cardShape,
                    CardKt.cardColors_ro_MJ88(surface, contentColors.material.onSurface, composer),
                    cosmaCardElevation_rCkNIVA(elevation, composer), border,
                    ComposableLambdaKt.rememberComposableLambda(
                        1133644245, composer,
                        `CrossfadeKt$Crossfade$5$1$alpha$2`(content, 7),
                    ),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x6000000 or ((dirty shl 3) and 0x70) or (dirty and 0x1c00) or
                        (0x380000 and (dirty shl 6)),
                    132,
                )
            }
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives cardModifier, which may already have been replaced
                // by Modifier. The original defaults bits re-apply on the next run anyway.
                scope.block = `ContactButtonNewKt$ContactButtonNew$2`(
                    cardModifier, onClick, elevation, cardShape, border, content, changed, defaults,
                )
            }
        }

        /**
         * Returns a DensityImpl whose density and font scale are both 1, so dp and sp convert
         * one-to-one into pixels.
         */
        @JvmStatic
        fun `Density$default`(): DensityImpl {
            return DensityImpl(1.0f, 1.0f)
        }

        /**
         * For example, with changed 0 and the same onClick instance, dirty is 2 and 2 and 0xb
         * equals 2, so the body is skipped when the composer is skipping. A new onClick instance
         * gives 4, fails the test and redraws the teaser.
         */
        @JvmStatic
        fun InsertionSection(onClick: () -> Unit, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-964302704)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifting left by 18 moves onClick's flags from slot 0 to slot 6, its position
                // among HomeTeaser_PfoAEA0's arguments. The strings are resolved on every run of
                // the body.
                AndroidInjection.HomeTeaser_PfoAEA0(
                    MathKt.stringResource(R.string.home_section_insertion, composer),
                    MathKt.stringResource(R.string.home_section_insertion_description, composer),
                    R.drawable.home_section_insertion, "insertion",
                    MathKt.stringResource(R.string.home_section_insertion_button, composer), 0.0f, onClick, composer,
                    ((dirty shl 18) and 0x380000) or 0xc00, 32,
                )
            }
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = `LazyListItemProviderImpl$Item$1`(onClick, changed, 1)
            }
        }

        /**
         * Draws the painter with the contentDescription, alignment, contentScale and alpha taken
         * from options. There is no skip check, so Image is called on every run. Shifting left by
         * 3 moves the modifier's flags from slot 1 to slot 2, its position in Image.
         */
        @JvmStatic
        fun LandscapistImage(
            options: ImageOptions,
            modifier: Modifier,
            painter: Painter,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(-1825163718)
            val alpha = options.alpha
            ImageKt.Image(
                painter, options.contentDescription, modifier, options.alignment, options.contentScale, alpha,
                null, composer, ((changed shl 3) and 0x380) or 8, 0,
            )
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = `CanvasKt$Canvas$3`(options, modifier, painter, changed, 23)
            }
        }

        // Both longs pack two floats: the upper 32 bits hold x/width, the lower 32 bits y/height
        @JvmStatic
        fun Rect_tz77jQw(offset: Long, size: Long): Rect {
            val xBits = (offset shr 32).toInt()
            val left = java.lang.Float.intBitsToFloat(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits)
            val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + java.lang.Float.intBitsToFloat(xBits)
            val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + java.lang.Float.intBitsToFloat(yBits)
            // For example, offset (10, 20) and size (30, 40) give Rect(10, 20, 40, 60). Right and
            // bottom are the origin plus the extent.
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun `_access$insertEntryAtIndex`(buffer: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index + 2, index, buffer.size)
            newBuffer[index] = key
            newBuffer[index + 1] = value
            return newBuffer
        }

        @JvmStatic
        fun `_access$removeEntryAtIndex`(index: Int, buffer: Array<Any?>): Array<Any?> {
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 2, buffer.size)
            return newBuffer
        }

        @JvmStatic
        fun `_access$removeNodeAtIndex`(index: Int, buffer: Array<Any?>): Array<Any?> {
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 1, buffer.size)
            return newBuffer
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        d1.addSuppressed(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }

        @JvmStatic
        fun collectAsStateWithLifecycle(flow: Flow<*>, initialValue: Any?, composer: ComposerImpl, changed: Int): MutableState<*> {
            return collectAsStateWithLifecycle(
                flow, initialValue,
                (composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner) as LifecycleOwner).lifecycle, composer,
                (changed and 0x70) or 8,
            )
        }

        @JvmStatic
        fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
            // 6.371009E06 is the mean earth radius in metres
            val angularDistance = distance / 6.371009E06
            val headingRad = Math.toRadians(heading)
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val cosDistance = Math.cos(angularDistance)
            val sinDistance = Math.sin(angularDistance)
            val sinFromLat = Math.sin(fromLat)
            val sinDistanceCosLat = sinDistance * Math.cos(fromLat)
            // The sine of the destination latitude comes from the spherical law of cosines. atan2
            // then gives the change in longitude, which is added to the start longitude.
            val sinLat = Math.cos(headingRad) * sinDistanceCosLat + cosDistance * sinFromLat
            val dLng = Math.atan2(Math.sin(headingRad) * sinDistanceCosLat, cosDistance - sinFromLat * sinLat)
            return LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng))
        }

        @JvmStatic
        fun copyToFile(stream: InputStream, file: File): Boolean {
            // allowThreadDiskWrites returns the previous policy. The finally block restores it
            // even when the copy fails.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun cosmaCardElevation_rCkNIVA(dp: Dp?, composer: ComposerImpl): CardElevation {
            composer.startReplaceGroup(-136053087)
            // A null dp means the base of 2 dp. A 4 dp base gives arguments 4, 3, 4, 4, 5, 4: the
            // second argument is one below the base and the fifth one above.
            val base = dp?.value ?: 2f
            val step = 1f
            val elevation = CardKt.cardElevation_aqJV_2Y(base, base - step, base, base, base + step, base, 0)
            composer.end(false)
            return elevation
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
            val platformFontLoader = zzbbt(context, 1)
            // Below API 31 the adjustment is 0, so the interceptor leaves font weights as they
            // are.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) {
                FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
            } else {
                0
            }
            val interceptor = AndroidFontResolveInterceptor(adjustment)
            return FontFamilyResolverImpl(platformFontLoader, interceptor)
        }

        @JvmStatic
        fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
            // isBlank rejects both "" and whitespace-only names like "  ".
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return RoomDatabase.Builder(context, klass, name)
        }

        @JvmStatic
        fun dimensionResource(id: Int, composer: ComposerImpl): Float {
            val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            // getDimension returns pixels; dividing by the density gives dp. For example, 48 px at
            // density 3 gives 16.
            return DpKt.resources(composer).getDimension(id) / density.density
        }

        // Packs max width (upper 32 bits) and max height (lower 32 bits) into one long
        @JvmStatic
        fun fromBoxConstraints(scope: BoxWithConstraintsScopeImpl): Long {
            val constraints = scope.constraints
            return (Constraints.getMaxWidth_impl(constraints).toLong() shl 32) or
                (Constraints.getMaxHeight_impl(constraints).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.Api31Impl.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun getTempFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // try the next name
                }
            }
            return null
        }

        // 5-bit index of the trie level at the given shift
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            return (index shr shift) and 0x1f
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // "media" is the MediaStore authority, so only content URIs served by MediaStore
            // match. Null is false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun mapButtonsRow(vararg buttons: PredefinedUIFooterButton?): ArrayList<PredefinedUIFooterButton>? {
            val nonNullButtons = buttons.filterNotNull()
            val mapped = ArrayList<PredefinedUIFooterButton>(nonNullButtons.size)
            for (button in nonNullButtons) {
                val label = button.mKeyAlias
                mapped.add(PredefinedUIFooterButton(label, button.type, button.customization))
            }
            return if (mapped.isEmpty()) null else mapped
        }

        @JvmStatic
        fun maybeCopyWithFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                return Typeface.create(
                    typeface, MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic,
                )
            }
            return null
        }

        @JvmStatic
        fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                descriptor.use {
                    FileInputStream(it.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.Api31Impl.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectCompat.Api21Impl.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun toPx_8Feqmps(composer: ComposerImpl): Float {
            val shimmerRadius = ExposeContentKt.shimmerRadius
            composer.startReplaceGroup(1624056898)
            val px = (composer.consume(CompositionLocalsKt.LocalDensity) as Density).toPx_0680j_4(shimmerRadius)
            composer.end(false)
            return px
        }

        @JvmStatic
        fun validateMinMaxLines(minLines: Int, maxLines: Int) {
            if (!(minLines > 0 && maxLines > 0)) {
                InlineClassHelperKt.throwIllegalArgumentException(
                    "both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero",
                )
            }
            if (!(minLines <= maxLines)) {
                InlineClassHelperKt.throwIllegalArgumentException(
                    "minLines " + minLines + " must be less than or equal to maxLines " + maxLines,
                )
            }
        }

        @JvmStatic
        fun priorityToName(priority: Int): String {
            return when (priority) {
                100 -> "HIGH_ACCURACY"
                102 -> "BALANCED_POWER_ACCURACY"
                104 -> "LOW_POWER"
                105 -> "PASSIVE"
                else -> throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun collectAsStateWithLifecycle(flow: StateFlow<*>, composer: ComposerImpl): MutableState<*> {
            val owner = composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner) as LifecycleOwner
            return collectAsStateWithLifecycle(flow, flow.value, owner.lifecycle, composer, 8)
        }

        @JvmStatic
        fun collectAsStateWithLifecycle(
            flow: Flow<*>,
            initialValue: Any?,
            lifecycle: Lifecycle,
            composer: ComposerImpl,
            changed: Int,
        ): MutableState<*> {
            val context = EmptyCoroutineContext
            val minActiveState = Lifecycle.State.STARTED
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
            val lifecycleChanged = composer.changedInstance(lifecycle)
            // The producer is rebuilt when the lifecycle, context or flow instance changes, or
            // when minActiveState's slot says changed. The caller's bits for that slot are trusted
            // when decided; otherwise the composer is asked.
            val invalid = (
                (((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(minActiveState)) ||
                    (changed and 0xc00) == 2048
                ) or lifecycleChanged or composer.changedInstance(context) or composer.changedInstance(flow)
            // The order of the rememberedValue calls (producer, state, effect, launched) must stay
            // fixed, because the composer reads remembered slots by position.
            var producerValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (invalid || producerValue === empty) {
                producerValue = `FlowExtKt$collectAsStateWithLifecycle$1$1`(lifecycle, flow, null)
                composer.updateRememberedValue(producerValue)
            }
            val producer = producerValue as Function2<Any?, Any?, Any?>
            var stateValue = composer.rememberedValue()
            if (stateValue === empty) {
                // NeverEqualPolicy makes every write notify readers, even when an equal value is
                // emitted twice.
                stateValue = AnchoredGroupPath.createSnapshotMutableState(initialValue, NeverEqualPolicy.`INSTANCE$3`)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableState<*>
            val effectKeys = keys.copyOf(4)
            val producerChanged = composer.changedInstance(producer)
            var effectValue = composer.rememberedValue()
            if (producerChanged || effectValue === empty) {
                // The effect wrapper is rebuilt only when the producer instance changes. It
                // captures the same state object, so the returned state survives producer changes.
                effectValue = `SnapshotStateKt__ProduceStateKt$produceState$5$1`(producer, state, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<Any?, Any?, Any?>
            val effectCoroutineContext = composer.parentContext.effectCoroutineContext
            val launchKeys = effectKeys.copyOf(effectKeys.size)
            var keysChanged = false
            for (key in launchKeys) {
                // The non-short-circuit or makes composer.changed run for all four keys. Each call
                // uses one slot, so stopping early would shift later slot reads.
                keysChanged = keysChanged or composer.changed(key)
            }
            val launched = composer.rememberedValue()
            if (keysChanged || launched === empty) {
                // Storing a new LaunchedEffectImpl in place of the old one makes the composer
                // forget the previous effect before the new one starts.
                composer.updateRememberedValue(LaunchedEffectImpl(effectCoroutineContext, effect))
            }
            return state
        }

        @JvmStatic
        fun copyToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyToFile(stream, file)
            } finally {
                closeQuietly(stream)
            }
        }
    }
}
