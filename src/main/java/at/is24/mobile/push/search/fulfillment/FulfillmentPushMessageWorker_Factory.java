/*
 * Keeps the four providers for a FulfillmentPushMessageWorker: search service, notifier,
 * notification parser and reporting. It builds nothing itself;
 * FulfillmentPushMessageWorker_Factory_Impl reads these public fields and combines them with the
 * context and WorkerParameters given at creation time.
 */
package at.is24.mobile.push.search.fulfillment;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.push.search.SearchNotificationParser;

import javax.inject.Provider;

public final class FulfillmentPushMessageWorker_Factory {
  public final Provider<SearchService> searchServiceProvider;

  public final Provider<FulfillmentNotifier> notifierProvider;

  public final Provider<SearchNotificationParser> dataParserProvider;

  public final Provider<Reporting> reportingProvider;

  /**
   * Providers are stored without being called, so constructing this class resolves no services.
   */
  public FulfillmentPushMessageWorker_Factory(Provider<SearchService> searchServiceProvider,
      Provider<FulfillmentNotifier> notifierProvider,
      Provider<SearchNotificationParser> dataParserProvider, Provider<Reporting> reportingProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.notifierProvider = notifierProvider;
    this.dataParserProvider = dataParserProvider;
    this.reportingProvider = reportingProvider;
  }
}
