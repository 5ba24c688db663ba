/*
 * Derives an OkHttpClient from the injected base client, adding the AuthenticatingInterceptor and
 * an HTTP response cache. The cache lives in a "default" subdirectory of the Context's cache
 * directory. The three providers are read on every get() call, and each call builds a new client
 * and a new Cache object for that same directory. The base client is left unchanged.
 */
package at.is24.mobile.android.data;

import android.content.Context;
import at.is24.mobile.auth.AuthenticatingInterceptor;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSsoAuthenticationOkHttpClientWithCacheFactory implements
    Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideSsoAuthenticationOkHttpClientWithCacheFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authenticatingInterceptorProvider = authenticatingInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    AuthenticatingInterceptor authenticatingInterceptor = authenticatingInterceptorProvider.get();
    // The Context is needed only to find getCacheDir(), which is the parent of the cache
    // directory.
    Context context = contextProvider.get();
    // 15 MiB disk cache in the app's cache directory
    return okHttpClient.newBuilder()
        .addInterceptor(authenticatingInterceptor)
        .cache(new Cache(new File(context.getCacheDir(), "default"), 15728640))
        .build();
  }
}
