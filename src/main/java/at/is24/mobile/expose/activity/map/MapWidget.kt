/*
 * Shows a listing's location on a Google Map in Compose, picking one display by priority: an exact
 * point gets a custom marker, an approximate point gets a circle sized by its accuracy, and an
 * area gets its polygons. MapWidget works out a starting camera once with the same priority and
 * hands it to both the saveable camera state and the map options. It then delegates to one private
 * composable, which moves the camera again to fit what it draws. latLngBoundsForArea is used both
 * to centre the area at start and to zoom to it.
 */
package at.is24.mobile.expose.activity.map

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.domain.expose.type.LatLng as ExposeLatLng
import at.is24.mobile.expose.activity.map.data.MapRenderArea
import at.is24.mobile.expose.activity.map.data.MapRenderData
import at.is24.mobile.log.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberMarkerState
import kotlin.math.sqrt

@Composable
fun MapWidget(
    data: MapRenderData?,
    modifier: Modifier,
    type: RenderType = RenderType.LITE,
    mapType: MapType = MapType.NORMAL,
    contentPadding: PaddingValues = PaddingValues(),
    onMapClick: (() -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
) {
    // Kept in remembered state so GoogleMap gets the same lambda on every recomposition. Because
    // the block runs only once, the lambda closes over the onMapClick from the first composition,
    // and a different callback passed later is not used.
    val frozenOnMapClicked by remember {
        mutableStateOf({ _: LatLng -> onMapClick?.invoke() })
    }
    // Has no keys, so it uses only the data from the first composition. When data changes later,
    // the camera is moved by the child composables' effects rather than by this value.
    val cameraPosition = remember {
        val accurateLocation = data?.accurateLocation
        val approximateLocation = data?.approximateLocation
        val mapRenderArea = data?.area

        when {
            accurateLocation != null -> CameraPosition(
                LatLng(accurateLocation.latitude, accurateLocation.longitude),
                15.5f, 0f, 0f
            )

            approximateLocation != null -> CameraPosition(
                LatLng(approximateLocation.latitude, approximateLocation.longitude),
                12f, 0f, 0f
            )

            mapRenderArea != null -> {
                val bounding = latLngBoundsForArea(mapRenderArea)

                // The midpoint of the bounds' latitudes, for example 47.0 and 48.0 give 47.5.
                val centerLatitude = (bounding.southwest.latitude + bounding.northeast.latitude) / 2.0

                // bounds crossing the antimeridian have an eastern longitude below the western one
                val eastLongitude = if (bounding.southwest.longitude > bounding.northeast.longitude) {
                    bounding.northeast.longitude + 360
                } else {
                    bounding.northeast.longitude
                }
                // Example: a western longitude of 170 and an eastern one of -170 become 170 and
                // 190, which centres on 180 instead of 0.
                val centerLongitude = (bounding.southwest.longitude + eastLongitude) / 2.0

                CameraPosition(
                    LatLng(centerLatitude, centerLongitude),
                    12f, 0f, 0f
                )
            }

            else -> CameraPosition(
                CENTER_OF_AUSTRIA,
                12f, 0f, 0f
            )
        }
    }
    // After a configuration change the saved position is restored and the computed cameraPosition
    // is not applied again.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState(cameraPosition)
    }

    val isLite = remember(type) { type == RenderType.LITE }

    val mapProperties = remember(mapType) {
        mutableStateOf(MapProperties(mapType = mapType))
    }

    // Rebuilt only when isLite changes; the positional flags written as !isLite are turned on only
    // for non-lite rendering.
    val mapUiSettings = remember(isLite) {
        mutableStateOf(
            MapUiSettings(
                false, false, false, !isLite, false, !isLite,
                false, false, !isLite, !isLite
            )
        )
    }

    // Logs once per change of any of the three keys, not on every recomposition.
    LaunchedEffect(data, mapType, type) {
        Logger.d("Rendering map for $data MapType.$mapType RenderType.$type")
    }

    // Lite mode can only be set through the options when the map is created, so the computed start
    // camera is passed there as well.
    GoogleMap(
        modifier = modifier,
        mergeDescendants = isLite,
        uiSettings = mapUiSettings.value,
        cameraPositionState = cameraPositionState,
        properties = mapProperties.value,
        googleMapOptionsFactory = {
            GoogleMapOptions().liteMode(isLite).camera(cameraPosition)
        },
        onMapClick = frozenOnMapClicked,
        onMapLoaded = onMapLoaded,
        contentPadding = contentPadding,
    ) {
        val accurateLocation = data?.accurateLocation
        val approximateLocation = data?.approximateLocation
        val mapRenderArea = data?.area
        // Uses the same priority as the start camera; when data has none of the three, only the
        // bare map is drawn.
        when {
            accurateLocation != null -> AccurateLocation(accurateLocation, cameraPositionState)
            approximateLocation != null -> ApproximateLocation(approximateLocation, cameraPositionState)
            mapRenderArea != null -> Area(mapRenderArea, cameraPositionState)
        }
    }
}

