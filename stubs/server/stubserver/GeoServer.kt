// Stand-in for the app's geo service and the portal's link decoder, which these machines lack: serves the place
// lookups of locationsearch/api/GacSearchApi (places whose name matches a typed text, places by id, a place's
// parent, children and siblings), the region shapes of expose/activity/map/data/GacShapesApi (the box around the
// listings in a place) and decodes the regional result-list links of resultlist/regionaldeeplink/RegionalDeeplinkApi
// (/regional/<place>/<type>-<mieten|kaufen>, or without /regional/ as an app link's path) into their search
// parameters and place. Its geo hierarchy: the
// federal states and their cities from stubs/server/geo.csv, by the app's location ids (1040009 for Wien, 1040009001
// for its city), and below each city the postcodes of the listings in it (listings.csv). ListingServer registers it.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder

/** A place of the hierarchy: a federal state (region), a city or a postcode; town is the listings' name of it. */
class Place(val id: String, val type: String, val label: String, val parent: String?, val town: String?)

class GeoServer(private val listings: List<Listing>, file: File = File("stubs/server/geo.csv")) {
  private val json = Moshi.Builder().build().adapter(Any::class.java)

  private val regions = file.readLines().drop(1).filter { it.isNotBlank() }.map { line ->
    val f = line.split(';')
    Place(f[0], f[1], f[2], f[3].ifEmpty { null }, f.getOrNull(4)?.ifEmpty { null })
  }

  /** The states and cities, then the listings' postcodes, each under the city of its listings' town in their state. */
  val places: List<Place> = regions + listings.distinctBy { it.zip }.sortedBy { it.zip }.map { l ->
    val city = regions.find { it.type == "city" && it.parent == l.geo.getOrNull(1) && it.town == l.city }
    Place(l.zip, "postcode", "${l.zip} ${l.city}", city?.id ?: l.geo.getOrNull(1), l.city)
  }

  private val byId = places.associateBy { it.id }

  /** A place by its id, by its id below the country's prefix 1040 (the shapes' form), or by a listing's geo id (state-zip). */
  fun find(id: String): Place? = byId[id] ?: byId["1040$id"] ?: Regex("\\d+-(\\d+)").matchEntire(id)?.let { byId[it.groupValues[1]] }

  /** The ids of the places a listing lies in: its own geo ids, its postcode and the places above it. */
  fun placesOf(l: Listing): List<String> = l.geo + generateSequence(byId[l.zip]) { p -> p.parent?.let { byId[it] } }.map { it.id }

  /** Serves /api/gac/...: search/{text}, geoEntities, entityContext/{id} and shape/{id}. */
  fun gac(exchange: HttpExchange) {
    val path = exchange.requestURI.path.removePrefix("/api/gac/")
    val query = exchange.requestURI.rawQuery
    val body: Any? = when {
      path.startsWith("search/") -> mapOf("hits" to search(path.removePrefix("search/"), values(query, "types")).map(::hit))
      path == "geoEntities" -> values(query, "geoId").mapNotNull(::find).map { p ->
        mapOf("label" to p.label, "labels" to ancestors(p).map { it.label }, "geoId" to p.id, "type" to p.type)
      }
      path.startsWith("entityContext/") -> find(path.removePrefix("entityContext/"))?.let(::context)
      path.startsWith("shape/") -> path.removePrefix("shape/").let { id ->
        if (id.startsWith("P040-")) byId[id.removePrefix("P040-")] else find(id.removePrefix("1040"))
      }?.let(::shape)
      else -> null
    }
    send(exchange, body)
  }

  /** The places whose name (or town) holds the text, of the asked types; those starting with it first. */
  fun search(text: String, types: List<String>): List<Place> {
    val typed = text.trim()
    fun named(p: Place, match: (String) -> Boolean) = match(p.label) || p.town?.let(match) == true
    return places.filter { p -> (types.isEmpty() || p.type in types) && named(p) { it.contains(typed, ignoreCase = true) } }
      .sortedBy { p -> !named(p) { it.startsWith(typed, ignoreCase = true) } }
  }

  /** A search hit as GacSearchResponse.LocationDto: a postcode by its zipCode, any other place by its regionId. */
  private fun hit(p: Place) = mapOf("label" to p.label, "type" to p.type) +
    if (p.type == "postcode") mapOf("zipCode" to p.id) else mapOf("regionId" to p.id)

  private fun ancestors(p: Place) = generateSequence(p) { it.parent?.let(byId::get) }.toList()

