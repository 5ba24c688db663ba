/*
 * Static provider that builds a ViewModelFactory from a map of providers and refuses a null map.
 */
package at.is24.mobile.home;

import at.is24.mobile.inject.ViewModelFactory;
import at.is24.mobile.sync.SyncManager$Companion;

import dagger.internal.Factory;

import java.util.Map;

import kotlin.LazyKt__LazyKt;

public abstract class HomeModule_NearbyUseCaseFactory implements Factory {
    public static ViewModelFactory provideViewModelFactory(
            SyncManager$Companion companion, Map providers) {
        // Only dereferences the companion, so a null companion fails here with
        // NullPointerException.
        companion.getClass();
        LazyKt__LazyKt.checkNotNullParameter(providers, "providers");
        return new ViewModelFactory(providers);
    }
}
