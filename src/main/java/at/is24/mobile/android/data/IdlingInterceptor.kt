/*
 * Contract for taking an OkHttpClient and returning the client to use in its place.
 */
package at.is24.mobile.android.data

import okhttp3.OkHttpClient

interface IdlingInterceptor {
  fun initWithIdlingResourcesInterceptor(httpClient: OkHttpClient): OkHttpClient
}
