/*
 * Dependency-injection subcomponent for one ResultListFragment, wired to the application graph and
 * the main-activity graph. The init block builds its providers once: six dialog injector
 * providers, a memoized result list view model provider, a provider bound to the fragment
 * instance, and a what-selection view model provider. inject then sets the fragment's fields from
 * those providers and from application-wide ones. It also hands the fragment an injector whose
 * class map is built anew on each call from all three graphs. viewModelProviderFactory pairs five
 * view model classes with providers from the same three graphs.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.lastseen.LastSeenFragment
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient_Factory
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.subscreens.ContactSettingsFragment
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel
import at.is24.mobile.offer.OfferFragment
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.profile.ui.MyProfileFragment
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.resultlist.reporting.ResultListReporter_Factory
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel_Factory
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.search.SearchFormModule
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.RoomsDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase_Factory
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.webview.SimpleWebViewActivity

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import dagger.android.DispatchingAndroidInjector_Factory
import com.google.common.collect.ImmutableMap

import com.google.common.base.Preconditions.checkNotNull
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import dagger.internal.Preconditions
import dagger.internal.InstanceFactory
import dagger.internal.Provider


/**
 * Subcomponent that lives as long as the object that holds it. It reads shared providers from
 * applicationComponentImpl and mainActivityImplSubcomponentImpl, and it binds instance2, the
 * fragment being injected, into its own providers through module. Every provider field is assigned
 * in init, so all of them are ready before inject or either factory method runs.
 */
