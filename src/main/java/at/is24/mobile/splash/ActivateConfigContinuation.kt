/*
 * Once a config fetch succeeds, ignores its Void result and returns the activate() task of the
 * owner's zza value, cast to FirebaseRemoteConfig.
 */
package at.is24.mobile.splash

import com.google.android.gms.internal.ads.zzdel
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ActivateConfigContinuation(private val owner: zzdel) : SuccessContinuation<Void, Boolean> {
  override fun then(fetchResult: Void?): Task<Boolean> = (owner.zza as FirebaseRemoteConfig).activate()
}
