/*
 * Chooses the `TrackingMirror` implementation at injection time from a remote config flag. When
 * `TRACKING_MIRROR` is on, it returns a `TrackbackMirrorImpl` built from the Tealium device id,
 * trackback client and chameleon; otherwise it returns the `TrackingMirrorNoOp` object.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.reporting.ReportingConfigs
import at.is24.mobile.reporting.TealiumDeviceId
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.verification.TrackbackMirrorImpl
import at.is24.mobile.reporting.verification.TrackingMirrorNoOp
import at.is24.mobile.reporting.verification.api.TrackbackClient
import at.is24.mobile.resultlist.R.dimen

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory

import javax.inject.Provider

class `ReportingWrapperModule_TrackingMirrorTrackback$base_reporting_releaseFactory`(
  private val `module`: dimen,
  private val chameleonProvider: Provider<Chameleon>,
  private val trackbackClientProvider: Provider<TrackbackClient>,
  private val tealiumDeviceIdProvider: Provider<TealiumDeviceId>,
) : Factory<TrackingMirror> {
  /**
   * All three providers are read before the flag check, even when the no-op is returned. The flag
   * is read once per `get()` call, so a later flag change only affects mirrors created afterwards.
   */
  override fun get(): TrackingMirror {
    val chameleon = chameleonProvider.get()
    val trackbackClient = trackbackClientProvider.get()
    val tealiumDeviceId = tealiumDeviceIdProvider.get()
    // The mirror is only active when the remote config switch is on
    return if (chameleon.get(ReportingConfigs.TRACKING_MIRROR)) {
      TrackbackMirrorImpl(tealiumDeviceId, trackbackClient, chameleon)
    } else {
      TrackingMirrorNoOp
    }
  }

}
