/*
 * Assembles a ResultListInteractionDispatcher from seven injected dependencies: the result-list
 * activity, the expose-card navigator, the expose service, the result-list reporter, the view
 * model, the contact use case and a background dispatcher provider. The constructor only stores
 * the providers. Nothing is resolved until get() runs, and each get() call resolves all seven
 * again and builds a new dispatcher.
 */
package at.is24.mobile.resultlist;

import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.domain.ContactUseCase;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.navigation.ExposeCardNavigator;
import at.is24.mobile.resultlist.reporting.ResultListReporter;
import at.is24.mobile.resultlist.ui.ResultListActivity;
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultListInteractionDispatcher_Factory implements Factory {
    /**
     * Because the activity is held through a Provider, the dispatcher receives whatever activity
     * the provider returns at get() time, not one fixed when this factory was built.
     */
    public final Provider<ResultListActivity> activityProvider;
    public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;
    public final Provider<ContactUseCase> contactUseCaseProvider;
    public final Provider<ExposeService> exposeServiceProvider;
    public final Provider<ExposeCardNavigator> navigationProvider;
    public final Provider<ResultListReporter> reporterProvider;
    public final Provider<ResultListViewModel> viewModelProvider;

    /**
     * Parameter order differs from field order and mirrors the argument order of the dispatcher
     * constructor called in get(), so callers must keep this sequence.
     */
    public ResultListInteractionDispatcher_Factory(Provider<ResultListActivity> activityProvider, Provider<ExposeCardNavigator> navigationProvider, Provider<ExposeService> exposeServiceProvider, Provider<ResultListReporter> reporterProvider, Provider<ResultListViewModel> viewModelProvider, Provider<ContactUseCase> contactUseCaseProvider, Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
        this.activityProvider = activityProvider;
        this.navigationProvider = navigationProvider;
        this.exposeServiceProvider = exposeServiceProvider;
        this.reporterProvider = reporterProvider;
        this.viewModelProvider = viewModelProvider;
        this.contactUseCaseProvider = contactUseCaseProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried left to right in this order, so if one throws, the ones after it
        // are never asked and no dispatcher is created.
        return new ResultListInteractionDispatcher(this.activityProvider.get(), this.navigationProvider.get(), this.exposeServiceProvider.get(), this.reporterProvider.get(), this.viewModelProvider.get(), this.contactUseCaseProvider.get(), this.backgroundDispatcherProvider.get());
    }
}
