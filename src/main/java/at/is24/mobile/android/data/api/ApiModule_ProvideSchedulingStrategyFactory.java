/*
 * Supplies either a SchedulingStrategy or a LocationDtoConverterImpl from an ApiModule, chosen by
 * classId; neither case reads a provider. Case 0 passes RxJava's IO scheduler and the Android
 * main-thread scheduler to the strategy in that order.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl;
import at.is24.mobile.rx.SchedulingStrategy;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ApiModule_ProvideSchedulingStrategyFactory implements Factory {
    public final int classId;
    public final ApiModule module;

    public ApiModule_ProvideSchedulingStrategyFactory(ApiModule apiModule, int classId) {
        this.classId = classId;
        this.module = apiModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ApiModule apiModule = this.module;
        switch (this.classId) {
            case 0:
                apiModule.getClass();
                Scheduler ioScheduler = Schedulers.io();
                // Each scheduler is null-checked as it is fetched, so a missing one fails here,
                // naming the call, rather than later inside SchedulingStrategy.
                Intrinsics.checkNotNullExpressionValue(ioScheduler, "io(...)");
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
                return new SchedulingStrategy(ioScheduler, mainThread);
            default:
                apiModule.getClass();
                return new LocationDtoConverterImpl();
        }
    }
}
