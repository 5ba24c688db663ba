/*
 * Holds top-level helpers called directly by the rest of the app. They fall into four groups:
 * Compose wrappers for Glide images and map markers, drawing of a graphics layer onto a canvas,
 * saveable state, and plain utilities. The utilities cover SQLite argument binding, argument
 * checks, dependency cycle detection, navigation argument types, bundle comparison, text unit
 * packing, locale and typeface lookup, WorkManager database migration and activity injection. The
 * composable functions work out change flags from their masks, resolve default arguments, then
 * either skip or emit their content, and finally store a restart lambda with the arguments they
 * used. Their group calls are balanced on every return path, including the early return in
 * GlideImage. The only state shared between calls is the close icon cached in _close.
 */
@file:JvmName("AndroidInjection")

package dagger.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.UserManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.Toast
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.`LazyListState$prefetchState$1`
import androidx.compose.material3.`IconKt$Icon$3`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.`RememberSaveableKt$rememberSaveable$1$1`
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistryKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.TypefaceCompatApi26
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpKt
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.util.ListUtilsKt
import androidx.core.math.MathUtils
import androidx.core.os.HandlerCompat
import androidx.core.os.LocaleListCompat
import androidx.core.os.LocaleListPlatformWrapper
import androidx.core.text.HtmlCompat
import androidx.datastore.preferences.`PreferenceDataStoreDelegateKt$preferencesDataStore$1`
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.navigation.NavBackStackEntry
import androidx.navigation.`NavController$navigate$5`
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.tracing.Trace
import androidx.work.Logger.LogcatLogger
import androidx.work.impl.Api21Impl
import androidx.work.impl.WorkDatabasePathHelperKt
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.`ModifiersKt$withPressAnimation$1$1$1`
import at.is24.mobile.android.libcompose.imagegallery.`ImageGallerySlidingIndicatorKt$ImageGallerySlidingIndicator$3$1$1`
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaThemeColors
import at.is24.mobile.android.libcompose.theme.CosmaThemeKt
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.carousel.compose.`CarouselWidgetKt$rememberFullyVisibleIndices$1$1`
import at.is24.mobile.config.`ConfigsModule$chameleon$1`
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.attribute.ExposeBuyAttributes
import at.is24.mobile.domain.expose.attribute.ExposeCommercialAttributes
import at.is24.mobile.domain.expose.attribute.ExposeLandResidentialBuyAttributes
import at.is24.mobile.domain.expose.attribute.ExposeLandResidentialRentAttributes
import at.is24.mobile.domain.expose.attribute.ExposeRentAttributes
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel
import at.is24.mobile.expose.section.descriptionandnotes.notes.`LocationNotesSectionWidgetKt$LocationNotesSectionWidget$1`
import at.is24.mobile.expose.section.descriptionandnotes.notes.`LocationNotesSectionWidgetKt$LocationNotesSectionWidget$2`
import at.is24.mobile.expose.ui.`SectionHeaderWidgetKt$SectionHeaderTitle$2`
import at.is24.mobile.home.views.`HomeTeaserKt$HomeTeaser$2`
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.lastseen.`LastSeenContentKt$LastSeenContent$2`
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation
import at.is24.mobile.persistence.dao.`SavedSearchDao$_CC`
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.disklrucache.`DiskLruCache$$ExternalSyntheticApiModelOutline0`
import com.bumptech.glide.request.BaseRequestOptions
import com.google.android.gms.common.internal.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.components.Qualified
import com.google.maps.android.compose.`CircleKt$$ExternalSyntheticLambda0`
import com.google.maps.android.compose.`CircleKt$$ExternalSyntheticLambda1`
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.`MarkerKt$$ExternalSyntheticLambda20`
import com.google.maps.android.compose.`MarkerKt$$ExternalSyntheticLambda21`
import com.google.maps.android.compose.`MarkerKt$$ExternalSyntheticLambda4`
import com.google.maps.android.compose.MarkerState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.StableHolder
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.glide.`ComposableSingletons$GlideImageKt`
import com.skydoves.landscapist.glide.`GlideImage__GlideImageKt$GlideImage$1`
import com.skydoves.landscapist.glide.`GlideImage__GlideImageKt$GlideImage$3`
import com.skydoves.landscapist.glide.`GlideImage__GlideImageKt$GlideImage$5`
import com.skydoves.landscapist.glide.`GlideImage__GlideImageKt$GlideImage$6`
import com.skydoves.landscapist.glide.GlideRequestType
import com.tealium.core.Tealium
import com.tealium.core.messaging.c
import com.usercentrics.sdk.`UsercentricsDialog$dismiss$1`
import com.usercentrics.sdk.domain.api.http.`HttpRequestsImpl$get$2`
import com.usercentrics.sdk.ui.components.UCTextView
import java.io.File
import java.io.Serializable
import java.lang.reflect.Array as ReflectArray
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.io.ByteStreamsKt
import kotlin.jvm.internal.Intrinsics
import kotlin.math.MathKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import okhttp3.Headers

/**
 * Cache for getClose: it stays null until the first call builds the vector, which is then returned
 * on every later call.
 */
@JvmField
public var _close: ImageVector? = null

@JvmField
public var mapsDelegate: zzi? = null

/**
 * Composable wrapper that renders an image model through Glide. It first works out which arguments
 * changed and fills in defaults for the ones the caller left out. It then either skips, draws only
 * the placeholder in inspection mode, or builds a Glide request and hands it to the inner
 * renderer. imageModel is invoked twice on the rendering path, once for the state holder and once
 * for load, so it should yield the same model on both calls.
 */
