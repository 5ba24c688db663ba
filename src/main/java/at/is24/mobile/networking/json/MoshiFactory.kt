package at.is24.mobile.networking.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

public object MoshiFactory {

    public fun createDefaultMoshiInstance(vararg adapters: Any): Moshi {
        val moshi = Moshi.Builder()
                .apply {
                    adapters.forEach {
                        // The smart cast picks the add overload: add(JsonAdapter.Factory) for
                        // factories, and add(Any) for objects with @ToJson/@FromJson methods.
                        when (it) {
                            is JsonAdapter.Factory -> add(it)
                            else -> add(it)
                        }
                    }
                    // Added after the caller's adapters. Moshi asks earlier entries first, so a
                    // caller adapter for the same type wins.
                    add(LocalDateTimeAdapter)
                    // addLast keeps the reflective Kotlin factory behind every adapter added with
                    // add.
                    addLast(kotlinJsonAdapterFactory)
                }
                .build()
        return moshi
    }

    public fun createFactory(vararg adapterods: Any): Converter.Factory {
        val moshi: Moshi = createDefaultMoshiInstance(*adapterods)
        return MoshiConverterFactory.create(moshi)
    }

    /**
     * returns a [Converter.Factory] using a new instance of [Moshi] with the given [JsonAdapter]s
     * registered for the respective classes.
     *
     * Note those [JsonAdapter] will take precedence over e.g. builtin ones, i.e. a custom Adapter added here can overwrite the standard classes behaviour.
     */
    public fun createFactoryWithAdapters(vararg adapters: Pair<Type, JsonAdapter<*>>): Converter.Factory {
        val moshi = Moshi.Builder()
                .apply {
                    // Each adapter is bound to exactly this Type. Unlike
                    // createDefaultMoshiInstance, LocalDateTimeAdapter is not registered here.
                    for ((type, adapter) in adapters) {
                        add(type, adapter)
                    }
                    addLast(kotlinJsonAdapterFactory)
                }
                .build()

        return MoshiConverterFactory.create(moshi)
    }

    /**
     * One instance is shared by every Moshi built here and is exposed as a static field to Java.
     */
    @JvmField
    public val kotlinJsonAdapterFactory: KotlinJsonAdapterFactory = KotlinJsonAdapterFactory()
}
