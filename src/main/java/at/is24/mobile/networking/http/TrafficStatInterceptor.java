/*
 * Tags the current thread's network traffic with a fixed stats tag, then passes each request down
 * the OkHttp chain unchanged.
 */
package at.is24.mobile.networking.http;

import android.net.TrafficStats;

import at.is24.mobile.log.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TrafficStatInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        long tag = 10201924;
        // The tag must lie in this range before the int cast. 10201924 does, so the tag is set and
        // the error log is skipped.
        if (1 <= tag && tag < 4294967040L) {
            TrafficStats.setThreadStatsTag((int) tag);
        } else {
            Logger.e("invalid traffic tag " + tag);
        }
        return chain.proceed(chain.request());
    }
}
