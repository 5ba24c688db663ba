/*
 * Performs member injection for four fragment types, with classId picking the type and the fields
 * that get set. Every branch takes its dispatching injector from the main activity subcomponent.
 * Two branches also set a factory field: one from an existing provider and one from a view model
 * factory built inside inject. An instance of the wrong type fails with ClassCastException at the
 * cast.
 */
package at.is24.mobile.inject

import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector

import androidx.lifecycle.ViewModel
import at.is24.mobile.finance.promo.FinancePromoViewModel

import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector

class MoreFragmentSubcomponentImpl(
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // selects which of the merged injectors this instance acts as
    val classId : Int
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        when (classId) {
            0 -> {
                (instance as MoreFragment).apply {

                    DaggerFragment_MembersInjector.injectAndroidInjector(this, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
                    // ViewModelFactory gets the subcomponent's scout manager provider directly,
                    // with no map lookup.
                    factory = ViewModelFactory(mainActivityImplSubcomponentImpl.scoutManagerViewModelProvider)

                }
            }
            1 -> {
                (instance as AccountSettingsFragment).apply {

                    DaggerFragment_MembersInjector.injectAndroidInjector(this, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())

                }
            }
            2 -> {
                (instance as LocationSearchComposeFragment).apply {

                    // This fragment goes through the dialog fragment members injector, not
                    // DaggerFragment's.
                    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(this, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
                    val applicationComponentImpl = mainActivityImplSubcomponentImpl.applicationComponentImpl
                    val viewModelBindingModule = applicationComponentImpl.viewModelBindingModule
                    // The map and factory are built anew on each inject call and bind three view
                    // model classes to their providers; ImmutableMap.of throws on a duplicate key
                    // or a null value.
                    val map = ImmutableMap.of<Class<*>, Any>(
                        FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`,
                        LocationSearchComposeViewModel::class.java,
                        mainActivityImplSubcomponentImpl.`provideViewModel$feature_locationsearch_releaseProvider`,
                        ScoutManagerViewModel::class.java, mainActivityImplSubcomponentImpl.scoutManagerViewModelProvider,
                    )
                    val viewModelProviderFactory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        viewModelBindingModule,
                        map as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                    )
                    // The lambda defers create until the Provider's get is called, and repeats it
                    // on every get.
                    factory = ViewModelFactory(javax.inject.Provider { viewModelProviderFactory.create(LocationSearchComposeViewModel::class.java) })

                }
            }
            else -> {
                (instance as SortingDialogFragment).apply {

                    // Any classId other than 0, 1 or 2 lands here; this fragment takes its
                    // injector through a property setter instead of a members injector.
                    androidInjector = mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject()

                }
            }
        }
    }
}
