package at.is24.android.advertisements.ui

import android.content.Context
import android.util.AttributeSet

import at.is24.mobile.log.Logger

import java.util.concurrent.atomic.AtomicBoolean

class GoogleManagedAdView(context: Context, attributeSet: AttributeSet?) : GoogleAdView(context, attributeSet) {
    /**
     * Starts false; an AtomicBoolean allows reads and writes across threads without locking.
     */
    val loadedSuccessfully = AtomicBoolean(false)
    init {
        Logger.d("Ads: GoogleManagedAdView init")
    }
}
