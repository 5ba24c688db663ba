/*
 * Dagger factory that wraps the single FirebaseConfigProvider from its provider in a one-element
 * list.
 */
package at.is24.mobile.config

import at.is24.mobile.config.abtesting.FirebaseConfigProvider
import at.is24.mobile.offer.R
import dagger.internal.Factory
import javax.inject.Provider

class ConfigsModule_ConfigProvidersFactory(
    private val module: R.styleable,
    private val firebaseConfigProvider: Provider<FirebaseConfigProvider>
) : Factory<List<FirebaseConfigProvider>> {
    override fun get(): List<FirebaseConfigProvider> {
        // The returned list always holds exactly one element, whatever the provider yields.
        val provider = firebaseConfigProvider.get()
        return listOf(provider)
    }
}
