package at.is24.mobile.config.dev

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.`HintHandler$processHint$1`
import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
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
import at.is24.mobile.offer.api.OfferApiClient_Factory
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
import com.adcolony.sdk.m0
import com.adcolony.sdk.o
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.ads.zzapg
import com.google.android.gms.internal.ads.zzapm
import com.google.android.gms.internal.ads.zzaqi
import com.google.android.gms.internal.ads.zzavg
import com.google.android.gms.internal.ads.zzdgl
import com.google.android.material.chip.Chip
import com.google.common.collect.ImmutableMap
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.TypesJVMKt

/**
 * Every field is typed Any? and each method casts it to the type it needs, so which methods can
 * run depends on what the fields currently hold. The secondary constructor sets them up for add()
 * and start(). aggregationResultProvider(), dispatchingAndroidInjectorOfObject(), inject(),
 * searchFormDispatcher() and viewModelProviderFactory() expect components and a
 * SearchFormFragment. refreshScreen() and toggleConfigTypeFilter() expect the config screen
 * objects. A field holding another type makes that method throw ClassCastException.
 */
class ConfigPresenter() : ConfigTypesView.Listener, AndroidInjector<Any> {

    @JvmField
    var activatedExperimentsRepository: Any? = null

    @JvmField
    var view: Any? = null

    @JvmField
    var configTypesToFilter: Any? = null

    @JvmField
    var typesView: Any? = null

    @JvmField
    var filterText: Any? = null

    @JvmField
    var keyInfos: Any? = null

    @JvmField
    var userDataRepository: Any? = null

    @JvmField
    var previousSelectedConfigTypes: Any? = null

    @JvmField
    var configList: Any? = null

    @JvmField
    var chameleon: Any? = null

    @JvmField
    var configTypes: Any? = null

    /**
     * Sets up queue state. view is a sequence counter, configTypesToFilter is the set of added
     * requests, typesView and filterText are two priority queues, keyInfos and userDataRepository
     * are lists, chameleon holds four dispatcher slots, and configTypes wraps a Handler.
     */
    constructor(previousSelectedConfigTypes: zzaqi, configList: zzdgl) : this() {
        // The Handler is bound to the main looper, so anything posted through it runs on the main
        // thread.
        val delivery = zzavg(Handler(Looper.getMainLooper()))
        view = AtomicInteger()
        configTypesToFilter = HashSet<Any?>()
        typesView = PriorityBlockingQueue<Any>()
        filterText = PriorityBlockingQueue<Any>()
        keyInfos = ArrayList<Any?>()
        userDataRepository = ArrayList<Any?>()
        this.previousSelectedConfigTypes = previousSelectedConfigTypes
        this.configList = configList
        // The slots stay null until start() fills them. start() loops over exactly 4 indices, so
        // this size and those loops must change together.
        chameleon = arrayOfNulls<zzapg>(4)
        configTypes = delivery
    }

    /**
     * Requires view to be a SearchFormFragment whose model is a SearchFormDialogViewModel;
     * otherwise the cast throws.
     */
    fun aggregationResultProvider(): SearchFormBaseViewModel {
        return (view as SearchFormFragment).model as SearchFormDialogViewModel
    }

