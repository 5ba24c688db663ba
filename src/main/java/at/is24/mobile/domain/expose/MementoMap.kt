package at.is24.mobile.domain.expose

import android.content.Context
import android.os.IBinder

import at.is24.mobile.domain.Criteria
import at.is24.mobile.log.Logger

import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.internal.zzah
import com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException

import java.util.AbstractMap

/**
 * Holds either an attribute map or a remote creator, depending on the constructor. The map
 * accessors cast, so they only work on map-backed instances.
 */
@Suppress("UNCHECKED_CAST")
abstract class MementoMap {
    // the writable attribute map, or the class name of the remote creator
    @JvmField
    val _attributes: Any

    // the readable attribute map, or the cached remote creator instance
    @JvmField
    var attributes: Any? = null

    /**
     * Remote creator mode: attributes stays null until getRemoteCreatorInstance loads it.
     */
    constructor(remoteCreatorClassName: String) {
        _attributes = remoteCreatorClassName
    }

    constructor() {
        _attributes = ArrayList<Any>()
    }

    /**
     * Map mode: reads and writes share one map instance, so a put is visible to get and has at
     * once.
     */
    constructor(map: AbstractMap<*, *>) {
        _attributes = map
        attributes = map
    }

    /**
     * Since put never stores null, a null result means the attribute is absent.
     */
    open operator fun get(attribute: Criteria): Any? =
        if (has(attribute)) (attributes as AbstractMap<Criteria, Any>)[attribute] else null

    @Throws(RemoteCreatorException::class)
    open fun getRemoteCreatorInstance(context: Context): Any? {
        // Created once and cached in attributes. Later calls return the cached instance without
        // using the context.
        if (attributes == null) {
            zzah.checkNotNull(context)
            val remoteContext = GooglePlayServicesUtil.getRemoteContext(context)
                ?: throw RemoteCreatorException("Could not get remote context.")
            val classLoader = remoteContext.classLoader
            try {
                // Loads the class named by _attributes through the remote context's class loader.
                // Each reflective failure is rethrown as RemoteCreatorException.
                attributes = getRemoteCreator(classLoader.loadClass(_attributes as String).newInstance() as IBinder)
            } catch (e: ClassNotFoundException) {
                throw RemoteCreatorException("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw RemoteCreatorException("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw RemoteCreatorException("Could not access creator.", e)
            }
        }
        return attributes
    }

    open fun has(attribute: Criteria): Boolean =
        (attributes as AbstractMap<Criteria, Any>).containsKey(attribute)

    /**
     * Falls back to defaultValue only when the key is absent.
     */
    open fun opt(attribute: Criteria, defaultValue: Any?): Any? =
        if (has(attribute)) (attributes as AbstractMap<Criteria, Any>)[attribute] else defaultValue

    open fun put(attribute: Criteria, value: Any?) {
        val map = _attributes as AbstractMap<Criteria, Any>
        // A null value is logged and removes the attribute instead of storing null.
        if (value == null) {
            Logger.e(
                IllegalArgumentException("getting null value"),
                "getting null value for attribute: %s",
                attribute.toString(),
            )
            map.remove(attribute)
        } else {
            // A value must match the criteria's valueType. Boxed primitives and a Void valueType
            // pass below; anything else throws IllegalArgumentException.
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
            map[attribute] = value
        }
    }

    /**
     * Each entry goes through put, so null values remove keys and mistyped values throw. Every key
     * must be a Criteria.
     */
    open fun putAll(map: AbstractMap<*, *>) {
        for ((key, value) in map) {
            put(key as Criteria, value)
        }
    }

    open fun remove(criteria: Criteria) {
        (_attributes as AbstractMap<Criteria, Any>).remove(criteria)
    }

    /**
     * Unlike get, this does not check has first, and an absent key also yields null.
     */
    open fun require(attribute: Criteria): Any? =
        (attributes as AbstractMap<Criteria, Any>)[attribute]

    abstract fun getRemoteCreator(binder: IBinder): Any?
}