public fun GlideImage(
    imageModel: Function0<Any?>,
    modifier: Modifier,
    glideRequestType: GlideRequestType?,
    requestBuilder: Function2<Any?, Any?, Any?>?,
    requestOptions: Function2<Any?, Any?, Any?>?,
    component: ImagePluginComponent?,
    imageOptions: ImageOptions,
    onImageStateChanged: Function1<Any?, Any?>?,
    previewPlaceholder: Painter?,
    loading: ComposableLambdaImpl?,
    failure: ComposableLambdaImpl?,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
  composer.startRestartGroup(-1690118667)
  // Each parameter has its own bit slot in the changed masks. When the caller's slot is zero, the
  // composer is asked whether the value changed, and the answer sets one of two bits in that slot.
  // Slots for arguments not compared here are filled with a constant.
  val dirtyModel = changed or (if (composer.changedInstance(imageModel)) 4 else 2)
  var dirty =
      (if ((changed and 0x70) == 0) dirtyModel or (if (composer.changed(modifier)) 32 else 16) else dirtyModel) or
          0xb2580
  if ((changed and 0x1c00000) == 0) {
    dirty = dirty or (if (composer.changed(imageOptions)) 8388608 else 4194304)
  }
  var dirtyAll = 0x6000000 or dirty
  // Bits of defaults mark arguments the caller omitted. For those, the slot gets a fixed value
  // instead of a composer comparison; here that applies to onImageStateChanged.
  val stateCallbackDefault = defaults and 0x200
  if (stateCallbackDefault != 0) {
    dirtyAll = 0x36000000 or dirty
  } else if ((changed and 0x70000000) == 0) {
    dirtyAll = dirtyAll or (if (composer.changedInstance(onImageStateChanged)) 536870912 else 268435456)
  }
  val placeholderDefault = defaults and 0x400
  // A defaulted previewPlaceholder only sets a flag in dirty1 at this point; its value becomes
  // null further down.
  var dirty1 = if (placeholderDefault != 0) changed1 or 2 else changed1
  val loadingDefault = defaults and 0x800
  var loadingContent = loading
  if (loadingDefault != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x70) == 0) {
    dirty1 = dirty1 or (if (!composer.changedInstance(loading)) 16 else 32)
  }
  // dirty2 starts from dirty1 plus another constant slot. A defaulted failure argument replaces it
  // with a wider constant; otherwise the composer decides.
  var dirty2 = dirty1 or 0x180
  val failureDefault = defaults and 0x2000
  var failureContent = failure
  if (failureDefault != 0) {
    dirty2 = dirty1 or 0xd80
  } else if ((changed1 and 0x1c00) == 0) {
    dirty2 = dirty2 or (if (composer.changedInstance(failure)) 2048 else 1024)
  }
  // Skipping is tried only when previewPlaceholder was left to its default, every checked slot
  // reports no change and the composer allows skipping. The caller's arguments are then kept as
  // they are for the restart lambda.
  val requestType: GlideRequestType?
  val builderFactory: Function2<Any?, Any?, Any?>?
  val optionsFactory: Function2<Any?, Any?, Any?>?
  val placeholder: Painter?
  val pluginComponent: ImagePluginComponent?
  val stateCallback: Function1<Any?, Any?>?
  if (placeholderDefault == 1024 &&
      (0x5b6db6db and dirtyAll) == 306783378 &&
      (dirty2 and 0x16db) == 1170 &&
      composer.skipping) {
    composer.skipToGroupEnd()
    requestType = glideRequestType
    builderFactory = requestBuilder
    optionsFactory = requestOptions
    placeholder = previewPlaceholder
    pluginComponent = component
    stateCallback = onImageStateChanged
  } else {
    composer.startDefaults()
    val dirtyResolved: Int
    // Bit 0 of changed together with valid defaults means a restart whose defaults were already
    // resolved. The passed values are reused and the default expressions are not evaluated again.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
      requestType = glideRequestType
      optionsFactory = requestOptions
      pluginComponent = component
      stateCallback = onImageStateChanged
      placeholder = previewPlaceholder
      dirtyResolved = dirtyAll and 0x38fc00.inv()
      builderFactory = requestBuilder
    } else {
      // Default path: drawable requests, the stock builder and options factories, and a plugin
      // component kept in remembered state.
      requestType = GlideRequestType.DRAWABLE
      builderFactory = `GlideImage__GlideImageKt$GlideImage$1`.INSTANCE
      optionsFactory = `GlideImage__GlideImageKt$GlideImage$1`.`INSTANCE$1`
      val componentContent = `ComposableSingletons$GlideImageKt`.lambda_1
      composer.startReplaceableGroup(-1868905633)
      composer.startReplaceableGroup(-687634606)
      // A new component is built and passed through componentContent on each pass through this
      // branch. After the first composition, the remembered component is used in its place.
      var rememberedComponent: Any? = ImagePluginComponent(mutableListOf())
      componentContent.invoke(rememberedComponent, composer, 48)
      composer.end(false)
      composer.startReplaceableGroup(113951136)
      val remembered = composer.rememberedValue()
      if (remembered === Composer.Companion.Empty) {
        composer.updateRememberedValue(rememberedComponent)
      } else {
        rememberedComponent = remembered
      }
      pluginComponent = rememberedComponent as ImagePluginComponent
      composer.end(false)
      composer.end(false)
      dirtyResolved = dirtyAll and 0x38fc00.inv()
      // An omitted state callback becomes the shared `GlideImage__GlideImageKt$GlideImage$3`
      // instance; omitted placeholder, loading and failure content become null.
      stateCallback =
          if (stateCallbackDefault != 0) `GlideImage__GlideImageKt$GlideImage$3`.INSTANCE else onImageStateChanged
      placeholder = if (placeholderDefault != 0) null else previewPlaceholder
      if (loadingDefault != 0) {
        loadingContent = null
      }
      if (failureDefault != 0) {
        failureContent = null
      }
    }
    composer.endDefaults()
    composer.startReplaceableGroup(-1184543468)
    // in the layout preview only the placeholder painter is drawn
    if (composer.consume(InspectionModeKt.LocalInspectionMode) as Boolean && placeholder != null) {
      val contentScale = imageOptions.contentScale
      // The placeholder painter is drawn with the caller's modifier and with the image options'
      // description, alignment, content scale and alpha, without a colour filter.
      ImageKt.Image(
          placeholder,
          imageOptions.contentDescription,
          modifier,
          imageOptions.alignment,
          contentScale,
          imageOptions.alpha,
          null,
          composer,
          ((dirtyResolved shl 3) and 0x380) or 8,
          0)
      // This early return closes the replaceable group and the restart group itself and registers
      // its own restart lambda, because it bypasses the shared tail at the end of the function.
      composer.end(false)
      val recomposeScope = composer.endRestartGroup()
      if (recomposeScope != null) {
        recomposeScope.block = `GlideImage__GlideImageKt$GlideImage$6`(
            imageModel, modifier, requestType, builderFactory, optionsFactory, pluginComponent, imageOptions,
            stateCallback, placeholder, loadingContent, failureContent, changed, changed1, defaults, 1)
      }
      return
    }
    composer.end(false)
    // The model is wrapped in StableHolder for the renderer, while a separate call of imageModel
    // feeds the Glide request.
    val model = imageModel.invoke()
    val modelHolder = StableHolder(model)
    // The !! on builderFactory and optionsFactory throws if either is null. The request gets its
    // options applied before load is called.
    val builder = (builderFactory!!.invoke(composer, 0) as RequestBuilder<Any>)
        .apply(optionsFactory!!.invoke(composer, 0) as BaseRequestOptions<*>)
        .load(imageModel.invoke())
    // The inner renderer receives the model holder, the modifier, the options, the built request
    // and a composable lambda. That lambda carries the plugin component, the loading and failure
    // content, the model and the state callback.
    Trace.`GlideImage$GlideImage__GlideImageKt`(
        modelHolder,
        modifier,
        imageOptions,
        requestType,
        StableHolder(builder),
        StableHolder(null),
        ComposableLambdaKt.composableLambda(
            -863281040,
            composer,
            `GlideImage__GlideImageKt$GlideImage$5`(
                requestType, pluginComponent, imageOptions, loadingContent, failureContent, imageModel,
                stateCallback, builderFactory)),
        composer,
        (dirtyResolved and 0x70) or 0xc00000 or ((dirtyResolved shr 15) and 0x380) or 0x6c00,
        0)
  }
  // When the composer returns a restart scope, a lambda is stored that captures the resolved
  // arguments and the original masks, so a recomposition re-runs the function with the same
  // inputs.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block = `GlideImage__GlideImageKt$GlideImage$6`(
        imageModel, modifier, requestType, builderFactory, optionsFactory, pluginComponent, imageOptions,
        stateCallback, placeholder, loadingContent, failureContent, changed, changed1, defaults, 0)
  }
}

/**
 * Composable entry point for a map marker. It fills in default anchors, listeners, description,
 * alpha and visibility, then delegates to MarkerImpl_khPtz74, which creates and updates the node
 * itself.
 */
