/*
 * Opens an expose chosen in a similar-listings carousel. It first primes the transition cache from
 * the tapped item's transition elements, then sends the navigator a command for that expose ID.
 */
package at.is24.mobile.expose.section.similar;

import android.view.View;

import at.is24.mobile.carousel.CarouselNavigation;
import at.is24.mobile.domain.expose.ExposeId;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.expose.activity.ExposeNavigationCommand;
import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.expose.activity.ExposeReferrer$ExposeSimilar;
import at.is24.mobile.expose.activity.TransitionElements;
import at.is24.mobile.nav.Navigator;

import kotlin.LazyKt__LazyKt;

public final class SimilarNavigator implements CarouselNavigation {

  public final Navigator navigator;
  public final ExposeDetailsTransitionCache transitionCache;

  public SimilarNavigator(Navigator navigator,
      ExposeDetailsTransitionCache transitionCache) {
    LazyKt__LazyKt.checkNotNullParameter(navigator,"navigator");
    LazyKt__LazyKt.checkNotNullParameter(transitionCache, "transitionCache");

    this.navigator = navigator;
    this.transitionCache = transitionCache;
  }

  @Override
  public final void navigateToExpose(String id,View view,
      ExposeReferrer referrer,
      TransitionElements transitionElements) {
    LazyKt__LazyKt.checkNotNullParameter(view, "view");

    // Filling the cache before navigate runs means the transition elements are already stored when
    // the command is issued.
    transitionCache.setupFrom(transitionElements);
    ExposeId exposeId = new ExposeId(id);
    // Every command built here names ExposeReferrer$ExposeSimilar as its referrer and carries the
    // same transition elements that were given to the cache.
    ExposeNavigationCommand cmd = new ExposeNavigationCommand(exposeId,
        ExposeReferrer$ExposeSimilar.INSTANCE,
        false, 0,
        transitionElements,
        28);
    navigator.navigate(cmd);
  }
}