  /** The RelatedLocationsResponse of a place: its parent, its sub-regions and the regions beside it (itself among them). */
  private fun context(p: Place): Map<String, Any?> {
    fun location(p: Place) = mapOf("id" to p.id, "label" to p.label, "type" to p.type)
    return mapOf(
      "parent" to p.parent?.let(byId::get)?.let(::location), "current" to location(p),
      "children" to regions.filter { it.parent == p.id }.map(::location),
      "siblings" to regions.filter { it.parent == p.parent && it.type == p.type }.map(::location),
    )
  }

  /** The GacShape of a place: a polygon around its listings (a little wider than they stand), or none without listings. */
  private fun shape(p: Place): Map<String, Any?>? {
    val inside = listings.filter { p.id in placesOf(it) }.ifEmpty { return null }
    val (south, north) = inside.minOf { it.lat } - 0.005 to inside.maxOf { it.lat } + 0.005
    val (west, east) = inside.minOf { it.lon } - 0.005 to inside.maxOf { it.lon } + 0.005
    val ring = listOf(listOf(west, south), listOf(east, south), listOf(east, north), listOf(west, north), listOf(west, south))
    return mapOf(
      "id" to p.id, "name" to p.label, "gacLabel" to p.label, "type" to p.type,
      "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(ring)),
    )
  }

  /**
   * Decodes a regional link's path (POST {"URL": ...}), with or without its leading /regional/ (is24at://regional/...
   * sends only what follows its host): each segment names a place below the one before it (its name
   * or town, lower case, umlauts spelled out, other signs as '-'), the last may name the type and transfer
   * (wohnung-mieten). The answer opens the result list for that place and type; a path it can't read goes to the site.
   */
  fun decode(exchange: HttpExchange) {
    val url = (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["URL"].toString()
    val segments = url.substringBefore('?').removePrefix("/regional/").split('/').filter { it.isNotEmpty() }
    var place: Place? = null
    var params = mapOf<String, String>()
    val decoded = segments.isNotEmpty() && segments.all { segment ->
      val kind = Regex("([a-z]+)-(mieten|kaufen)").matchEntire(segment)?.groupValues
      val estate = ESTATE_TYPES[kind?.get(1) ?: segment]
      if (estate != null) {
        val transfer = kind?.let { TRANSFER_TYPES.getValue(it[2]) }?.let { (residential, commercial) ->
          if (estate.second == "COMMERCIAL") commercial else residential
        }
        params = listOfNotNull(
          estate.first?.let { "estateType" to it }, "useType" to estate.second, transfer?.let { "transferType" to it },
        ).toMap()
        true
      } else {
        val parent = place
        place = places.find { p -> (parent == null || p.parent == parent.id) && (slug(p.label) == segment || p.town?.let(::slug) == segment || p.id == segment) }
        place != null
      }
    }
    send(exchange, mapOf(
      "exactMatch" to decoded, "params" to params, "URL" to if (decoded) url else "https://www.property-portal.example$url",
      "redirectType" to if (decoded) "resultlist" else "outside",
      "spots" to listOfNotNull(place?.takeIf { decoded }?.let { p ->
        mapOf("label" to p.label, "type" to p.type, "geoHierarchy" to ancestors(p).reversed().map { it.id }, "value" to p.id)
      }),
    ))
  }

  private fun send(exchange: HttpExchange, body: Any?) {
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  companion object {
    /** The links' type words: the estate type (REST name, none for all) and use type each stands for. */
    private val ESTATE_TYPES = mapOf(
      "wohnung" to ("APARTMENT" to "RESIDENTIAL"), "haus" to ("HOUSE" to "RESIDENTIAL"),
      "grundstueck" to ("PROPERTY" to "RESIDENTIAL"), "garage" to ("PARKING_PLACE" to "RESIDENTIAL"),
      "zimmer" to ("ROOM" to "RESIDENTIAL"), "immobilien" to (null to "RESIDENTIAL"),
      "buero" to ("OFFICE" to "COMMERCIAL"), "geschaeftslokal" to ("RETAIL" to "COMMERCIAL"),
    )

    /** The links' transfer words: the app's transfer-type names (TransferType.restapiNames) for living and business. */
    private val TRANSFER_TYPES = mapOf("mieten" to ("rent" to "rent_lease"), "kaufen" to ("buy" to "buy_leasehold"))

    fun slug(name: String) = name.lowercase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss")
      .replace(Regex("[^a-z0-9]+"), "-").trim('-')

    /** Every value of a repeated query parameter. */
    fun values(rawQuery: String?, name: String): List<String> = rawQuery.orEmpty().split('&')
      .filter { it.substringBefore('=') == name }.map { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
  }
}
