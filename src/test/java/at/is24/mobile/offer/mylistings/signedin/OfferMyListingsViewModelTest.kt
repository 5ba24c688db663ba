/*
 * Checks which view state the signed-in listings view model settles on after a refresh, with the
 * API replaced by a reflection proxy. A successful but empty draft list gives Empty, and a failing
 * draft load gives Error.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.offer.api.OfferApi
import at.is24.mobile.offer.api.OfferApiClient
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OfferMyListingsViewModelTest {

    /**
     * Builds a fresh view model for each call so the two scenarios share no state, refreshes it,
     * drains the main looper and returns the latest view state, which is null if none was emitted.
     */
    private fun stateAfterRefresh(draftsFail: Boolean): OfferMyListingsViewState? {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Only getDrafts can succeed, returning an empty list; every other API method, and
        // getDrafts when draftsFail is true, throws an IOException carrying the method name.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfferApi::class.java)) { _, method, _ ->
            if (method.name == "getDrafts" && !draftsFail) emptyList<Any>() else throw IOException(method.name)
        } as OfferApi
        val converter = ApiExceptionConverter(AndroidConnectionManager(context.getSystemService(ConnectivityManager::class.java)!!))
        val model = OfferMyListingsViewModel(OfferApiClient(api, converter), BackgroundDispatcherProvider(Dispatchers.Unconfined), ConnectivityObserver(context))
        // The refresh callback does nothing, because only the view state is checked.
        model.refresh { }
        shadowOf(Looper.getMainLooper()).idle()
        return model.viewState.value
    }

    @Test
    fun `no drafts show the empty state, a failed load the error state`() {
        assertEquals(OfferMyListingsViewState.Empty, stateAfterRefresh(draftsFail = false))
        assertEquals(OfferMyListingsViewState.Error, stateAfterRefresh(draftsFail = true))
    }
}
