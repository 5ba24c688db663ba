/*
 * zzai keeps nine untyped slots that serve unrelated roles. The nine-argument constructor only
 * stores banner settings. zae and zaf manage a queue of pending tasks and create the map delegate
 * on demand. getCachedSettingsData and getSettingsSync read Crashlytics settings. Each method
 * casts the slots to the types it expects, so an instance only works with the methods that match
 * what was stored in it. The companion object logs settings JSON and builds a Play services error
 * view.
 */
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.compose.material3.`SnackbarDuration$EnumUnboxingSharedUtility`
import androidx.core.math.MathUtils
import androidx.startup.StartupException
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.logic.LoadExposeUseCase
import at.is24.mobile.expose.logic.`LoadExposeUseCase$load$1`
import com.bumptech.glide.`GlideBuilder$2`
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.internal.zac
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.dynamic.zae
import com.google.android.gms.dynamic.zah
import com.google.android.gms.maps.internal.zze
import com.google.android.gms.maps.internal.zzl
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.maps.android.compose.`GoogleMapKt$launchSubcomposition$1$invokeSuspend$$inlined$awaitMap$1`
import com.tealium.core.messaging.b
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.ResultKt
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.internal.ContextScope
import org.json.JSONObject

class zzai {
    @JvmField
    var zaa: Any? = null
    @JvmField
    var zab: Any? = null
    @JvmField
    var zac_2: Any? = null
    @JvmField
    var zze: Any? = null
    @JvmField
    var zad: Any? = null
    @JvmField
    var zza: Any? = null
    @JvmField
    var zzb: Any? = null
    @JvmField
    var zzc: Any? = null
    @JvmField
    var zzd: Any? = null

    /**
     * Stores the arguments in order: title into zaa, acceptAllButtonAccessibilityType into zab,
     * acceptNecessaryButtonTitle into zac_2, previousDecisions into zze, logoPosition into zad,
     * hideZeroServiceCounter into zza, motherPrivacyLinkUrl into zzb, logoAccessibilityAlert into
     * zzc and readMoreText into zzd.
     */
    constructor(
        title: String,
        acceptAllButtonAccessibilityType: String?,
        acceptNecessaryButtonTitle: String?,
        previousDecisions: ArrayList<*>?,
        logoPosition: FirstLayerLogoPosition,
        hideZeroServiceCounter: String?,
        motherPrivacyLinkUrl: String?,
        logoAccessibilityAlert: Boolean?,
        readMoreText: String
    ) {
        this.zaa = title
        this.zab = acceptAllButtonAccessibilityType
        this.zac_2 = acceptNecessaryButtonTitle
        this.zze = previousDecisions
        this.zad = logoPosition
        this.zza = hideZeroServiceCounter
        this.zzb = motherPrivacyLinkUrl
        this.zzc = logoAccessibilityAlert
        this.zzd = readMoreText
    }

    constructor()

    /**
     * Removes tasks from the tail of the zac_2 list while their zaa() value is at least state, and
     * stops at the first lower one. For example, values [1, 2, 5] with state 2 leave [1]. zac_2
     * must already hold a list, and an empty list is left as it is.
     */
    fun zae(state: Int) {
        val pending = this.zac_2 as LinkedList<*>

        while (!pending.isEmpty() && (pending.last as zah).zaa() >= state) {
            pending.removeLast()
        }
    }

    /**
     * If zaa is already set, the task runs at once. Otherwise the task is queued, the given bundle
     * is merged into the saved state, and a delegate is requested.
     */
    fun zaf(bundle: Bundle?, task: zah) {
        if (this.zaa != null) {
            task.zab()
        } else {
            // The queue is created on first use, so zae only works after zaf has queued something.
            if (this.zac_2 == null) {
                this.zac_2 = LinkedList<zah>()
            }

            (this.zac_2 as LinkedList<zah>).add(task)
            if (bundle != null) {
                val savedState = this.zab as Bundle?
                if (savedState != null) {
                    savedState.putAll(bundle)
                } else {
                    // The first bundle is stored as a clone, not as the caller's object. Later
                    // bundles are merged into that clone with putAll, and their keys overwrite
                    // earlier ones.
                    this.zab = bundle.clone() as Bundle
                }
            }

            // The object in zad is copied into zza, and it receives onDelegateCreated below.
            this.zza = this.zad as `GlideBuilder$2`

            if (this.zaa == null) {
                try {
                    val context = this.zzc as Context?
                    synchronized(ResultKt::class.java) {
                        // Taking the lock on ResultKt's class keeps concurrent callers from
                        // running this initialization at the same time.
                        ResultKt.initialize(context)
                    }

                    // The creator returned for the context builds the delegate from the context
                    // and the GoogleMapOptions held in zzd.
                    val creator: zze = MathUtils.zza(this.zzc as Context?)
                    val delegate: zzl? = creator.zzg(ObjectWrapper(this.zzc as Context?), this.zzd as GoogleMapOptions?)
                    // A null delegate leaves everything queued, and nothing is reported.
                    if (delegate != null) {
                        (this.zza as `GlideBuilder$2`).onDelegateCreated(zzah(this.zzb as MapView?, delegate))

                        // Replays every callback queued in zze through getMapAsync on zaa. The
                        // list is then cleared so no callback is delivered twice.
                        for (callback in this.zze as ArrayList<*>) {
                            (this.zaa as zzah).getMapAsync(callback as `GoogleMapKt$launchSubcomposition$1$invokeSuspend$$inlined$awaitMap$1`)
                        }

                        (this.zze as ArrayList<*>).clear()
                    }
                } catch (e: RemoteException) {
                    // RemoteException is rethrown wrapped in StartupException. A missing Play
                    // services installation is caught and ignored, so no delegate is created.
                    throw StartupException(e)
                } catch (e: GooglePlayServicesNotAvailableException) {
                }
            }
        }
    }