public fun Marker_qld6geY(
    state: MarkerState,
    contentDescription: String?,
    alpha: Float,
    anchor: Long,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    title: String?,
    visible: Boolean,
    onClick: Function1<Any?, Any?>?,
    onInfoWindowClick: Function1<Any?, Any?>?,
    onInfoWindowClose: Function1<Any?, Any?>?,
    onInfoWindowLongClick: Function1<Any?, Any?>?,
    composer: ComposerImpl,
    changed: Int,
) {
  var markerAlpha = alpha
  var markerAnchor = anchor
  var markerInfoWindowAnchor = infoWindowAnchor
  var markerVisible = visible
  composer.startRestartGroup(122922304)
  // Only state and icon are compared through the composer here; the remaining slots are filled
  // with constants.
  val dirty = changed or
      (if (composer.changed(state)) 4 else 2) or
      0x36db0 or
      (if (composer.changed(icon)) 1048576 else 524288) or
      0x36c00000
  val markerDescription: String?
  val clickListener: Function1<Any?, Any?>?
  val infoWindowClickListener: Function1<Any?, Any?>?
  val infoWindowCloseListener: Function1<Any?, Any?>?
  val infoWindowLongClickListener: Function1<Any?, Any?>?
  if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
    composer.skipToGroupEnd()
    markerDescription = contentDescription
    clickListener = onClick
    infoWindowClickListener = onInfoWindowClick
    infoWindowCloseListener = onInfoWindowClose
    infoWindowLongClickListener = onInfoWindowLongClick
  } else {
    composer.startDefaults()
    // A restart with valid defaults reuses the passed values instead of rebuilding the defaults.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
      markerDescription = contentDescription
      clickListener = onClick
      infoWindowClickListener = onInfoWindowClick
      infoWindowCloseListener = onInfoWindowClose
      infoWindowLongClickListener = onInfoWindowLongClick
    } else {
      // Both anchors are packed offsets in the same form as the parameters: (0.5, 1.0) for the
      // marker and (0.5, 0.0) for the info window.
      markerAnchor = ByteStreamsKt.Offset(0.5f, 1.0f)
      markerInfoWindowAnchor = ByteStreamsKt.Offset(0.5f, 0.0f)
      val empty = Composer.Companion.Empty
      // Each default listener is stored in remembered state on first composition and read back
      // afterwards. Its identity therefore stays the same across recompositions, and
      // MarkerImpl_khPtz74 does not see it as a changed argument.
      composer.startReplaceGroup(1095142861)
      var clickValue = composer.rememberedValue()
      if (clickValue === empty) {
        clickValue = `CircleKt$$ExternalSyntheticLambda0`(4)
        composer.updateRememberedValue(clickValue)
      }
      clickListener = clickValue as Function1<Any?, Any?>
      // `SavedSearchDao$_CC`.m is called with a distinct key for each of the next three listeners.
      // Its result is checked against the empty marker and filled in the same way as the first
      // listener.
      var infoClickValue = `SavedSearchDao$_CC`.m(1095144550, composer, false)
      if (infoClickValue === empty) {
        infoClickValue = `CircleKt$$ExternalSyntheticLambda0`(5)
        composer.updateRememberedValue(infoClickValue)
      }
      infoWindowClickListener = infoClickValue as Function1<Any?, Any?>
      var infoCloseValue = `SavedSearchDao$_CC`.m(1095146022, composer, false)
      if (infoCloseValue === empty) {
        infoCloseValue = `CircleKt$$ExternalSyntheticLambda0`(6)
        composer.updateRememberedValue(infoCloseValue)
      }
      infoWindowCloseListener = infoCloseValue as Function1<Any?, Any?>
      var infoLongClickValue = `SavedSearchDao$_CC`.m(1095147622, composer, false)
      if (infoLongClickValue === empty) {
        infoLongClickValue = `CircleKt$$ExternalSyntheticLambda0`(7)
        composer.updateRememberedValue(infoLongClickValue)
      }
      infoWindowLongClickListener = infoLongClickValue as Function1<Any?, Any?>
      composer.end(false)
      // An empty description, an alpha of 1 and visible are the remaining defaults.
      markerDescription = ""
      markerAlpha = 1.0f
      markerVisible = true
    }
    composer.endDefaults()
    // The mask forwarded to the implementation has its lowest and highest bits cleared; the second
    // mask is a fixed constant.
    MarkerImpl_khPtz74(
        state, markerDescription, markerAlpha, markerAnchor, icon, markerInfoWindowAnchor, title, markerVisible,
        clickListener, infoWindowClickListener, infoWindowCloseListener, infoWindowLongClickListener, composer,
        dirty and 0x7ffffffe, 14380470)
  }
  // The restart lambda captures the resolved values, so a recomposition repeats the call with them
  // rather than with the caller's raw arguments.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block = `MarkerKt$$ExternalSyntheticLambda4`(
        state, markerDescription, markerAlpha, markerAnchor, icon, markerInfoWindowAnchor, title, markerVisible,
        clickListener, infoWindowClickListener, infoWindowCloseListener, infoWindowLongClickListener, changed)
  }
}

/**
 * Creates or reuses the marker node under a MapApplier and keeps the node's properties in step
 * with the arguments. The node factory is remembered and rebuilt only when an argument, the
 * applier instance or the composition context changed.
 */
