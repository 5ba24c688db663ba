// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui, not on Maven Central).
// Consent is a service that is not rebuilt: the SDK holds no settings from a server, so it knows no
// services, its banner shows nothing and answers at once, and no consent is ever given.
package com.usercentrics.sdk

import android.content.Context
import android.graphics.drawable.Drawable
import com.usercentrics.sdk.core.application.MainApplication
import com.usercentrics.sdk.models.settings.PredefinedUIVariant

class UsercentricsOptions(val settingsId: String)

class UsercentricsError(message: String) : Exception(message)

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

data class UsercentricsServiceConsent(val templateId: String, val status: Boolean, val dataProcessor: String)

data class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)

data class UsercentricsConsentUserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)

sealed class UsercentricsImage {
    class ImageDrawable(val drawable: Drawable?) : UsercentricsImage()
}

class GeneralStyleSettings(val logo: UsercentricsImage? = null)

class BannerSettings(val generalStyleSettings: GeneralStyleSettings? = null)

abstract class UsercentricsSDK {
    abstract fun getConsents(): List<UsercentricsServiceConsent>
    abstract fun getControllerId(): String

    /** The UI factory is ready at once; the stand-in has no predefined UI, so the holder is null. */
    fun getUIFactoryHolder(context: Context?, variant: PredefinedUIVariant?, callback: (Any?) -> Unit) = callback(null)
}

class UsercentricsSDKImpl(@JvmField val application: MainApplication) : UsercentricsSDK() {
    override fun getConsents(): List<UsercentricsServiceConsent> = application.storage.consents
    override fun getControllerId(): String = application.storage.controllerId
    fun isTCFEnabled(): Boolean = false
    fun isCCPAEnabled(): Boolean = false
    fun getAdditionalConsentModeData() = AdditionalConsentModeData("")
}

class AdditionalConsentModeData(@JvmField val acString: String)

object Usercentrics {
    private var sdk: UsercentricsSDKImpl? = null

    val instance: UsercentricsSDK
        get() = sdk ?: throw IllegalStateException("Usercentrics is not initialized")

    fun initialize(context: Context, options: UsercentricsOptions) {
        if (sdk == null) sdk = UsercentricsSDKImpl(MainApplication(options.settingsId))
    }

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val current = sdk ?: return onFailure(UsercentricsError("Usercentrics is not initialized"))
        val consents = current.getConsents()
        onSuccess(UsercentricsReadyStatus(consents.isEmpty(), consents))
    }
}

/** Shows no banner: each layer answers at once with the stored consents and no interaction. */
class UsercentricsBanner(val context: Context, val settings: BannerSettings? = null) {
    var onDismissCallback: (() -> Unit)? = null

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = answer(callback)

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit = {}) = answer(callback)

    private fun answer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val sdk = Usercentrics.instance
        callback(UsercentricsConsentUserResponse(UsercentricsUserInteraction.NO_INTERACTION, sdk.getConsents(), sdk.getControllerId()))
        onDismissCallback?.invoke()
    }
}
