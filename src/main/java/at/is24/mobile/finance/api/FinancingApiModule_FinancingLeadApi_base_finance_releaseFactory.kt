/*
 * Builds Retrofit service proxies from an injected Retrofit.Builder: the private classId picks
 * whether get() returns the FinancingLeadApi or the TrackbackApi. The id is fixed by which public
 * constructor is used. Each branch pulls a builder from builderProvider, puts a Moshi converter
 * with its own adapters on it, sets a base URL and creates the service interface.
 */
package at.is24.mobile.finance.api

import at.is24.mobile.networking.json.LocalDateTimeAdapter
import at.is24.mobile.reporting.verification.api.TrackbackApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import java.lang.reflect.Type
import java.math.BigDecimal
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class `FinancingApiModule_FinancingLeadApi$base_finance_releaseFactory` private constructor(
        private val classId: Int,
        val builderProvider: DelegateFactory<Retrofit.Builder>,
) : Factory<Any> {

    /**
     * The single-argument constructor selects id 0, the FinancingLeadApi branch.
     */
    constructor(builderProvider: DelegateFactory<Retrofit.Builder>) : this(0, builderProvider)
    /**
     * The module argument is ignored; this constructor only selects id 1, the TrackbackApi branch.
     */
    constructor(module: Any?, builderProvider: DelegateFactory<Retrofit.Builder>) : this(1, builderProvider)

    override fun get(): Any {
        // Id 0 provides the FinancingLeadApi, any other id the TrackbackApi
        when (classId) {
            0 -> {
                val builder: Any = builderProvider.get()
                val types = arrayOfNulls<Pair<Type, JsonAdapter<*>>>(size = 1)
                // nullSafe() wraps the BigDecimal adapter so JSON nulls become null instead of
                // reaching the adapter.
                types[0] = BigDecimal::class.java to FinancingApiModule.BigDecimalAdapter().nullSafe()
                val pair = types[0]!!
                @Suppress("UNCHECKED_CAST")
                val moshi = Moshi.Builder().add(pair.first, pair.second as JsonAdapter<Any>).build()
                (builder as Retrofit.Builder).addConverterFactory(MoshiConverterFactory.create(moshi))
                builder.baseUrl("https://www.property-portal.example")
                // Every get() call builds a new Retrofit instance and a new service proxy rather
                // than reusing one.
                val retrofit = builder.build()
                return retrofit.create(FinancingLeadApi::class.java)
            }
            else -> {
                val builder: Any = builderProvider.get()
                val types =
                        arrayOfNulls<Any>(size = 0)
                val moshiBuilder = Moshi.Builder()
                for (adapter in types) {
                    if (adapter is JsonAdapter.Factory) {
                        moshiBuilder.add(adapter)
                    } else {
                        moshiBuilder.add(adapter)
                    }
                }
                // The array above has no elements, so the loop adds nothing and
                // LocalDateTimeAdapter is the only adapter registered besides Moshi's built-ins.
                val moshi = moshiBuilder
                        .add(LocalDateTimeAdapter)
                        .build()
                (builder as Retrofit.Builder).addConverterFactory(MoshiConverterFactory.create(moshi))
                builder.baseUrl("https://api-trackback.mobile.property-portal.example/prod/")
                val retrofit = builder.build()
                return retrofit.create(TrackbackApi::class.java)
            }
        }
    }
}