public fun MarkerImpl_khPtz74(
    state: MarkerState,
    contentDescription: String?,
    alpha: Float,
    anchor: Long,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    title: String?,
    visible: Boolean,
    onClick: Function1<Any?, Any?>?,
    onInfoWindowClick: Function1<Any?, Any?>?,
    onInfoWindowClose: Function1<Any?, Any?>?,
    onInfoWindowLongClick: Function1<Any?, Any?>?,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
) {
  composer.startRestartGroup(1052021632)
  // Each slot is compared only when the caller left it at zero. Several slots compare literal
  // values (false, 0f, null) rather than parameters.
  var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changed(alpha)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changed(anchor)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changed(false)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (composer.changed(false)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (composer.changed(icon)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (composer.changed(infoWindowAnchor)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (composer.changed(0.0f)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (composer.changed(null as Any?)) 536870912 else 268435456)
  }
  var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(null)) 4 else 2) else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (composer.changed(title)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (composer.changed(visible)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (composer.changed(0.0f)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (composer.changedInstance(onClick)) 16384 else 8192)
  }
  if ((0x30000 and changed1) == 0) {
    dirty1 = dirty1 or (if (composer.changedInstance(onInfoWindowClick)) 131072 else 65536)
  }
  if ((0x180000 and changed1) == 0) {
    dirty1 = dirty1 or (if (composer.changedInstance(onInfoWindowClose)) 1048576 else 524288)
  }
  val dirtyAll =
      (if ((changed1 and 0xc00000) == 0) {
        dirty1 or (if (composer.changedInstance(onInfoWindowLongClick)) 8388608 else 4194304)
      } else {
        dirty1
      }) or 0x36000000
  // Skipping needs both masks to report no change in every slot and a composer that allows
  // skipping.
  if ((dirty and 0x12492493) == 306783378 && (dirtyAll and 0x12492493) == 306783378 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    val empty = Composer.Companion.Empty
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
    }
    composer.endDefaults()
    val applier = composer.applier
    // Any other applier type leaves mapApplier null. The factory still captures it, and
    // Updater.invalidApplier is called before the node is started.
    val mapApplier = if (applier is MapApplier) applier else null
    // The composition context is captured by the factory, so a change of this context also forces
    // a new factory.
    val compositionContext = Updater.rememberCompositionContext(composer)
    composer.startReplaceGroup(-1882720148)
    // The factory is rebuilt when any parameter slot reports a change, when the applier instance
    // or the context changed, or when state changed. For state, an undecided slot falls back to
    // asking the composer.
    val invalid = ((dirty and 0x70000000) == 536870912) or
        (composer.changedInstance(mapApplier) or
            ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048) or
            ((0xe000 and dirty) == 16384) or
            ((0x70000 and dirty) == 131072) or
            ((0x380000 and dirty) == 1048576) or
            ((0x1c00000 and dirty) == 8388608) or
            ((((dirty and 0xe) xor 6) > 4 && composer.changed(state)) || (dirty and 6) == 4) or
            ((0xe000000 and dirty) == 67108864)) or
        ((dirtyAll and 0x70) == 32) or
        ((dirtyAll and 0x380) == 256) or
        ((dirtyAll and 0x1c00) == 2048) or
        composer.changedInstance(null) or
        composer.changedInstance(compositionContext) or
        ((0xe000 and dirtyAll) == 16384) or
        ((0x70000 and dirtyAll) == 131072) or
        ((0x380000 and dirtyAll) == 1048576) or
        ((0x1c00000 and dirtyAll) == 8388608) or
        ((0xe000000 and dirtyAll) == 67108864) or
        ((0x70000000 and dirtyAll) == 536870912)
    var factoryValue = composer.rememberedValue()
    // On first composition the remembered value is empty, so a factory is created even when
    // nothing is marked invalid.
    if (invalid || factoryValue === empty) {
      val factory = `MarkerKt$$ExternalSyntheticLambda21`(
          mapApplier, compositionContext, state, onClick, onInfoWindowClick, onInfoWindowClose,
          onInfoWindowLongClick, contentDescription, alpha, anchor, icon, infoWindowAnchor, title, visible)
      composer.updateRememberedValue(factory)
      factoryValue = factory
    }
    val nodeFactory = factoryValue as Function0<Any?>
    composer.end(false)
    if (applier !is MapApplier) {
      Updater.invalidApplier()
    }
    // createNode runs the factory only while inserting. On later compositions useNode keeps the
    // existing node, and only the update calls below apply.
    composer.startNode()
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    // push every marker property to the node
    Updater.update_impl(composer, onClick, `CircleKt$$ExternalSyntheticLambda1`(21, 0.toByte()))
    Updater.update_impl(composer, onInfoWindowClick, `CircleKt$$ExternalSyntheticLambda1`(22, 0.toByte()))
    Updater.update_impl(composer, onInfoWindowClose, `CircleKt$$ExternalSyntheticLambda1`(23, 0.toByte()))
    Updater.update_impl(composer, onInfoWindowLongClick, `CircleKt$$ExternalSyntheticLambda1`(24, 0.toByte()))
    Updater.update_impl(composer, null, `CircleKt$$ExternalSyntheticLambda1`(25, 0.toByte()))
    Updater.update_impl(composer, null, `CircleKt$$ExternalSyntheticLambda1`(26, 0.toByte()))
    Updater.update_impl(composer, alpha, `CircleKt$$ExternalSyntheticLambda1`(27, 0.toByte()))
    Updater.update_impl(composer, Offset(anchor), `CircleKt$$ExternalSyntheticLambda1`(28, 0.toByte()))
    Updater.update_impl(composer, false, `CircleKt$$ExternalSyntheticLambda1`(29, 0.toByte()))
    Updater.update_impl(composer, false, `CircleKt$$ExternalSyntheticLambda1`(11, 0.toByte()))
    Updater.update_impl(composer, icon, `CircleKt$$ExternalSyntheticLambda1`(12, 0.toByte()))
    Updater.update_impl(composer, Offset(infoWindowAnchor), `CircleKt$$ExternalSyntheticLambda1`(13, 0.toByte()))
    // The position is read from the state's snapshot field at this point, which registers a read,
    // so a position change invalidates this scope.
    Updater.update_impl(
        composer,
        (state.`position$delegate` as SnapshotMutableStateImpl<*>).value as LatLng,
        `CircleKt$$ExternalSyntheticLambda1`(14, 0.toByte()))
    Updater.update_impl(composer, 0.0f, `CircleKt$$ExternalSyntheticLambda1`(15, 0.toByte()))
    Updater.update_impl(composer, null, `CircleKt$$ExternalSyntheticLambda1`(16, 0.toByte()))
    Updater.update_impl(composer, null, `CircleKt$$ExternalSyntheticLambda1`(17, 0.toByte()))
    Updater.update_impl(composer, title, `CircleKt$$ExternalSyntheticLambda1`(18, 0.toByte()))
    Updater.update_impl(composer, visible, `CircleKt$$ExternalSyntheticLambda1`(19, 0.toByte()))
    Updater.update_impl(composer, 0.0f, `CircleKt$$ExternalSyntheticLambda1`(20, 0.toByte()))
    // end(true) closes the node group opened by startNode.
    composer.end(true)
  }
  // The restart lambda captures both original masks, not the computed dirty values.
  val recomposeScope = composer.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.block = `MarkerKt$$ExternalSyntheticLambda20`(
        state, contentDescription, alpha, anchor, icon, infoWindowAnchor, title, visible, onClick,
        onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, changed, changed1)
  }
}

/**
 * Binds each element of bindArgs to the statement according to its runtime type; a null array
 * binds nothing. Float is widened to double, Int, Short and Byte to long, and Boolean to 1 or 0.
 * Example: arrayOf("a", null, true) gives bindString(1, "a"), bindNull(2) and bindLong(3, 1).
 */
public fun bind(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
  if (bindArgs == null) {
    return
  }
  val length = bindArgs.size
  var index = 0
  while (index < length) {
    val arg = bindArgs[index]
    // bind indices are 1-based
    index++
    when (arg) {
      // A type not listed in the branches stops the loop with IllegalArgumentException, and the
      // arguments bound before it stay bound on the statement.
      null -> statement.bindNull(index)
      is ByteArray -> statement.bindBlob(index, arg)
      is Float -> statement.bindDouble(index, arg.toDouble())
      is Double -> statement.bindDouble(index, arg)
      is Long -> statement.bindLong(index, arg)
      is Int -> statement.bindLong(index, arg.toLong())
      is Short -> statement.bindLong(index, arg.toLong())
      is Byte -> statement.bindLong(index, arg.toLong())
      is String -> statement.bindString(index, arg)
      is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
      else ->
          throw IllegalArgumentException(
              "Cannot bind $arg at index $index" +
                  " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
    }
  }
}

/**
 * Throws when the unit type bits (bits 32 to 39) of the packed value are zero. Example: pack(1L
 * shl 32, 14f) is 0x1_41600000, its masked bits are 0x1_00000000, so it passes.
 */
public fun checkArithmetic__R2X_6o(a: Long) {
  TextUnit.TextUnitTypes
  // the unit type bits are zero for unspecified values
  if ((a and 0xff00000000L) == 0L) {
    androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException(
        "Cannot perform operation for Unspecified type.")
  }
}

/**
 * Rejects a map entry whose key or value is null by throwing NullPointerException. The key is
 * checked first, so a fully null entry reports the key. The builder capacities match the fixed
 * text: 24 characters for the key message, and 21 plus 5 for the value message, each plus the
 * length of the other half.
 */
public fun checkEntryNotNull(key: Any?, value: Any?) {
  if (key == null) {
    val valueString = value.toString()
    throw NullPointerException(
        StringBuilder(valueString.length + 24).append("null key in entry: null=").append(valueString).toString())
  }
  if (value == null) {
    val keyString = key.toString()
    throw NullPointerException(
        StringBuilder(keyString.length + 26)
            .append("null value in entry: ")
            .append(keyString)
            .append("=null")
            .toString())
  }
}

/**
 * Throws IllegalArgumentException naming the argument when value is negative; zero passes. name is
 * used only on failure, where the !! throws NullPointerException if it is null. The capacity of 40
 * covers the 29 characters of fixed text plus up to 11 characters of an Int, such as -2147483648.
 */
public fun checkNonnegative(value: Int, name: String?) {
  if (value < 0) {
    throw IllegalArgumentException(
        StringBuilder(name!!.length + 40).append(name).append(" cannot be negative but was: ").append(value).toString())
  }
}

/**
 * Lays the text views out in horizontal rows that wrap at the display width, stacked in a vertical
 * container. Each view's text is measured with a Paint set to its text size, and the view costs
 * that width plus twice spacing. When the next view would push the running total past the width,
 * the current row is added and a new row starts. Example: width 1080, spacing 8: views of 500 and
 * 500 reach 516 and 1032; a third view of 100 would reach 1148, so it starts row two.
 */
public fun createLinksLayout(context: Context, spacing: Int, textViews: ArrayList<UCTextView>): LinearLayout {
  val paint = Paint()
  // The width comes from the system display metrics, not from the size of any parent view.
  val screenWidth = Resources.getSystem().displayMetrics.widthPixels
  val margin = spacing * 2

  var parentLayout = LinearLayout(context)
  val grandParentLayout = LinearLayout(context)
  grandParentLayout.orientation = LinearLayout.VERTICAL

  parentLayout.orientation = LinearLayout.HORIZONTAL
  parentLayout.layoutParams = LayoutParams(
    LayoutParams.WRAP_CONTENT,
    LayoutParams.WRAP_CONTENT
  )

  var currentTotalWidth = 0F

  textViews.forEach { textView ->
    paint.textSize = textView.textSize
    val textViewWidth = paint.measureText(textView.text.toString())

    if ((currentTotalWidth + margin + textViewWidth) > screenWidth) {
      grandParentLayout.addView(parentLayout)
      parentLayout = LinearLayout(context)
      parentLayout.orientation = LinearLayout.HORIZONTAL
      parentLayout.layoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )

      currentTotalWidth = 0F
    }

    val layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT
    )

    // Each view gets a right margin of spacing, while the width budget counts twice spacing per
    // view.
    layoutParams.setMargins(0, 0, spacing, 0)

    parentLayout.addView(textView, layoutParams)

    currentTotalWidth += margin + textViewWidth
  }

  // The last row is added only when it holds a view, so an empty list returns an empty vertical
  // layout.
  if (parentLayout.childCount > 0) {
    grandParentLayout.addView(parentLayout)
  }
  return grandParentLayout
}

