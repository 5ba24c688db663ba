/*
 * Drives the delete-draft confirm action against a real view model whose API is a reflection proxy
 * that records each deleteDraft argument. Two actions run with the really-delete type, one for a
 * draft with only an id and one for a draft with liveId 42. After the main looper drains, only the
 * id of the unpublished draft may have reached the API.
 */
package at.is24.mobile.offer.mylistings

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.api.OfferApi
import at.is24.mobile.offer.api.OfferApiClient
import at.is24.mobile.offer.mylistings.DeleteDraftDialogAction.Companion.DELETE_TYPE_REALLY_DELETE
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DeleteDraftDialogActionTest {

    @Test
    fun `the confirm button deletes an unpublished draft and refuses a published one`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val deleted = mutableListOf<Any?>()
        // The proxy answers getDrafts with an empty list, so any reload after a delete finds
        // nothing, and returns Unit for every other method; the first argument of deleteDraft is
        // what gets recorded.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfferApi::class.java)) { _, method, args ->
            if (method.name == "deleteDraft") deleted += args[0]
            if (method.name == "getDrafts") emptyList<Draft>() else Unit
        } as OfferApi
        val converter = ApiExceptionConverter(AndroidConnectionManager(context.getSystemService(ConnectivityManager::class.java)!!))
        // The Unconfined dispatcher runs background work inline on the calling thread, so the only
        // work still pending is on the main looper.
        val model = OfferMyListingsViewModel(OfferApiClient(api, converter), BackgroundDispatcherProvider(Dispatchers.Unconfined), ConnectivityObserver(context))

        // The confirm button hands its clicked view to the action.
        DeleteDraftDialogAction(model, Draft(id = "draft"), DELETE_TYPE_REALLY_DELETE)(View(context))
        DeleteDraftDialogAction(model, Draft(id = "live", liveId = "42"), DELETE_TYPE_REALLY_DELETE)(View(context))
        // Drains the Robolectric main looper so that work posted by both actions finishes before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("draft"), deleted)
    }
}
