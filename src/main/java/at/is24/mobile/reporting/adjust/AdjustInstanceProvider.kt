package at.is24.mobile.reporting.adjust

import android.app.Application
import at.is24.mobile.android.util.ApplicationVersionProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.valmelix.chameleon.Chameleon
import javax.inject.Provider

class AdjustInstanceProvider(val application: Application,
                             val applicationVersion: ApplicationVersionProvider,
                             chameleon: Chameleon,
                             val deepLinkReporter: Provider<DeepLinkReporter?>?
) {
    /**
     * Adjust.getDefaultInstance() runs only on the first read of instance, and lazy is
     * synchronized by default, so every later read returns that same object.
     */
    val instance: AdjustInstance by lazy { Adjust.getDefaultInstance() }
}
