package at.is24.mobile.reporting.adjust

import android.app.Application
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.reporting.wrappers.createConfiguredAdjustInstance
import com.adjust.sdk.AdjustInstance
import com.valmelix.chameleon.Chameleon
import javax.inject.Provider

class AdjustInstanceProvider @JvmOverloads constructor(val application: Application,
                             val applicationVersion: ApplicationVersion,
                             chameleon: Chameleon,
                             val deepLinkReporter: Provider<DeepLinkReporter?>? = null,
) {
    /**
     * The default Adjust instance, configured on the first read of instance, and lazy is
     * synchronized by default, so every later read returns that same object.
     */
    val instance: AdjustInstance by lazy { createConfiguredAdjustInstance(this) }
}
