/*
 * Assembles a ResultListAndroidViewManager for dependency injection from five providers: the
 * ads-merge strategy, the result list adapter, the hosting ResultListActivity, Chameleon and the
 * view model factory for ResultListViewModel. The providers are stored at construction and only
 * read when get runs, so the dependencies are resolved then rather than up front.
 */
package at.is24.mobile.resultlist.ui.views;

import at.is24.mobile.inject.ViewModelFactory;
import at.is24.mobile.resultlist.ui.ResultListActivity;
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel;
import at.is24.mobile.resultlist.ui.views.adapter.CombiningItemsWithAdsAdapter;
import at.is24.mobile.resultlist.ui.views.adapter.ResultListAdapter;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultListAndroidViewManager_Factory implements Factory {
  public final Provider<CombiningItemsWithAdsAdapter.MergeStrategy> mergeStrategyProvider;

  public final Provider<ResultListAdapter> resultListAdapterProvider;

  public final Provider<ResultListActivity> resultListActivityProvider;

  public final Provider<Chameleon> chameleonProvider;

  public final Provider<ViewModelFactory<ResultListViewModel>> factoryProvider;

  public ResultListAndroidViewManager_Factory(Provider<CombiningItemsWithAdsAdapter.MergeStrategy> mergeStrategyProvider,
      Provider<ResultListAdapter> resultListAdapterProvider,
      Provider<ResultListActivity> resultListActivityProvider,
      Provider<Chameleon> chameleonProvider,
      Provider<ViewModelFactory<ResultListViewModel>> factoryProvider) {
    this.mergeStrategyProvider = mergeStrategyProvider;
    this.resultListAdapterProvider = resultListAdapterProvider;
    this.resultListActivityProvider = resultListActivityProvider;
    this.chameleonProvider = chameleonProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    // Values are fetched in the manager constructor's argument order. Nothing is cached, so each
    // call yields a new manager holding whatever the providers return at that moment.
    return new ResultListAndroidViewManager(
        mergeStrategyProvider.get(),
        resultListAdapterProvider.get(),
        resultListActivityProvider.get(),
        chameleonProvider.get(),
        factoryProvider.get());
  }
}
