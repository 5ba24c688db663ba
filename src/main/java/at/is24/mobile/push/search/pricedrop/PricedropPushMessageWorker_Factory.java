package at.is24.mobile.push.search.pricedrop;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.push.search.SearchNotificationParser;

import javax.inject.Provider;

/**
 * Stores the dependencies the price-drop worker takes from the graph. It cannot build a worker
 * itself, because the Context and WorkerParameters arrive with each create call.
 */
public final class PricedropPushMessageWorker_Factory {
  public final Provider<SearchService> searchServiceProvider;

  public final Provider<PricedropNotifier> notifierProvider;

  public final Provider<SearchNotificationParser> dataParserProvider;

  public final Provider<Reporting> reportingProvider;

  public PricedropPushMessageWorker_Factory(Provider<SearchService> searchServiceProvider,
      Provider<PricedropNotifier> notifierProvider,
      Provider<SearchNotificationParser> dataParserProvider, Provider<Reporting> reportingProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.notifierProvider = notifierProvider;
    this.dataParserProvider = dataParserProvider;
    this.reportingProvider = reportingProvider;
  }
}
