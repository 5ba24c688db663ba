/*
 * Checks that a fraud report reaches the API and is tracked only when sending succeeds. A
 * reflective proxy stands in for ExposeApi: it either records each request in sent or throws an
 * IOException. An inline Reporting collects every event in tracked. send builds a FraudService on
 * the Unconfined dispatcher and starts listening for the first result before it sends. It then
 * turns that result into true for Success.
 */
package at.is24.mobile.api.fraud

import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FraudServiceTest {

    /**
     * Requests the proxy received, in call order; stays empty when the proxy throws.
     */
    private val sent = mutableListOf<ExposeApi.FraudRequest>()
    private val tracked = mutableListOf<Reporting.Event>()
    private val reporting = object : Reporting {
        override fun trackEvent(event: Reporting.Event) {
            tracked += event
        }
    }

    /** An ExposeApi whose sendFraudMessage records the request, or throws when [fail] is set. */
    private fun exposeApi(fail: Boolean) = Proxy.newProxyInstance(
        ExposeApi::class.java.classLoader,
        arrayOf(ExposeApi::class.java),
    ) { _, method, args ->
        check(method.name == "sendFraudMessage")
        // The exception is thrown before the request is recorded, so a failed send leaves sent
        // empty.
        if (fail) throw IOException("offline")
        sent += args[0] as ExposeApi.FraudRequest
        Unit
    } as ExposeApi

    private fun send(fail: Boolean, email: String): Boolean = runBlocking {
        val service = FraudService(exposeApi(fail), FraudReporting(reporting), BackgroundDispatcherProvider(Dispatchers.Unconfined))
        // Listening starts before the send, so a result emitted during sendFraudMessage is not
        // missed by first().
        val result = async(Dispatchers.Unconfined) { service.sendFraudRequestResult.first() }
        // Gives the collector a turn to suspend in first() before the message goes out.
        yield()
        service.sendFraudMessage("123", "fake_listing", email, "text")
        // Any result other than Success, such as the one after the IOException, gives false.
        result.await() == SendFraudRequestResult.Success
    }

    @Test
    fun `a sent report is tracked with its reason, a blank email goes as null`() {
        assertTrue(send(fail = false, email = ""))

        // The empty email is passed on as null; the other three values arrive unchanged.
        assertEquals(listOf(ExposeApi.FraudRequest("123", "fake_listing", null, "text")), sent)
        // single() fails unless exactly one ReportingEvent was tracked.
        val event = tracked.filterIsInstance<ReportingEvent>().single()
        assertEquals("fake_listing", event.parameters[ReportingParameter("reason")])
    }

    @Test
    fun `a failed report answers false and tracks nothing`() {
        assertFalse(send(fail = true, email = "a@b.at"))
        assertTrue(tracked.isEmpty())
    }
}
