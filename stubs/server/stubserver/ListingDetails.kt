// Stand-in for the listing server's detail fields (part of stubs/server/stubserver/ListingServer.kt's
// listing answers): a listing's description and notes, its facilities, street and house number, its
// provider (name, phone), tour options, the login or feature requirements for contacting it and, for an
// editorial listing, the page it is published on, read from the named columns at the end of
// stubs/server/listings.csv, and written in the ExposeV3Response
// shape that expose/api/ExposeResponseJsonAdapter parses. A row without those columns has none of them.
package stubserver

/** The listing's answer with its detail columns merged in (nested objects are joined, not replaced). */
fun withDetails(l: Listing, answer: Map<String, Any?>): Map<String, Any?> {
  val d = l.details.filterValues { it.isNotEmpty() }
  fun list(name: String) = d[name]?.split(',')?.filter { it.isNotEmpty() }
  val name = d["contactName"]?.split(' ', limit = 2)
  val requires = list("requires").orEmpty()
  val details = mapOf(
    "description" to mapOf(
      "descriptionNote" to d["description"], "locationNote" to d["locationNote"], "miscellaneousNote" to d["otherNote"],
    ),
    "localization" to mapOf("address" to mapOf("street" to d["street"], "streetNumber" to d["houseNumber"])),
    "fitting" to list("facilities")?.let { mapOf("facilities" to it) },
    "contact" to name?.let {
      mapOf("firstName" to it.first(), "lastName" to it.getOrNull(1), "phone" to d["contactPhone"]?.let { p -> mapOf("main" to p) })
    },
    "object" to list("tours")?.let { tours ->
      mapOf("tourOptions" to tours.map { mapOf("type" to it.substringBefore(':'), "url" to it.substringAfter(':')) })
    },
    // An editorial listing is marked so and links its page (an attachment of the links type).
    "type" to d["editorialLink"]?.let { mapOf("propertyTypeAttribute" to mapOf("isEditorialProperty" to true)) },
    "attachments" to d["editorialLink"]?.let { listOf(mapOf("type" to "links", "title" to l.title, "url" to it)) },
    "meta" to requires.takeIf { it.isNotEmpty() }?.let {
      mapOf(
        "userRequirements" to mapOf(
          "contact" to mapOf(
            "login" to mapOf("required" to ("login" in it)),
            "features" to it.filter { f -> f != "login" }.map { f -> mapOf("name" to f) },
          ),
        ),
      )
    },
  )
  return merge(answer, details)
}

@Suppress("UNCHECKED_CAST")
private fun merge(a: Map<String, Any?>, b: Map<String, Any?>): Map<String, Any?> {
  val out = LinkedHashMap(a)
  for ((key, value) in b) {
    val old = out[key]
    out[key] = when {
      value == null -> old
      old is Map<*, *> && value is Map<*, *> -> merge(old as Map<String, Any?>, value as Map<String, Any?>)
      else -> value
    }
  }
  return out.filterValues { it != null && (it !is Map<*, *> || it.isNotEmpty()) }
}
