/*
 * Wraps a criteria-keyed map that serves both reads and writes. Each put checks the value against
 * the criteria's valueType, and a null value removes the key. The top-level helpers parcel
 * attributes as a count followed by ordinal/value pairs and rebuild an expose from a parcel.
 * createParcel chains a factory that reads the head with fillFromParcel into one
 * Parcelable.Creator.
 */
package at.is24.mobile.domain.expose

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.Criteria
import at.is24.mobile.log.Logger

import kotlin.reflect.KProperty

/**
 * Holds the attribute map of a query or expose. Reads and writes share one map instance, so a put
 * is visible to get and has at once.
 */
@Suppress("UNCHECKED_CAST")
abstract class MementoMap<K : Criteria>(map: MutableMap<K, out Any?>) {
    @JvmField
    val _attributes: MutableMap<K, Any> = map as MutableMap<K, Any>

    val attributes: Map<K, Any>
        get() = _attributes

    /**
     * An absent key gives null. The cast to T is unchecked, so a wrong T fails only where the
     * caller uses the value.
     */
    open operator fun <T> get(attribute: Criteria): T? =
        if (has(attribute)) _attributes[attribute as K] as T else null

    open fun has(attribute: Criteria): Boolean =
        _attributes.containsKey(attribute as K)

    /**
     * defaultValue is returned only when the key is absent.
     */
    open fun <T> opt(attribute: Criteria, defaultValue: T): T =
        if (has(attribute)) _attributes[attribute as K] as T else defaultValue

    open fun put(attribute: Criteria, value: Any?) {
        val map = _attributes
        // A null write logs an error and removes the criteria rather than storing null.
        if (value == null) {
            Logger.e(
                IllegalArgumentException("getting null value"),
                "getting null value for attribute: %s",
                attribute.toString(),
            )
            map.remove(attribute as K)
        } else {
            // The nested test passes a boxed value for a primitive valueType. For example, an
            // Integer put for an int criteria fails the first check, but the Int clause turns
            // false, so the value is stored. A String for that criteria throws. A Void valueType
            // is never checked.
            if (!attribute.valueType.isAssignableFrom(value.javaClass)) {
                val valueType = attribute.valueType
                val valueClass = value.javaClass
                // a primitive value type also accepts its boxed class
                if ((!valueType.isAssignableFrom(Boolean::class.java) || !valueClass.isAssignableFrom(Boolean::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Byte::class.java) || !valueClass.isAssignableFrom(Byte::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Char::class.java) || !valueClass.isAssignableFrom(Char::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Double::class.java) || !valueClass.isAssignableFrom(Double::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Float::class.java) || !valueClass.isAssignableFrom(Float::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Int::class.java) || !valueClass.isAssignableFrom(Int::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Long::class.java) || !valueClass.isAssignableFrom(Long::class.javaObjectType)) &&
                    (!valueType.isAssignableFrom(Short::class.java) || !valueClass.isAssignableFrom(Short::class.javaObjectType)) &&
                    attribute.valueType != Void::class.java
                ) {
                    throw IllegalArgumentException(
                        "Can't put " + value.javaClass + " for " + attribute + " - requires " + attribute.valueType
                    )
                }
            }
            map[attribute as K] = value
        }
    }

    open fun putAll(map: Map<*, *>) {
        for ((key, value) in map) {
            // Each entry goes through put, so type checks and null removal apply. A key that is
            // not a Criteria throws ClassCastException.
            put(key as Criteria, value)
        }
    }

    open fun remove(criteria: Criteria) {
        _attributes.remove(criteria as K)
    }

    open fun <T> require(attribute: Criteria): T =
        _attributes[attribute as K] as T

    /** Property delegate reading and writing one criteria of the map. */
    class Delegate<T>(private val criteria: Criteria) {
        /**
         * getValue reads the map directly, while setValue goes through put, so a delegated write
         * gets put's type check and its null removal.
         */
        operator fun getValue(thisRef: MementoMap<*>, property: KProperty<*>): T? = thisRef._attributes[criteria] as T?

        operator fun setValue(thisRef: MementoMap<*>, property: KProperty<*>, value: T?) =
            thisRef.put(criteria, value)
    }
}

/** Writes the size, then each criteria ordinal with its value; fillFromParcel reads them back. */
fun Map<ExposeCriteria, Any>.parcelAttributes(dest: Parcel) {
    // The size comes first, so the reader knows how many pairs follow. Keys are stored as
    // ordinals, so reordering ExposeCriteria changes how stored parcels are read.
    dest.writeInt(size)
    for ((key, value) in this) {
        dest.writeInt(key.ordinal)
        dest.writeValue(value)
    }
}

/** Reads what Expose.writeToParcel writes after the real estate type ordinal. */
@Suppress("UNCHECKED_CAST")
fun fillFromParcel(parcel: Parcel, expose: Expose) {
    val loader = Expose::class.java.classLoader
    expose.pictures = parcel.readArrayList(loader) as ArrayList<Any>
    expose.documents = parcel.readArrayList(loader) as ArrayList<Any>
    expose.links = parcel.readArrayList(loader) as ArrayList<Any>
    expose.id = parcel.readString() ?: ""
    // The publishing state is stored as its ordinal.
    expose.state = at.is24.mobile.domain.ExposePublishingState.entries[parcel.readInt()]
    expose.etag = parcel.readString()
    expose.unsavedMemo = parcel.readString()
    expose.requiredFeaturesContact = parcel.readParcelable(loader)
    // Restored values pass through put again, so their types are rechecked.
    repeat(parcel.readInt()) {
        expose.put(ExposeCriteria.entries[parcel.readInt()], parcel.readValue(loader))
    }
}

/** A creator that builds the expose from the parcel's head with create, then fills it. */
inline fun <reified T : Expose> createParcel(crossinline create: (Parcel) -> T) = object : Parcelable.Creator<T> {
    // create must read exactly the head before fillFromParcel continues from the same parcel
    // position.
    override fun createFromParcel(parcel: Parcel): T = create(parcel).also { fillFromParcel(parcel, it) }

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
