/*
 * Collects top-level helpers that share no state with one another: Compose glue (hosting a
 * MapView, image plugin hooks, LiveData-to-state bridging, styled text), packed 64-bit geometry
 * values, byte-array utilities, JSON conversion of a visitor profile, color shading, Material
 * elevation updates and SQLite trigger cleanup. The geometry helpers all use one layout: the first
 * value goes in the upper 32 bits and the second in the lower 32 bits, as raw float bits or as
 * ints. getPoolingContainerListenerHolder stores a holder in a view tag and creates it on first
 * use, and callPoolingContainerOnRelease reads it back through that accessor. fromJson and toJson
 * use the same section keys, so a profile written by one can be read by the other.
 * generateShadedColor builds its shades through shadedColorBy, and the two-array xor calls the
 * offset-based overload.
 */
@file:JvmName("MathKt")

package kotlin.math

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ExposeSectionWidget
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.ceilToIntPx
import androidx.compose.ui.unit.resources
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import at.is24.android.R
import at.is24.android.advertisements.models.GoogleModel
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.carousel.compose.PlaceholderText
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.mobile.expose.section.tours.ToursSectionLogic
import at.is24.mobile.home.HomeNavigator
import at.is24.mobile.home.HomeReporter
import at.is24.mobile.log.Logger
import com.adcolony.sdk.d1
import com.adcolony.sdk.g1
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.DefaultIndoorStateChangeListener
import com.google.maps.android.compose.MapClickListeners
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapUpdaterState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImagePluginComponent
import com.tealium.visitorservice.CurrentVisit
import com.tealium.visitorservice.VisitorProfile
import com.usercentrics.sdk.ui.color.Color
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.io.GoogleManagedAdWidget
import kotlin.io.fitPrioritizingWidth_Zbe2FdA
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

@Composable
fun ImagePluginComponent.ComposeFailureStatePlugins(
  modifier: Modifier,
  imageOptions: ImageOptions?,
  imageFailure: Throwable?,
) {
  // No registered plugin type composes content for the failure state.
  mutablePlugins.forEach { _ -> }
}

@Composable
fun ImagePluginComponent.ComposeLoadingStatePlugins(
  modifier: Modifier,
  imageOptions: ImageOptions?,
  shimmer: (@Composable () -> Unit)?,
) {
  // No registered plugin type composes content for the loading state.
  mutablePlugins.forEach { _ -> }
}

@Composable
fun ImagePluginComponent.ComposeSuccessStatePlugins(
  modifier: Modifier,
  painter: Any?,
  imageOptions: ImageOptions?,
  imageBitmap: ImageBitmap?,
) {
  // No registered plugin type composes content for the success state.
  mutablePlugins.forEach { _ -> }
}

/**
 * In inspection mode only an empty Box with the modifier is laid out, so no MapView is ever
 * created. Otherwise the listener holder and updater state are remembered once and refreshed on
 * every recomposition. AndroidView's update callback then hands both to updateMapView, together
 * with the scope, the composition context and the latest content.
 */
