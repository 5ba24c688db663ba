/*
 * Wraps a loaded Ad Manager banner view with its model; destroy releases the view once and clears
 * the reference, so repeat calls do nothing.
 */
package de.is24.mobile.advertisement.matryoshka.google.banner

import com.google.android.gms.ads.admanager.AdManagerAdView

import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel

data class GoogleBannerContent(override val model: GoogleModel, var view: AdManagerAdView?) : Content {

    override fun destroy() {
        view?.destroy()
        view = null
    }
}