/**
 * Throws a [DependencyCycleException] when the given components depend on each other in a cycle.
 */
public fun detect(components: ArrayList<Component<*>>) {
  // Maps each provided interface, keyed together with whether it is a set contribution, to the
  // nodes that provide it. One node is made per component and shared across all its interfaces.
  val providers = HashMap<CycleDetector.Dep, MutableSet<CycleDetector.ComponentNode>>(components.size)
  for (component in components) {
    val node = CycleDetector.ComponentNode(component)
    for (anInterface in component.providedInterfaces as Set<Qualified<*>>) {
      // A component of type 0 registers under the key with false and must be the only provider
      // there; a second one for the same interface throws IllegalArgumentException. Other
      // components collect under the key with true.
      val isValue = component.type == 0
      val dep = CycleDetector.Dep(anInterface, !isValue)
      if (!providers.containsKey(dep)) {
        providers[dep] = HashSet()
      }
      val nodes = providers[dep]!!
      if (!nodes.isEmpty() && isValue) {
        throw IllegalArgumentException("Multiple components provide $anInterface.")
      }
      nodes.add(node)
    }
  }
  // Edges are added only for dependencies with injection 0. A dependency of type 2 is looked up
  // under the set key, and a dependency with no provider is ignored. Each edge is recorded on both
  // nodes.
  for (nodes in providers.values) {
    for (node in nodes) {
      for (dependency in node.component.dependencies as Set<Dependency>) {
        if (dependency.injection == 0) {
          val isSet = dependency.type == 2
          val dependencyNodes = providers[CycleDetector.Dep(dependency.anInterface, isSet)] ?: continue
          for (dependencyNode in dependencyNodes) {
            node.dependencies.add(dependencyNode)
            dependencyNode.dependents.add(node)
          }
        }
      }
    }
  }
  val allNodes = HashSet<CycleDetector.ComponentNode>()
  for (nodes in providers.values) {
    allNodes.addAll(nodes)
  }
  // Roots are nodes that nothing depends on. Example: A depends on B and C depends on A. C is the
  // only root; removing it frees A, and removing A frees B, so all three are processed.
  val roots = HashSet<CycleDetector.ComponentNode>()
  for (node in allNodes) {
    if (node.dependents.isEmpty()) {
      roots.add(node)
    }
  }
  // remove nodes without dependents until none are left; what remains is part of a cycle
  var processed = 0
  while (!roots.isEmpty()) {
    val node = roots.iterator().next()
    roots.remove(node)
    processed++
    for (dependency in node.dependencies as Set<CycleDetector.ComponentNode>) {
      dependency.dependents.remove(node)
      if (dependency.dependents.isEmpty()) {
        roots.add(dependency)
      }
    }
  }
  // If every component was removed, there is no cycle. Otherwise the nodes that still have both
  // dependents and dependencies are reported. For A and B depending on each other, neither ever
  // becomes a root, so both are listed.
  if (processed == components.size) {
    return
  }
  val cycle = ArrayList<Component<*>>()
  for (node in allNodes) {
    if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
      cycle.add(node.component)
    }
  }
  throw DependencyCycleException(cycle)
}

/**
 * Draws graphicsLayer onto the scope's canvas and, when the scope belongs to a parent layer,
 * records graphicsLayer as its child; a released layer draws nothing. On a hardware canvas the
 * layer's own draw is used. On a software canvas the function applies the layer's bounds, alpha,
 * blend mode, transform and clip itself. Canvas state is saved in setup order and restored in
 * reverse order.
 */
