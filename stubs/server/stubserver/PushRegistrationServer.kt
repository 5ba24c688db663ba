// Stand-in for the push registration server of push/registration/PushRegistrationServiceApi, which these
// machines lack: registers a device's push token (POST /api/ans/token, answering a device id and its JWT),
// updates a registered device's token (PUT /api/ans/token/{id}) and takes a signed-in user's announcement of
// a device (POST /api/ans/device/auth, by the device's JWT and a bearer token). It keeps the tokens in memory
// while it runs; the push service that would send to them is not rebuilt, so no push is ever sent.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.Base64
import java.util.Collections

class PushRegistrationServer : HttpHandler {
  private val json = Moshi.Builder().build().adapter(Any::class.java)

  /** Each registered device's current push token, by device id, in registration order. */
  val tokens: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())

  /** The bearer token that announced each device, by device id. */
  val logins = LinkedHashMap<String, String>()

  /** The JWT handed out for a device: its id as subject, unsigned. */
  private fun jwt(id: String) = listOf("""{"alg":"none"}""", """{"sub":"$id"}""")
    .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

  override fun handle(exchange: HttpExchange) {
    val path = exchange.requestURI.path
    val request = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { json.fromJson(it) as? Map<*, *> }
    val body: Any? = synchronized(tokens) {
      val token = request?.get("token") as? String
      when {
        path == "/api/ans/token" && exchange.requestMethod == "POST" && token != null -> {
          val id = (tokens.size + 1).toString()
          tokens[id] = token
          mapOf("is24DeviceId" to id, "is24DeviceIdJwt" to jwt(id))
        }
        path.startsWith("/api/ans/token/") && exchange.requestMethod == "PUT" && token != null ->
          path.removePrefix("/api/ans/token/").takeIf { it in tokens }?.let { id -> tokens[id] = token; emptyMap<String, Any>() }
        path == "/api/ans/device/auth" && exchange.requestMethod == "POST" -> {
          val id = tokens.keys.find { jwt(it) == request?.get("is24DeviceIdJwt") }
          val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
          if (id != null && !bearer.isNullOrBlank()) emptyMap<String, Any>().also { logins[id] = bearer } else null
        }
        else -> null
      }
    }
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }
}
