/*
 * Checks which location MapService hands to the map for a listing. Each service gets dynamic-proxy
 * fakes: the allowance checker answers only shouldGuardWithPlusFeatures, and the shapes API throws
 * on any call. An unconfined dispatcher lets the suspend call run inside runBlocking. The listing
 * always has an exact point, an approximate point and an address, with or without a house number.
 */
package at.is24.mobile.expose.activity.map

import android.content.Context
import android.net.ConnectivityManager

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient
import at.is24.mobile.expose.activity.map.data.GacShapesApi
import at.is24.mobile.expose.activity.map.data.MapRenderData
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import java.lang.reflect.Proxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MapServiceTest {

    private val exact = LatLng(48.2, 16.37)
    private val approximate = LatLng(48.21, 16.38, 300f)

    private fun service(guardedForPlus: Boolean): MapService {
        // Any other checker method throws UnsupportedOperationException, so the test fails if
        // MapService asks anything else.
        val checker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserFeatureAllowanceChecker::class.java)) { _, method, _ ->
            if (method.name == "shouldGuardWithPlusFeatures") guardedForPlus else throw UnsupportedOperationException(method.name)
        } as UserFeatureAllowanceChecker
        // Every call to the shapes API throws, so a shape lookup can only fail.
        val shapesApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GacShapesApi::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as GacShapesApi
        // A real connectivity manager from the test context backs the exception converter that the
        // client uses.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val client = GacShapeApiClient(shapesApi, ApiExceptionConverter(AndroidConnectionManager(connectivity)))
        // Dispatchers.Unconfined runs the background work in the calling thread, so no scheduler
        // is needed.
        return MapService(client, checker, BackgroundDispatcherProvider(Dispatchers.Unconfined))
    }

    private fun expose(completeAddress: Boolean) = Expose(RealEstateType.LIVING_ALL).apply {
        put(ExposeCriteria.LOCATION, exact)
        put(ExposeCriteria.LOCATION_APPROXIMATE, approximate)
        put(ExposeCriteria.OBJECT_STREET, "Hauptstrasse")
        put(ExposeCriteria.OBJECT_CITY, "Wien")
        put(ExposeCriteria.OBJECT_POSTCODE, "1010")
        // Without a house number the address counts as incomplete.
        if (completeAddress) put(ExposeCriteria.OBJECT_HOUSE_NUMBER, "5")
    }

    @Test
    fun exactPointOnlyWithCompleteAddressAndNoPlusGuard() = runBlocking {
        // Unguarded with a full address, only the exact point is rendered. Without the house
        // number, only the approximate location is rendered.
        assertEquals(MapRenderData(accurateLocation = exact), service(false).getMapRenderDataForExpose(expose(true)))
        assertEquals(MapRenderData(approximateLocation = approximate), service(false).getMapRenderDataForExpose(expose(false)))
        // Guarded: no point at all; the shape lookup (failing here) gives nothing to render.
        assertEquals(null, service(true).getMapRenderDataForExpose(expose(true)))
    }
}