    /**
     * Builds the class-to-factory map the injector dispatches on. The first 37 entries come from
     * the application component, the next 20 from the main activity subcomponent and the last five
     * from this object's own fields.
     */
    fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
        // 62 is exactly the number of put calls below. It only presizes the builder, but keep it
        // in step when adding or removing bindings.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(62)
        val applicationComponent = this.typesView as ApplicationComponentImpl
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
        // filterText, not from the application component.
        val mainActivityComponent = this.filterText as MainActivityImplSubcomponentImpl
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
        // These five keys map to providers held in this object's fields rather than in either
        // component.
        builder.put(WhatDialogFragment::class.java, configList)
        builder.put(WhatSelectionTabFragment::class.java, chameleon)
        builder.put(PriceDialogFragment::class.java, activatedExperimentsRepository)
        builder.put(AreaDialogFragment::class.java, keyInfos)
        builder.put(PlotDialogFragment::class.java, userDataRepository)
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so each class may be
        // put only once.
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of())
    }

    /**
     * Only a SearchFormFragment is accepted; any other instance fails the cast. Each
     * searchFormDispatcher() call builds a new SearchFormDispatcherImpl, so the adapter,
     * resultPresenter and dispatcher each get their own instance.
     */
    override fun inject(instance: Any) {
        val fragment = instance as SearchFormFragment
        fragment.androidInjector = dispatchingAndroidInjectorOfObject()
        // The fragment's factory hands out the SearchFormDialogViewModel from the component's
        // view model map.
        fragment.factory = ViewModelFactory(Provider { viewModelProviderFactory().create(SearchFormDialogViewModel::class.java) })
        fragment.adapter = SearchFormSectionsAdapter(
            searchFormDispatcher(),
            (typesView as ApplicationComponentImpl).stringResourceLoader(),
        )
        fragment.resultPresenter = o.c(searchFormDispatcher())
        fragment.dispatcher = searchFormDispatcher()
    }

    /**
     * Whether the given string contains the filter text, ignoring case.
     */
    fun lowerCaseContains(s: String): Boolean {
        // Lowercasing both sides with Locale.US keeps matching independent of the device locale,
        // where case mapping of letters like "I" can differ. An empty filter matches every string,
        // and a null filterText makes the cast throw. For example, filter "api" matches
        // "DEV_API_URL".
        return s.lowercase(Locale.US).contains((filterText as String).lowercase(Locale.US), ignoreCase = false)
    }

    /**
     * Does nothing until the chameleon, fragment, types view and experiments repository are all
     * set. The list adapter and the type chips are rebuilt from scratch on every call.
     */
    fun refreshScreen() {
        val chameleon = this.chameleon as Chameleon? ?: return
        val view = this.view as ConfigFragment? ?: return
        if (this.typesView as ConfigTypesAndroidView? == null ||
            this.activatedExperimentsRepository as ActivatedExperimentsRepository? == null
        ) {
            return
        }

        // A config passes if its key or description contains the filter text. It must also match a
        // selected type, unless no type is selected, in which case every type passes.
        val filteredConfigs = (configList as List<Config>).filter { config ->
            // Filter by filter text
            lowerCaseContains(config.key) || lowerCaseContains(config.description)
        }.filter { config ->
            // Filter by config type
            (configTypesToFilter as HashSet<*>).isEmpty() ||
                (configTypesToFilter as HashSet<*>).contains(config.type.javaClass)
        }

        val experimentRepository = this.activatedExperimentsRepository as ActivatedExperimentsRepository
        val keyInfos = this.keyInfos as Set<String>
        view.binding.chameleonList.adapter = ConfigAdapter(
            chameleon,
            filteredConfigs,
            `HintHandler$processHint$1`(experimentRepository, 15),
            keyInfos,
            `ConfigFragment$refreshList$1`(view, 0),
        )

        // The chips are recreated to mirror the current selection in configTypesToFilter.
        val typesView = this.typesView as ConfigTypesAndroidView? ?: return
        val items = (configTypes as Iterable<Class<*>>)
            .map { type -> ConfigTypeViewItem(type, (configTypesToFilter as HashSet<*>).contains(type)) }
        val chips = typesView.chips
        // Clearing first keeps repeated refreshes from stacking duplicate chips.
        chips.removeAllViews()
        val inflater = LayoutInflater.from(chips.context)
        for (item in items) {
            // attachToRoot is false, so the chip joins the group only once, through addView below.
            val chip = inflater.inflate(R.layout.devmode_item_type_chip, chips, false) as Chip
            // Strips every "Config" and "Type" from the class name. For example,
            // "BooleanConfigType" becomes "Boolean".
            chip.text = item.type.simpleName.replace("Config", "").replace("Type", "")
            // The checked state is set before the listener is attached. Restoring the selection
            // therefore does not fire toggleConfigTypeFilter and trigger another refresh.
            chip.isChecked = item.isSelected
            chip.setOnCheckedChangeListener(`ConfigTypesAndroidView$$ExternalSyntheticLambda0`(typesView, 0, item))
            chips.addView(chip)
        }
    }

    /**
     * Builds a new navigator wrapper and dispatcher on every call. value and dialogModel are both
     * view.model, and the fragment is passed in two argument positions.
     */
    fun searchFormDispatcher(): SearchFormDispatcherImpl {
        val view = this.view as SearchFormFragment
        val value = view.model as SearchFormDialogViewModel
        val applicationComponent = this.typesView as ApplicationComponentImpl
        val navigator = applicationComponent.navigatorProvider.get() as NavigatorImpl
        val mainActivity = (filterText as MainActivityImplSubcomponentImpl).instance2
        TypesJVMKt.mainActivity(mainActivity)
        TypesJVMKt.navigatingActivity(mainActivity)
        val activityNavigator = m0(navigator, mainActivity)
        val model = aggregationResultProvider()
        val reporting = applicationComponent.reportingServiceProvider.get() as Reporting
        val dialogModel = model as SearchFormDialogViewModel
        return SearchFormDispatcherImpl(value, activityNavigator, view, dialogModel, view, reporting)
    }

    /**
     * Flips membership of the type in the filter set, so toggling the same item twice restores the
     * previous filter. The screen refreshes either way.
     */
    override fun toggleConfigTypeFilter(item: ConfigTypeViewItem) {
        val configType = item.type
        val selectedConfigTypes = configTypesToFilter as HashSet<Any?>
        if (selectedConfigTypes.contains(configType)) {
            selectedConfigTypes.remove(configType)
        } else {
            selectedConfigTypes.add(configType)
        }
        refreshScreen()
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
     * means ten elements. Only the three component providers pass through checkEntryNotNull before
     * the map is built.
     */
    fun viewModelProviderFactory(): ViewModelProvider.Factory {
        val applicationComponent = this.typesView as ApplicationComponentImpl
        val viewModelBindingModule = applicationComponent.viewModelBindingModule
        val financePromoFactory = applicationComponent.`provideViewModel$base_finance_releaseProvider`
        val mainActivityComponent = this.filterText as MainActivityImplSubcomponentImpl
        val locationSearchFactory = mainActivityComponent.`provideViewModel$feature_locationsearch_releaseProvider`
        val scoutManagerViewModelProvider = mainActivityComponent.scoutManagerViewModelProvider
        val searchFormDialogFactory = this.configTypes as MortgageCalculatorViewModel_Factory
        val whatSelectionFactory = this.configTypesToFilter as OfferApiClient_Factory
        AndroidInjection.checkEntryNotNull(FinancePromoViewModel::class.java, financePromoFactory)
        AndroidInjection.checkEntryNotNull(LocationSearchComposeViewModel::class.java, locationSearchFactory)
        AndroidInjection.checkEntryNotNull(ScoutManagerViewModel::class.java, scoutManagerViewModelProvider)
        val map = viewModelMapOf(
            arrayOf<Any?>(
                FinancePromoViewModel::class.java, financePromoFactory,
                LocationSearchComposeViewModel::class.java, locationSearchFactory,
                ScoutManagerViewModel::class.java, scoutManagerViewModelProvider,
                SearchFormDialogViewModel::class.java, searchFormDialogFactory,
                WhatSelectionViewModel::class.java, whatSelectionFactory,
            ),
        )
        return ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelBindingModule, map)
    }

    /**
     * The order matters. The request gets its owner, is recorded in the set, and receives its
     * sequence number and "add-to-queue" marker before it enters the queue. Anything taking it
     * from the queue therefore sees those already set.
     */
    fun add(request: zzapm<*>) {
        request.zzh = this
        // The set is a plain HashSet, so access is guarded by locking on the set itself.
        synchronized(configTypesToFilter as HashSet<Any?>) {
            (configTypesToFilter as HashSet<Any?>).add(request)
        }
        // Sequence numbers start at 1 because the counter starts at 0 and is incremented before
        // use.
        request.zzg = (view as AtomicInteger).incrementAndGet()
        request.zzm("add-to-queue")
        notifyRequestEventListeners()
        (typesView as PriorityBlockingQueue<Any>).add(request)
    }

    // Fails on the first entry of the listener list, if there is one.
    fun notifyRequestEventListeners() {
        // With an empty list this returns normally, so add() only gets as far as enqueueing while
        // the list is empty.
        synchronized(userDataRepository as ArrayList<*>) {
            val iterator = (userDataRepository as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Can be called repeatedly. Threads from an earlier call are flagged and interrupted first, so
     * they are not left running next to the new ones.
     */
    fun start() {
        val cacheDispatcher = this.activatedExperimentsRepository as zzaoy?
        if (cacheDispatcher != null) {
            cacheDispatcher.zze = true
            // interrupt() wakes the thread if it is blocked in a blocking call, so it can see the
            // flag set above.
            cacheDispatcher.interrupt()
        }
        val dispatchers = this.chameleon as Array<zzapg?>
        for (index in 0 until 4) {
            val dispatcher = dispatchers[index]
            if (dispatcher != null) {
                dispatcher.zzd = true
                dispatcher.interrupt()
            }
        }
        // One zzaoy thread takes both queues; the four zzapg threads below share only the
        // filterText queue.
        val thread: Thread = zzaoy(
            this.typesView as PriorityBlockingQueue<zzapm<*>>,
            this.filterText as PriorityBlockingQueue<zzapm<*>>,
            this.previousSelectedConfigTypes as zzaqi,
            this.configTypes as zzavg,
        )
        // The thread is stored before it starts, so a later start() can find and stop it.
        this.activatedExperimentsRepository = thread
        thread.start()
        // This loop bound must match the 4-slot array made in the constructor.
        for (index in 0 until 4) {
            val dispatcher = zzapg(
                this.filterText as PriorityBlockingQueue<zzapm<*>>,
                this.configList as zzdgl,
                this.previousSelectedConfigTypes as zzaqi,
                this.configTypes as zzavg,
            )
            (this.chameleon as Array<zzapg?>)[index] = dispatcher
            dispatcher.start()
        }
    }
}