public fun drawLayer(scope: DrawScope, graphicsLayer: GraphicsLayer) {
  val canvas = scope.drawContext.canvas
  // While a layer draws through this path, the draw context holds it in mMenuProviders, so a null
  // value means the scope is not drawing inside a layer.
  val parentLayer = scope.drawContext.mMenuProviders as GraphicsLayer?
  if (!graphicsLayer.isReleased) {
    graphicsLayer.configureOutlineAndClip()
    val layerImpl = graphicsLayer.impl
    // A layer without a display list is recorded first with its density, layout direction and clip
    // draw block.
    if (!layerImpl.hasDisplayList) {
      try {
        layerImpl.record(
            graphicsLayer.density, graphicsLayer.layoutDirection, graphicsLayer, graphicsLayer.clipDrawBlock)
      } catch (e: Throwable) {
        // a failed recording leaves the layer without a display list
      }
    }
    // Z is enabled only for a positive shadow elevation and disabled again after drawing.
    val hasShadow = layerImpl.shadowElevation > 0.0f
    if (hasShadow) {
      canvas.enableZ()
    }
    val nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas)
    val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
    if (!hardwareAccelerated) {
      // topLeft and size each pack two 32-bit ints into one long, high half first. Example:
      // topLeft (10, 20) and size (100, 50) give the rectangle 10, 20, 110, 70.
      val topLeft = graphicsLayer.topLeft
      val left = (topLeft shr 32).toInt().toFloat()
      val top = (topLeft and 0xffffffffL).toInt().toFloat()
      val layerSize = graphicsLayer.size
      val right = left + (layerSize shr 32).toInt()
      val bottom = top + (layerSize and 0xffffffffL).toInt()
      val alpha = layerImpl.alpha
      val blendMode = layerImpl.getBlendMode_0nO6VwU()
      // With alpha not below 1, blend mode 3 and a compositing strategy other than 1, a plain save
      // is used. Any other combination draws through saveLayer with the layer's alpha and blend
      // mode.
      if (!(alpha < 1.0f) &&
          ColorKt.equals_impl0_2(blendMode, 3) &&
          !MathUtils.equals_impl0(layerImpl.getCompositingStrategy_ke2Ky5w(), 1)) {
        nativeCanvas.save()
      } else {
        // The paint is cached on the layer and reused, with its colour filter cleared each time.
        var softwareLayerPaint = graphicsLayer.softwareLayerPaint
        if (softwareLayerPaint == null) {
          softwareLayerPaint = ColorKt.Paint()
          graphicsLayer.softwareLayerPaint = softwareLayerPaint
        }
        softwareLayerPaint.setAlpha(alpha)
        softwareLayerPaint.setBlendMode_s9anfk8(blendMode)
        softwareLayerPaint.setColorFilter(null)
        nativeCanvas.saveLayer(left, top, right, bottom, softwareLayerPaint.upstream as Paint)
      }
      // The translation moves the origin to the layer's top left before the layer's matrix is
      // applied.
      nativeCanvas.translate(left, top)
      nativeCanvas.concat(layerImpl.calculateMatrix())
    }
    // Clipping to the outline happens only on a software canvas and only when the layer asks for
    // it.
    val clip = !hardwareAccelerated && graphicsLayer.clip
    if (clip) {
      canvas.save()
      val outline = graphicsLayer.outline
      if (outline is Outline.Rectangle) {
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`clipRect_mtrdD_E$default`(canvas, outline.bounds)
      } else if (outline is Outline.Rounded) {
        // The path for a rounded outline is cached on the layer and rewound before reuse.
        var roundRectClipPath = graphicsLayer.roundRectClipPath
        if (roundRectClipPath != null) {
          roundRectClipPath.internalPath.rewind()
        } else {
          roundRectClipPath = AndroidPath_androidKt.Path()
          graphicsLayer.roundRectClipPath = roundRectClipPath
        }
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`addRoundRect$default`(roundRectClipPath, outline.roundRect)
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`clipPath_mtrdD_E$default`(canvas, roundRectClipPath)
      } else if (outline is Outline.Generic) {
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`clipPath_mtrdD_E$default`(canvas, outline.path)
      }
    }
    // The parent's childDependenciesTracker.done must be true, otherwise
    // throwIllegalArgumentException is called. The first child is kept in editor. A second child
    // moves both into the body set, and any later child is added to that set.
    if (parentLayer != null) {
      val childDependenciesTracker = parentLayer.childDependenciesTracker
      if (!childDependenciesTracker.done) {
        androidx.compose.ui.graphics.InlineClassHelperKt.throwIllegalArgumentException(
            "Only add dependencies during a tracking")
      }
      val dependencies = childDependenciesTracker.body as MutableScatterSet<Any?>?
      if (dependencies != null) {
        dependencies.add(graphicsLayer)
      } else if (childDependenciesTracker.editor as GraphicsLayer? != null) {
        val set = MutableScatterSet<Any?>()
        val dependency = childDependenciesTracker.editor as GraphicsLayer?
        set.add(dependency!!)
        set.add(graphicsLayer)
        childDependenciesTracker.body = set
        childDependenciesTracker.editor = null
      } else {
        childDependenciesTracker.editor = graphicsLayer
      }
      // A layer found in the previous set `this$0`, or equal to cacheOut, was already counted and
      // is removed from there. parentLayerUsages is incremented only for a layer not seen before.
      val oldDependencies = childDependenciesTracker.`this$0` as MutableScatterSet<Any?>?
      val isNewUsage: Boolean
      if (oldDependencies != null) {
        isNewUsage = !oldDependencies.remove(graphicsLayer)
      } else if (childDependenciesTracker.cacheOut as GraphicsLayer? !== graphicsLayer) {
        isNewUsage = true
      } else {
        childDependenciesTracker.cacheOut = null
        isNewUsage = false
      }
      if (isNewUsage) {
        graphicsLayer.parentLayerUsages++
      }
    }
    // When the canvas is software and the implementation cannot draw there itself, the layer draws
    // through a cached CanvasDrawScope. Its draw context is pointed at this canvas, size and
    // layer, then put back in finally, so a throwing draw does not leave the shared scope set up
    // for this layer.
    if (!AndroidCanvas_androidKt.getNativeCanvas(canvas).isHardwareAccelerated &&
        !layerImpl.supportsSoftwareRendering) {
      var softwareDrawScope = graphicsLayer.softwareDrawScope
      if (softwareDrawScope == null) {
        softwareDrawScope = CanvasDrawScope()
        graphicsLayer.softwareDrawScope = softwareDrawScope
      }
      val density = graphicsLayer.density
      val layoutDirection = graphicsLayer.layoutDirection
      val drawSize = MathUtils.toSize_ozmzZPI(graphicsLayer.size)
      val drawContext = softwareDrawScope.drawContext
      val previousDensity = drawContext.density
      val previousLayoutDirection = drawContext.layoutDirection
      val previousCanvas = drawContext.canvas
      val previousSize = drawContext.getSize_NH_jbRc()
      val previousLayer = drawContext.mMenuProviders as GraphicsLayer?
      drawContext.density = density
      drawContext.layoutDirection = layoutDirection
      drawContext.canvas = canvas
      drawContext.setSize_uvyYCjk(drawSize)
      drawContext.mMenuProviders = graphicsLayer
      canvas.save()
      try {
        graphicsLayer.drawWithChildTracking(softwareDrawScope)
      } finally {
        canvas.restore()
        drawContext.density = previousDensity
        drawContext.layoutDirection = previousLayoutDirection
        drawContext.canvas = previousCanvas
        drawContext.setSize_uvyYCjk(previousSize)
        drawContext.mMenuProviders = previousLayer
      }
    } else {
      layerImpl.draw(canvas)
    }
    // Restores run in reverse of setup: the clip first, then Z, then the native save made for the
    // software path.
    if (clip) {
      canvas.restore()
    }
    if (hasShadow) {
      canvas.disableZ()
    }
    if (!hardwareAccelerated) {
      nativeCanvas.restore()
    }
  }
}

/**
 * Maps a navigation argument type name to a NavType. Built-in names are matched exactly, and a
 * null or empty name falls back to string. Any other name is loaded as a class, with a trailing []
 * selecting an array type. A class that is neither Parcelable nor Serializable gives
 * IllegalArgumentException, and a missing class is rethrown wrapped in RuntimeException.
 */
@Suppress("UNCHECKED_CAST")
public fun fromArgType(type: String?, packageName: String?): NavType<*> {
  if ("integer" == type) {
    return NavType.IntType
  }
  if ("integer[]" == type) {
    return NavType.IntArrayType
  }
  if ("long" == type) {
    return NavType.LongType
  }
  if ("long[]" == type) {
    return NavType.LongArrayType
  }
  if ("boolean" == type) {
    return NavType.BoolType
  }
  if ("boolean[]" == type) {
    return NavType.BoolArrayType
  }
  val isString = "string" == type
  val stringType = NavType.StringType
  if (isString) {
    return stringType
  }
  if ("string[]" == type) {
    return NavType.StringArrayType
  }
  if ("float" == type) {
    return NavType.FloatType
  }
  if ("float[]" == type) {
    return NavType.FloatArrayType
  }
  if ("reference" == type) {
    return NavType.ReferenceType
  }
  if (type != null && type.length != 0) {
    try {
      // a leading dot is relative to the package name
      var className = if (type.startsWith(".", false) && packageName != null) packageName + type else type
      // Example: type .model.Item[] with package com.example becomes com.example.model.Item[], and
      // cutting the two trailing characters loads com.example.model.Item.
      if (type.endsWith("[]")) {
        className = className.substring(0, className.length - 2)
        val clazz = Class.forName(className)
        if (Parcelable::class.java.isAssignableFrom(clazz)) {
          return NavType.ParcelableArrayType(clazz as Class<Parcelable>)
        }
        // Array names support only Parcelable and Serializable element classes, so an enum element
        // class matches Serializable here.
        if (Serializable::class.java.isAssignableFrom(clazz)) {
          return NavType.SerializableArrayType(clazz as Class<Serializable>)
        }
      } else {
        val clazz = Class.forName(className)
        // Parcelable is tested before Enum, and Enum before Serializable. Every enum is
        // Serializable, so reversing the order would turn enums into SerializableType.
        if (Parcelable::class.java.isAssignableFrom(clazz)) {
          return NavType.ParcelableType(clazz as Class<Any>)
        }
        if (Enum::class.java.isAssignableFrom(clazz)) {
          return NavType.EnumType(clazz as Class<Enum<*>>)
        }
        if (Serializable::class.java.isAssignableFrom(clazz)) {
          return NavType.SerializableType(clazz as Class<Serializable>)
        }
      }
      throw IllegalArgumentException("$className is not Serializable or Parcelable.")
    } catch (e: ClassNotFoundException) {
      throw RuntimeException(e)
    }
  }
  return stringType
}

