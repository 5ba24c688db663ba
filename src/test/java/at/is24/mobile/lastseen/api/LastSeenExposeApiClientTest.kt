/*
 * Drives LastSeenExposeApiClient against a fake PsaSearchApi. The fake records each comma-joined
 * id string and returns the exposes in reverse order, or throws while fail is set. The tests check
 * four things. An empty id list makes no request. One request carries all ids. Results come back
 * in the requested order despite the reversal. A thrown error yields an empty list.
 */
package at.is24.mobile.lastseen.api

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.Page
import at.is24.mobile.networking.api.ApiExceptionConverter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LastSeenExposeApiClientTest {

  private val requested = mutableListOf<String>()
  private var fail = false

  private val api = object : PsaSearchApi {
    override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?) = error("unused")
    override suspend fun searchByFeature(parameters: Map<String, String>, features: String) = error("unused")
    override suspend fun similarProperties(exposeId: String) = error("unused")
    override suspend fun fetchExposes(exposeIds: String): Page {
      requested += exposeIds
      if (fail) error("offline")
      // Reversing the ids makes the response order differ from the request, so the order assertion
      // holds only if the client puts the results back in requested order.
      val exposes = exposeIds.split(",").reversed().map { id -> Expose(RealEstateType.APARTMENT).also { it.id = id } }
      return Page(exposes, exposes.size, 0, 1)
    }
  }

  private val client = LastSeenExposeApiClient(
    api,
    ApiExceptionConverter(
      AndroidConnectionManager(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
      )
    ),
  )

  @Test
  fun keepsRequestedOrderAndSkipsEmptyRequests() = runBlocking {
    // No request is made for the empty list: requested later holds only the single joined entry.
    assertEquals(emptyList<Expose>(), client.fetchExposes(emptyList()))
    val result = client.fetchExposes(listOf(ExposeId("7"), ExposeId("3"), ExposeId("9")))
    assertEquals(listOf("7,3,9"), requested)
    assertEquals(listOf("7", "3", "9"), result.map { it.id })
  }

  @Test
  fun failedRequestGivesEmptyList() = runBlocking {
    fail = true
    // The fake's error reaches the client, which returns an empty list instead of throwing.
    assertEquals(emptyList<Expose>(), client.fetchExposes(listOf(ExposeId("1"))))
  }
}
