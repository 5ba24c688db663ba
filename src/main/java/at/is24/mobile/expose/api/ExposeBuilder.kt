package at.is24.mobile.expose.api

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.RequiredFeatures

/** Collects the parsed values of one listing response and builds the domain Expose from them. */
class ExposeBuilder {
    var id: String = ""
    var realEstateType: RealEstateType? = null
    var pictures: List<Any> = emptyList()
    var documents: List<Any> = emptyList()
    var links: List<Any> = emptyList()
    var requiredFeaturesContact: RequiredFeatures? = null
    private val criteria = LinkedHashMap<ExposeCriteria, Any?>()

    fun <T> add(key: ExposeCriteria, value: T): ExposeBuilder = apply { criteria[key] = value }

    /** Timestamps arrive as Long milliseconds; their criteria hold a double (a widening the Java callers had). */
    fun add(key: ExposeCriteria, value: Long): ExposeBuilder = add(key, value.toDouble())

    fun build(): Expose = Expose(realEstateType ?: RealEstateType.entries.first()).also { expose ->
        expose.id = id
        expose.pictures = ArrayList(pictures)
        expose.documents = ArrayList(documents)
        expose.links = ArrayList(links)
        expose.requiredFeaturesContact = requiredFeaturesContact
        criteria.forEach { (key, value) -> expose.put(key, value) }
    }
}
