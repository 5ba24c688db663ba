/*
 * Adapts the stored provider bundle to PushMessageWorkerFactory. create() receives the Android
 * context and WorkManager parameters at run time, pulls the four injected services from the
 * delegate's public providers and constructs a FulfillmentPushMessageWorker, mixing run-time
 * arguments with injected ones.
 */
package at.is24.mobile.push.search.fulfillment;

import android.content.Context;

import androidx.work.WorkerParameters;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.push.PushMessageWorker;
import at.is24.mobile.push.PushMessageWorkerFactory;
import at.is24.mobile.push.search.SearchNotificationParser;

public final class FulfillmentPushMessageWorker_Factory_Impl implements PushMessageWorkerFactory {
  public final FulfillmentPushMessageWorker_Factory delegateFactory;

  public FulfillmentPushMessageWorker_Factory_Impl(FulfillmentPushMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushMessageWorker create(Context context, WorkerParameters params) {
    // Services are resolved anew on each create(), in the order search service, notifier, parser,
    // reporting.
    SearchService searchService = delegateFactory.searchServiceProvider.get();
    FulfillmentNotifier notifier = delegateFactory.notifierProvider.get();
    SearchNotificationParser dataParser = delegateFactory.dataParserProvider.get();
    Reporting reporting = delegateFactory.reportingProvider.get();
    // Context and params go first, then the four services in the order the worker constructor
    // takes them.
    return new FulfillmentPushMessageWorker(context, params, searchService, notifier, dataParser, reporting);
  }
}
