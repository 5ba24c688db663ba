// Stand-in for the account services of the app's server, which these machines lack: the profile of
// profile/base/api/ProfileApi (GET/PATCH /api/profile), the drafts (my listings) of offer/api/OfferApi
// (GET /ppa/draft/v3, POST /ppa/draft/{id}/unpublish, DELETE /ppa/draft/{id}) and its subscription cancel
// (POST /api/payment/subscriptions/{checkoutId}/cancel). The account is the one that the request's bearer token
// names (its sub and email claims, as the sign-in stand-in stubs/okta makes the token); a request without an
// unexpired one is answered 401. Each account starts as a plain private account without paid features (no
// Plus), with the drafts of stubs/server/drafts.json; both are kept in memory while the server runs.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.util.Base64

class AccountServer(private val draftsFile: File = File("stubs/server/drafts.json")) {
  private val json = Moshi.Builder().build().adapter(Any::class.java)
  /** The accounts' profiles by their sub. */
  val profiles = HashMap<String, MutableMap<String, Any?>>()
  private val drafts = HashMap<String, MutableList<MutableMap<String, Any?>>>()

  fun register(http: HttpServer) {
    http.createContext("/api/profile") { exchange -> respond(exchange) { sub, email -> profile(exchange, sub, email) } }
    http.createContext("/ppa/draft") { exchange -> respond(exchange) { sub, _ -> draft(exchange, sub) } }
    http.createContext("/api/payment/subscriptions") { exchange -> respond(exchange) { sub, _ -> cancel(exchange, sub) } }
  }

  /** Answers the handler's body (404 for null, 204 for Unit) for the token's account, or 401 without one. */
  private fun respond(exchange: HttpExchange, handler: (String, String?) -> Any?) {
    val claims = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.split('.')?.getOrNull(1)
      ?.let { runCatching { json.fromJson(String(Base64.getUrlDecoder().decode(it))) as Map<*, *> }.getOrNull() }
    val expired = (claims?.get("exp") as? Number)?.let { it.toLong() < System.currentTimeMillis() / 1000 } ?: true
    val sub = claims?.get("sub") as? String
    val body = if (sub == null || expired) null else synchronized(this) { handler(sub, claims["email"] as? String) }
    if (body == Unit) {
      exchange.sendResponseHeaders(204, -1)
      exchange.close()
      return
    }
    val code = if (sub == null || expired) 401 else if (body == null) 404 else 200
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"${if (code == 401) "unauthorized" else "not found"}"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  /** The account's profile (GET), or it updated with the request's non-null fields (PATCH). */
  private fun profile(exchange: HttpExchange, sub: String, email: String?): Any? {
    val profile = profiles.getOrPut(sub) {
      mutableMapOf("accountType" to "PRIVATE", "email" to email, "features" to mapOf("CONSUMER_PLUS" to mapOf("active" to false)))
    }
    return when (exchange.requestMethod) {
      "GET" -> profile
      "PATCH" -> profile.also { stored ->
        (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>).forEach { (key, value) ->
          if (value != null && key !in setOf("accountType", "email", "features")) stored[key as String] = value
        }
      }
      else -> null
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun draftsOf(sub: String) = drafts.getOrPut(sub) {
    (json.fromJson(draftsFile.readText()) as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
  }

  /** Lists the drafts (GET /ppa/draft/v3), takes one offline (POST .../{id}/unpublish) or deletes one (DELETE .../{id}). */
  private fun draft(exchange: HttpExchange, sub: String): Any? {
    val path = exchange.requestURI.path.removePrefix("/ppa/draft").trim('/')
    val list = draftsOf(sub)
    return when {
      path == "v3" && exchange.requestMethod == "GET" -> list
      path.endsWith("/unpublish") && exchange.requestMethod == "POST" ->
        list.find { it["id"] == path.removeSuffix("/unpublish") }?.let { draft ->
          draft.remove("liveId")
          draft["state"] = "INACTIVE"
          Unit
        }
      exchange.requestMethod == "DELETE" -> if (list.removeIf { it["id"] == path }) Unit else null
      else -> null
    }
  }

  /** Cancels the subscriptions of the draft with the checkout id (POST .../{checkoutId}/cancel). */
  private fun cancel(exchange: HttpExchange, sub: String): Any? {
    val checkoutId = exchange.requestURI.path.removePrefix("/api/payment/subscriptions/").removeSuffix("/cancel")
    if (exchange.requestMethod != "POST") return null
    val draft = draftsOf(sub).find { it["checkoutId"] == checkoutId } ?: return null
    draft["subscriptions"] = (draft["subscriptions"] as List<*>).map { (it as Map<*, *>) + ("status" to "CANCELLED") }
    return Unit
  }
}
