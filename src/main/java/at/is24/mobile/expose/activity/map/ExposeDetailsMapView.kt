/*
 * Shows a single listing location on a map view: after the view's first layout pass it obtains the
 * GoogleMap asynchronously and draws a circle, a pin or polygons from the public data properties.
 * Rendering runs once, when the map becomes ready, and reads whatever latLng, radius and polygons
 * hold at that moment. When the context is a LifecycleOwner, an inner observer forwards its
 * lifecycle events to the MapView lifecycle methods. The miniMode flag, read from the layout
 * attributes, sets the polygon padding and decides whether detaching clears the map.
 */
package at.is24.mobile.expose.activity.map

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver.OnGlobalLayoutListener

import androidx.annotation.CheckResult
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import at.is24.android.R
import at.is24.mobile.expose.R.styleable
import at.is24.mobile.expose.activity.map.data.GoogleMapPolygon

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlin.math.min
import kotlin.math.sqrt

class ExposeDetailsMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs, 0) {

    /**
     * Assigned once in init; when true, detaching keeps the subscription and the drawn shapes, and
     * the polygon camera padding shrinks from 100 to 10.
     */
    private val miniMode: Boolean
    private var googleMapType: Int = GoogleMap.MAP_TYPE_NORMAL

    private val disposable = CompositeDisposable()

    /**
     * Recomputed on every read; used for both circle and polygon outlines.
     */
    val strokeWidth: Float
        get() = 1.dpToPx()

    /**
     * Nothing runs until subscribed. The Completable waits for a global layout, so measured sizes
     * exist before the camera is fitted to bounds, and only then does getMapAsync supply the map.
     */
    @CheckResult
    private fun showMaybe(): Maybe<GoogleMap> =
        Completable.create { emitter ->
            viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first keeps later layout passes from completing the
                    // same emitter again.
                    @Suppress("DEPRECATION")
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onComplete()
                }
            })

        }.andThen(Maybe.create<GoogleMap> { emitter -> getMapAsync { emitter.onSuccess(it) } })


    init {
        // If the context is not a LifecycleOwner, this class forwards no lifecycle calls to the
        // MapView.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(ExposeDetailsMapViewLifecycleObserver())
        }
        // extract miniMode flag from custom attributes
        context.obtainStyledAttributes(attrs, styleable.ExposeDetailsMapView).apply {
            try {
                // a map mode of 1 means mini map
                miniMode = getInt(styleable.ExposeDetailsMapView_exposeMapMode, 0) == 1
            } finally {
                // In finally, so the TypedArray is recycled even if reading the attribute throws.
                recycle()
            }
        }

        // Kept in the CompositeDisposable so a non-mini detach can cancel it. The map is stored
        // before rendering so detach can clear it.
        disposable += showMaybe()
            .doOnSuccess { googleMap = it }
            .subscribe(
                {
                    // handler is null while the view is detached, and then nothing is rendered;
                    // posting runs the render on a later turn of the UI loop.
                    handler?.post { renderOnMap(it) }
                },
                Throwable::printStackTrace
            )
    }

    override fun onDetachedFromWindow() {
        if (!miniMode) {
            disposable.clear()
            googleMap?.clear()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Assigned only by the init subscription, once the map is ready.
     */
    private var googleMap: GoogleMap? = null

    // data to render
    var latLng: LatLng? = null
    /**
     * Used only together with latLng; the Maps circle API takes it in metres.
     */
    var radius: Double? = null
    var polygons: List<GoogleMapPolygon>? = null


    /**
     * Renders the first available data: a circle, a pin or polygons.
     */
    private fun renderOnMap(googleMap: GoogleMap) {
        // Order is priority. A circle needs both latLng and radius, a pin needs latLng only, and
        // polygons are drawn only when latLng is null. For example, with latLng and polygons set
        // but radius null, only a pin is drawn.
        when {
            renderCircle(googleMap) -> return
            renderPin(googleMap) -> return
            renderPolygons(googleMap) -> return
        }
    }

    private fun renderCircle(googleMap: GoogleMap): Boolean {
        if (latLng != null && radius != null) {
            googleMap.clear()
            googleMap.addCircle(
                CircleOptions()
                    .center(latLng!!)
                    .radius(radius!!)
                    .strokeWidth(strokeWidth)
                    .strokeColor(context.getAttributeColor(R.attr.colorPrimaryVariant))
                    .fillColor(ResourcesCompat.getColor(resources, R.color.expose_selected_polygon_fill, null))
            )

            // The offsets at 45° and 225° are corners of the square around the circle. For radius
            // 1000 m the diagonal is about 1414 m, so each corner lies about 1000 m north-east or
            // south-west and the bounds enclose the circle.
            val square = radius!! * sqrt(2.0)
            val northEast = SphericalUtil.computeOffset(latLng!!, square, 45.0)
            val southWest = SphericalUtil.computeOffset(latLng!!, square, 225.0)

            val googleBounds = LatLngBounds.Builder().include(northEast).include(southWest).build()
            // A quarter of the smaller measured side, e.g. 800×600 px gives 150 px; this relies on
            // the layout wait in showMaybe.
            val padding = min(measuredWidth, measuredHeight) / 4
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(googleBounds, padding))
            return true
        }

        return false
    }


    private fun renderPin(googleMap: GoogleMap): Boolean {
        val locationResource = R.drawable.expose_ic_map_marker
        val zoom = 15.5f

        // The local copy shadows the mutable property so the non-null value can be used directly.
        val latLng = latLng ?: return false
        googleMap.clear()

        googleMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    ContextCompat
                        .getDrawable(context, locationResource)
                        ?.toBitmap()
                        ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                )
        )

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        return true
    }

    private fun renderPolygons(googleMap: GoogleMap): Boolean {
        val polygons = polygons ?: return false
        googleMap.clear()

        val allPolygonPoints = mutableListOf<LatLng>()

        polygons.forEach { polygonPoints ->
            googleMap.addPolygon(
                PolygonOptions()
                    .strokeWidth(strokeWidth)
                    .strokeColor(context.getAttributeColor(R.attr.colorPrimaryVariant))
                    .fillColor(ResourcesCompat.getColor(resources, R.color.expose_selected_polygon_fill, null))
                    .addAll(polygonPoints)
            )
            // Every vertex is collected so the camera fits all polygons together.
            allPolygonPoints.addAll(polygonPoints)
        }

        val builder = LatLngBounds.Builder()
        allPolygonPoints.forEach { builder.include(it) }
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, e.g.
        // for an empty list or only empty polygons.
        val mapBounds = builder.build()
        val padding = if (miniMode) 10 else 100
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, padding))
        return true
    }

    /**
     * onCreate passes a null Bundle, so the MapView restores no saved state.
     */
    private inner class ExposeDetailsMapViewLifecycleObserver : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) { this@ExposeDetailsMapView.onCreate(null) }

        override fun onStart(owner: LifecycleOwner) { this@ExposeDetailsMapView.onStart() }

        override fun onResume(owner: LifecycleOwner) { this@ExposeDetailsMapView.onResume() }

        override fun onPause(owner: LifecycleOwner) { this@ExposeDetailsMapView.onPause() }

        override fun onStop(owner: LifecycleOwner) { this@ExposeDetailsMapView.onStop() }

        override fun onDestroy(owner: LifecycleOwner) { this@ExposeDetailsMapView.onDestroy() }
    }

    companion object {
        private val NORTH_EAST = LatLng(49.020712, 17.16074900000001)
        private val SOUTH_WEST = LatLng(46.372299, 9.53078329999994)
    }
}
