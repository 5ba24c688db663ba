/*
 * Provides the application-level Context by reading applicationContext from the injected
 * Application, rather than handing out the Application itself.
 */
package at.is24.mobile.android.base

import android.app.Application
import android.content.Context

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_ProvideApplicationContextFactory(@JvmField val applicationProvider: Provider<Application>) : Factory<Context> {
    override fun `get`(): Context {
        return this.applicationProvider.get().applicationContext
    }
}
