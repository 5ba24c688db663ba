/*
 * Builds the Retrofit-backed GacShapesApi for dependency injection: get() takes a Retrofit.Builder
 * and an OkHttpClient from the injected providers and hands them to gacShapesApi. That function
 * mutates the builder in place, adding the client, the coroutine call adapter, a Moshi converter
 * that chooses the Geometry subclass from each JSON object's "type" field, and the base URL, and
 * only then builds and creates the API proxy.
 */
package at.is24.mobile.expose.activity.map.data

import at.is24.mobile.networking.json.MoshiFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import javax.inject.Provider

class `GacShapeApiModule_GacShapesApi$feature_expose_releaseFactory`(
    private val builderProvider: Provider<Retrofit.Builder>,
    private val clientProvider: Provider<OkHttpClient>,
) : Factory<GacShapesApi> {

    override fun get(): GacShapesApi = gacShapesApi(builderProvider.get(), clientProvider.get())

    companion object {
        @JvmStatic
        internal fun gacShapesApi(builder: Retrofit.Builder, client: OkHttpClient): GacShapesApi {
            builder.client(client)
            val adapterFactory = CoroutineCallAdapterFactory()
            builder.addCallAdapterFactory(adapterFactory)
            // A "type" value equal to GeometryType.Polygon.name decodes as PolygonGeometry and one
            // equal to MultiPolygon.name as MultiPolygonGeometry; no default subtype is
            // registered, so any other label fails to decode.
            val factory: Converter.Factory = MoshiFactory.createFactory(
                PolymorphicJsonAdapterFactory.of(
                    Geometry::class.java,
                    "type"
                )
                    .withSubtype(PolygonGeometry::class.java, GeometryType.Polygon.name)
                    .withSubtype(MultiPolygonGeometry::class.java, GeometryType.MultiPolygon.name)
            )
            builder.addConverterFactory(factory)
            builder.baseUrl("https://www.property-portal.example")
            return builder.build().create(GacShapesApi::class.java)
        }
    }
}
