/*
 * Dagger factory that builds a new ExposeCardViewFactory on each get(), passing it the Chameleon
 * that the provider returns at that moment, so no instance is cached or shared by this factory.
 */
package at.is24.mobile.android

import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory

import javax.inject.Provider

class RequesterModule_ProvideExposeCardViewFactoryFactory(chameleonProvider: Provider<Chameleon>) : Factory<ExposeCardViewFactory> {
    @JvmField
    val chameleonProvider: Provider<Chameleon>

    override fun `get`(): ExposeCardViewFactory {
        return ExposeCardViewFactory(this.chameleonProvider.get())
    }

    init {
        this.chameleonProvider = chameleonProvider
    }
}
