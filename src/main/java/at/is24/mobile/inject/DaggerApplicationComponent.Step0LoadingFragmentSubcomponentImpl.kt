/*
 * Builds five view model providers once per instance from the application component's provider
 * references, then on every inject call casts the target to the screen type that classId names and
 * writes its members. Every inject branch puts the same six entries, view model class to provider,
 * into a Guava map. Five of those providers come from this instance's fields and
 * FinancePromoViewModel's comes from the application component. The map then becomes the target's
 * factory. Some branches set extra members: the compose activity gets a wrapped factory and a
 * screen view reporter, and the promo fragment gets a navigator and an image loader. Construction
 * must finish before inject runs, because every map reads the provider fields that init assigns.
 */
package at.is24.mobile.inject

import dagger.android.support.DaggerFragment_MembersInjector

import androidx.lifecycle.ViewModel
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.formatting.StandardTextFormatter
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel_Factory
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.finance.calculator.viewmodels.AdditionalCostsViewModel
import at.is24.mobile.finance.calculator.viewmodels.AvailableFinancePartnersViewModel
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel
import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.finance.promo.FinancePromoFragment
import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache_Factory
import at.is24.mobile.profile.EditProfileViewModel_Factory
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector

/**
 * Injects one of eleven finance screens, chosen by classId at construction. All per-instance state is
 * in the five provider fields. Everything else is read from applicationComponentImpl on each call.
 */
