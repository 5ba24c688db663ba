/*
 * OkHttp interceptor that hands the chain's request to proceed and returns the resulting response;
 * an IOException from later links propagates to the caller.
 */
package at.is24.mobile.android.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that passes every request on unchanged.
 */
public final class NoopIdlingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
