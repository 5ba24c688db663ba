/*
 * Keeps the four providers for a LastSearchPushMessageWorker: search service, last-search
 * notifier, notification parser and reporting. It creates no worker itself;
 * LastSearchPushMessageWorker_Factory_Impl reads these public fields when a worker is requested
 * and adds the context and WorkerParameters known only then.
 */
package at.is24.mobile.push.search.lastsearch;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.push.search.SearchNotificationParser;

import javax.inject.Provider;

public final class LastSearchPushMessageWorker_Factory {
  public final Provider<SearchService> searchServiceProvider;

  public final Provider<LastSearchNotifier> lastSearchNotifierProvider;

  public final Provider<SearchNotificationParser> dataParserProvider;

  public final Provider<Reporting> reportingProvider;

  /**
   * Providers are kept unresolved, so building this factory triggers no service creation.
   */
  public LastSearchPushMessageWorker_Factory(Provider<SearchService> searchServiceProvider,
      Provider<LastSearchNotifier> lastSearchNotifierProvider,
      Provider<SearchNotificationParser> dataParserProvider, Provider<Reporting> reportingProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.lastSearchNotifierProvider = lastSearchNotifierProvider;
    this.dataParserProvider = dataParserProvider;
    this.reportingProvider = reportingProvider;
  }
}
