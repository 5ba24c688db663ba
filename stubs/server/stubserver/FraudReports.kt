// Stand-in for the listing server's fraud report endpoint (common/api/ExposeApi.sendFraudMessage,
// POST /api/psa/is24/fraud): takes a report on a listing that the stand-in holds and keeps it in
// `reports` (the server would pass it on to its review team); a report on an unknown listing is 404.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

class FraudReports(private val listings: List<Listing>) : HttpHandler {
  private val json = Moshi.Builder().build().adapter(Any::class.java)

  /** The reports received, in order: exposeId, reason, and the email and message when given. */
  val reports = mutableListOf<Map<*, *>>()

  override fun handle(exchange: HttpExchange) {
    val report = if (exchange.requestMethod == "POST") json.fromJson(exchange.requestBody.reader().readText()) as? Map<*, *> else null
    val taken = report != null && report["reason"] != null && listings.any { it.id == report["exposeId"] }
    if (taken) synchronized(reports) { reports += report!! }
    val bytes = (if (taken) "{}" else """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (taken) 200 else 404, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }
}
