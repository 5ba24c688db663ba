/*
 * Dagger factory that builds a new ContactedAdapter on every get call. The constructor only stores
 * five providers, and nothing is resolved until get. Then get pulls one instance from each
 * provider and passes them to the adapter in a fixed positional order. The factory holds no other
 * state, so each call yields a fresh adapter, while the lifetimes of the dependencies depend on
 * how their providers are scoped.
 */
package at.is24.mobile.contacted.inject

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.contacted.ui.adapter.ContactedAdapter
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

import dagger.internal.Factory

import javax.inject.Provider

class ContactedModule_ContactedAdapterFactory : Factory<Any> {
    private val imageLoaderProvider:Provider<ImageLoader>
    
    private val actionListenerProvider:Provider<ExposeCardInteractionListener>
    
    private val userFeatureAllowanceCheckerProvider:Provider<UserFeatureAllowanceChecker>
    
    private val userFeatureWallUseCaseProvider:Provider<UserFeatureWallUseCase>
    
    private val exposeCardViewFactoryProvider:Provider<ExposeCardViewFactory>
    /**
     * The providers are kept, not resolved, so constructing the factory does not create any
     * dependency.
     */
    constructor(imageLoaderProvider:Provider<ImageLoader>, actionListenerProvider:Provider<ExposeCardInteractionListener>, userFeatureAllowanceCheckerProvider:Provider<UserFeatureAllowanceChecker>, userFeatureWallUseCaseProvider:Provider<UserFeatureWallUseCase>, exposeCardViewFactoryProvider:Provider<ExposeCardViewFactory>) : super() {
        this.imageLoaderProvider = imageLoaderProvider
        this.actionListenerProvider = actionListenerProvider
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider
        this.userFeatureWallUseCaseProvider = userFeatureWallUseCaseProvider
        this.exposeCardViewFactoryProvider = exposeCardViewFactoryProvider
    }

    override fun get():Any {
        val imageLoader: ImageLoader = this.imageLoaderProvider.get()
        val actionListener: ExposeCardInteractionListener = this.actionListenerProvider.get()
        val userFeatureAllowanceChecker: UserFeatureAllowanceChecker = this.userFeatureAllowanceCheckerProvider.get()
        val userFeatureWallUseCase: UserFeatureWallUseCase = this.userFeatureWallUseCaseProvider.get()
        val exposeCardViewFactory: ExposeCardViewFactory = this.exposeCardViewFactoryProvider.get()
        // The argument order must match the adapter's constructor: image loader, listener,
        // allowance checker, wall use case, then view factory.
        return ContactedAdapter(imageLoader, actionListener, userFeatureAllowanceChecker,
                userFeatureWallUseCase, exposeCardViewFactory)
    }
}
