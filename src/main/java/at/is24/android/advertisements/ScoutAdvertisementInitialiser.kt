/*
 * Sets up ad loading for an activity according to the user's consent. Inside the activity's
 * lifecycle coroutine it checks the tracking preference, starts the Google ads SDK and, when also
 * allowed, the Amazon ads SDK. It then wires a request factory, a request loader and view-holder
 * factories into the activity-scoped Manager view model. Without Google consent the manager loses
 * its repository and owner and keeps only the failed-ad view-holder factory. Both branches reset
 * the manager before assigning new values.
 */
package at.is24.android.advertisements

import android.content.Context
import android.os.RemoteException
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import com.amazon.device.ads.ActivityMonitor
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBMetricsConfiguration
import com.amazon.device.ads.DtbSharedPreferences
import com.google.android.gms.ads.internal.client.zzay
import com.google.android.gms.ads.internal.client.zzdw
import com.google.android.gms.ads.internal.client.zzdx
import com.google.android.gms.ads.internal.client.zzec
import com.google.android.gms.ads.internal.client.zzed
import com.google.android.gms.internal.ads.zzbhz
import com.google.android.gms.internal.ads.zzbjn
import com.google.android.gms.internal.ads.zzbtx
import com.google.android.gms.internal.ads.zzcex
import com.google.android.gms.internal.ads.zzcfi
import de.is24.mobile.advertisement.matryoshka.core.Manager
import de.is24.mobile.advertisement.matryoshka.core.repository.BaseRepository
import de.is24.mobile.advertisement.matryoshka.google.banner.GoogleBannerViewHolderFactory
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequestLoader
import de.is24.mobile.advertisement.matryoshka.view.holder.CompositeViewHolderFactory
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory
import kotlinx.coroutines.launch

/**
 * Consent is read per vendor on each init call, so a changed preference takes effect the next time
 * init runs.
 */
class ScoutAdvertisementInitialiser(val trackingPreference: TrackingPreference) : AdvertisementInitialiser {
  override fun init(activity: FragmentActivity) {
    // lifecycleScope cancels this work if the activity is destroyed, and by default it runs on the
    // main thread.
    activity.lifecycleScope.launch {
      if (trackingPreference.enabled(Vendor.GoogleAdvertising)) {
        activity.applicationContext.initGoogle()
        // Amazon is nested inside the Google branch, so Amazon consent alone never starts the
        // Amazon SDK.
        if (trackingPreference.enabled(Vendor.AmazonAds)) {
          activity.applicationContext.initAmazon(activity.getString(R.string.advertisements_amazon_app_id))
        }
        val viewHolderFactories = CompositeViewHolderFactory()
        val scoutRequestFactory = ScoutRequestFactory(trackingPreference)
        val genericRequestLoader = GoogleNativeRequestLoader(activity, ScoutNativeAdConverter())
        // The Scout loader wraps the generic Google native loader, which is given
        // ScoutNativeAdConverter for its responses.
        val requestLoader = ScoutAtRequestLoader(activity, genericRequestLoader, trackingPreference)
        viewHolderFactories.addAll(
          listOf<ResultViewHolderFactory>(
            NativeViewHolderFactory(activity),
            GoogleBannerViewHolderFactory(),
            FailedViewHolderFactory(activity)
          )
        )
        // viewModels scopes the Manager to the activity's ViewModelStore, so repeated init calls
        // and configuration changes reach the same instance.
        val adManager: Manager by activity.viewModels {
          SavedStateViewModelFactory(activity.application, activity, null)
        }
        with(adManager) {
          // The old repository is cleared and all three fields are nulled before the new ones are
          // set, dropping references to an earlier activity. The null-safe call covers a first run
          // that has no repository yet.
          repository?.clear()
          repository = null
          owner = null
          viewHolderFactory = null
        }
        adManager.owner = activity
        adManager.repository = BaseRepository(scoutRequestFactory, requestLoader, activity)
        adManager.viewHolderFactory = viewHolderFactories
      } else {
        val adManager: Manager by activity.viewModels {
          SavedStateViewModelFactory(activity.application, activity, null)
        }
        adManager.repository?.clear()
        adManager.repository = null
        adManager.owner = null
        // Ad slots still get a view holder for the failed state instead of none when consent is
        // missing.
        adManager.viewHolderFactory = FailedViewHolderFactory(activity)
      }
    }
  }

  // Initialises the Google mobile ads SDK; returns early when already initialising or initialised.
  private fun Context.initGoogle() {
    Logger.i("Ad initGoogle")
    val settingManager = zzed.zzf()
    // The flag check and flag set share one lock, so two concurrent callers cannot both get past
    // it.
    synchronized(settingManager.zzb) {
      if (settingManager.zzd || settingManager.zze) {
        return
      }
      settingManager.zzd = true
    }
    synchronized(settingManager.zzf) {
      // A RemoteException is only logged, and setup still continues with the thread choice below.
      try {
        settingManager.zzy(this)
        settingManager.zzg.zzr(zzec(settingManager))
        settingManager.zzg.zzn(zzbtx())
      } catch (e: RemoteException) {
        zzcfi.zzk("MobileAdsSettingManager initialization failed", e)
      }
      zzbhz.zzc(this)
      // Two flag-guarded executor paths exist. Otherwise initialisation runs synchronously on the
      // calling thread, which is the main thread inside lifecycleScope.
      if (zzbjn.zza.zze() as Boolean && zzay.zza.zzd.zzb(zzbhz.zziu) as Boolean) {
        zzcfi.zze("Initializing on bg thread")
        zzcex.zza.execute(zzdw(settingManager, this))
      } else if (zzbjn.zzb.zze() as Boolean && zzay.zza.zzd.zzb(zzbhz.zziu) as Boolean) {
        zzcex.zzb.execute(zzdx(settingManager, this))
      } else {
        zzcfi.zze("Initializing on calling thread")
        settingManager.zzx(this)
      }
    }
  }

  private fun Context.initAmazon(appKey: String) {
    Logger.i("Ad initAmazon")
    // A first call creates the registration. A later call with a different key only replaces the
    // key and recreates the shared preferences, and the same key changes neither.
    if (!AdRegistration.isInitialized()) {
      AdRegistration.adRegistrationInstance = AdRegistration(appKey, this)
      DTBMetricsConfiguration.getInstance()
    } else if (appKey != AdRegistration.mAppKey) {
      AdRegistration.mAppKey = appKey
      DtbSharedPreferences.createInstance()
    }
    ActivityMonitor(this)
    AdRegistration.locationEnabled = true
  }
}