    /**
     * Returns null when maxAge equals 2 under the SnackbarDuration helper. Otherwise it reads the
     * cached JSON through zad and parses it through zab. Expired settings are rejected unless
     * maxAge equals 3. For example, expiresAtMillis 1000 read at time 1500 gives null, but with
     * maxAge 3 the cached settings are returned. Any exception is logged, and the method returns
     * null.
     */
    fun getCachedSettingsData(maxAge: Int): Settings? {
        try {
            if (`SnackbarDuration$EnumUnboxingSharedUtility`.equals(2, maxAge)) {
                return null
            }
            val settingsJson = (this.zad as b).readCachedSettings()
            if (settingsJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }

                return null
            } else {
                val cachedSettings = (this.zab as b).parseSettingsJson(settingsJson)
                logSettings("Loaded cached settings: ", settingsJson)
                val currentTimestampMillis = System.currentTimeMillis()
                // The expiry comparison uses the wall clock, so a clock moved backwards can keep
                // expired settings valid.
                if (!`SnackbarDuration$EnumUnboxingSharedUtility`.equals(3, maxAge) && cachedSettings.expiresAtMillis < currentTimestampMillis) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                    }

                    return null
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
                    }

                    return cachedSettings
                }
            }
        } catch (je: Exception) {
            // Parse errors and read errors end the same way: the settings are treated as absent.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", je)
            return null
        }
    }

    /**
     * Reads the latest Settings held in the AtomicReference in zzd without locking. It returns
     * null while none has been stored.
     */
    fun getSettingsSync(): Settings? {
        return (this.zzd as AtomicReference<*>).get() as Settings?
    }

    companion object {
        @JvmStatic
        fun logSettings(label: String, jsonObject: JSONObject) {
            // The message is built even when debug logging is off.
            val message = label + jsonObject.toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
        }

        @JvmStatic
        fun showGooglePlayUnavailableMessage(layout: FrameLayout) {
            val availability: GoogleApiAvailabilityLight = GoogleApiAvailability.zab
            val context = layout.getContext()
            // The availability status is checked against the GOOGLE_PLAY_SERVICES_VERSION_CODE
            // constant. The message and the button text are both derived from the resulting status
            // code.
            val statusCode = availability.isGooglePlayServicesAvailable(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, context)
            val message = zac.zac(statusCode, context)
            val buttonText = zac.zab(statusCode, context)
            val container = LinearLayout(layout.getContext())
            // Orientation 1 is LinearLayout.VERTICAL, and -2 is LayoutParams.WRAP_CONTENT in the
            // layout parameters below.
            container.setOrientation(1)
            container.setLayoutParams(FrameLayout.LayoutParams(-2, -2))
            layout.addView(container)
            val textView = TextView(layout.getContext())
            textView.setLayoutParams(FrameLayout.LayoutParams(-2, -2))
            textView.setText(message)
            container.addView(textView)
            val errorResolutionIntent: Intent? = availability.getErrorResolutionIntent(statusCode, context, null)
            if (errorResolutionIntent != null) {
                val button = Button(context)
                // The fixed id android.R.id.button1 lets other code find the resolution button.
                button.setId(android.R.id.button1)
                button.setLayoutParams(FrameLayout.LayoutParams(-2, -2))
                button.setText(buttonText)
                container.addView(button)
                button.setOnClickListener(zae(context, errorResolutionIntent))
            }
        }
    }
}