@Composable
private fun AccurateLocation(lng: ExposeLatLng, cameraPositionState: CameraPositionState) {
    val context = LocalContext.current
    // Draws the drawable into an ARGB bitmap at its intrinsic size; setBounds is needed because
    // Drawable.draw paints into its bounds. If getDrawable returns null the icon stays null and
    // Marker falls back to its default pin.
    val bitmapDescriptor: BitmapDescriptor? = remember {
        context.getDrawable(R.drawable.expose_ic_map_marker)
            ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            ?.let { drawable ->
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also {
                    drawable.draw(Canvas(it))
                }
            }?.let {
                BitmapDescriptorFactory.fromBitmap(it)
            }
    }
    // Remembered without a key, so target keeps the first lng and the zoom effect below runs once
    // while this stays in composition.
    val target = remember { com.google.android.gms.maps.model.LatLng(lng.latitude, lng.longitude) }
    val markerState = rememberMarkerState(position = target)

    LaunchedEffect(target) {
        Logger.d("Zooming to AccurateLocation $target")
        cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(target, 15.5f))
    }

    Marker(state = markerState, icon = bitmapDescriptor, title = "Genaue Position")
}

@Composable
private fun ApproximateLocation(lng: ExposeLatLng, cameraPositionState: CameraPositionState) {
    val target = remember { com.google.android.gms.maps.model.LatLng(lng.latitude, lng.longitude) }
    val fillColor: Color = colorResource(id = R.color.expose_selected_polygon_fill)
    // The accuracy becomes the circle radius, which Circle reads in metres.
    val rf = remember { lng.accuracy.toDouble() }
    val strokeColor: Color = colorResource(id = R.color.brand_teal)
    val strokeWidth: Float = with(LocalDensity.current) { 1.dp.toPx() }
    LaunchedEffect(target) {
        // rp is the half-diagonal of the square that encloses the circle. With r = 500 m, rp is
        // about 707.1 m, so the offsets at 45° and 225° land about 500 m north-east and south-west
        // of the centre, and the bounds cover the whole circle.
        val rp = sqrt(2.0) * rf
        val northeast = SphericalUtil.computeOffset(target, rp, 45.0)
        val southwest = SphericalUtil.computeOffset(target, rp, 225.0)
        val latLngBounds = LatLngBounds.builder().include(northeast).include(southwest).build()
        Logger.d("ApproximateLocation Zooming to Area $latLngBounds")
        // The padding of 16 is in pixels around the fitted bounds.
        cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(latLngBounds, 16))
    }

    Circle(
        center = target,
        fillColor = fillColor,
        radius = rf,
        strokeColor = strokeColor,
        strokeWidth = strokeWidth
    )
}

@Composable
private fun Area(area: MapRenderArea, cameraPositionState: CameraPositionState) {
    val strokeColor: Color = colorResource(id = R.color.brand_teal)
    val strokeWidth: Float = with(LocalDensity.current) { 1.dp.toPx() }
    val fillColor: Color = colorResource(id = R.color.expose_selected_polygon_fill)
    // Recomputed only when area changes, so the effect below restarts only for new bounds.
    val latLngBounds = remember(area) { latLngBoundsForArea(area) }
    LaunchedEffect(latLngBounds, area) {
        Logger.d("Zooming to Area $latLngBounds")
        cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10))
    }
    // Each polygon is drawn as a separate shape with the same fill and stroke.
    area.polygons.forEach { points ->
        Polygon(points = points, fillColor = fillColor, strokeColor = strokeColor, strokeWidth = strokeWidth)
    }
}

/**
 * Includes every point of every polygon. The area must hold at least one point, because
 * LatLngBounds.Builder.build throws on an empty builder.
 */
fun latLngBoundsForArea(area: MapRenderArea): LatLngBounds = LatLngBounds.Builder().apply {
    area.polygons.forEach { polygon -> polygon.forEach { include(it) } }
}.build()

/**
 * Used as the start camera when data gives neither a location nor an area.
 */
val CENTER_OF_AUSTRIA = LatLng(47.5321, 13.8489)
