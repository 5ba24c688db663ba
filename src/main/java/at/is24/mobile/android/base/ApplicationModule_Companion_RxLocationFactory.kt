/*
 * Creates a fresh LocationWrapper on each get(), passing it the Application from the provider, so
 * callers never share one wrapper through this factory.
 */
package at.is24.mobile.android.base

import android.app.Application

import at.is24.mobile.home.nearby.LocationWrapper

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_RxLocationFactory(contextProvider: Provider<Application>) : Factory<LocationWrapper> {
    @JvmField
    val contextProvider: Provider<Application>
    override fun `get`(): LocationWrapper {
        return LocationWrapper(this.contextProvider.get())
    }

    init {
        this.contextProvider = contextProvider
    }
}
