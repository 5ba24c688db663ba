/*
 * Dagger factory that builds a ResultListAdapter from injected image loading, interaction
 * listener, feature allowance, feature wall and card view dependencies. Each get call constructs a
 * fresh adapter, resolving every provider at that moment rather than when the factory is created.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.expose.R.menu
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.resultlist.ResultListInteractionListener
import at.is24.mobile.resultlist.ui.views.adapter.ResultListAdapter

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_InternalBindingModule_ResultListAdapterFactory(
    private val `module`: menu,
    private val imageLoaderProvider: Provider<ImageLoader>,
    private val actionListenerProvider: Provider<ResultListInteractionListener>,
    private val userFeatureAllowanceCheckerProvider: Provider<UserFeatureAllowanceChecker>,
    private val userFeatureWallUseCaseProvider: Provider<UserFeatureWallUseCase>,
    private val exposeCardViewFactoryProvider: Provider<ExposeCardViewFactory>,
) : Factory<ResultListAdapter> {
  /**
   * Arguments are passed in the order the ResultListAdapter constructor declares them, and the
   * providers are resolved left to right in that same order.
   */
  override fun get(): ResultListAdapter = ResultListAdapter(
      imageLoaderProvider.get(),
      actionListenerProvider.get(),
      userFeatureAllowanceCheckerProvider.get(),
      userFeatureWallUseCaseProvider.get(),
      exposeCardViewFactoryProvider.get()
  )
}