class ResultListFragmentSubcomponentImpl(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    module: SearchFormModule.ProvideViewModel,
    val instance2: ResultListFragment,
) : AndroidInjector<Any> {
    /**
     * Self reference kept as a field, so this subcomponent can be reached under this name as well
     * as through this.
     */
    val resultListFragmentSubcomponentImpl = this

    /**
     * These six fields hold the injector factories that this subcomponent adds for the search-form
     * dialogs; the five fields below them serve the same role. dispatchingAndroidInjectorOfObject
     * registers each field under its own dialog fragment class.
     */
    val whatDialogFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    val whatSelectionTabFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    val priceDialogFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    val areaDialogFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    val roomsDialogFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    val plotDialogFragmentSubcomponentFactoryProvider: ResultListFragmentSubcomponentProvider

    /**
     * Wrapped in DoubleCheck in init, so every get() on this provider within one subcomponent
     * returns the same ResultListViewModel.
     */
    val resultListViewModelProvider: Provider<*>

    /**
     * Typed as SimilarModule_CanHostLoginWallFactory, but built in init from module and instance2.
     * viewModelProviderFactory registers it under SearchFormBaseViewModel.
     */
    val `provideViewModel$feature_resultlist_releaseProvider`: SimilarModule_CanHostLoginWallFactory

    val `provideWhatSelectionViewModel$feature_resultlist_releaseProvider`: javax.inject.Provider<WhatSelectionViewModel>

    init {
        // The six dialog providers are set first. Each gets this subcomponent and its own integer
        // from 0 to 5, and the field it lands in decides which dialog class it is registered under
        // later.
        this.whatDialogFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 0)
        this.whatSelectionTabFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 1)
        this.priceDialogFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 2)
        this.areaDialogFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 3)
        this.roomsDialogFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 4)
        this.plotDialogFragmentSubcomponentFactoryProvider = ResultListFragmentSubcomponentProvider(this, 5)
        // A single factory object, shared by the reporter factory and passed again to
        // ResultListViewModel_Factory below. Both therefore draw on the same search-query
        // converter provider from the application graph.
        val adTargetingConverterFactory = ResultListAdTargetingConverter_Factory(
            applicationComponentImpl.searchQueryToApiParameterConverterProvider,
            0,
        )
        // DoubleCheck memoizes the first value the inner factory returns. That makes the view
        // model a singleton per subcomponent, which matters because inject hands this provider to
        // the fragment's ViewModelFactory. Without the wrapper, each get() would build a new view
        // model along with its whole dependency tree. The arguments are positional, so their order
        // must match the ResultListViewModel_Factory constructor exactly.
        this.resultListViewModelProvider = DoubleCheck.provider(
            ResultListViewModel_Factory(
                applicationComponentImpl.saveSearchCoordinatorProvider,
                applicationComponentImpl.searchServiceImplProvider,
                applicationComponentImpl.provideExposeServiceProvider,
                ResultListReporter_Factory(applicationComponentImpl.reportingServiceProvider, adTargetingConverterFactory),
                // The card navigator (built by the merged LoginWallViewModel_Factory's mode 1).
                dagger.internal.Provider {
                    // This lambda has no caching. Each get() builds a new ExposeCardNavigatorImpl
                    // and calls get() on five upstream providers at that moment. The casts narrow
                    // those providers' results to the concrete types the constructor needs. The
                    // login use case comes from a direct call, oktaLoginUseCase(), rather than
                    // from a provider.
                    ExposeCardNavigatorImpl(
                        applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
                        mainActivityImplSubcomponentImpl.navigatingActivityProvider.get() as NoNavControllerNavigator,
                        applicationComponentImpl.reportingServiceProvider.get() as Reporting,
                        applicationComponentImpl.contactReporterProvider.get() as ContactReporter,
                        applicationComponentImpl.oktaLoginUseCase(),
                        applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker,
                    )
                },
                mainActivityImplSubcomponentImpl.canHostLoginWallProvider,
                applicationComponentImpl.bindsFulfillmentNotifierProvider,
                applicationComponentImpl.provideConnectivityObserverProvider,
                applicationComponentImpl.backgroundDispatcherProvider,
                SearchFormResultsUseCase_Factory(
                    applicationComponentImpl.provideAquiseBoostApiProvider,
                    applicationComponentImpl.searchQueryToApiParameterConverterProvider,
                    applicationComponentImpl.provideApiExceptionConverterProvider,
                    1,
                ),
                LastSeenExposeApiClient_Factory(
                    2,
                    applicationComponentImpl.provideApiExceptionConverterProvider,
                    applicationComponentImpl.`provideTopPropertyApi$app_benchmarkReleaseProvider`,
                ),
                adTargetingConverterFactory,
                applicationComponentImpl.contactRequestServiceProvider,
                applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
                SearchFormResultsUseCase_Factory(
                    applicationComponentImpl.provideAggregationApiProvider,
                    applicationComponentImpl.searchQueryToApiParameterConverterProvider,
                    applicationComponentImpl.provideApiExceptionConverterProvider,
                    2,
                ),
                applicationComponentImpl.provideStringResourcesProvider,
            ),
        )
        // Binds the fragment into the graph. InstanceFactory.create wraps instance2 so that every
        // get() returns that same fragment object. The module and the trailing 8 are passed
        // through unchanged.
        this.`provideViewModel$feature_resultlist_releaseProvider` = SimilarModule_CanHostLoginWallFactory(
            module,
            InstanceFactory.create(instance2) as InstanceFactory<*>,
            8,
        )
        // Built from the shared background dispatcher. It is the
        // WhatSelectionViewModel entry in viewModelProviderFactory.
        this.`provideWhatSelectionViewModel$feature_resultlist_releaseProvider` = javax.inject.Provider {
            // Nothing wraps this lambda in DoubleCheck. Each get() constructs a fresh
            // WhatSelectionViewModel and reads the background dispatcher provider again.
            WhatSelectionViewModel(applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider)
        }
    }

    /**
     * Returns the search form view model by reading it from the held fragment instance2 at call
     * time, not from a provider built in init. The result therefore follows whatever the
     * fragment's viewModel exposes when this runs.
     */
    fun aggregationResultProvider(): SearchFormBaseViewModel {
        val searchFormViewModel = instance2.viewModel.searchFormViewModel
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the fragment
        // returns null here. A missing view model fails at this call instead of later at the point
        // of use.
        Preconditions.checkNotNullFromProvides(searchFormViewModel)
        return searchFormViewModel
    }

    /**
     * Builds the class-keyed injector map used to inject objects created under this fragment. The
     * map is rebuilt on every call, and inject calls this once per injection. Entries come from
     * three levels: app-wide activities, services, receivers and fragments from
     * applicationComponentImpl; main-activity fragments from mainActivityImplSubcomponentImpl; and
     * the six search-form dialogs from this subcomponent.
     */
    fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
        // 63 is the exact number of put calls below: 37 entries from the application graph, 20
        // from the main-activity graph and 6 from this subcomponent. Adding or removing an entry
        // should keep this size in step. The size is only a capacity hint, though, so a mismatch
        // does not change the result.
        val builder: ImmutableMap.Builder<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> =
            ImmutableMap.builderWithExpectedSize(63)
        // The application-graph entries start here and run through
        // SearchNotificationDismissedReceiver. Each entry maps a class to the subcomponent factory
        // provider that the application component owns for that class.
        builder.put(
            ExposeChildrenActivity::class.java,
            applicationComponentImpl.exposeChildrenActivitySubcomponentFactoryProvider,
        )
        builder.put(
            MortgageCalculatorComposeActivity::class.java,
            applicationComponentImpl.mortgageCalculatorComposeActivitySubcomponentFactoryProvider,
        )
        builder.put(
            Step0LoadingFragment::class.java,
            applicationComponentImpl.step0LoadingFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step1MortgageCalculatorFragment::class.java,
            applicationComponentImpl.step1MortgageCalculatorFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step1AdditionalCostsFragment::class.java,
            applicationComponentImpl.step1AdditionalCostsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step2AskPropertyFragment::class.java,
            applicationComponentImpl.step2AskPropertyFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step3IncomeExpensesFragment::class.java,
            applicationComponentImpl.step3IncomeExpensesFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step4LocationFragment::class.java,
            applicationComponentImpl.step4LocationFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step5LoadOffersFragment::class.java,
            applicationComponentImpl.step5LoadOffersFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step5NoOffersFragment::class.java,
            applicationComponentImpl.step5NoOffersFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step6ContactDetailsFragment::class.java,
            applicationComponentImpl.step6ContactDetailsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            AffordabilityFragment::class.java,
            applicationComponentImpl.affordabilityFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            HomeFragment::class.java,
            applicationComponentImpl.homeFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            DeleteAccountWebViewActivity::class.java,
            applicationComponentImpl.deleteAccountWebViewActivitySubcomponentFactoryProvider,
        )
        builder.put(
            FeedbackActivity::class.java,
            applicationComponentImpl.feedbackActivitySubcomponentFactoryProvider,
        )
        builder.put(
            LicenseTextActivity::class.java,
            applicationComponentImpl.licenseTextActivitySubcomponentFactoryProvider,
        )
        builder.put(
            TrackingInfoActivity::class.java,
            applicationComponentImpl.trackingInfoActivitySubcomponentFactoryProvider,
        )
        builder.put(
            NotificationSettingsActivity::class.java,
            applicationComponentImpl.notificationSettingsActivitySubcomponentFactoryProvider,
        )
        builder.put(
            MyListingWebViewActivity::class.java,
            applicationComponentImpl.myListingWebViewActivitySubcomponentFactoryProvider,
        )
        builder.put(
            IntroductionActivity::class.java,
            applicationComponentImpl.introductionActivitySubcomponentFactoryProvider,
        )
        builder.put(
            MyProfileActivity::class.java,
            applicationComponentImpl.myProfileActivitySubcomponentFactoryProvider,
        )
        builder.put(
            SimilarPropertiesActivity::class.java,
            applicationComponentImpl.similarPropertiesActivitySubcomponentFactoryProvider,
        )
        builder.put(
            SingleLocationSearchActivity::class.java,
            applicationComponentImpl.singleLocationSearchActivitySubcomponentFactoryProvider,
        )
        builder.put(
            MainActivityImpl::class.java,
            applicationComponentImpl.mainActivityImplSubcomponentFactoryProvider,
        )
        builder.put(
            ExposeActivity::class.java,
            applicationComponentImpl.exposeActivitySubcomponentFactoryProvider,
        )
        builder.put(
            OverviewGalleryActivity::class.java,
            applicationComponentImpl.overviewGalleryActivitySubcomponentFactoryProvider,
        )
        builder.put(
            ExposeGalleryActivity::class.java,
            applicationComponentImpl.exposeGalleryActivitySubcomponentFactoryProvider,
        )
        builder.put(
            TourViewerActivity::class.java,
            applicationComponentImpl.tourViewerActivitySubcomponentFactoryProvider,
        )
        builder.put(
            ExposeMapActivity::class.java,
            applicationComponentImpl.exposeMapActivitySubcomponentFactoryProvider,
        )
        builder.put(
            ConfigActivity::class.java,
            applicationComponentImpl.configActivitySubcomponentFactoryProvider,
        )
        builder.put(
            ContactActivity::class.java,
            applicationComponentImpl.contactActivitySubcomponentFactoryProvider,
        )
        builder.put(
            SimpleWebViewActivity::class.java,
            applicationComponentImpl.simpleWebViewActivitySubcomponentFactoryProvider,
        )
        builder.put(
            RegionalUrlDeeplinkLoadingFragment::class.java,
            applicationComponentImpl.regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            CallPopupEmailDialogFragment::class.java,
            applicationComponentImpl.callPopupEmailDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            KillScreenActivity::class.java,
            applicationComponentImpl.killScreenActivitySubcomponentFactoryProvider,
        )
        builder.put(
            PushListenerService::class.java,
            applicationComponentImpl.pushListenerServiceSubcomponentFactoryProvider,
        )
        builder.put(
            SearchNotificationDismissedReceiver::class.java,
            applicationComponentImpl.searchNotificationDismissedReceiverSubcomponentFactoryProvider,
        )
        // The main-activity graph entries run from here through EditLoginDataFragment.
        // ResultListFragment is among them, so another ResultListFragment created under this one
        // gets its injector from the activity graph, not from this subcomponent.
        builder.put(
            OfferFragment::class.java,
            mainActivityImplSubcomponentImpl.offerFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            OfferMyListingsFragment::class.java,
            mainActivityImplSubcomponentImpl.offerMyListingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            OfferMyListingsSignedOutFragment::class.java,
            mainActivityImplSubcomponentImpl.offerMyListingsSignedOutFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            OfferExpertFragment::class.java,
            mainActivityImplSubcomponentImpl.offerExpertFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            MoreFragment::class.java,
            mainActivityImplSubcomponentImpl.moreFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            AccountSettingsFragment::class.java,
            mainActivityImplSubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            ContactSettingsFragment::class.java,
            mainActivityImplSubcomponentImpl.contactSettingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            PlusMembershipFragment::class.java,
            mainActivityImplSubcomponentImpl.plusMembershipFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            SavedTabsFragment::class.java,
            mainActivityImplSubcomponentImpl.savedTabsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            SavedSearchesFragment::class.java,
            mainActivityImplSubcomponentImpl.savedSearchesFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            ShortlistFragment::class.java,
            mainActivityImplSubcomponentImpl.shortlistFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            ResultListFragment::class.java,
            mainActivityImplSubcomponentImpl.resultListFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            SortingDialogFragment::class.java,
            mainActivityImplSubcomponentImpl.sortingDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            LocationSearchComposeFragment::class.java,
            mainActivityImplSubcomponentImpl.locationSearchComposeFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            SearchFormFragment::class.java,
            mainActivityImplSubcomponentImpl.searchFormFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            ContactedFragment::class.java,
            mainActivityImplSubcomponentImpl.contactedFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            LastSeenFragment::class.java,
            mainActivityImplSubcomponentImpl.lastSeenFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            MyProfileFragment::class.java,
            mainActivityImplSubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            LoginWallFragment::class.java,
            mainActivityImplSubcomponentImpl.loginWallFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            EditLoginDataFragment::class.java,
            mainActivityImplSubcomponentImpl.editLoginDataFragmentSubcomponentFactoryProvider,
        )
        // The last six entries use this subcomponent's own providers from init. These dialog
        // fragments can therefore only be injected through a ResultListFragment's injector.
        builder.put(
            WhatDialogFragment::class.java,
            whatDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            WhatSelectionTabFragment::class.java,
            whatSelectionTabFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            PriceDialogFragment::class.java,
            priceDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            AreaDialogFragment::class.java,
            areaDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            RoomsDialogFragment::class.java,
            roomsDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            PlotDialogFragment::class.java,
            plotDialogFragmentSubcomponentFactoryProvider,
        )
        // buildOrThrow throws IllegalArgumentException if any class was put twice. Every key above
        // must therefore stay unique. A duplicate key is caught here, the first time a fragment is
        // injected.
        val map = builder.buildOrThrow()
        // The second, empty map means no injector factories are keyed by class name. Lookups go
        // only by the Class keys built above.
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of())
    }

    /**
     * Order matters here. The fragment's Android injector is set first, so children it creates
     * during setup can be injected from the map above. The view model factory, ads manager and
     * image loader are assigned after it.
     */
    override fun inject(instance: Any) {
        // The cast accepts only a ResultListFragment. Any other object passed here throws a
        // ClassCastException before any field is set.
        val fragment = instance as ResultListFragment
        // Calls dispatchingAndroidInjectorOfObject, so each injection builds and stores a fresh
        // 63-entry map on this fragment.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorOfObject())
        // The factory is given the DoubleCheck provider, not a raw factory. Repeated get() calls
        // through it within this subcomponent return the one memoized ResultListViewModel. The
        // cast only changes the declared element type.
        fragment.factory = ViewModelFactory(resultListViewModelProvider as javax.inject.Provider<Any>)
        // Both of these come from application-level providers and are read once per inject call.
        // The casts narrow them to the concrete CachedAdsManager and GlideImageLoader types that
        // the fragment's fields hold.
        fragment.adsManager = applicationComponentImpl.cachedAdsManagerProvider.get() as CachedAdsManager
        fragment.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
    }

    /**
     * Assembles a multi-view-model factory from five providers drawn from three graphs.
     * FinancePromoViewModel comes from the application graph. LocationSearchComposeViewModel and
     * ScoutManagerViewModel come from the main-activity graph. SearchFormBaseViewModel and
     * WhatSelectionViewModel come from this subcomponent. A new map and a new factory are built on
     * each call.
     */
    fun viewModelProviderFactory(): ViewModelProvider.Factory {
        // The binding module is read from the application component and passed, with the map, to
        // the static factory method at the end.
        val viewModelBindingModule = applicationComponentImpl.viewModelBindingModule
        val financePromoViewModelProvider = applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`
        val locationSearchComposeViewModelProvider =
            mainActivityImplSubcomponentImpl.`provideViewModel$feature_locationsearch_releaseProvider`
        val scoutManagerViewModelProvider = mainActivityImplSubcomponentImpl.scoutManagerViewModelProvider
        val searchFormViewModelProvider = `provideViewModel$feature_resultlist_releaseProvider`
        val whatSelectionViewModelProvider = `provideWhatSelectionViewModel$feature_resultlist_releaseProvider`
        // The Guava checkNotNull calls reject a null provider with a NullPointerException. Its
        // message is formatted from the template, for example "null value in entry: class
        // ...FinancePromoViewModel=null". A missing binding then names its key instead of failing
        // later inside the map.
        checkNotNull(financePromoViewModelProvider, "null value in entry: %s=null", FinancePromoViewModel::class.java)
        checkNotNull(locationSearchComposeViewModelProvider, "null value in entry: %s=null", LocationSearchComposeViewModel::class.java)
        checkNotNull(scoutManagerViewModelProvider, "null value in entry: %s=null", ScoutManagerViewModel::class.java)
        checkNotNull(searchFormViewModelProvider, "null value in entry: %s=null", SearchFormBaseViewModel::class.java)
        checkNotNull(whatSelectionViewModelProvider, "null value in entry: %s=null", WhatSelectionViewModel::class.java)
        // The map holds 5 pairs, keys alternating with values.
        val map = ImmutableMap.of<Class<*>, Any>(
            FinancePromoViewModel::class.java, financePromoViewModelProvider,
            LocationSearchComposeViewModel::class.java, locationSearchComposeViewModelProvider,
            ScoutManagerViewModel::class.java, scoutManagerViewModelProvider,
            SearchFormBaseViewModel::class.java, searchFormViewModelProvider,
            WhatSelectionViewModel::class.java, whatSelectionViewModelProvider,
        )
        // The immutable class-to-provider map is cast to the mutable, ViewModel-typed form that
        // provideViewModelFactory's signature takes. Only the static type changes, so the five
        // pairs reach the factory as built above.
        return ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
            viewModelBindingModule,
            map as MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>,
        )
    }
}
