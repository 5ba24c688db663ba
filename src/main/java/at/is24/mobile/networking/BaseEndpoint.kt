/*
 * Runtime-retained annotation, kept from shrinking, naming the base endpoint type; defaults to
 * WEB.
 */
package at.is24.mobile.networking

import androidx.annotation.Keep

import java.lang.annotation.Documented

import kotlin.annotation.AnnotationRetention.RUNTIME

@Keep
@Retention(RUNTIME)
@Documented
annotation class BaseEndpoint(
    val value: Type = Type.WEB
) {
    @Keep
    enum class Type {
        RESTAPI_DE, SSO, WEB
    }
}
