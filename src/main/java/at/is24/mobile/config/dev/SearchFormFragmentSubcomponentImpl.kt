/*
 * Injects a SearchFormFragment: inject casts its argument and fills in the fragment's android
 * injector, view model factory, sections adapter, result presenter and dispatcher. Providers come
 * from three places: the application component, the main activity subcomponent and this object's
 * own fields. Callers must set those fields before inject or any other method runs. The dispatcher
 * is built from the fragment held in searchFormFragment and reads that fragment's model, so the
 * model must already be a SearchFormDialogViewModel. The injector map (62 classes) and the view
 * model map (five classes) are built fresh on every call and are never cached.
 */
package at.is24.mobile.config.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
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
import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.inject.DaggerApplicationComponent.ApplicationComponentImpl
import at.is24.mobile.inject.DaggerApplicationComponent.MainActivityImplSubcomponentImpl
import at.is24.mobile.inject.ViewModelBindingModule_ProvideViewModelFactoryFactory
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.lastseen.LastSeenFragment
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
import at.is24.mobile.nav.NavigatorImpl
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
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.SearchFormDialogViewModel
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel
import at.is24.mobile.searchform.dispatching.SearchFormDispatcherImpl
import at.is24.mobile.searchform.ui.section.SearchFormSectionsAdapter
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.webview.SimpleWebViewActivity
import com.google.common.collect.ImmutableMap
import dagger.internal.Preconditions
import at.is24.mobile.search.navigation.SearchFormNavigatorImpl
import at.is24.mobile.search.ui.result.SearchFormResultPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/**
 * The search form fragment's injector. Every field is typed Any? and each method casts it to the
 * type it needs: aggregationResultProvider(), dispatchingAndroidInjectorOfObject(), inject(),
 * searchFormDispatcher() and viewModelProviderFactory() expect components and a
 * SearchFormFragment. A field holding another type makes that method throw ClassCastException.
 */
class SearchFormFragmentSubcomponentImpl() : AndroidInjector<Any> {

    /**
     * Injector factory provider for PriceDialogFragment. dispatchingAndroidInjectorOfObject casts
     * it to a non-null Provider type, so a null value throws at that cast and the map is never
     * built.
     */
    @JvmField
    var priceDialogFragmentSubcomponentFactoryProvider: Any? = null

    /**
     * The fragment read by searchFormDispatcher and aggregationResultProvider. inject does not
     * copy its argument into this field, so it must be set beforehand. If it holds a different
     * fragment than the one passed to inject, the dispatcher is wired to this one instead.
     */
    @JvmField
    var searchFormFragment: Any? = null

    /**
     * Becomes the WhatSelectionViewModel entry of the view model map. viewModelProviderFactory
     * casts it to a non-null Provider, so a null value throws there.
     */
    @JvmField
    var whatSelectionViewModelProvider: Any? = null

    /**
     * Supplies 37 of the 62 injector factories. It also supplies the navigator, reporting, the
     * string resource loader, the finance promo view model factory and the view model binding
     * module.
     */
    @JvmField
    var applicationComponentImpl: Any? = null

    /**
     * Supplies 20 injector factories, the activity instance handed to the search form navigator,
     * and the location search and scout manager view model providers.
     */
    @JvmField
    var mainActivityImplSubcomponentImpl: Any? = null

    /**
     * Injector factory provider for AreaDialogFragment. Like the other dialog providers, a null
     * value throws at its cast in dispatchingAndroidInjectorOfObject.
     */
    @JvmField
    var areaDialogFragmentSubcomponentFactoryProvider: Any? = null

    /**
     * Injector factory provider for PlotDialogFragment. It is read only when the injector map is
     * built.
     */
    @JvmField
    var plotDialogFragmentSubcomponentFactoryProvider: Any? = null

    @JvmField
    var searchFormFragmentSubcomponentImpl: Any? = null

    /**
     * Injector factory provider for WhatDialogFragment. It is the first of the five map entries
     * taken from this object rather than from a component.
     */
    @JvmField
    var whatDialogFragmentSubcomponentFactoryProvider: Any? = null

