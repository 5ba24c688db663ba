/*
 * Builds a new StringResourceLoaderImpl around the provided Context each time get() is called, so
 * callers do not share one loader through this factory.
 */
package at.is24.mobile.android.base

import android.content.Context

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_ProvideStringResourcesFactory(contextProvider: Provider<Context>) : Factory<StringResourceLoader> {
    @JvmField
    val contextProvider: Provider<Context>
    override fun `get`(): StringResourceLoader {
        // The second constructor argument is fixed to true for every loader this factory creates.
        return StringResourceLoaderImpl(this.contextProvider.get(), true)
    }

    init {
        this.contextProvider = contextProvider
    }
}
