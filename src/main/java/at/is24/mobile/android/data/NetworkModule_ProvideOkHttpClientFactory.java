/*
 * Dagger factory that builds OkHttpClients in two modes chosen by classId. Mode 0 builds the base
 * client: fixed timeouts, a wrapped default socket factory, and network interceptors for headers,
 * traffic statistics and logging. The logging level comes from the injected NetworkLoggingConfig
 * variant. Any other mode reads different types from the same three provider fields (a base
 * client, an AuthenticationInterceptor and a Context) and returns a copy with authentication and a
 * disk cache added. Each get call builds a new client.
 */
package at.is24.mobile.android.data;

import android.content.Context;

import at.is24.mobile.auth.AuthenticationInterceptor;
import at.is24.mobile.common.http.HeaderInterceptor;
import at.is24.mobile.common.http.HttpClientFactory$createSocketFactory$1;
import at.is24.mobile.networking.http.TrafficStatInterceptor;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import kotlin.LazyKt__LazyKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
    // 0 builds the base client, anything else adds authentication and a disk cache to a given client.
    public final int classId;
    public final Provider chameleonProvider;
    public final Provider headerInterceptorProvider;
    public final Provider idlingInterceptorProvider;
    public final NetworkModule module;

    /**
     * provider fills headerInterceptorProvider, provider2 fills chameleonProvider and provider3
     * fills idlingInterceptorProvider; when classId is not 0 these same slots carry the client,
     * the authentication interceptor and the context.
     */
    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule networkModule, Provider provider, Provider provider2, Provider provider3, int classId) {
        this.classId = classId;
        this.module = networkModule;
        this.headerInterceptorProvider = provider;
        this.chameleonProvider = provider2;
        this.idlingInterceptorProvider = provider3;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Both branches call getClient, which switches on classId itself.
        switch (this.classId) {
            case 0:
                return getClient();
            default:
                return getClient();
        }
    }

    public final OkHttpClient getClient() {
        switch (this.classId) {
            case 0: {
                NetworkModule networkModule = this.module;
                HeaderInterceptor headerInterceptor = (HeaderInterceptor) this.headerInterceptorProvider.get();
                Chameleon chameleon = (Chameleon) this.chameleonProvider.get();
                NoopIdlingInterceptor noopIdlingInterceptor = (NoopIdlingInterceptor) this.idlingInterceptorProvider.get();
                networkModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(headerInterceptor, "headerInterceptor");
                LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
                LazyKt__LazyKt.checkNotNullParameter(noopIdlingInterceptor, "idlingInterceptor");
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // The level is read once, when the client is built, from the variant the chameleon
                // object returns for NetworkLoggingConfig.INSTANCE.
                HttpLoggingInterceptor.Level logLevel = ((NetworkLoggingConfig.Variant) chameleon.get(NetworkLoggingConfig.INSTANCE)).getLogLevel();
                LazyKt__LazyKt.checkParameterIsNotNull(logLevel, "<set-?>");
                httpLoggingInterceptor.level = logLevel;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                LazyKt__LazyKt.checkParameterIsNotNull(timeUnit, "unit");
                // Connect timeout is 15 seconds; read and write timeouts are 10 seconds each.
                builder.connectTimeout = Util.checkDuration(15L, timeUnit);
                builder.readTimeout = Util.checkDuration(10L, timeUnit);
                builder.writeTimeout = Util.checkDuration(10L, timeUnit);
                // The default socket factory is wrapped, and the check below rejects an SSL
                // factory before the builder field is set directly, because TLS is layered on
                // plain sockets by OkHttp.
                SocketFactory socketFactory = new HttpClientFactory$createSocketFactory$1(SocketFactory.getDefault());
                if (socketFactory instanceof SSLSocketFactory) {
                    throw new IllegalArgumentException("socketFactory instanceof SSLSocketFactory".toString());
                }
                builder.socketFactory = socketFactory;
                // Timeouts and socket factory are fixed in an intermediate client, then copied
                // into a new builder that receives the interceptors.
                OkHttpClient.Builder newBuilder = new OkHttpClient.Builder(new OkHttpClient(builder));
                // Network interceptors run in list order for each request that reaches the
                // network, so the logging interceptor, added last, sees the headers that
                // headerInterceptor added.
                newBuilder.networkInterceptors.add(headerInterceptor);
                TrafficStatInterceptor trafficStatInterceptor = new TrafficStatInterceptor();
                newBuilder.networkInterceptors.add(trafficStatInterceptor);
                newBuilder.networkInterceptors.add(httpLoggingInterceptor);
                return new OkHttpClient(newBuilder);
            }
            default: {
                // In this mode the header slot must hold an OkHttpClient, the chameleon slot an
                // AuthenticationInterceptor and the idling slot a Context; any other type fails
                // with ClassCastException.
                OkHttpClient okHttpClient = (OkHttpClient) this.headerInterceptorProvider.get();
                AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) this.chameleonProvider.get();
                Context context = (Context) this.idlingInterceptorProvider.get();
                this.module.getClass();
                LazyKt__LazyKt.checkNotNullParameter(okHttpClient, "okHttpClient");
                LazyKt__LazyKt.checkNotNullParameter(authenticationInterceptor, "authenticatingInterceptor");
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                OkHttpClient.Builder builder = new OkHttpClient.Builder(okHttpClient);
                // Authentication and a 15728640-byte (15 MiB) cache under the context's cache
                // directory are both applied in one builder, unlike the caching factory, which
                // adds only one of them per classId.
                builder.interceptors.add(authenticationInterceptor);
                builder.cache = new Cache(new File(context.getCacheDir(), "default"), 15728640);
                return new OkHttpClient(builder);
            }
        }
    }
}