/**
 * Builds the message from the value's string form, so a null value prints as null.
 */
public fun generateCannotBeSavedErrorMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
        "only supports types which can be stored inside the Bundle. Please consider implementing " +
        "a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Chooses the attribute set for an expose by real estate type and by whether it is sold or rented.
 * Only MarketingType.BUY counts as buying, so a null marketing type takes the rent branch.
 * Commercial types use one set for either marketing type, and any type not listed throws
 * UnsupportedOperationException.
 */
public fun getAttributes(realEstateType: RealEstateType, marketingType: MarketingType?): Array<out ExposeAttribute> {
  val isBuy = MarketingType.BUY == marketingType
  return when (realEstateType) {
    // The buy set is every ExposeBuyAttributes enum constant, copied into a new array; the other
    // branches use the attribute classes' own getAttributes.
    RealEstateType.APARTMENT,
    RealEstateType.GARAGE,
    RealEstateType.HOUSE,
    RealEstateType.INVESTMENTPROPERTY,
    RealEstateType.LIVING_ALL,
    RealEstateType.MISCELLANEOUS_LIVING ->
        if (isBuy) arrayListOf<ExposeAttribute>(*ExposeBuyAttributes.values()).toTypedArray()
        else ExposeRentAttributes.getAttributes()
    RealEstateType.LAND_RESIDENTIAL,
    RealEstateType.ROOM ->
        if (isBuy) ExposeLandResidentialBuyAttributes.getAttributes()
        else ExposeLandResidentialRentAttributes.getAttributes()
    RealEstateType.AGRICULTURE_AND_TIMBER,
    RealEstateType.GASTRONOMY,
    RealEstateType.HOTEL,
    RealEstateType.INDUSTRIAL,
    RealEstateType.LAND_COMMERCIAL,
    RealEstateType.LEISUREFACILITY,
    RealEstateType.MISCELLANEOUS,
    RealEstateType.OFFICE,
    RealEstateType.RETAIL -> ExposeCommercialAttributes.getAttributes()
    else ->
        throw UnsupportedOperationException("the real estate type is not supported: $realEstateType")
  }
}

/**
 * Returns the filled close icon, building it on the first call and caching it in _close. The path
 * is a cross on a 24 by 24 grid: two bars meeting at (12, 12), traced as one closed outline of
 * twelve points. Each arm ends 1.41 units from a grid corner along both edges.
 */
public fun getClose(): ImageVector {
  val vector = _close
  if (vector != null) {
    return vector
  }
  val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
  val fill = SolidColor(Color.Black)
  val pathBuilder = Headers.Builder(1, false)
  pathBuilder.moveTo(19.0f, 6.41f)
  pathBuilder.lineTo(17.59f, 5.0f)
  pathBuilder.lineTo(12.0f, 10.59f)
  pathBuilder.lineTo(6.41f, 5.0f)
  pathBuilder.lineTo(5.0f, 6.41f)
  pathBuilder.lineTo(10.59f, 12.0f)
  pathBuilder.lineTo(5.0f, 17.59f)
  pathBuilder.lineTo(6.41f, 19.0f)
  pathBuilder.lineTo(12.0f, 13.41f)
  pathBuilder.lineTo(17.59f, 19.0f)
  pathBuilder.lineTo(19.0f, 17.59f)
  pathBuilder.lineTo(13.41f, 12.0f)
  pathBuilder.close()
  ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, fill)
  val built = builder.build()
  _close = built
  return built
}

/**
 * Looks the drawable up through the shared ResourceManagerInternal instance for the given context.
 */
public fun getDrawable(drawableResId: Int, context: Context): Drawable? =
    ResourceManagerInternal.get().getDrawable(drawableResId, context)

/**
 * From API 24 the configuration's full locale list is wrapped; before that, the list holds only
 * configuration.locale.
 */
public fun getLocales(configuration: Configuration): LocaleListCompat {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    LocaleListCompat(LocaleListPlatformWrapper(HtmlCompat.Api24Impl.getLocales(configuration)))
  } else {
    LocaleListCompat.create(configuration.locale)
  }
}

/**
 * Reads the value stored for semanticsKey directly from the configuration's props.
 */
public fun getOrNull(configuration: SemanticsConfiguration, semanticsKey: SemanticsPropertyKey<*>): Any? =
    configuration.props.get(semanticsKey)

/**
 * Packs the value as a float with bit 32 set as the unit type. The double is narrowed to float
 * first, so any extra precision is lost.
 */
public fun Double.getSp(): Long = pack(4294967296L, this.toFloat())

/**
 * Injects the given activity with the injector of its application.
 */
public fun inject(activity: DaggerLifecycleActivity) {
  // The application must implement HasAndroidInjector; otherwise a RuntimeException naming both
  // classes is thrown before any injection.
  val application = activity.application
  if (application !is HasAndroidInjector) {
    throw RuntimeException(
        "${application::class.java.getCanonicalName()} does not implement ${HasAndroidInjector::class.java.canonicalName}")
  }
  val hasAndroidInjector = application as HasAndroidInjector
  val injector = hasAndroidInjector.androidInjector()
  // The injector is passed to Trace.checkNotNull with a message naming the application's class
  // before the activity is injected.
  Trace.checkNotNull(injector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)
  injector.inject(activity)
}

/**
 * On API 23 and later, moves the WorkManager database and its extra files from the default
 * database directory to the no-backup directory. This happens only while the database still exists
 * at the old path. Each extra file name is appended to both base paths, and the main file is added
 * to the map last, so it is renamed after its extra files. A file missing at the old path is
 * skipped, an existing target is overwritten after a warning, and a failed rename is only logged.
 */
public fun migrateDatabase(context: Context) {
  val currentDatabasePath = context.getDatabasePath("androidx.work.workdb")
  val sdkInt = Build.VERSION.SDK_INT
  if (sdkInt >= Build.VERSION_CODES.M && currentDatabasePath.exists()) {
    LogcatLogger.get().debug(WorkDatabasePathHelperKt.TAG, "Migrating WorkDatabase to the no-backup directory")
    val databaseMigrations: Map<File, File> =
        if (sdkInt >= Build.VERSION_CODES.M) {
          val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
          val newDatabase: File =
              if (sdkInt < Build.VERSION_CODES.M) {
                context.getDatabasePath("androidx.work.workdb")
              } else {
                File(Api21Impl.INSTANCE.getNoBackupFilesDir(context), "androidx.work.workdb")
              }
          WorkDatabasePathHelperKt.DATABASE_EXTRA_FILES.associate { extraDatabaseFileName ->
            File(oldDatabasePath.path + extraDatabaseFileName) to File(newDatabase.path + extraDatabaseFileName)
          } + (oldDatabasePath to newDatabase)
        } else {
          emptyMap()
        }
    for (entry in databaseMigrations.entries) {
      val oldFile: File = entry.key
      val newFile: File = entry.value
      if (oldFile.exists()) {
        if (newFile.exists()) {
          LogcatLogger.get()
              .warning(WorkDatabasePathHelperKt.TAG, "Over-writing contents of $newFile")
        }
        val renamed = oldFile.renameTo(newFile)
        val status =
            if (renamed) "Migrated ${oldFile}to $newFile"
            else "Renaming $oldFile to $newFile failed"
        LogcatLogger.get().debug(WorkDatabasePathHelperKt.TAG, status)
      }
    }
  }
}