@Composable
fun GoogleMap(
  modifier: Modifier,
  mergeDescendants: Boolean,
  cameraPositionState: CameraPositionState,
  googleMapFactory: () -> MapView,
  properties: MapProperties,
  uiSettings: MapUiSettings,
  indoorStateChangeListener: DefaultIndoorStateChangeListener = DefaultIndoorStateChangeListener,
  onMapClick: ((LatLng) -> Unit)?,
  onMapLoaded: (() -> Unit)?,
  contentPadding: PaddingValues,
  content: @Composable () -> Unit,
) {
  if (LocalInspectionMode.current) {
    Box(modifier)
  } else {
    // The holder object survives recompositions, but its fields are reassigned on each pass so the
    // newest lambdas are used. Long click, POI and my-location events get null, so those events
    // have no handler here.
    val clickListeners = remember { MapClickListeners() }
    clickListeners.indoorStateChangeListener = indoorStateChangeListener
    clickListeners.onMapClick = onMapClick
    clickListeners.onMapLongClick = null
    clickListeners.onPOIClick = null
    clickListeners.onMapLoaded = onMapLoaded
    clickListeners.onMyLocationButtonClick = null
    clickListeners.onMyLocationClick = null

    // The constructor arguments are captured only on the first composition; the apply block below
    // overwrites these fields and more on every pass, so later argument changes still reach the
    // state.
    val updaterState = remember {
      MapUpdaterState(
        mergeDescendants,
        cameraPositionState,
        contentPadding,
        properties,
        uiSettings,
        null
      )
    }

    updaterState.apply {
      this.mergeDescendants = mergeDescendants
      this.contentDescription = null
      this.cameraPositionState = cameraPositionState
      this.contentPadding = contentPadding
      this.locationSource = null
      this.mapProperties = properties
      this.mapUiSettings = uiSettings
      this.mapColorScheme = null
    }

    // The composition context links map content to this composition. rememberUpdatedState lets the
    // update callback read the newest content lambda without recreating the view, and the
    // subcomposition holder starts as null and is passed along to updateMapView.
    val compositionContext = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    val subcompositionState = remember { mutableStateOf<Composition?>(null) }

    // This scope is cancelled when GoogleMap leaves the composition, so work launched from
    // updateMapView stops with it.
    val scope = rememberCoroutineScope()

    // factory runs once per view instance, and update runs after it and again whenever state read
    // inside it changes. onReset runs when the view is reused in a reusable container, and
    // onRelease runs when it is discarded.
    AndroidView(
      modifier = modifier,

      factory = {
        googleMapFactory()
      },
      update = { view ->
        updateMapView(view, scope, updaterState, compositionContext, clickListeners, subcompositionState, currentContent)
      },
      onReset = {
        resetMapView(it)
      },
      onRelease = {
        releaseMapView(it)
      },
    )
  }
}

// Packs width and height as raw float bits into one value, width in the upper half.
fun Size(
  width: Float,
  height: Float
): Long {
  // The height bits are masked because toLong sign-extends: a negative height has its sign bit
  // set, and without the mask the upper 32 bits would fill with ones and overwrite the width.
  // Example: width 2.0f, height 1.0f gives 0x40000000_3F800000.
  val widthBits = width.toRawBits().toLong()
  return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

fun AnnotatedString.Builder.bold(text: String) {
  // Appends the text under a single bold span through appendWithStyle.
  appendWithStyle(text, SpanStyle(fontWeight = FontWeight.Bold))
}

/**
 * Notifies the pooling container listeners of this view and of all its subviews that their
 * compositions are released, calling the listeners of each view in reverse order.
 */
fun View.callPoolingContainerOnRelease() {
  // allViews yields this view followed by all its descendants. Views without listeners still get
  // an empty holder attached as a side effect of the accessor, and their loops simply run zero
  // times.
  allViews.forEach { view ->
    val holder = view.getPoolingContainerListenerHolder()
    for (i in holder.listeners.indices.reversed()) {
      holder.listeners[i].onRelease()
    }
  }
}

@Throws(GeneralSecurityException::class)
fun concat(vararg chunks: ByteArray): ByteArray {
  // The first pass only sums sizes so the result can be allocated once. The check runs before each
  // addition: with 2,000,000,000 bytes counted, a 200,000,000-byte chunk would pass Int.MAX_VALUE
  // (2,147,483,647), so it throws instead of wrapping to a negative length. No chunks gives an
  // empty array.
  var length = 0
  for (chunk in chunks) {
    if (length > Int.MAX_VALUE - chunk.size) {
      throw GeneralSecurityException("exceeded size limit")
    }
    length += chunk.size
  }
  val res = ByteArray(length)
  var pos = 0
  // The second pass copies each chunk right after the previous one, in argument order.
  for (chunk in chunks) {
    System.arraycopy(chunk, 0, res, pos, chunk.size)
    pos += chunk.size
  }
  return res
}

fun createCornerTreatment(
  cornerType: Int,
): CornerTreatment {
  // Only 1 yields a cut corner; 0 and every other value yield a rounded one.
  return when (cornerType) {
    1 -> {
      CutCornerTreatment()
    }
    0 -> {
      RoundedCornerTreatment()
    }
    else -> {
      RoundedCornerTreatment()
    }
  }
}

fun createRoute(root: String?) = if (root == null) "" else "android-app://androidx.navigation/$root"

fun FrameworkSQLiteDatabase.dropFtsSyncTriggers() {
  // All trigger names are gathered and the cursor is closed by use before any DROP runs, so the
  // schema is not changed while the query on sqlite_master is still open.
  val existingTriggers = mutableListOf<String>()
  query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
    while (cursor.moveToNext()) {
      existingTriggers.add(cursor.getString(0))
    }
  }
  for (triggerName in existingTriggers) {
    // Only triggers with this prefix are dropped; every other trigger is left alone. IF EXISTS
    // keeps the statement harmless if the trigger is already gone.
    if (triggerName.startsWith("room_fts_content_sync_")) {
      execSQL("DROP TRIGGER IF EXISTS $triggerName")
    }
  }
}

