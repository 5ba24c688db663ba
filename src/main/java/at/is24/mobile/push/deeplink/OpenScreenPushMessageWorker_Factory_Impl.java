/*
 * Builds push-message workers through one factory class whose classId picks the worker type and
 * fixes the concrete type delegateFactory must have. create casts delegateFactory to that factory,
 * pulls each dependency from its providers and passes them on with the context and params.
 */
package at.is24.mobile.push.deeplink;

import android.content.Context;

import androidx.work.WorkerParameters;

import at.is24.mobile.push.PushMessageWorker;
import at.is24.mobile.push.PushMessageWorkerFactory;
import at.is24.mobile.push.search.pricedrop.PricedropPushMessageWorker;
import at.is24.mobile.push.search.pricedrop.PricedropPushMessageWorker_Factory;

/**
 * Stores delegateFactory and classId exactly as given; neither is checked.
 */
public final class OpenScreenPushMessageWorker_Factory_Impl implements PushMessageWorkerFactory {
    public final int classId;
    public final Object delegateFactory;

    public OpenScreenPushMessageWorker_Factory_Impl(Object delegateFactory, int classId) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Id 3 builds the price-drop worker from a PricedropPushMessageWorker_Factory; any other id the
     * open-screen worker from an OpenScreenPushMessageWorker_Factory.
     */
    @Override
    public PushMessageWorker create(Context context, WorkerParameters params) {
        if (classId == 3) {
            PricedropPushMessageWorker_Factory factory = (PricedropPushMessageWorker_Factory) delegateFactory;
            // Each provider's get() is called once per create call, in the same order as the
            // worker constructor's parameters after context and params.
            return new PricedropPushMessageWorker(context, params, factory.searchServiceProvider.get(),
                factory.notifierProvider.get(), factory.dataParserProvider.get(), factory.reportingProvider.get());
        }
        // Every classId other than 3 reaches this cast, so delegateFactory must then be an
        // OpenScreenPushMessageWorker_Factory or a ClassCastException is thrown.
        OpenScreenPushMessageWorker_Factory factory = (OpenScreenPushMessageWorker_Factory) delegateFactory;
        return new OpenScreenPushMessageWorker(context, params, factory.notificationManagerProvider.get(),
            factory.builderFactoryProvider.get(), factory.urlToBitmapWrapperProvider.get());
    }
}