    /**
     * Injector factory provider for WhatSelectionTabFragment. It is read only when the injector
     * map is built.
     */
    @JvmField
    var whatSelectionTabFragmentSubcomponentFactoryProvider: Any? = null

    /**
     * Stored under the SearchFormDialogViewModel key of the view model map. That is the key the
     * factory set up by inject asks for.
     */
    @JvmField
    var searchFormDialogViewModelProvider: Any? = null

    /**
     * Requires searchFormFragment to be a SearchFormFragment whose model is a SearchFormDialogViewModel;
     * otherwise the cast throws.
     */
    fun aggregationResultProvider(): SearchFormBaseViewModel {
        return (searchFormFragment as SearchFormFragment).model as SearchFormDialogViewModel
    }

    fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
        // The expected size of 62 matches the exact number of put calls below: 37 from the
        // application component, 20 from the main activity subcomponent and 5 from this object's
        // fields. The value only pre-sizes the builder.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(62)
        // Every entry from here through SearchNotificationDismissedReceiver reads a provider from
        // the application component. A wrong type in applicationComponentImpl throws here, before
        // any entry is added.
        val applicationComponent = this.applicationComponentImpl as ApplicationComponentImpl
        builder.put(ExposeChildrenActivity::class.java, applicationComponent.exposeChildrenActivitySubcomponentFactoryProvider)
        builder.put(
            MortgageCalculatorComposeActivity::class.java,
            applicationComponent.mortgageCalculatorComposeActivitySubcomponentFactoryProvider,
        )
        builder.put(Step0LoadingFragment::class.java, applicationComponent.step0LoadingFragmentSubcomponentFactoryProvider)
        builder.put(
            Step1MortgageCalculatorFragment::class.java,
            applicationComponent.step1MortgageCalculatorFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            Step1AdditionalCostsFragment::class.java,
            applicationComponent.step1AdditionalCostsFragmentSubcomponentFactoryProvider,
        )
        builder.put(Step2AskPropertyFragment::class.java, applicationComponent.step2AskPropertyFragmentSubcomponentFactoryProvider)
        builder.put(
            Step3IncomeExpensesFragment::class.java,
            applicationComponent.step3IncomeExpensesFragmentSubcomponentFactoryProvider,
        )
        builder.put(Step4LocationFragment::class.java, applicationComponent.step4LocationFragmentSubcomponentFactoryProvider)
        builder.put(Step5LoadOffersFragment::class.java, applicationComponent.step5LoadOffersFragmentSubcomponentFactoryProvider)
        builder.put(Step5NoOffersFragment::class.java, applicationComponent.step5NoOffersFragmentSubcomponentFactoryProvider)
        builder.put(
            Step6ContactDetailsFragment::class.java,
            applicationComponent.step6ContactDetailsFragmentSubcomponentFactoryProvider,
        )
        builder.put(AffordabilityFragment::class.java, applicationComponent.affordabilityFragmentSubcomponentFactoryProvider)
        builder.put(HomeFragment::class.java, applicationComponent.homeFragmentSubcomponentFactoryProvider)
        builder.put(
            DeleteAccountWebViewActivity::class.java,
            applicationComponent.deleteAccountWebViewActivitySubcomponentFactoryProvider,
        )
        builder.put(FeedbackActivity::class.java, applicationComponent.feedbackActivitySubcomponentFactoryProvider)
        builder.put(LicenseTextActivity::class.java, applicationComponent.licenseTextActivitySubcomponentFactoryProvider)
        builder.put(TrackingInfoActivity::class.java, applicationComponent.trackingInfoActivitySubcomponentFactoryProvider)
        builder.put(
            NotificationSettingsActivity::class.java,
            applicationComponent.notificationSettingsActivitySubcomponentFactoryProvider,
        )
        builder.put(
            MyListingWebViewActivity::class.java,
            applicationComponent.myListingWebViewActivitySubcomponentFactoryProvider,
        )
        builder.put(IntroductionActivity::class.java, applicationComponent.introductionActivitySubcomponentFactoryProvider)
        builder.put(MyProfileActivity::class.java, applicationComponent.myProfileActivitySubcomponentFactoryProvider)
        builder.put(
            SimilarPropertiesActivity::class.java,
            applicationComponent.similarPropertiesActivitySubcomponentFactoryProvider,
        )
        builder.put(
            SingleLocationSearchActivity::class.java,
            applicationComponent.singleLocationSearchActivitySubcomponentFactoryProvider,
        )
        // MainActivityImpl itself is dispatched through the application component. The fragments
        // hosted under it come from the main activity subcomponent further down.
        builder.put(MainActivityImpl::class.java, applicationComponent.mainActivityImplSubcomponentFactoryProvider)
        builder.put(ExposeActivity::class.java, applicationComponent.exposeActivitySubcomponentFactoryProvider)
        builder.put(OverviewGalleryActivity::class.java, applicationComponent.overviewGalleryActivitySubcomponentFactoryProvider)
        builder.put(ExposeGalleryActivity::class.java, applicationComponent.exposeGalleryActivitySubcomponentFactoryProvider)
        builder.put(TourViewerActivity::class.java, applicationComponent.tourViewerActivitySubcomponentFactoryProvider)
        builder.put(ExposeMapActivity::class.java, applicationComponent.exposeMapActivitySubcomponentFactoryProvider)
        builder.put(ConfigActivity::class.java, applicationComponent.configActivitySubcomponentFactoryProvider)
        builder.put(ContactActivity::class.java, applicationComponent.contactActivitySubcomponentFactoryProvider)
        builder.put(SimpleWebViewActivity::class.java, applicationComponent.simpleWebViewActivitySubcomponentFactoryProvider)
        builder.put(
            RegionalUrlDeeplinkLoadingFragment::class.java,
            applicationComponent.regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            CallPopupEmailDialogFragment::class.java,
            applicationComponent.callPopupEmailDialogFragmentSubcomponentFactoryProvider,
        )
        builder.put(KillScreenActivity::class.java, applicationComponent.killScreenActivitySubcomponentFactoryProvider)
        builder.put(PushListenerService::class.java, applicationComponent.pushListenerServiceSubcomponentFactoryProvider)
        builder.put(
            SearchNotificationDismissedReceiver::class.java,
            applicationComponent.searchNotificationDismissedReceiverSubcomponentFactoryProvider,
        )
        // Fragment factories scoped to the main activity come from the subcomponent held in
        // mainActivityImplSubcomponentImpl, not from the application component.
        val mainActivityComponent = this.mainActivityImplSubcomponentImpl as MainActivityImplSubcomponentImpl
        builder.put(OfferFragment::class.java, mainActivityComponent.offerFragmentSubcomponentFactoryProvider)
        builder.put(
            OfferMyListingsFragment::class.java,
            mainActivityComponent.offerMyListingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            OfferMyListingsSignedOutFragment::class.java,
            mainActivityComponent.offerMyListingsSignedOutFragmentSubcomponentFactoryProvider,
        )
        builder.put(OfferExpertFragment::class.java, mainActivityComponent.offerExpertFragmentSubcomponentFactoryProvider)
        builder.put(MoreFragment::class.java, mainActivityComponent.moreFragmentSubcomponentFactoryProvider)
        builder.put(
            AccountSettingsFragment::class.java,
            mainActivityComponent.accountSettingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(
            ContactSettingsFragment::class.java,
            mainActivityComponent.contactSettingsFragmentSubcomponentFactoryProvider,
        )
        builder.put(PlusMembershipFragment::class.java, mainActivityComponent.plusMembershipFragmentSubcomponentFactoryProvider)
        builder.put(SavedTabsFragment::class.java, mainActivityComponent.savedTabsFragmentSubcomponentFactoryProvider)
        builder.put(SavedSearchesFragment::class.java, mainActivityComponent.savedSearchesFragmentSubcomponentFactoryProvider)
        builder.put(ShortlistFragment::class.java, mainActivityComponent.shortlistFragmentSubcomponentFactoryProvider)
        builder.put(ResultListFragment::class.java, mainActivityComponent.resultListFragmentSubcomponentFactoryProvider)
        builder.put(SortingDialogFragment::class.java, mainActivityComponent.sortingDialogFragmentSubcomponentFactoryProvider)
        builder.put(
            LocationSearchComposeFragment::class.java,
            mainActivityComponent.locationSearchComposeFragmentSubcomponentFactoryProvider,
        )
        builder.put(SearchFormFragment::class.java, mainActivityComponent.searchFormFragmentSubcomponentFactoryProvider)
        builder.put(ContactedFragment::class.java, mainActivityComponent.contactedFragmentSubcomponentFactoryProvider)
        builder.put(LastSeenFragment::class.java, mainActivityComponent.lastSeenFragmentSubcomponentFactoryProvider)
        builder.put(MyProfileFragment::class.java, mainActivityComponent.myProfileFragmentSubcomponentFactoryProvider)
        builder.put(LoginWallFragment::class.java, mainActivityComponent.loginWallFragmentSubcomponentFactoryProvider)
        builder.put(EditLoginDataFragment::class.java, mainActivityComponent.editLoginDataFragmentSubcomponentFactoryProvider)
        // The last five entries come from this object's fields. Each cast targets a non-null type,
        // so a null field throws right here. The generic type inside the Provider is not checked
        // by the cast, so a provider of the wrong factory type only fails when it is used.
        builder.put(WhatDialogFragment::class.java, whatDialogFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
        builder.put(WhatSelectionTabFragment::class.java, whatSelectionTabFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
        builder.put(PriceDialogFragment::class.java, priceDialogFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
        builder.put(AreaDialogFragment::class.java, areaDialogFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlotDialogFragment::class.java, plotDialogFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
        // buildOrThrow throws IllegalArgumentException if a class key appears twice. All 62 keys
        // in this method are distinct class literals.
        val map = builder.buildOrThrow()
        // The second map is empty, so the resulting injector resolves targets only through the
        // class-keyed map built above.
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of())
    }

    /**
     * Each call to searchFormDispatcher builds a new SearchFormDispatcherImpl. The adapter, the
     * result presenter and fragment.dispatcher therefore receive three separate dispatcher
     * instances, all built from the same fragment and model.
     */
    override fun inject(instance: Any) {
        // Any instance that is not a SearchFormFragment throws ClassCastException before any field
        // is assigned.
        val fragment = instance as SearchFormFragment
        // The injector map is built now, from the providers the fields and components hold at this
        // moment.
        fragment.androidInjector = dispatchingAndroidInjectorOfObject()
        // The fragment's factory hands out the SearchFormDialogViewModel from the component's
        // view model map.
        fragment.factory = ViewModelFactory(Provider { viewModelProviderFactory().create(SearchFormDialogViewModel::class.java) })
        // The adapter gets its own dispatcher plus the string resource loader taken from the
        // application component.
        fragment.adapter = SearchFormSectionsAdapter(
            searchFormDispatcher(),
            (applicationComponentImpl as ApplicationComponentImpl).stringResourceLoader(),
        )
        // The presenter receives a separately built dispatcher, not the one assigned to
        // fragment.dispatcher on the next line.
        fragment.resultPresenter = SearchFormResultPresenter(searchFormDispatcher())
        fragment.dispatcher = searchFormDispatcher()
    }

    /**
     * Every call reads the fragment, its model, the navigator, the main activity and reporting
     * again, so changes to the fields between calls show up in the next dispatcher.
     */
    fun searchFormDispatcher(): SearchFormDispatcherImpl {
        val view = this.searchFormFragment as SearchFormFragment
        // This value and dialogModel below are the same object. Both come from
        // searchFormFragment's model cast to SearchFormDialogViewModel, since
        // aggregationResultProvider repeats exactly that read.
        val value = view.model as SearchFormDialogViewModel
        val applicationComponent = this.applicationComponentImpl as ApplicationComponentImpl
        // The navigator provider's result must be a NavigatorImpl, or the cast throws.
        val navigator = applicationComponent.navigatorProvider.get() as NavigatorImpl
        val mainActivity = (mainActivityImplSubcomponentImpl as MainActivityImplSubcomponentImpl).instance2
        // Throws NullPointerException if the subcomponent's instance2 is null, before the search
        // form navigator is created.
        Preconditions.checkNotNullFromProvides(mainActivity)
        val activityNavigator = SearchFormNavigatorImpl(navigator, mainActivity)
        val model = aggregationResultProvider()
        // The reporting provider's result is cast to Reporting, so any other type throws here.
        val reporting = applicationComponent.reportingServiceProvider.get() as Reporting
        val dialogModel = model as SearchFormDialogViewModel
        // The fragment is passed in the third and fifth positions and the model in the first and
        // fourth, so a single fragment and model back every collaborator of the dispatcher.
        return SearchFormDispatcherImpl(value, activityNavigator, view, dialogModel, view, reporting)
    }

    /**
     * Pairs up alternating class keys and providers into the view model map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelMapOf(keysAndValues: Array<Any?>): MutableMap<Class<out ViewModel>, Provider<ViewModel>> =
        keysAndValues.toList().chunked(2).associateTo(LinkedHashMap()) { (key, value) ->
            key as Class<out ViewModel> to value as Provider<ViewModel>
        }

    /**
     * Five ViewModel classes map to their factories. The array alternates key and value, so size 5
     * means ten elements. Only the three component providers pass through checkNotNull before
     * the map is built.
     */
    fun viewModelProviderFactory(): ViewModelProvider.Factory {
        // All three component reads below happen on every call, so the map always reflects the
        // components' current providers.
        val applicationComponent = this.applicationComponentImpl as ApplicationComponentImpl
        val viewModelBindingModule = applicationComponent.viewModelBindingModule
        // Becomes the FinancePromoViewModel entry. Its name is used as it stands on the
        // application component.
        val financePromoFactory = applicationComponent.`provideViewModel$base_finance_releaseProvider`
        val mainActivityComponent = this.mainActivityImplSubcomponentImpl as MainActivityImplSubcomponentImpl
        // Becomes the LocationSearchComposeViewModel entry, taken from the main activity
        // subcomponent.
        val locationSearchFactory = mainActivityComponent.`provideViewModel$feature_locationsearch_releaseProvider`
        val scoutManagerViewModelProvider = mainActivityComponent.scoutManagerViewModelProvider
        val searchFormDialogFactory = this.searchFormDialogViewModelProvider as MortgageCalculatorViewModel_Factory
        // Casting to the non-null Provider<*> throws on null, so the unchecked fields cannot put a
        // null into the map. The element type is not verified.
        val whatSelectionFactory = this.whatSelectionViewModelProvider as Provider<*>
        // Each checkNotNull throws NullPointerException on a null value. The first null stops the
        // method before the map is built.
        Preconditions.checkNotNull(financePromoFactory)
        Preconditions.checkNotNull(locationSearchFactory)
        Preconditions.checkNotNull(scoutManagerViewModelProvider)
        // Traced: the ten-element array splits into five two-element chunks, giving five entries
        // in insertion order. An odd-length array would leave a one-element last chunk, and
        // reading its value would throw IndexOutOfBoundsException. A repeated key would keep the
        // later provider.
        val map = viewModelMapOf(
            arrayOf<Any?>(
                FinancePromoViewModel::class.java, financePromoFactory,
                LocationSearchComposeViewModel::class.java, locationSearchFactory,
                ScoutManagerViewModel::class.java, scoutManagerViewModelProvider,
                SearchFormDialogViewModel::class.java, searchFormDialogFactory,
                WhatSelectionViewModel::class.java, whatSelectionFactory,
            ),
        )
        // The finished map and the application's binding module go to the generated provide
        // method, and its result is returned as the factory.
        return ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelBindingModule, map)
    }

}
