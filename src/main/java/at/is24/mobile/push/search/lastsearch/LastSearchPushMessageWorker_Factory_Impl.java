/*
 * Implements PushMessageWorkerFactory for last-search pushes by combining run-time inputs with
 * injected services. create() takes the context and WorkerParameters, resolves search service,
 * notifier, parser and reporting from the delegate's providers, then passes all six values to a
 * new LastSearchPushMessageWorker.
 */
package at.is24.mobile.push.search.lastsearch;

import android.content.Context;

import androidx.work.WorkerParameters;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.push.PushMessageWorker;
import at.is24.mobile.push.PushMessageWorkerFactory;
import at.is24.mobile.push.search.SearchNotificationParser;

public final class LastSearchPushMessageWorker_Factory_Impl implements PushMessageWorkerFactory {
  public final LastSearchPushMessageWorker_Factory delegateFactory;

  public LastSearchPushMessageWorker_Factory_Impl(LastSearchPushMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushMessageWorker create(Context context, WorkerParameters params) {
    SearchService searchService = delegateFactory.searchServiceProvider.get();
    // Each create() call asks every provider again, so scoping of these services is decided by the
    // providers, not by this class.
    LastSearchNotifier lastSearchNotifier = delegateFactory.lastSearchNotifierProvider.get();
    SearchNotificationParser dataParser = delegateFactory.dataParserProvider.get();
    Reporting reporting = delegateFactory.reportingProvider.get();
    // Argument order must stay context, params, search service, notifier, parser, reporting to
    // match the worker constructor.
    return new LastSearchPushMessageWorker(context, params, searchService, lastSearchNotifier, dataParser, reporting);
  }
}
