// Stand-in for the app's listing server, which these machines lack: serves the listing-search calls
// of common/api/PsaSearchApi (Home's listings, the result list, similar and id lookups) and
// common/api/ExposeApi's single listing and a project's units (the listings naming it as parent)
// from the listings in stubs/server/listings.csv, filtering, sorting and paging by each request's
// parameters, and a listing's partner links from stubs/server/partner-links.csv (none: an empty list);
// keeps the saved searches of savedsearch/SavedSearchApi and the shortlist of
// android/api/shortlist/ShortlistApi (in memory, while it runs) and takes contact/api/ContactApi's
// contact requests for those listings (contactRequests); serves finance/api/FinancingPartnerApi's financing
// partners for a postcode and household income from stubs/server/finance-partners.csv, computes their financing
// forecast (an annuity loan at the partners' rates) and takes FinancingLeadApi's finance leads (financeLeads).
// A listing's pictures are the files stubs/server/pictures/<id>-*.png (plain placeholders), served under /pictures/,
// and the files of stubs/server/static-json under /static-json/. Registered here as well: GeoServer (geo lookups,
// regional links), AccountServer (profile, my listings), PushRegistrationServer (push tokens) and FraudReports.
// Answers have the PsaPageResponse/ExposeV3Response shape. The app reaches it through the api.host
// setting (inject/ApiHostInterceptor).
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sqrt

class Listing(
  val id: String, val estateType: String, val transferType: String, val useType: String, val title: String,
  val price: Double, val area: Double, val rooms: Double, val city: String, val zip: String,
  val geo: List<String>, val lat: Double, val lon: Double, val created: Instant, val features: List<String>,
  val parent: String? = null,
  /** The detail columns after `parent` (listings.csv's header names them), see ListingDetails.kt. */
  val details: Map<String, String> = emptyMap(),
)

class ListingServer(private val listings: List<Listing>, private val pictures: File = File("stubs/server/pictures")) {
  private val json = Moshi.Builder().build().adapter(Any::class.java)
  private val geo = GeoServer(listings)
  private var server: HttpServer? = null
  private var base = ""

  /** Serves on 127.0.0.1 at the given port (0: any free one); returns the base URL. */
  fun start(port: Int = 0): String {
    val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    http.createContext("/") { exchange -> respond(exchange) }
    http.createContext("/api/fulfillments") { exchange -> fulfillments(exchange) }
    http.createContext("/api/uss/shortlist") { exchange -> shortlist(exchange) }
    http.createContext("/api/partner/fin-partner") { exchange -> finance(exchange) }
    http.createContext("/api/finance/autoDistributedLead") { exchange -> finance(exchange) }
    http.createContext("/api/partner/financing-forecast") { exchange -> finance(exchange) }
    http.createContext("/api/ans", pushRegistrations)
    http.createContext("/api/psa/is24/fraud", fraudReports)
    accounts.register(http)
    http.createContext("/api/gac") { exchange -> geo.gac(exchange) }
    http.createContext("/portal/api/urls/decode") { exchange -> geo.decode(exchange) }
    http.start()
    server = http
    base = "http://127.0.0.1:${http.address.port}"
    return base
  }

  fun stop() = server?.stop(0)

  /** The fraud reports taken (FraudReports.kt). */
  val fraudReports = FraudReports(listings)
  /** The signed-in users' profiles and listings (AccountServer). */
  val accounts = AccountServer()

