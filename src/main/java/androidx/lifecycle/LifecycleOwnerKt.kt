/*
 * Bundles three separate helpers in one object. The first is a zzdfy callback that passes parts of
 * a zzemh value to R.style.invokeIfPresent. The second builds an ImageBitmap on any API level. The
 * third is an extension that lazily creates one coroutine scope tied to a Lifecycle. That scope is
 * stored in the Lifecycle's mInternalScopeRef, so every caller for the same owner gets the same
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Api26Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.toBitmapConfig
import at.is24.mobile.expose.R
import com.google.android.gms.ads.internal.client.zzbf
import com.google.android.gms.internal.ads.zzcy
import com.google.android.gms.internal.ads.zzdfy
import com.google.android.gms.internal.ads.zzemh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

public object LifecycleOwnerKt: zzdfy{
    override fun zza(value: Any?) {
        // The cast throws ClassCastException for any value that is not a zzemh, including null.
        val vararg = (value as zzemh)
        R.style.invokeIfPresent(vararg.zzb) { obj: Any ->
            (obj as zzbf).zzd()
        }
        R.style.invokeIfPresent(vararg.zzf, zzcy.zza)
    }

    @JvmStatic
    fun ImageBitmap(
        width: Int,
        height: Int,
        config: ImageBitmapConfig = ImageBitmapConfig.Argb8888,
        hasAlpha: Boolean = true,
        colorSpace: Rgb = ColorSpaces.Srgb
    ): ImageBitmap {
        // Only the pre-26 branch uses this converted config; the API 26 call takes the
        // ImageBitmapConfig directly.
        val bitmapBmpConfig = config.toBitmapConfig()
        val bitmap =
            if (
                Build.VERSION.SDK_INT >= 26
            ) {
                Api26Bitmap.createBitmap(width, height, config, hasAlpha, colorSpace)
            } else {
                // Below API 26 this createBitmap overload takes no alpha flag or color space, so
                // colorSpace is ignored and alpha is set after creation.
                val androidBitmap =
                    Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapBmpConfig)
                androidBitmap.setHasAlpha(hasAlpha)
                androidBitmap
            }
        return AndroidImageBitmap(bitmap)
    }

    @JvmStatic
    val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
        get() {
            val lifecycle = this.lifecycle
            // This is a lock-free lazy init: if compareAndSet loses to another thread, the loop
            // runs again and returns the scope that thread stored.
            while (true) {
                val existing =
                    lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) return existing
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    SupervisorJob() + Dispatchers.Main.immediate
                )
                if (lifecycle.mInternalScopeRef.compareAndSet(null, newScope)) {
                    // Observe the lifecycle once it is initialized, otherwise cancel the scope
                    newScope.launch(Dispatchers.Main.immediate) {
                        // DESTROYED ranks below INITIALIZED, so a scope created after destruction
                        // cancels itself instead of registering as an observer.
                        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                            lifecycle.addObserver(newScope)
                        } else {
                            coroutineContext.cancel()
                        }
                    }
                    return newScope
                }
            }
        }
}