/**
 * True only for 0.
 */
fun equals_impl0(value: Int) = value == 0

fun finalConstraints_tfFHcEY(
  preConstraints: Long,
  rtl: Boolean,
  ltrAlign: Int,
  lineWidth: Float
): Long {
  // The incoming max width bounds the result only when rtl is set or ltrAlign is 2, 4 or 5, and
  // only if the constraints have a bounded width; in all other cases there is no upper limit.
  val maxWidth =
    if ((rtl || ltrAlign == 2 || ltrAlign == 4 || ltrAlign == 5) &&
      Constraints.getHasBoundedWidth_impl(preConstraints)
    ) {
      Constraints.getMaxWidth_impl(preConstraints)
    } else {
      Int.MAX_VALUE
    }

  // The line width is rounded up and then clamped to the constraints.
  val width =
    if (maxWidth != Constraints.getMinWidth_impl(preConstraints)) {
      lineWidth
        .ceilToIntPx()
        .coerceIn(Constraints.getMinWidth_impl(preConstraints), maxWidth)
    } else {
      maxWidth
    }
  // The result is built from 0, the chosen width, 0 and the incoming max height, in that order.
  return fitPrioritizingWidth_Zbe2FdA(
    0,
    width,
    0,
    Constraints.getMaxHeight_impl(preConstraints)
  )
}

fun fromJson(jsonProfile: JSONObject): VisitorProfile {
  @Suppress("SpellCheckingInspection")
  return VisitorProfile().apply {
    // Each section is read with optJSONObject, so a missing key or a non-object value leaves that
    // field null. The JSON keys differ from the field names: flags fill booleans, metrics fill
    // numbers, properties fill strings, and so on, the same pairing toJson writes.
    audiences = jsonProfile.optJSONObject("audiences")?.let { d1.h(it) }
    badges = jsonProfile.optJSONObject("badges")?.let { d1.d(it) }
    dates = jsonProfile.optJSONObject("dates")?.let { d1.e(it) }
    booleans = jsonProfile.optJSONObject("flags")?.let { d1.d(it) }
    arraysOfBooleans = jsonProfile.optJSONObject("flag_lists")?.let { d1.a(it) }
    numbers = jsonProfile.optJSONObject("metrics")?.let { d1.f(it) }
    arraysOfNumbers = jsonProfile.optJSONObject("metric_lists")?.let { d1.b(it) }
    tallies = jsonProfile.optJSONObject("metric_sets")?.let { d1.i(it) }
    strings = jsonProfile.optJSONObject("properties")?.let { d1.h(it) }
    arraysOfStrings = jsonProfile.optJSONObject("property_lists")?.let { d1.c(it) }
    setsOfStrings = jsonProfile.optJSONObject("property_sets")?.let { d1.g(it) }
    val jsonCurrentVisit = jsonProfile.optJSONObject("current_visit")
    // The current visit is built only when its object exists. A missing creation_ts or
    // total_event_count reads as 0 through optLong and optInt.
    currentVisit = jsonCurrentVisit?.let {
      CurrentVisit().apply {
        createdAt = jsonCurrentVisit.optLong("creation_ts")
        totalEventCount = jsonCurrentVisit.optInt("total_event_count")
        dates = jsonCurrentVisit.optJSONObject("dates")?.let { d1.e(it) }
        booleans = jsonCurrentVisit.optJSONObject("flags")?.let { d1.d(it) }
        arraysOfBooleans = jsonCurrentVisit.optJSONObject("flag_lists")?.let { d1.a(it) }
        numbers = jsonCurrentVisit.optJSONObject("metrics")?.let { d1.f(it) }
        arraysOfNumbers = jsonCurrentVisit.optJSONObject("metric_lists")?.let { d1.b(it) }
        tallies = jsonCurrentVisit.optJSONObject("metric_sets")?.let { d1.i(it) }
        strings = jsonCurrentVisit.optJSONObject("properties")?.let { d1.h(it) }
        arraysOfStrings = jsonCurrentVisit.optJSONObject("property_lists")?.let { d1.c(it) }
        setsOfStrings = jsonCurrentVisit.optJSONObject("property_sets")?.let { d1.g(it) }
      }
    }
    // The event total is a metric with ID 22.
    (numbers?.get("22") as Double?)?.let { totalEventCount = it.toInt() }
  }
}

