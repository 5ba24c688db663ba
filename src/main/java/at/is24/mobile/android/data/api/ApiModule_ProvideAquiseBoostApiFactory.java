/*
 * Builds the AquiseBoostApi service on each get() call. The injected Retrofit builder is
 * configured with the injected OkHttpClient, the base web endpoint and a converter factory from
 * MoshiFactory. create() then returns an implementation of the interface. No instance is cached
 * between calls.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.networking.json.MoshiFactory;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideAquiseBoostApiFactory implements Factory<AquiseBoostApi> {
  public final ApiModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<String> endpointProvider;

  public ApiModule_ProvideAquiseBoostApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    // The endpoint is fixed to the shared base web endpoint provider rather than passed in.
    // Changing it means editing this line, not the caller.
    this.endpointProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public AquiseBoostApi get() {
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    String endpoint = endpointProvider.get();
    // Note the constructor order: the builder provider comes before the client provider, while the
    // fields are assigned in the other order.
    return builder.client(client)
        .baseUrl(endpoint)
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .build()
        .create(AquiseBoostApi.class);
  }
}