  private fun respond(exchange: HttpExchange) {
    val picture = exchange.requestURI.path.removePrefix("/pictures/").takeIf { it != exchange.requestURI.path }
      ?.let { name -> File(pictures, name).takeIf { it.isFile && it.parentFile == pictures } }
    // The static JSON files (the nationalities that finance's contact step offers) come from stubs/server/static-json.
    val staticJson = exchange.requestURI.path.removePrefix("/static-json/").takeIf { it != exchange.requestURI.path }
      ?.let { name -> File(pictures.parentFile, "static-json").let { dir -> File(dir, name).takeIf { it.isFile && it.parentFile == dir } } }
    if (staticJson != null) {
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(200, staticJson.length())
      exchange.responseBody.use { it.write(staticJson.readBytes()) }
      return
    }
    if (picture != null) {
      exchange.responseHeaders.add("Content-Type", "image/png")
      exchange.sendResponseHeaders(200, picture.length())
      exchange.responseBody.use { it.write(picture.readBytes()) }
      return
    }
    val query = parameters(exchange.requestURI.rawQuery)
    val body = if (exchange.requestMethod == "POST") {
      receive(exchange.requestURI.path, exchange.requestBody.reader().readText())
    } else answer(exchange.requestURI.path, query)
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  /** The shortlist of ShortlistApi: listing ids with the time each was saved, in saving order. */
  private val shortlist = LinkedHashMap<String, String>()

  /** Lists (GET, its ids; .../complete, its entries), saves (PATCH .../{id}, a listing it holds) and removes (DELETE .../{id}). */
  private fun shortlist(exchange: HttpExchange) {
    val id = exchange.requestURI.path.removePrefix("/api/uss/shortlist").trim('/')
    val body: Any? = synchronized(shortlist) {
      when (exchange.requestMethod) {
        "GET" -> when (id) {
          "" -> shortlist.keys.toList()
          "complete" -> shortlist.map { (exposeId, createdAt) -> mapOf("exposeId" to exposeId, "createdAt" to createdAt) }
          else -> null
        }
        "PATCH" -> if (listings.any { it.id == id }) emptyMap<String, Any>().also { shortlist[id] = Instant.now().toString() } else null
        "DELETE" -> shortlist.remove(id)?.let { emptyMap<String, Any>() }
        else -> null
      }
    }
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  /** The saved searches (fulfillments) of SavedSearchApi, as the server keeps them: in creation order. */
  val savedSearches = mutableListOf<Map<String, Any?>>()
  private var savedSearchIds = 0

  /** The latest search that the app stored (fulfillments/latest-search). */
  private var latestSearch: Map<String, Any?>? = null

  /** The stored form of a create request: the search's filter with an id, its channels (none for the latest search). */
  private fun fulfillment(id: String, exchange: HttpExchange): Map<String, Any?> {
    @Suppress("UNCHECKED_CAST")
    val request = json.fromJson(exchange.requestBody.reader().readText()) as Map<String, Any?>
    // The request's filter holds strings; the stored one, like a search's, holds flags as booleans.
    val filter = (request["filter"] as Map<*, *>).mapValues { (_, v) -> v.toString().toBooleanStrictOrNull() ?: v }
    return mapOf(
      "id" to id, "label" to request["label"], "title" to request["title"],
      "channels" to (request["channels"] ?: emptyList<String>()), "createdAt" to Instant.now().toString(), "filter" to filter,
    )
  }

  /**
   * Lists (GET), creates (POST, answering the stored search), deletes (DELETE .../{id}) saved searches and sets
   * a saved search's channels (PUT .../{id}/channels).
   */
  private fun fulfillments(exchange: HttpExchange) {
    val id = exchange.requestURI.path.removePrefix("/api/fulfillments").trim('/')
    val body: Any? = synchronized(savedSearches) {
      when {
        id.isEmpty() && exchange.requestMethod == "GET" -> mapOf("fulfillments" to savedSearches.toList())
        id.isEmpty() && exchange.requestMethod == "POST" ->
          fulfillment((++savedSearchIds).toString(), exchange).also { savedSearches += it }
        // The device's latest search, replaced by each search's POST; it is no saved search. Its GET is not served: the
        // app keeps the latest search it stored itself.
        id == "latest-search" && exchange.requestMethod == "POST" -> fulfillment(id, exchange).also { latestSearch = it }
        exchange.requestMethod == "DELETE" -> if (savedSearches.removeIf { it["id"] == id }) emptyMap<String, Any>() else null
        id.endsWith("/channels") && exchange.requestMethod == "PUT" -> channels(id.removeSuffix("/channels"), exchange)
        else -> null
      }
    }
    val bytes = (body?.let { json.toJson(it) } ?: """{"message":"not found"}""").toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  /** Stores the request's channels (ActiveChannelsRequest) in the saved search; answers the saved search, null if none has the id. */
  private fun channels(id: String, exchange: HttpExchange): Map<String, Any?>? {
    val index = savedSearches.indexOfFirst { it["id"] == id }.takeIf { it >= 0 } ?: return null
    val request = json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>
    return (savedSearches[index] + ("channels" to (request["channels"] ?: emptyList<String>()))).also { savedSearches[index] = it }
  }

  /** The devices' push tokens (PushRegistrationServer). */
  val pushRegistrations = PushRegistrationServer()

  /** The finance leads received, in order (the lead service would hand each to the selected partners). */
  val financeLeads = mutableListOf<Map<*, *>>()

  /**
   * The partners serving a postcode (a partner lists the postcodes' first digits it serves; none: every
   * region) for at least its minimum yearly household income; without a postcode, all of them. A lead
   * (POST) goes to the partners for its postcode and income, and is answered with them.
   */
  private fun finance(exchange: HttpExchange) {
    val partners = partners()
    fun forRegion(zip: String?, income: Double?) = partners.filter { p ->
      (zip == null || p.zipPrefixes.isEmpty() || p.zipPrefixes.any { zip.startsWith(it) }) &&
        (income == null || income >= p.minIncome)
    }.map { mapOf("id" to it.id, "name" to it.name, "type" to it.type, "interestRate" to it.interestRate) }
    val body: Any = if (exchange.requestMethod == "POST") {
      val lead = json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>
      val input = lead["userInput"] as? Map<*, *>
      synchronized(financeLeads) { financeLeads += lead }
      mapOf(
        "id" to financeLeads.size.toString(),
        "selectedPartners" to forRegion(input?.get("zip")?.toString(), (input?.get("householdIncome") as? Number)?.toDouble()),
      )
    } else if (exchange.requestURI.path == "/api/partner/financing-forecast") {
      forecast(parameters(exchange.requestURI.rawQuery), partners.map { it.interestRate })
    } else {
      val query = parameters(exchange.requestURI.rawQuery)
      forRegion(query["localization.address.zip"], query["userInput.householdIncome"]?.toDoubleOrNull())
    }
    val bytes = json.toJson(body).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  /**
   * An annuity loan of the price and additional costs less the own funds over the credit period, at the
   * partners' average rate (the range at their lowest and highest); the monthly rate split into its
   * shares of price, additional costs and interest.
   */
  private fun forecast(query: Map<String, String>, rates: List<Double>): Map<String, Any?> {
    val price = query["buyingPrice"]?.toDoubleOrNull() ?: 0.0
    val additional = query["additionalCosts"]?.toDoubleOrNull() ?: 0.0
    val loan = (price + additional - (query["ownFunds"]?.toDoubleOrNull() ?: 0.0)).coerceAtLeast(0.0)
    val months = (query["creditPeriod"]?.toIntOrNull() ?: 30) * 12
    fun monthly(rate: Double) = (rate / 100 / 12).let { r -> if (r == 0.0) loan / months else loan * r / (1 - Math.pow(1 + r, -months.toDouble())) }
    val rate = rates.average()
    val monthlyMortgage = monthly(rate)
    val interest = monthlyMortgage * months - loan
    // The loan pays the price first, then the additional costs.
    val loanForAdditional = minOf(additional, loan)
    val shares = listOf(loan - loanForAdditional, loanForAdditional, interest).map { it / months }
    fun percent(part: Double) = if (monthlyMortgage > 0) part * 100 / monthlyMortgage else 0.0
    return mapOf(
      "loanBase" to loan - loanForAdditional, "averageInterestRate" to rate, "loan" to loan, "additionalCosts" to additional,
      "totalMortgage" to monthlyMortgage * months, "interest" to interest,
      "monthlyBuyingPrice" to shares[0], "buyingPricePercentage" to percent(shares[0]),
      "monthlyAdditionalCosts" to shares[1], "additionalCostsPercentage" to percent(shares[1]),
      "monthlyInterest" to shares[2], "interestPercentage" to percent(shares[2]),
      "monthlyMortgage" to monthlyMortgage,
      "monthlyMortgageLowerRange" to monthly(rates.min()), "monthlyMortgageHigherRange" to monthly(rates.max()),
    )
  }

  private class Partner(
    val id: String, val name: String, val type: String, val interestRate: Double, val zipPrefixes: List<String>, val minIncome: Double,
  )

  /** Reads finance-partners.csv: a header line, then one partner a line, fields split by ';'. */
  private fun partners(): List<Partner> = File("stubs/server/finance-partners.csv").readLines().drop(1)
    .filter { it.isNotBlank() }
    .map { line ->
      val f = line.split(';')
      Partner(f[0], f[1], f[2], f[3].toDouble(), f[4].split(',').filter { it.isNotEmpty() }, f[5].toDouble())
    }

  /** Reads partner-links.csv: a header line, then one link a line (its listing, category, category text, link text, address), fields split by ';'. */
  private fun partnerLinks(): List<Map<String, String>> = File("stubs/server/partner-links.csv").readLines().let { lines ->
    val header = lines.first().split(';')
    lines.drop(1).filter { it.isNotBlank() }.map { header.zip(it.split(';')).toMap() }
  }

  /** The contact requests received, in order (the lead service would pass each to the listing's provider). */
  val contactRequests = mutableListOf<Map<*, *>>()

  /** Takes a contact request for a listing it holds; answers with the sender's address, as the lead service does. */
  fun receive(path: String, body: String): Map<String, Any?>? {
    if (path != "/api/lead-service/contactRequests") return null
    val request = json.fromJson(body) as? Map<*, *> ?: return null
    if (listings.none { it.id == request["propertyId"] }) return null
    synchronized(contactRequests) { contactRequests += request }
    return mapOf("email" to request["email"])
  }

  /** The page for a request path and its parameters; null for a path it does not serve. */
  fun answer(path: String, query: Map<String, String>): Map<String, Any?>? {
    val similar = Regex("/api/psa/is24/property/([^/]+)/similar").matchEntire(path)
    Regex("/api/psa/is24/property/([^/]+)/children").matchEntire(path)?.let { project ->
      return mapOf("children" to listings.filter { it.parent == project.groupValues[1] }.map(::toJson))
    }
    Regex("/api/psa/is24/property/([^/]+)/adpartnerlinks").matchEntire(path)?.let { listing ->
      return mapOf("result" to partnerLinks().filter { it["listing"] == listing.groupValues[1] }.map { it - "listing" })
    }
    Regex("/api/psa/is24/property/([^/]+)").matchEntire(path)?.let { one ->
      return listings.find { it.id == one.groupValues[1] }?.let(::toJson)
    }
    val hits = when {
      path == "/api/psa/is24/properties/search" -> search(query)
      path == "/api/psa/is24/properties/search/features" ->
        search(query).filter { listing -> query["features"].orEmpty().split(',').any { it in listing.features } }
      path == "/api/psa/is24/properties/search/expose-ids" ->
        query["exposeIds"].orEmpty().split(',').mapNotNull { id -> listings.find { it.id == id } }
      similar != null -> listings.find { it.id == similar.groupValues[1] }
        ?.let { of -> listings.filter { it.id != of.id && it.estateType == of.estateType && it.transferType == of.transferType } }
        .orEmpty()
      else -> return null
    }
    val size = query["size"]?.toIntOrNull() ?: 20
    val from = query["from"]?.toIntOrNull() ?: 0
    return mapOf(
      "totalHits" to hits.size,
      "numberOfPages" to if (size > 0) ceil(hits.size / size.toDouble()).toInt() else 0,
      "page" to if (size > 0) from / size else 0,
      "hits" to hits.drop(from).take(size).map(::toJson),
    )
  }

  private fun search(query: Map<String, String>): List<Listing> {
    fun list(name: String) = query[name]?.split(',')?.filter { it.isNotEmpty() }
    fun inRange(name: String, value: Double) =
      query["${name}From"]?.toDoubleOrNull()?.let { value >= it } != false &&
        query["${name}To"]?.toDoubleOrNull()?.let { value <= it } != false
    val lat = query["lat"]?.toDoubleOrNull()
    val lon = query["lon"]?.toDoubleOrNull()
    val radius = query["radius"]?.toDoubleOrNull()
    val transfer = list("typeTransferType")?.map { TRANSFER_TYPES[it] ?: it.uppercase() }
    val places = (list("localizationGeoHierarchy").orEmpty() + list("zipCode").orEmpty()).ifEmpty { null }
    val matches = listings.filter { l ->
      list("typeEstateType")?.contains(l.estateType) != false &&
        query["typeUseType"].let { it == null || it == l.useType } &&
        transfer?.contains(l.transferType) != false &&
        list("countryCode")?.contains(l.geo.first()) != false &&
        // The places picked (regions, cities, postcodes): a listing in any of them.
        places?.any { it in geo.placesOf(l) } != false &&
        (lat == null || lon == null || radius == null || distance(l, lat, lon) <= radius) &&
        inRange("priceInformationPrimaryPrice", l.price) && inRange("areaPrimaryArea", l.area) &&
        inRange("areaNumberOfRooms", l.rooms) && inRange("priceSqm", l.price / l.area) &&
        query["createdSince"].let { it == null || !l.created.isBefore(Instant.parse(it)) } &&
        list("keywords")?.all { l.title.contains(it, ignoreCase = true) } != false
    }
    return when (query["sort"]) {
      "PRICE_DESC" -> matches.sortedByDescending { it.price }
      "PRICE_ASC" -> matches.sortedBy { it.price }
      "AREA_DESC" -> matches.sortedByDescending { it.area }
      "AREA_ASC" -> matches.sortedBy { it.area }
      "CREATED_DESC" -> matches.sortedByDescending { it.created }
      "DISTANCE" -> if (lat != null && lon != null) matches.sortedBy { distance(it, lat, lon) } else matches
      "RANDOM" -> matches.shuffled()
      else -> matches
    }
  }

  private fun toJson(l: Listing): Map<String, Any?> = withDetails(l, mapOf(
    "meta" to mapOf("exposeId" to l.id, "parentId" to l.parent, "creation" to mapOf("date" to l.created.toString())),
    "type" to mapOf(
      "estateType" to l.estateType, "transferType" to l.transferType, "useType" to l.useType,
      // A project is a listing that other listings name as their parent.
      "propertyTypeAttribute" to mapOf("isDeveloperProject" to listings.any { it.parent == l.id }),
    ),
    "description" to mapOf("title" to l.title),
    "pictures" to pictures.list().orEmpty().filter { it.startsWith("${l.id}-") }.sorted()
      .map { mapOf("url" to "$base/pictures/$it", "title" to it.substringBeforeLast('.')) },
    "area" to mapOf("primaryArea" to l.area, "numberOfRooms" to l.rooms.takeIf { it > 0 }),
    "priceInformation" to mapOf("primaryPrice" to l.price, "primaryPriceInformation" to "€ %,.0f".format(l.price)),
    "localization" to mapOf(
      "geo" to mapOf("lat" to l.lat, "lon" to l.lon),
      "geoHierarchy" to l.geo,
      "address" to mapOf("city" to l.city, "zip" to l.zip),
    ),
  ))

  companion object {
    /** The app's transfer-type names (TransferType.restapiNames) to the listing's MarketingType. */
    private val TRANSFER_TYPES = mapOf(
      "rent_temporary" to "TEMPORARY_RENT", "rent_lease" to "LEASE", "buy_leasehold" to "LEASEHOLD",
    )

    /** Metres between a listing and a point (equirectangular; fine at city scale). */
    fun distance(l: Listing, lat: Double, lon: Double): Double {
      val x = Math.toRadians(l.lon - lon) * cos(Math.toRadians((l.lat + lat) / 2))
      val y = Math.toRadians(l.lat - lat)
      return sqrt(x * x + y * y) * 6_371_000
    }

    fun parameters(rawQuery: String?): Map<String, String> = rawQuery.orEmpty().split('&')
      .filter { it.isNotEmpty() }
      .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** Reads listings.csv: a header line, then one listing a line, fields split by ';'. */
    fun load(file: File = File("stubs/server/listings.csv")): List<Listing> = file.readLines().let { lines ->
      val header = lines.first().split(';')
      lines.drop(1).filter { it.isNotBlank() }.map { header to it }
    }
      .map { (header, line) ->
        val f = line.split(';')
        Listing(
          f[0], f[1], f[2], f[3], f[4], f[5].toDouble(), f[6].toDouble(), f[7].toDouble(), f[8], f[9],
          f[10].split(','), f[11].toDouble(), f[12].toDouble(), Instant.parse(f[13]),
          f[14].split(',').filter { it.isNotEmpty() }, f.getOrNull(15)?.takeIf { it.isNotEmpty() },
          header.zip(f).drop(16).toMap(),
        )
      }

    /** Runs the stand-in alone: `ListingServer [port]`. */
    @JvmStatic fun main(args: Array<String>) {
      println(ListingServer(load()).start(args.firstOrNull()?.toInt() ?: 8089))
    }
  }
}