fun generateShadedColor(baseHexColor: String): UsercentricsShadedColor {
  // The main code lists the channels as red, blue, green, the same order shadedColorBy writes
  // them, and each is formatted with Color.hexToString.
  val revertedRgb: Color = Color.fromHex(baseHexColor)

  val mainColorCode = "#${Color.hexToString(revertedRgb.red)}${Color.hexToString(revertedRgb.blue)}${
    Color.hexToString(revertedRgb.green)
  }"
  // Each shade uses a smaller factor, which blends the color further toward 255 in every channel:
  // 0.8 for dark50, 0.16 for medium10 and 0.02 for light2.
  val darkShadeColor = shadedColorBy(revertedRgb, 0.8)
  val mediumShadeColor = shadedColorBy(revertedRgb, 0.16)
  val lightShadeColor = shadedColorBy(revertedRgb, 0.02)
  return UsercentricsShadedColor(
    mainColorCode = mainColorCode,
    dark50 = darkShadeColor,
    medium10 = mediumShadeColor,
    light2 = lightShadeColor
  )
}

// Halves both packed float halves of the size.
fun getCenter_uvyYCjk(size: Long): Long {
  // Example: 10.0f by 4.0f gives 5.0f by 2.0f, repacked with the same masking as Size so a
  // negative half-height cannot spill into the upper bits.
  val halfWidth = Float.fromBits((size shr 32).toInt()) / 2.0f
  val halfHeight = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
  val widthBits = halfWidth.toRawBits().toLong()
  return (halfHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

fun getDisplayName(id: Int, context: Context): String =
  if (id <= 0xffffff) {
    id.toString()
  } else {
    try {
      // Larger ids are resolved to their resource names where possible.
      context.resources.getResourceName(id)
    } catch (e: Resources.NotFoundException) {
      id.toString()
    }
  }

fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
  // The holder lives in a view tag. It is created on the first call and reused on every later call
  // for the same view, so listeners added through it persist with the view.
  var holder = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
  if (holder == null) {
    holder = PoolingContainerListenerHolder()
    setTag(R.id.pooling_container_listener_holder_tag, holder)
  }
  return holder
}

fun mergeStrings(string1: String, string2: String): String {
  var i = 0
  // string1 must be the same length as string2 or exactly one longer, otherwise the call throws.
  // Characters alternate starting with string1, so "ace" and "bd" give "abcde", and two empty
  // strings give "".
  val len = string1.length - string2.length
  if (len < 0 || len > 1) {
    throw IllegalArgumentException(
      "Invalid input received"
    )
  }
  val builder = StringBuilder(string1.length + string2.length)
  while (i < string1.length) {
    builder.append(string1[i])
    if (string2.length > i) {
      builder.append(string2[i])
    }
    i++
  }
  return builder.toString()
}

/**
 * Creates a [MutableState] for a [LiveData] value with a given default value.
 *
 * Every time a new value is posted into the [LiveData] the returned state is updated.
 *
 * @param defaultValue the value that will be emitted until a value is received from the
 * [LiveData].
 */
@Composable
fun <T : R, R> LiveData<T>.observeAsState(
  defaultValue: R
): MutableState<R> {
  // Re-reading the lifecycle owner on each composition lets the effect below re-subscribe when it
  // changes.
  val lifecycleOwner = LocalLifecycleOwner.current
  @Suppress("UNCHECKED_CAST")
  val state = remember { mutableStateOf(if (isInitialized) value as T else defaultValue) }
  // Keyed on the LiveData and the owner, so a change in either removes the old observer and adds a
  // new one. LiveData delivers values only while the owner is at least STARTED.
  DisposableEffect(this, lifecycleOwner) {
    val observer = Observer<T> {
      state.value = it
    }

    this@observeAsState.observe(lifecycleOwner, observer)

    // Removing the observer when the effect leaves keeps updates from being written into a state
    // that is no longer composed.
    onDispose {
      removeObserver(observer)
    }
  }
  return state
}

// Adds the packed int offset to the packed float offset.
fun plus_Nv_tHpc(offset: Long, intOffset: Long): Long {
  // Each int half is read back as a signed 32-bit value through toInt. Example: offset (1.5f,
  // 2.0f) plus int offset (3, -1) gives (4.5f, 1.0f).
  val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
  val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
  // The y bits are masked so a negative y, whose sign bit is set, cannot overwrite the x half.
  return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

@Throws(IOException::class)
fun Reader.readText(): String {
  // Reads chunk by chunk until read returns -1, then returns everything gathered. The reader is
  // not closed here; the caller keeps ownership of it.
  val buffer = CharArray(DEFAULT_BUFFER_SIZE)
  val out = StringWriter()
  var bytesRead = read(buffer)
  while (bytesRead >= 0) {
    out.write(buffer, 0, bytesRead)
    bytesRead = read(buffer)
  }
  return out.toString()
}

// Rounds both packed float halves and packs the results as ints.
fun round_k_4lQ0M(offset: Long): Long {
  // Math.round on a Float rounds ties toward positive infinity, so 2.5f gives 3 and -2.5f gives
  // -2. Results are packed as ints, not float bits.
  val x = Math.round(Float.fromBits((offset shr 32).toInt()))
  val y = Math.round(Float.fromBits((offset and 0xffffffffL).toInt()))
  // y is masked so that a negative value, for example -1, does not fill the x half with ones.
  return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * Returns the closest [Int] to the argument, with ties rounding to positive infinity.
 * Throws [IllegalArgumentException] if this is NaN, returns [Int.MIN_VALUE] if it's less than [Int.MIN_VALUE] or [Int.MAX_VALUE] if it's greater than [Int.MAX_VALUE].
 */
fun roundToInt(value: Double): Int =
  if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
  else if (value > 2147483647.0) Int.MAX_VALUE
  else if (value < -2147483648.0) Int.MIN_VALUE
  else Math.round(value).toInt()

/**
 * Returns the closest [Long] to the argument, with ties rounding to positive infinity.
 * Throws [IllegalArgumentException] if this is NaN.
 */
fun roundToLong(value: Double): Long =
  if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
  else Math.round(value)

fun ViewGroup.setElevation(elevation: Float) {
  (background as? MaterialShapeDrawable)?.apply {
    this.elevation = elevation
  }
}

fun ViewGroup.setParentAbsoluteElevation() {
  // Returns early when the background is not a MaterialShapeDrawable; otherwise it hands the view
  // and drawable to the two-argument overload.
  val materialShapeDrawable: MaterialShapeDrawable =
    background as? MaterialShapeDrawable ?: return
  setParentAbsoluteElevation(this, materialShapeDrawable)
}

fun shadedColorBy(color: Color, factor: Double): String {
  val revertedFactor = 1.0
  // The expression reduces to the factor itself: with 0.8, (1.6 - 1 + 1) / 2 = 0.8.
  val shadedByFactor: Double = ((factor * 2 - revertedFactor) + revertedFactor) / 2.0

  // Blends one channel toward 255 by the factor. Example: red 100 with factor 0.8 gives 80 + 51 =
  // 131, and with factor 0.02 gives 2 + 249.9, floored to 251.
  fun blackShading(value: Double) = (value * shadedByFactor) + (255 * (1.0 - shadedByFactor))

  val redShaded: Double = floor(blackShading(value = color.red.toDouble()))
  val blueShaded: Double = floor(blackShading(value = color.blue.toDouble()))
  val greenShaded: Double = floor(blackShading(value = color.green.toDouble()))

  return "#${Color.hexToString(num = redShaded.toInt())}${Color.hexToString(num = blueShaded.toInt())}${
    Color.hexToString(num = greenShaded.toInt())
  }"
}

@Composable
fun stringResource(id: Int): String = resources().getString(id)

fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)

/**
 * The result needs a positive intrinsic width and height; Bitmap.createBitmap and
 * createScaledBitmap reject sizes of zero or below.
 */
fun Drawable.toBitmap(): Bitmap {
  val width = intrinsicWidth
  val height = intrinsicHeight
  val bitmap: Bitmap

  if (this is BitmapDrawable) {
    val source = requireNotNull(this.bitmap) { "bitmap is null" }
    // When the size already matches, the drawable's own bitmap is returned, not a copy; otherwise
    // a filtered scaled copy is made.
    bitmap = if (width == source.width && height == source.height) {
      source
    } else {
      Bitmap.createScaledBitmap(source, width, height, true)
    }
  } else {
    val l = bounds.left
    val t = bounds.top
    val r = bounds.right
    val b = bounds.bottom
    // Other drawables are drawn into a new ARGB_8888 bitmap. Their bounds are set to the full size
    // for the draw and restored afterwards, so the drawable's layout elsewhere is unchanged.
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(l, t, r, b)
  }
  return bitmap
}

fun toJson(profile: VisitorProfile): JSONObject {
  val json = JSONObject()

  // Only non-null sections are written, each handed with its key and target object to g1.a. The
  // keys match the ones fromJson reads.
  profile.audiences?.let { g1.a(it, "audiences", json) }
  profile.badges?.let { g1.a(it, "badges", json) }
  profile.dates?.let { g1.a(it, "dates", json) }
  profile.booleans?.let { g1.a(it, "flags", json) }
  profile.arraysOfBooleans?.let { g1.a(it, "flag_lists", json) }
  profile.numbers?.let { g1.a(it, "metrics", json) }
  profile.arraysOfNumbers?.let { g1.a(it, "metric_lists", json) }
  profile.tallies?.let { g1.a(it, "metric_sets", json) }
  profile.strings?.let { g1.a(it, "properties", json) }
  profile.arraysOfStrings?.let { g1.a(it, "property_lists", json) }
  profile.setsOfStrings?.let { g1.a(it, "property_sets", json) }

  // creation_ts and total_event_count are always written when a current visit exists, even if they
  // are 0.
  profile.currentVisit?.let {
    val jsonCurrentVisit = JSONObject()
    jsonCurrentVisit.put("creation_ts", it.createdAt)
    jsonCurrentVisit.put("total_event_count", it.totalEventCount)
    it.dates?.let { d -> g1.a(d, "dates", jsonCurrentVisit) }
    it.booleans?.let { b -> g1.a(b, "flags", jsonCurrentVisit) }
    it.arraysOfBooleans?.let { l -> g1.a(l, "flag_lists", jsonCurrentVisit) }
    it.numbers?.let { m -> g1.a(m, "metrics", jsonCurrentVisit) }
    it.arraysOfNumbers?.let { l -> g1.a(l, "metric_lists", jsonCurrentVisit) }
    it.tallies?.let { m -> g1.a(m, "metric_sets", jsonCurrentVisit) }
    it.strings?.let { s -> g1.a(s, "properties", jsonCurrentVisit) }
    it.arraysOfStrings?.let { l -> g1.a(l, "property_lists", jsonCurrentVisit) }
    it.setsOfStrings?.let { m -> g1.a(m, "property_sets", jsonCurrentVisit) }
    json.put("current_visit", jsonCurrentVisit)
  }

  return json
}

fun toString_impl(): String {
  return when {
    // Since equals_impl0(0) is true, the result is "Blocking".
    equals_impl0(0) -> "Blocking"
    equals_impl0(1) -> "Optional"
    equals_impl0(2) -> "Async"
    else -> "Invalid(value=0)"
  }
}

fun AnnotatedString.Builder.unsortedListItem(text: String, fontSize: TextUnit = 18.sp) {
  // restLine indents wrapped lines by 20.sp so they line up under the text and not under the
  // bullet. fontSize sets only the line height, not the size of the glyphs.
  val indentationSize = 20.sp
  withStyle(
    ParagraphStyle(
      textIndent = TextIndent(restLine = indentationSize),
      lineHeight = fontSize
    )
  ) {
    // The item is laid out as a tab, a bullet, two tabs and then the text.
    append("\t")
    append("\u2022")
    append("\t\t")
    append(text)
  }
}

fun xor(x: ByteArray, offset: Int, y: ByteArray, offsetY: Int, length: Int): ByteArray {
  // The bounds are checked as size minus length, so offset plus length is never computed and
  // cannot overflow. Example: x of size 8, offset 6 and length 3 gives 5 < 6, so it throws.
  if (length < 0
    || x.size - length < offset
    || y.size - length < offsetY) {
    throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses."
    )
  }
  // The result is a new array of exactly length bytes; neither input is modified.
  val res = ByteArray(length)
  for (i in 0 until length) {
    res[i] = (x[offset + i].toInt() xor y[offsetY + i].toInt()).toByte()
  }
  return res
}

