/*
 * Builds a String Debouncer that runs on the executor of the injected SchedulingStrategy.
 */
package at.is24.mobile.android.base

import at.is24.mobile.rx.Debouncer
import at.is24.mobile.rx.SchedulingStrategy

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_StringDebouncerFactory(schedulingStrategyProvider: Provider<SchedulingStrategy>) : Factory<Debouncer<String>> {
    @JvmField
    val schedulingStrategyProvider: Provider<SchedulingStrategy>
    override fun `get`(): Debouncer<String> {
        // The executor is read from the strategy on every get(). The second argument is fixed at 1
        // for every debouncer this factory makes.
        return Debouncer(this.schedulingStrategyProvider.get().executor, 1)
    }

    init {
        this.schedulingStrategyProvider = schedulingStrategyProvider
    }
}
