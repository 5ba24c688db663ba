/*
 * Decides how an expose's location is shown on a map view and drives that view. bind reads the
 * exact location, approximate location, postcode and region id from the expose. It then picks, in
 * order, an exact pin, an approximate location with its accuracy, or a region or postcode outline
 * fetched through GacShapeApiClient on a background scope. The fetched geometry is turned into
 * GoogleMapPolygon lists by createGoogleMapPolygons and handed to the view on the main dispatcher.
 * Request failures reach the view as error codes.
 */
package at.is24.mobile.expose.activity.map

import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient
import at.is24.mobile.expose.activity.map.data.GeometryType
import at.is24.mobile.expose.activity.map.data.GoogleMapPolygon
import at.is24.mobile.expose.activity.map.data.MultiPolygonGeometry
import at.is24.mobile.expose.activity.map.data.PolygonGeometry
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.ErrorCodes
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapPresenter @Inject internal constructor(
    val gacShapeApiClient: GacShapeApiClient,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    private var expose: BaseExpose? = null
    private val scope = CoroutineScope(backgroundDispatcherProvider.backgroundDispatcher).withErrorLogger("Error in MapPresenter")

    fun bind(expose: BaseExpose, view: MapView) {
        this.expose = expose
        val latLng = expose.get(ExposeCriteria.LOCATION)?.let { LatLng(it.latitude, it.longitude) }
        val approximateLatLng = expose.get(ExposeCriteria.LOCATION_APPROXIMATE)
        // A postcode that is not purely numeric, such as one with letters, becomes null here and
        // cannot be used for the shape lookup.
        val postCodeInt = expose.get(ExposeCriteria.OBJECT_POSTCODE)?.toIntOrNull()
        val regionId = expose.get(ExposeCriteria.GEOCODE_ID_FULL)

        // The view gets error 8 only when all four sources are missing; any single one lets bind
        // continue.
        if (latLng == null && postCodeInt == null && regionId == null && approximateLatLng == null) {
            view.showError(8)
            return
        }

        when {
            // The exact pin needs three things: a location, a complete address and no plus-feature
            // guard on this expose.
            latLng != null &&
                expose.hasCompleteAddress() &&
                !userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose) -> {
                view.displayLocation(latLng)
            }

            // Falls back to the approximate location under the same guard check, whether or not
            // the address is complete.
            approximateLatLng != null &&
                !userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose) -> {
                view.displayLocationApproximate(LatLng(approximateLatLng.latitude, approximateLatLng.longitude), approximateLatLng.accuracy)
            }

            else -> {
                // This branch is also reached when a location exists but is guarded. If neither
                // region id nor postcode is present, result stays null and the view gets error 8.
                scope.launch {
                    val result = when {
                        // The region id takes precedence over the postcode when both are present.
                        regionId != null -> gacShapeApiClient.getShapeForRegion(regionId)
                        postCodeInt != null -> gacShapeApiClient.getShapeForZipCode(postCodeInt)
                        else -> null
                    }

                    // Network work runs on the background dispatcher, but all view calls are
                    // switched to Main.
                    withContext(Dispatchers.Main) {
                        when (result) {
                            is ApiResult.Success -> {
                                val geometry = result.value.geometry
                                // If the geometry is null or has another type, only a warning is
                                // logged and the view receives nothing.
                                when (geometry?.type) {
                                    GeometryType.MultiPolygon -> {
                                        geometry as MultiPolygonGeometry
                                        val polygons = mutableListOf<GoogleMapPolygon>()
                                        // Each polygon of the multipolygon adds its own rings to
                                        // one flat list, so a single displayPolygons call draws
                                        // them all.
                                        geometry.coordinates.forEach { polygons.addAll(createGoogleMapPolygons(it)) }
                                        view.displayPolygons(polygons)
                                    }

                                    GeometryType.Polygon -> {
                                        geometry as PolygonGeometry
                                        val polygons = createGoogleMapPolygons(geometry.coordinates)
                                        view.displayPolygons(polygons)
                                    }

                                    else -> Logger.w("Unknown geometry type '${geometry?.type}'")
                                }
                            }

                            is ApiResult.Failure -> view.showError(ErrorCodes.getErrorCodeForReason(result.exception))
                            else -> view.showError(8)
                        }
                    }
                }
            }
        }
    }

    // Coordinates come as [longitude, latitude] pairs
    fun createGoogleMapPolygons(coordinates: List<List<List<Double>>>): List<GoogleMapPolygon> {
        val polygons = mutableListOf<GoogleMapPolygon>()
        coordinates.forEach {
            val polygon = GoogleMapPolygon()
            // Swaps the order of the pair. For example, [16.37, 48.21] becomes LatLng(48.21,
            // 16.37); each inner list becomes one separate GoogleMapPolygon.
            it.forEach { coordinate -> polygon.add(LatLng(coordinate[1], coordinate[0])) }
            polygons.add(polygon)
        }
        return polygons
    }
}