fun zza(value: Boolean?): Byte {
  // Encodes a tri-state value as a byte: null as -1, true as 1 and false as 0. zzb decodes it
  // back.
  return when (value) {
    null -> -1
    true -> 1
    else -> 0
  }
}

fun zzb(value: Byte): Boolean? {
  // Decodes what zza produces; any byte other than -1, 0 or 1 also gives null.
  return when (value.toInt()) {
    -1 -> null
    1 -> true
    0 -> false
    else -> null
  }
}

@Composable
fun stringResource(id: Int, vararg args : Any): String = resources().getString(id, *args)

fun roundToInt(value: Float): Int =
  if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(value)

fun setParentAbsoluteElevation(
  view: View,
  materialShapeDrawable: MaterialShapeDrawable
) {
  val elevationOverlayProvider: ElevationOverlayProvider? = materialShapeDrawable.drawableState.elevationOverlayProvider
  // Nothing changes unless the drawable's overlay provider exists and has overlays enabled.
  val isElevationOverlayEnabled = elevationOverlayProvider?.elevationOverlayEnabled == true
  if (isElevationOverlayEnabled) {
    var absoluteElevation = 0f
    var parent = view.parent
    // Sums the elevation of every ancestor that is a View and stops at the first parent that is
    // not one. Example: ancestors at 2f and 6f give 8f.
    while (parent is View) {
      val parentView = parent
      absoluteElevation += ViewCompat.getElevation(parentView)
      parent = parent.getParent()
    }

    // updateZ runs only when the sum actually changed, so repeated calls with the same hierarchy
    // do no extra work.
    if (materialShapeDrawable.drawableState.parentAbsoluteElevation != absoluteElevation) {
      materialShapeDrawable.drawableState.parentAbsoluteElevation = absoluteElevation
      materialShapeDrawable.updateZ()
    }
  }
}

fun xor(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
  // All three buffers need at least length bytes remaining. The relative get and put calls advance
  // the position of each buffer by length.
  if (length < 0
    || x.remaining() < length
    || y.remaining() < length
    || output.remaining() < length) {
    throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
  }
  for (i in 0 until length) {
    output.put((x.get().toInt() xor y.get().toInt()).toByte())
  }
}

fun xor(x: ByteArray, y: ByteArray): ByteArray {
  // require throws IllegalArgumentException on a size mismatch; equal sizes xor the whole arrays
  // from offset 0.
  require(x.size == y.size) { "The lengths of x and y should match." }
  return xor(x, /* offset= */ 0, y, /* offsetY= */ 0, x.size)
}

@Composable
fun <T> LiveData<T>.observeAsState(): MutableState<T?> = observeAsState(value)
