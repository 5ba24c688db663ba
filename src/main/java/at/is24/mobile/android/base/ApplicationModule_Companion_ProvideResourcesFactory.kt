/*
 * Factory that returns the Resources of the provided Application. They are read on every get()
 * call, so the result follows whatever Application the provider supplies.
 */
package at.is24.mobile.android.base

import android.app.Application
import android.content.res.Resources

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_ProvideResourcesFactory(applicationProvider: Provider<Application>) : Factory<Resources> {
    @JvmField
    val applicationProvider: Provider<Application>
    override fun `get`(): Resources {
        return this.applicationProvider.get().resources
    }

    init {
        this.applicationProvider = applicationProvider
    }
}
