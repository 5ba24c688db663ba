/*
 * Dagger factory whose get builds a new AndroidConnectionManager on every call, around the
 * ConnectivityManager its provider supplies.
 */
package at.is24.mobile.common.api

import android.net.ConnectivityManager

import dagger.internal.Factory

import javax.inject.Provider

class ConnectivityModule_ProvideConnectionManagerFactory(
    val conManagerProvider: Provider<ConnectivityManager>
) : Factory<Any> {
    override fun get(): Any {
        return AndroidConnectionManager(conManagerProvider.get())
    }
}
