/*
 * Builds a LastSeenAdapter on every get() call. It takes one instance from each of the five
 * providers and passes them to the constructor in the same order.
 */
package at.is24.mobile.lastseen.inject

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.lastseen.LastSeenInteractionDispatcher
import at.is24.mobile.lastseen.ui.adapter.LastSeenAdapter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import dagger.internal.Factory
import javax.inject.Provider

class LastSeenModule_LastSeenAdapterFactory(

    val imageLoaderProvider: Provider<ImageLoader>,
    val actionListenerProvider: Provider<LastSeenInteractionDispatcher>,
    val userFeatureAllowanceCheckerProvider: Provider<UserFeatureAllowanceChecker>,
    val userFeatureWallUseCaseProvider: Provider<UserFeatureWallUseCase>,
    val exposeCardViewFactoryProvider: Provider<ExposeCardViewFactory>,

    ) : Factory<Any> {
    /**
     * Every call resolves all five providers again, so whether adapters share these collaborators
     * depends on how the providers are scoped.
     */
    override fun get(): Any {
        val imageLoader: ImageLoader = imageLoaderProvider.get()
        val actionListener: LastSeenInteractionDispatcher = actionListenerProvider.get()
        val userFeatureAllowanceChecker: UserFeatureAllowanceChecker = userFeatureAllowanceCheckerProvider.get()
        val userFeatureWallUseCase: UserFeatureWallUseCase = userFeatureWallUseCaseProvider.get()
        val exposeCardViewFactory: ExposeCardViewFactory = exposeCardViewFactoryProvider.get()

        // The arguments follow the constructor's order. The LastSeenInteractionDispatcher fills
        // the ExposeCardInteractionListener parameter, which compiles only because it is a subtype
        // of that listener.
        return LastSeenAdapter(
            imageLoader,
            actionListener,
            userFeatureAllowanceChecker,
            userFeatureWallUseCase,
            exposeCardViewFactory
        )
    }
}
