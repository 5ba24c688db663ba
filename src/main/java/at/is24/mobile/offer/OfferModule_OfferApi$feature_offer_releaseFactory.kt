/*
 * Builds an OfferApi Retrofit client on each get call. It combines a Moshi converter with lenient
 * enum adapters, a copy of the injected OkHttp client with a 20-second read timeout, a coroutine
 * call adapter and the base web endpoint. The Retrofit builder comes from the injected provider
 * and is configured before build.
 */
package at.is24.mobile.offer

import at.is24.mobile.android.data.api.BaseEndpointModule_ProvideBaseWebEndpointFactory
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.offer.api.DraftState
import at.is24.mobile.offer.api.OfferApi
import at.is24.mobile.offer.api.Subscription
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** A [javax.inject.Provider] implementation for the binding of [OfferApi].  */
@SuppressWarnings("unchecked")
internal class `OfferModule_OfferApi$feature_offer_releaseFactory`(
  private val builderProvider: Provider<Retrofit.Builder>,
  private val clientProvider: Provider<OkHttpClient>,
) : Factory<OfferApi> {
  /**
   * Taken from a shared singleton instance rather than the constructor, so the endpoint cannot be
   * swapped through injection here.
   */
  private val endpointProvider: Provider<String> =
      BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE as Provider<String>

  override fun get(): OfferApi {
    // Each listed enum decodes unknown JSON values to null instead of failing; these adapters are
    // added ahead of the Kotlin reflective factory, so they take precedence for these types.
    val factory: Converter.Factory =
        MoshiFactory.createFactoryWithAdapters(
        *arrayOf(
                Pair(DraftState::class.java,
                EnumJsonAdapter.create(DraftState::class.java).withUnknownFallback(null)),
                Pair(Subscription.SubscriptionState::class.java,
                EnumJsonAdapter.create(Subscription.SubscriptionState::class.java).withUnknownFallback(null)),
                Pair(RealEstateType::class.java,
                EnumJsonAdapter.create(RealEstateType::class.java).withUnknownFallback(null)),
                        Pair(MarketingType::class.java,
      EnumJsonAdapter.create(MarketingType::class.java).withUnknownFallback(null))
                ))
    val retrofitBuilder: Retrofit.Builder = builderProvider.get()
    val endpoint: String = endpointProvider.get()
    // newBuilder copies the injected client's settings and leaves that client untouched; only the
    // read timeout changes.
    retrofitBuilder.callFactory(clientProvider.get().newBuilder().readTimeout(20, TimeUnit.SECONDS).build())
    retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory())
    retrofitBuilder.addConverterFactory(factory)
    retrofitBuilder.baseUrl(endpoint)
    return(retrofitBuilder.build().create(OfferApi::class.java)!!)
  }
}
