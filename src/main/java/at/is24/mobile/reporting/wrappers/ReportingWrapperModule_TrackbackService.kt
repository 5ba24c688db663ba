/*
 * Creates the `TrackbackApi` Retrofit service from an injected `Retrofit.Builder`, adding a Moshi
 * JSON converter and a fixed base URL before building.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.reporting.verification.api.TrackbackApi
import at.is24.mobile.resultlist.R.dimen

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class `ReportingWrapperModule_TrackbackService$base_reporting_releaseFactory`(
  private val `module`: dimen,
  private val builderProvider: Provider<Retrofit.Builder>,
) : Factory<TrackbackApi> {
  override fun get(): TrackbackApi {
    val builder = builderProvider.get()
    builder.addConverterFactory(MoshiFactory.createFactory())
    // Retrofit requires the base URL to end with a slash so that relative endpoint paths resolve
    // under it, and `build()` fails if no base URL is set.
    builder.baseUrl("https://trackback-api.example/prod/")
    return builder.build().create(TrackbackApi::class.java)
  }

}
