/*
 * Tests that OfferApiClient turns exceptions thrown by OfferApi into ApiResult.Failure through
 * ApiExceptionConverter, and turns calls that return normally into Success. In failingApi,
 * getDrafts and cancelSubscription throw JsonDataException, while unpublishDraft and deleteDraft
 * return Unit.
 */
package at.is24.mobile.offer.api

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OfferApiClientTest {

  private val failingApi = object : OfferApi {
    override suspend fun getDrafts(): List<Draft> = throw JsonDataException("bad draft")
    override suspend fun cancelSubscription(checkoutId: String) = throw JsonDataException("bad")
    override suspend fun unpublishDraft(draftId: String) = Unit
    override suspend fun deleteDraft(draftId: String) = Unit
  }

  /**
   * The converter is given a real AndroidConnectionManager, built on Robolectric's
   * ConnectivityManager.
   */
  private val client = OfferApiClient(failingApi, ApiExceptionConverter(
    AndroidConnectionManager(
      ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    )
  ))

  @Test
  fun callErrorsBecomeFailuresAndPlainCallsSucceed() = runBlocking {
    // The cast fails the test if the call does not come back as a Failure.
    val drafts = client.getDrafts() as ApiResult.Failure
    // A JsonDataException must map to the reason PARSING_FAILURE.
    assertEquals(ApiException.Reason.PARSING_FAILURE, drafts.exception.reason)
    assertEquals(ApiException.Reason.PARSING_FAILURE, (client.cancelSubscription("c1") as ApiResult.Failure).exception.reason)
    // deleteDraft returns normally, so the client must wrap its Unit result in Success.
    assertEquals(ApiResult.Success(Unit), client.deleteDraft("d1"))
  }
}
