/*
 * Supplies the Manager through a ViewModelProvider bound to the activity taken from the provider.
 * Because ViewModelProvider keeps its instances per activity, repeated get() calls for the same
 * activity return one shared Manager.
 */
package at.is24.android.advertisements.inject

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.is24.mobile.advertisement.matryoshka.core.Manager

import javax.inject.Provider

class AdvertisementActivityBindingModule_AdvertisementManagerFactory(module: AdvertisementActivityBindingModule, activityProvider: Provider<FragmentActivity>) : Factory<Manager> {
    @JvmField
    val module: AdvertisementActivityBindingModule

    @JvmField
    val activityProvider: Provider<FragmentActivity>

    override fun `get`(): Manager {
        // The activity is resolved again on every get() call, so each call uses whichever activity
        // the provider supplies at that moment.
        val activity = activityProvider.get()
        // NewInstanceFactory builds the Manager through its no-argument constructor the first
        // time. checkNotNull throws with the given message if the result were null.
        return Preconditions.checkNotNull<Manager>(
            ViewModelProvider(activity,
                ViewModelProvider.NewInstanceFactory()
            ).get(
                Manager::class.java
            ),
            "Cannot return null from a non-@Nullable @Provides method")
    }

    init {
        this.module = module
        this.activityProvider = activityProvider
    }
}
