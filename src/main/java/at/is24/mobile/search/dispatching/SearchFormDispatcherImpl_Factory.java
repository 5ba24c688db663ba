/*
 * Builds SearchFormDispatcherImpl objects for dependency injection: the constructor stores seven
 * providers, and get() takes one value from each and passes them to the dispatcher's constructor.
 * The factory keeps no other state, so each get() call yields a separate dispatcher made from
 * whatever the providers return at that moment.
 */
package at.is24.mobile.search.dispatching;

import androidx.fragment.app.FragmentManager;

import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.search.aggregation.AggregationResultProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SearchFormDispatcherImpl instances on demand from seven providers.
 */
public final class SearchFormDispatcherImpl_Factory implements Factory {
  /**
   * Each field holds a provider, not a resolved dependency, so nothing is looked up until get()
   * runs.
   */
  public final Provider<SearchFormChangedListener> changedListenerProvider;
  public final Provider<FragmentManager> fragmentManagerProvider;
  public final Provider<SearchFormCoordinator> navigatorProvider;
  public final Provider<SearchFormDismissReceiver> dismissReceiverProvider;
  public final Provider<AggregationResultProvider> aggregationResultProvider;
  public final Provider<Reporting> reportingProvider;
  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  /**
   * Parameter order here differs from the dispatcher's: fragmentManagerProvider comes second in
   * this constructor but its value is passed fifth in get(), so reordering either list must keep
   * the mapping in get() in step.
   */
  public SearchFormDispatcherImpl_Factory(
      Provider<SearchFormChangedListener> changedListenerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<SearchFormCoordinator> navigatorProvider,
      Provider<SearchFormDismissReceiver> dismissReceiverProvider,
      Provider<AggregationResultProvider> aggregationResultProvider,
      Provider<Reporting> reportingProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.changedListenerProvider = changedListenerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dismissReceiverProvider = dismissReceiverProvider;
    this.aggregationResultProvider = aggregationResultProvider;
    this.reportingProvider = reportingProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * If any provider's get() throws, the exception propagates and no dispatcher is constructed,
   * because all arguments are evaluated before the constructor runs.
   */
  @Override
  public SearchFormDispatcherImpl get() {
    // Each call resolves all seven providers again and returns a new dispatcher. Arguments follow
    // the constructor's parameter order.
    return new SearchFormDispatcherImpl(
        changedListenerProvider.get(),
        navigatorProvider.get(),
        dismissReceiverProvider.get(),
        aggregationResultProvider.get(),
        fragmentManagerProvider.get(),
        reportingProvider.get(),
        backgroundDispatcherProvider.get());
  }
}
