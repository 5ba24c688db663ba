/*
 * Supplies Dagger with a LogoProvider that wraps the stacked brand logo drawable, which is loaded
 * from the Application context on each get().
 */
package at.is24.mobile.reporting

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import at.is24.android.R

import dagger.internal.Factory

import javax.inject.Provider

class ReportingModule_Companion_LogoProviderFactory(
    val applicationProvider: Provider<Application>,
) : Factory<LogoProvider> {
    override fun get(): LogoProvider {
        val application = applicationProvider.get()
        // getDrawable returns a nullable value, and the !! turns a null into a
        // NullPointerException instead of an empty logo.
        val drawable: Drawable = ContextCompat.getDrawable(application, R.drawable.brand_logo_stacked)!!
        return LogoProvider(drawable)
    }
}
