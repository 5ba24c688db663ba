/*
 * Marker interface that extends OkHttp's Interceptor and adds no members.
 */
package at.is24.mobile.auth

import okhttp3.Interceptor

interface AuthenticatingInterceptor : Interceptor
