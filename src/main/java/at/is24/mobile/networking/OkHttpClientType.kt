/*
 * Runtime-retained annotation whose required value picks one of three client variants combining
 * cache and user authentication.
 */
package at.is24.mobile.networking

import androidx.annotation.Keep

import java.lang.annotation.Documented

import kotlin.annotation.AnnotationRetention.RUNTIME

@Keep
@Retention(RUNTIME)
@Documented
annotation class OkHttpClientType(
    val value: Type
) {

    @Keep
    enum class Type {
        WITH_CACHE, WITH_USER_AUTHENTICATION, WITH_USER_AUTHENTICATION_AND_CACHE
    }
}