/**
 * Keeps unitType in the high bits and the raw float bits in the low 32. Masking after toLong stops
 * the sign extension of a negative bit pattern from spilling into the unit type. Example: -1f has
 * raw bits 0xBF800000, which toLong extends to 0xFFFFFFFFBF800000; the mask brings it back to
 * 0xBF800000.
 */
public fun pack(unitType: Long, v: Float): Long {
  val packed = unitType or (v.toRawBits().toLong() and 0xffffffffL)
  TextUnit.TextUnitTypes
  return packed
}

/**
 * Creates a preferences DataStore delegate with the default migrations and a coroutine scope. The
 * scope's context comes from Trace.plus applied to the IO scheduler and a SupervisorJob, so a
 * failing child job does not cancel the scope.
 */
public fun `preferencesDataStore$default`(name: String, corruptionHandler: DrawResult?): PreferenceDataStoreSingletonDelegate {
  val produceMigrations = `PreferenceDataStoreDelegateKt$preferencesDataStore$1`.INSTANCE
  Dispatchers.Default
  val ioScheduler = DefaultIoScheduler.INSTANCE
  val job = JobKt.`SupervisorJob$default`()
  val scope = JobKt.CoroutineScope(Trace.plus(ioScheduler, job))
  return PreferenceDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scope)
}

/**
 * Returns a value that is restored through the SaveableStateRegistry and kept in a remembered
 * SaveableHolder. The holder is stored under a key made from the composer's compound key hash. A
 * side effect built from the holder, saver, registry, key, value and inputs is handed to
 * Updater.SideEffect on each call.
 */
public fun rememberSaveable(
    inputs: Array<Any?>,
    saver: StartStopTokens?,
    init: Function0<Any?>,
    composer: ComposerImpl,
    changed: Int,
    defaults: Int,
): Any? {
  var saverValue = saver
  // When the defaults mask has its value-2 bit set, the saver argument is replaced by
  // SaverKt.AutoSaver.
  if ((defaults and 2) != 0) {
    saverValue = SaverKt.AutoSaver
  }
  val compoundKeyHash = composer.compoundKeyHash
  // The key is the hash written in base 36; for example, a hash of 1295 gives zz, and a negative
  // hash keeps its minus sign.
  val key = compoundKeyHash.toString(36)
  val typedSaver = saverValue as StartStopTokens
  val registry = composer.consume(SaveableStateRegistryKt.LocalSaveableStateRegistry) as SaveableStateRegistry?
  var holderValue = composer.rememberedValue()
  val empty = Composer.Companion.Empty
  var value: Any? = null
  // Only on first composition, a value restored under the key is passed through the function in
  // the saver's runs field. init runs when nothing was restored or when that function returned
  // null.
  if (holderValue === empty) {
    val restoredRaw = registry?.consumeRestored(key)
    val restored =
        if (restoredRaw != null) (typedSaver.runs as Function1<Any?, Any?>).invoke(restoredRaw) else null
    val initial = restored ?: init.invoke()
    holderValue = SaveableHolder(typedSaver, registry, key, initial, inputs)
    composer.updateRememberedValue(holderValue)
  }
  val holder = holderValue as SaveableHolder
  // the stored value is only reused while the inputs are unchanged
  if (Arrays.equals(inputs, holder.inputs)) {
    value = holder.value
  }
  // init also runs when the inputs differ or the stored value is null. The new value is returned
  // but is not written to the holder here.
  if (value == null) {
    value = init.invoke()
  }
  // The effect lambda is rebuilt on first composition or when the holder, saver, registry, key,
  // value or inputs changed. The saver is compared by instance unless the caller's slot already
  // says whether it changed.
  val invalid = composer.changedInstance(holder) or
      ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(typedSaver)) || (changed and 0x30) == 32) or
      composer.changedInstance(registry) or
      composer.changed(key) or
      composer.changedInstance(value) or
      composer.changedInstance(inputs)
  var effect = composer.rememberedValue()
  if (invalid || effect === empty) {
    effect = `RememberSaveableKt$rememberSaveable$1$1`(holder, typedSaver, registry, key, value, inputs)
    composer.updateRememberedValue(effect)
  }
  Updater.SideEffect(effect as Function0<Unit>, composer)
  return value
}

/**
 * Sets every element from fromIndex up to but not including toIndex to null. A fromIndex at or
 * above toIndex changes nothing, and indices outside the array throw. Example: fromIndex 2 and
 * toIndex 5 clear positions 2, 3 and 4.
 */
public fun resetRange(fromIndex: Int, array: Array<Any?>, toIndex: Int) {
  for (index in fromIndex until toIndex) {
    array[index] = null
  }
}

/**
 * Applies font variation settings to a typeface through a Paint and returns the typeface the paint
 * ends up with. Below API 26, and for empty settings, the input is returned unchanged; on API 26
 * and later a null typeface gives null.
 */
public fun setFontVariationSettings(
    typeface: Typeface?,
    settings: FontVariation.Settings,
    context: Context,
): Typeface? {
  var result = typeface
  if (Build.VERSION.SDK_INT >= 26) {
    TypefaceCompatApi26.threadLocalPaint
    if (typeface == null) {
      result = null
    } else {
      val settingsList = settings.settings
      if (!settingsList.isEmpty()) {
        // The Paint is held per thread and created on first use, so each thread works on its own
        // instance. It is passed to the first `DiskLruCache$$ExternalSyntheticApiModelOutline0`.m
        // call before its typeface is set.
        val threadLocalPaint = TypefaceCompatApi26.threadLocalPaint
        var paint = threadLocalPaint.get() as Paint?
        if (paint == null) {
          paint = Paint()
          threadLocalPaint.set(paint)
        }
        `DiskLruCache$$ExternalSyntheticApiModelOutline0`.m(paint)
        paint.typeface = typeface
        val density = UnsignedKt.Density(context)
        // The settings are joined into one string, each entry converted by a
        // `HttpRequestsImpl$get$2` built with the context's density. That string is handed with
        // the paint to the second m call before paint.typeface is read back.
        `DiskLruCache$$ExternalSyntheticApiModelOutline0`.m(
            paint,
            ListUtilsKt.`fastJoinToString$default`(settingsList, null, `HttpRequestsImpl$get$2`(density, 2), 31))
        result = paint.typeface
      }
    }
  }
  return result
}

/**
 * Compares two bundles by their keys and values, descending into nested bundles and arrays.
 */
@Suppress("ReturnCount")
public fun Bundle?.bundlesEqual(a: Bundle?): Boolean {
  if (this == null && a == null) return true

  // One null side makes the bundles unequal, and differing sizes end the comparison before any key
  // is read.
  if (a == null || this == null) return false
  if (a.size() != this.size()) return false

  their@ for (key in this.keySet()) {
    // With equal sizes, checking that each key of this bundle is also in a proves that the key
    // sets are equal.
    if (!a.containsKey(key)) return false
    val mine: Any? = this.get(key)
    val their: Any? = a.get(key)
    // A null value matches only another null value.
    if (mine == null || their == null) {
      if (mine != null || their != null) return false
    } else if (mine is Bundle) {
      if (their is Bundle && mine.bundlesEqual(their)) {
        continue@their
      }
      return false
    } else if (mine.javaClass.isArray) {
      val length = mine.let { ReflectArray.getLength(it) }
      if (!(their.javaClass.isArray && length == their.let { ReflectArray.getLength(it) })) return false

      for (i in 0 until length) {
        if (!zzah.equal(ReflectArray.get(mine, i), ReflectArray.get(their, i))) return false
      }
      continue
    }
    // All other values are compared with equals.
    if (mine != their) return false
  }
  return true
}

/**
 * Same packing as Double.getSp. An Int above 2^24 in magnitude may be rounded when converted to
 * float.
 */
public fun Int.getSp(): Long = pack(4294967296L, this.toFloat())
