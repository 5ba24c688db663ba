/*
 * Supplies notifiers to dependency injection: get reads classId and constructs the matching
 * notifier from the same three providers. Each notifier is built from a notification manager, a
 * rich notification builder and a reporting object, taken from the providers in that order on
 * every call. Each get therefore constructs a new notifier instance.
 */
package at.is24.mobile.push.search.pricedrop;

import android.app.NotificationManager;

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.common.notification.RichNotificationBuilder;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifierImpl;
import at.is24.mobile.push.search.lastsearch.LastSearchNotifier;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

/**
 * One factory class builds three notifier types, chosen by classId: 0 builds
 * PricedropNotifier, 1 builds FulfillmentNotifierImpl, and any other value builds
 * LastSearchNotifier.
 */
public final class PricedropNotifier_Factory implements Factory {
    public final int classId;
    /**
     * Each provider's get result is cast where it is used: this one to NotificationManager, the
     * next to RichNotificationBuilder, and reportingProvider to Reporting. A provider that yields
     * another type throws ClassCastException.
     */
    public final RequesterModule_ProvideSearchPageSizeFactory notificationManagerProvider;
    public final FraudService_Factory notificationBuilderProvider;
    public final DelegateFactory reportingProvider;

    public PricedropNotifier_Factory(
            RequesterModule_ProvideSearchPageSizeFactory notificationManagerProvider,
            FraudService_Factory notificationBuilderProvider,
            DelegateFactory reportingProvider,
            int classId) {
        this.classId = classId;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
        this.reportingProvider = reportingProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Only 0 and 1 have their own cases; any other value, for example 2, 7 or -1, falls
        // through to the default branch.
        switch (this.classId) {
            case 0:
                return new PricedropNotifier(
                        (NotificationManager) this.notificationManagerProvider.get(),
                        (RichNotificationBuilder) this.notificationBuilderProvider.get(),
                        (Reporting) this.reportingProvider.get());
            case 1:
                // All three constructors take the same three arguments in the same order, so the
                // branches differ only in the class that is built.
                return new FulfillmentNotifierImpl(
                        (NotificationManager) this.notificationManagerProvider.get(),
                        (RichNotificationBuilder) this.notificationBuilderProvider.get(),
                        (Reporting) this.reportingProvider.get());
            default:
                return new LastSearchNotifier(
                        (NotificationManager) this.notificationManagerProvider.get(),
                        (RichNotificationBuilder) this.notificationBuilderProvider.get(),
                        (Reporting) this.reportingProvider.get());
        }
    }
}