class Step0LoadingFragmentSubcomponentImpl(
    @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    // Selects which injection target this instance serves
    @JvmField val classId: Int
) : AndroidInjector<Any> {

    /**
     * Built in init from mortgageFinancingServiceProvider, a nested FinanceProfileCache_Factory
     * over the application context and JSON IO providers with trailing argument 0, and the finance
     * reporter, chameleon and background dispatcher providers. It is stored under
     * MortgageCalculatorViewModel in every inject map.
     */
    @JvmField val mortgageCalculatorViewModelProvider: MortgageCalculatorViewModel_Factory

    /**
     * Declared as EditProfileViewModel_Factory, yet inject keys it under LocationSearchViewModel.
     * Init builds it from the gac search client, background dispatcher, user language and profile
     * repository providers, with trailing argument 1.
     */
    @JvmField val locationSearchViewModelProvider: EditProfileViewModel_Factory

    /**
     * A FinanceProfileCache_Factory over the profile repository and background dispatcher
     * providers with trailing argument 2. Every inject map keys it under ContactDetailsViewModel.
     */
    @JvmField val contactDetailsViewModelProvider: FinanceProfileCache_Factory

    /**
     * Unlike the other four fields, this is not a generated factory but the lambda provider
     * returned by additionalCostsViewModelFactory. Each get() therefore builds a fresh
     * AdditionalCostsViewModel instead of handing out a shared one.
     */
    @JvmField val additionalCostsViewModelProvider: javax.inject.Provider<AdditionalCostsViewModel>

    /**
     * Same FinanceProfileCache_Factory type as contactDetailsViewModelProvider, but built over
     * mortgageFinancingServiceProvider with trailing argument 1. It is keyed under
     * AvailableFinancePartnersViewModel.
     */
    @JvmField val availableFinancePartnersViewModelProvider: FinanceProfileCache_Factory

    /**
     * Every branch, the else included, assigns all five fields with identical arguments, so the
     * providers do not depend on classId. Kotlin's definite-assignment rule for these vals
     * requires each branch, and the else, to assign all five exactly once. Dropping the else, or
     * one assignment in any branch, stops the class from compiling.
     */
    init {
        when (classId) {
            // Only provider references from applicationComponentImpl are passed here, never
            // resolved values. typed() recasts a reference and resolves nothing.
            1 -> {
                // typed() is applied to every argument of MortgageCalculatorViewModel_Factory
                // except the nested FinanceProfileCache_Factory, which goes in as built. None of
                // the other factories' arguments are recast.
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                // Both locationSearchViewModelProvider and contactDetailsViewModelProvider take
                // provideProfileRepositoryProvider and backgroundDispatcherProvider, as plain
                // references without typed().
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                // Both inner ResultListAdTargetingConverter_Factory instances take the same
                // context provider and differ only in the trailing argument, 2 for the first slot
                // and 3 for the second. Swapping them swaps the two arguments
                // additionalCostsViewModelFactory receives.
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                // mortgageFinancingServiceProvider also feeds MortgageCalculatorViewModel_Factory
                // above, through typed(). Both view models therefore draw on that one binding of
                // the application component.
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            // Same five assignments as branch 1, argument for argument. An edit to one branch has
            // to be repeated in every branch, the else included, for all classIds to keep
            // identical providers.
            2 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            3 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            4 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            5 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            6 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            7 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            8 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            9 -> {
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
            else -> {
                // Reached for classId 0, 10 and any value outside 1 through 9. The
                // Step0LoadingFragment and FinancePromoFragment cases of inject therefore take
                // their providers from here.
                this.mortgageCalculatorViewModelProvider = MortgageCalculatorViewModel_Factory(applicationComponentImpl.mortgageFinancingServiceProvider.typed(), FinanceProfileCache_Factory(applicationComponentImpl.provideApplicationContextProvider, applicationComponentImpl.jsonIoProvider, 0), applicationComponentImpl.financeReporterProvider.typed(), applicationComponentImpl.chameleonProvider.typed(), applicationComponentImpl.backgroundDispatcherProvider.typed())
                this.locationSearchViewModelProvider = EditProfileViewModel_Factory(applicationComponentImpl.gacSearchApiClientProvider, applicationComponentImpl.backgroundDispatcherProvider, applicationComponentImpl.userLanguageProvider, applicationComponentImpl.provideProfileRepositoryProvider, 1)
                this.contactDetailsViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.provideProfileRepositoryProvider, applicationComponentImpl.backgroundDispatcherProvider, 2)
                this.additionalCostsViewModelProvider = additionalCostsViewModelFactory(ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 2), ResultListAdTargetingConverter_Factory(applicationComponentImpl.provideApplicationContextProvider, 3))
                this.availableFinancePartnersViewModelProvider = FinanceProfileCache_Factory(applicationComponentImpl.mortgageFinancingServiceProvider, applicationComponentImpl.backgroundDispatcherProvider, 1)
            }
        }
    }

    /**
     * Each call runs exactly one branch and keeps nothing on this object, building a new map for
     * the given instance. Two injected instances therefore get separate maps that hold the same
     * five provider field objects. Calling inject again on the same instance writes its members
     * again.
     */
    override fun inject(instance: Any) {
        // classId selects both the cast target and the branch. 0 is Step0LoadingFragment, 1
        // MortgageCalculatorComposeActivity, 2 Step1AdditionalCostsFragment, 3
        // Step1MortgageCalculatorFragment, 4 Step2AskPropertyFragment, 5
        // Step3IncomeExpensesFragment, 6 Step4LocationFragment, 7 Step5LoadOffersFragment and 8
        // Step5NoOffersFragment, 10 FinancePromoFragment. Any other value, negative ones included, falls to the last branch
        // and is treated as Step6ContactDetailsFragment. An instance of another type throws
        // ClassCastException at the first line of its branch, before any field on it is written.
        when (classId) {
            // Step0LoadingFragment gets its android injector through
            // DaggerFragment_MembersInjector, the same route branches 3 to 8 and the else take.
            // Branches 1, 2 and 10 assign androidInjector directly instead.
            0 -> {
                // After this cast, Kotlin smart-casts instance to Step0LoadingFragment for the
                // rest of the branch, which is what lets instance.factory below compile.
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step0LoadingFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                // Sized for the six puts that follow. Guava's builder still accepts more entries,
                // but buildOrThrow throws IllegalArgumentException when two puts share a key, so
                // any added entry needs a view model class not already listed.
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                // The only entry whose provider comes from the application component rather than
                // from this instance's fields, so its value is the same for every classId.
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                // Keys are Class objects and values are providers of differing static types. That
                // is why the builder's value type is Any and why the built map is cast to the
                // provider map type.
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // buildOrThrow returns an immutable Guava map, and the cast to MutableMap only
                // changes its static type, so a put on it would throw
                // UnsupportedOperationException. The generic arguments are erased, so the cast
                // itself never fails at runtime.
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            // The only branch that targets an activity. The map-backed factory is wrapped in a
            // ViewModelFactory whose provider always asks for MortgageCalculatorViewModel.
            1 -> {
                (instance as MortgageCalculatorComposeActivity).androidInjector = applicationComponentImpl.dispatchingAndroidInjectorOfObject()
                // This map matches the fragment branches entry for entry. The
                // MortgageCalculatorViewModel provider inside is the same field object that the
                // fragments' factories hold.
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // Built the same way as in the fragment branches, but kept in a local instead of
                // assigned. The activity reaches it only through the lambda below.
                val viewModelProviderFactory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
                // The lambda calls create each time the wrapping provider's get() runs, so
                // MortgageCalculatorViewModel is requested then, not during inject. The lambda
                // captures viewModelProviderFactory, which stays reachable as long as the
                // activity's factory does.
                instance.factory = ViewModelFactory(javax.inject.Provider { viewModelProviderFactory.create(MortgageCalculatorViewModel::class.java) })
                // The image loader binding is resolved, but the instance isn't kept
                applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
                // A new FirebaseScreenViewReporter is built on each inject call around the
                // reporting service. If the provider yields null or a non-Reporting value, the
                // cast fails before firebaseScreenViewReporter is written, with androidInjector
                // and factory already set.
                instance.firebaseScreenViewReporter = FirebaseScreenViewReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
            }
            // Unlike the other fragment branches, this one constructs
            // ViewModelBindingModule.AppViewModelFactory itself and never reads
            // applicationComponentImpl.viewModelBindingModule.
            2 -> {
                (instance as Step1AdditionalCostsFragment).androidInjector = applicationComponentImpl.dispatchingAndroidInjectorOfObject()
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                // The same six entries as every other branch. The additional costs entry is the
                // lambda provider, so each lookup through this factory's map creates a new
                // AdditionalCostsViewModel.
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // One map-backed factory serves both the calculator and the additional costs view model.
                instance.factory = ViewModelBindingModule.AppViewModelFactory(
                    injectorMap.buildOrThrow() as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            // Apart from the cast target, this branch and branches 4, 5, 6 and 8 and the else
            // match branch 0 line for line. Branch 7 differs only by a trailing reporting lookup.
            3 -> {
                // DaggerFragment_MembersInjector.injectAndroidInjector is Dagger's static helper
                // for the android injector member of a DaggerFragment. It takes the already cast
                // fragment and the dispatching injector.
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step1MortgageCalculatorFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // Step1MortgageCalculatorFragment gets the module-provided factory. It and branch
                // 2's additional costs fragment reach the same six providers through different
                // factory objects.
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            4 -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step2AskPropertyFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // A new map is built on every inject call, even though its six values never change
                // over this instance's lifetime.
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            5 -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step3IncomeExpensesFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            6 -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step4LocationFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            // The only fragment branch that resolves the reporting binding after the factory is
            // set. If that cast fails, the android injector and factory stay written on the
            // fragment.
            7 -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step5LoadOffersFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
                // The reporting binding is resolved and must not be null, but the instance isn't kept
                applicationComponentImpl.reportingServiceProvider.get() as Reporting
            }
            8 -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step5NoOffersFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
            // Reached only by classId 10. classId 9, although init has a branch for it, has none
            // here and falls to the else.
            10 -> {
                (instance as FinancePromoFragment).androidInjector = applicationComponentImpl.dispatchingAndroidInjectorOfObject()
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                // FinancePromoFragment's factory holds FinancePromoViewModel's provider alongside
                // the five calculator providers, exactly as every other branch's factory does.
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
                // The coordinator binding is cast to FinanceNavigator. Whatever
                // financeCoordinatorProvider yields must implement that type, or injection stops
                // here with ClassCastException after factory is already set.
                instance.financeNavigator = applicationComponentImpl.financeCoordinatorProvider.get() as FinanceNavigator
                // Cast to the ImageLoader type rather than to GlideImageLoader as in branch 1, so
                // any ImageLoader the binding yields passes here.
                instance.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as ImageLoader
            }
            else -> {
                // A new screen id added to the factory side without its own branch here lands in
                // this else. Its instance is then cast to Step6ContactDetailsFragment, which fails
                // for any other type.
                DaggerFragment_MembersInjector.injectAndroidInjector((instance as Step6ContactDetailsFragment), applicationComponentImpl.dispatchingAndroidInjectorOfObject())
                val injectorMap = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(
                    6
                )
                injectorMap.put(FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`)
                injectorMap.put(MortgageCalculatorViewModel::class.java, mortgageCalculatorViewModelProvider)
                injectorMap.put(LocationSearchViewModel::class.java, locationSearchViewModelProvider)
                injectorMap.put(ContactDetailsViewModel::class.java, contactDetailsViewModelProvider)
                injectorMap.put(AdditionalCostsViewModel::class.java, additionalCostsViewModelProvider)
                injectorMap.put(AvailableFinancePartnersViewModel::class.java, availableFinancePartnersViewModelProvider)
                instance.factory = ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                    applicationComponentImpl.viewModelBindingModule,
                    injectorMap.buildOrThrow() as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
                )
            }
        }
    }

    // The view model of the additional costs, from the number helpers and the percent formatter.
    private fun additionalCostsViewModelFactory(
        numberTextHelpersProvider: javax.inject.Provider<*>,
        percentFormatterProvider: javax.inject.Provider<*>,
    ): javax.inject.Provider<AdditionalCostsViewModel> = javax.inject.Provider {
        // Each get() calls numberTextHelpersProvider.get() before percentFormatterProvider.get(),
        // Kotlin's left-to-right argument order, and builds a new view model from the two results.
        // A wrong type from either fails its cast. The function reads no field of this class, so
        // calling it from init, before the fields are assigned, touches nothing unset.
        AdditionalCostsViewModel(
            numberTextHelpersProvider.get() as CommonNumberTextHelpers,
            percentFormatterProvider.get() as StandardTextFormatter,
        )
    }

    /**
     * Unchecked cast: at runtime only the raw dagger.internal.Provider type is checked, because T
     * is erased. A provider of another class fails right here, while a mismatched T shows up only
     * where a value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> javax.inject.Provider<*>.typed(): dagger.internal.Provider<T> = this as dagger.internal.Provider<T>
}
