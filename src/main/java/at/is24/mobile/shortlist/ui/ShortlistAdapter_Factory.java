/*
 * Builds ShortlistAdapter objects for dependency injection. Five providers are kept from
 * construction, and each get() call asks every one of them for a value and hands the five results,
 * in field order, to a new adapter.
 */
package at.is24.mobile.shortlist.ui;

import at.is24.mobile.common.image.ImageLoader;
import at.is24.mobile.expose.ExposeCardInteractionListener;
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortlistAdapter_Factory implements Factory {
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<ExposeCardInteractionListener> actionListenerProvider;
  public final Provider<ExposeCardViewFactory> exposeCardViewFactoryProvider;
  public final Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider;
  public final Provider<UserFeatureWallUseCase> userFeatureWallUseCaseProvider;

  /**
   * Keeps the providers without invoking them, so building the factory does not create an image
   * loader, listener, card view factory or either login-wall helper.
   */
  public ShortlistAdapter_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ExposeCardInteractionListener> actionListenerProvider,
      Provider<ExposeCardViewFactory> exposeCardViewFactoryProvider,
      Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider,
      Provider<UserFeatureWallUseCase> userFeatureWallUseCaseProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.actionListenerProvider = actionListenerProvider;
    this.exposeCardViewFactoryProvider = exposeCardViewFactoryProvider;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.userFeatureWallUseCaseProvider = userFeatureWallUseCaseProvider;
  }

  /**
   * A fresh adapter is returned per call; if a provider yields a shared instance, such as a single
   * ImageLoader, several adapters from this factory will hold that same object.
   */
  @Override
  public ShortlistAdapter get() {
    return new ShortlistAdapter(
        imageLoaderProvider.get(),
        actionListenerProvider.get(),
        exposeCardViewFactoryProvider.get(),
        userFeatureAllowanceCheckerProvider.get(),
        userFeatureWallUseCaseProvider.get());
  }
}
