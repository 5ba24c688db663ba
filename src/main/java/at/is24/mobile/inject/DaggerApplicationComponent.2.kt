package at.is24.mobile.inject

import androidx.core.view.MenuHostHelper
import androidx.work.impl.StartStopTokens

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.auth.okta.OktaLogoutUseCase_Factory
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.common.InstallReferrerHelper_Factory
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.config.ConfigsModule_ConfigsFactory
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory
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
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.home.HomeModule
import at.is24.mobile.lastseen.LastSeenFragment
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.subscreens.ContactSettingsFragment
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel_Factory
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.offer.OfferFragment
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.profile.ui.MyProfileFragment
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.push.deeplink.OpenScreenRouteBuilderImpl
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.savedtabs.SavedPromptUseCase
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.webview.SimpleWebViewActivity

import com.bumptech.glide.GlideExperiments
import com.google.common.collect.ImmutableMap
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Holds the per-activity injector for MainActivityImpl; the outer class only serves as a namespace
 * for it.
 */
class DaggerApplicationComponent {
    /**
     * One instance is created for each MainActivityImpl being injected. It owns the injector
     * factories for the fragments hosted by that activity, so those fragments can reach bindings
     * that exist only for this activity. Everything else is read from applicationComponentImpl.
     */
    class MainActivityImplSubcomponentImpl(
        @JvmField val applicationComponentImpl: ApplicationComponentImpl,
        module: HomeModule,
        @JvmField val instance2: MainActivityImpl,
    ) : AndroidInjector<Any> {
        /**
         * Assigned before the init block runs, so it is already set when the anonymous providers
         * below are created. Those providers read it only later, when get() is called, and pass it
         * to each fragment factory as the parent.
         */
        @JvmField val mainActivityImplSubcomponentImpl: MainActivityImplSubcomponentImpl =
            this

        /**
         * Each of these fragment factory providers is a val without an initializer and is assigned
         * exactly once in init. Kotlin rejects any read of one of them in init before its
         * assignment.
         */
        @JvmField val offerFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val offerMyListingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val offerMyListingsSignedOutFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        @JvmField val offerExpertFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val moreFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val accountSettingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val contactSettingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val plusMembershipFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val savedTabsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val savedSearchesFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val shortlistFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val resultListFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val sortingDialogFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val locationSearchComposeFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        @JvmField val searchFormFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val contactedFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val lastSeenFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val myProfileFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val loginWallFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val editLoginDataFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        /**
         * Built in init from application-level providers. The order of the assignments there
         * matters because later ones read earlier ones.
         */
        @JvmField val countriesRepositoryProvider: ExposeRepositoryImpl_Factory

        @JvmField val navigatingActivityProvider: ConfigsModule_ConfigsFactory

        @JvmField
        val `provideViewModel$feature_locationsearch_releaseProvider`:
                InstallReferrerHelper_Factory

        @JvmField val bindLoginNavigatorProvider: ConfigsModule_ConfigsFactory

        @JvmField val scoutManagerViewModelProvider: ScoutManagerViewModel_Factory

        @JvmField val canHostLoginWallProvider: RequesterModule_ProvideSearchPageSizeFactory

        /**
         * Assigned last in init and not read anywhere else in init.
         */
        @JvmField val firebaseScreenViewReporterProvider: DelegateFactory

        /**
         * Assignment order rule: countriesRepositoryProvider and navigatingActivityProvider must
         * come before the provider that takes them. bindLoginNavigatorProvider must come before
         * scoutManagerViewModelProvider. Moving a read above its assignment fails to compile.
         */
        init {
            // Each get() builds a new fragment factory and caches nothing. A factory therefore
            // exists only once a fragment of that type is injected, and two injections get two
            // factory objects.
            offerFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            offerMyListingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferMyListingsFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            offerMyListingsSignedOutFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferMyListingsSignedOutFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            offerExpertFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferExpertFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            moreFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MoreFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            accountSettingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return AccountSettingsFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            contactSettingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return ContactSettingsFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            plusMembershipFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return PlusMembershipFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            savedTabsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return SavedTabsFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            savedSearchesFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return SavedSearchesFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            shortlistFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return ShortlistFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            resultListFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return ResultListFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            sortingDialogFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return SortingDialogFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            locationSearchComposeFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return LocationSearchComposeFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            searchFormFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return SearchFormFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            contactedFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return ContactedFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            lastSeenFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return LastSeenFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            myProfileFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MyProfileFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            loginWallFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return LoginWallFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            editLoginDataFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return EditLoginDataFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl
                        )
                    }
                }

            // Reads only application-level providers, so it can be built first. The following two
            // providers depend on it.
            countriesRepositoryProvider =
                ExposeRepositoryImpl_Factory(
                    applicationComponentImpl.chameleonProvider,
                    applicationComponentImpl.jsonIoProvider,
                    7
                )

            // Wraps this activity instance as a Provider. The same wrapper feeds
            // navigatingActivityProvider and canHostLoginWallProvider, so both are derived from
            // the one activity object passed to the constructor.
            val instanceFactory = InstanceFactory.create(instance2)
            navigatingActivityProvider =
                ConfigsModule_ConfigsFactory(
                    RequesterModule_ProvideSearchPageSizeFactory(instanceFactory, 2),
                    2
                )

            // Takes the module passed to the constructor. That module is not stored, so this is
            // its only use in this class.
            `provideViewModel$feature_locationsearch_releaseProvider` =
                InstallReferrerHelper_Factory(
                    module,
                    applicationComponentImpl.gacSearchApiClientProvider,
                    countriesRepositoryProvider,
                    navigatingActivityProvider,
                    applicationComponentImpl.backgroundDispatcherProvider
                )

            // Needs navigatingActivityProvider, so it must stay below that assignment.
            // scoutManagerViewModelProvider in turn needs this one.
            bindLoginNavigatorProvider =
                ConfigsModule_ConfigsFactory(
                    OktaLogoutUseCase_Factory(
                        navigatingActivityProvider,
                        applicationComponentImpl.oktaLoginUseCaseProvider,
                        2
                    ),
                    1
                )

            // Kept as a local because only scoutManagerViewModelProvider uses it. It is not
            // reachable from outside init.
            val userPropertiesReporterProvider =
                InstallReferrerHelper_Factory(
                    applicationComponentImpl.provideStringResourcesProvider,
                    applicationComponentImpl.userLanguageProvider,
                    applicationComponentImpl.reportingServiceProvider,
                    applicationComponentImpl.provideFirebaseUserPropertiesHandlerProvider,
                    5
                )

            // Must stay after bindLoginNavigatorProvider, navigatingActivityProvider and
            // userPropertiesReporterProvider. It reads all three at construction time.
            scoutManagerViewModelProvider =
                ScoutManagerViewModel_Factory(
                    applicationComponentImpl.provideProfileRepositoryProvider,
                    applicationComponentImpl.userDataRepositoryProvider,
                    bindLoginNavigatorProvider,
                    applicationComponentImpl.oktaLogoutUseCaseProvider,
                    applicationComponentImpl.navigatorProvider,
                    navigatingActivityProvider,
                    applicationComponentImpl.backgroundDispatcherProvider,
                    applicationComponentImpl.reportingServiceProvider,
                    applicationComponentImpl.chameleonProvider,
                    applicationComponentImpl.provideStringResourcesProvider,
                    applicationComponentImpl.financeCoordinatorProvider,
                    userPropertiesReporterProvider,
                    applicationComponentImpl.applicationVersionProvider
                )
            // Built from the same instanceFactory as navigatingActivityProvider, so it also wraps
            // this activity instance.
            canHostLoginWallProvider =
                RequesterModule_ProvideSearchPageSizeFactory(instanceFactory, 1)
            firebaseScreenViewReporterProvider =
                    DelegateFactory(applicationComponentImpl.reportingServiceProvider, 20)
        }

        /**
         * Builds a new map of class to injector factory on every call; nothing is cached between
         * calls. The expected size 57 is 37 application-level entries plus the 20 fragment entries
         * owned by this subcomponent. The size is only a presizing hint, so adding an entry
         * without updating it still works.
         */
        fun dispatchingAndroidInjectorOfObject(): GlideExperiments {
            val builder: ImmutableMap.Builder<Class<*>, Provider<AndroidInjector.Factory<*>>> =
                ImmutableMap.builderWithExpectedSize (57)
            // The entries from here down to SearchNotificationDismissedReceiver use the
            // application component's factories. Those injectors do not see this activity's
            // bindings.
            builder.put(
                ExposeChildrenActivity::class.java,
                applicationComponentImpl.exposeChildrenActivitySubcomponentFactoryProvider
            )
            builder.put(
                MortgageCalculatorComposeActivity::class.java,
                applicationComponentImpl.mortgageCalculatorComposeActivitySubcomponentFactoryProvider
            )
            builder.put(
                Step0LoadingFragment::class.java,
                applicationComponentImpl.step0LoadingFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step1MortgageCalculatorFragment::class.java,
                applicationComponentImpl.step1MortgageCalculatorFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step1AdditionalCostsFragment::class.java,
                applicationComponentImpl.step1AdditionalCostsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step2AskPropertyFragment::class.java,
                applicationComponentImpl.step2AskPropertyFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step3IncomeExpensesFragment::class.java,
                applicationComponentImpl.step3IncomeExpensesFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step4LocationFragment::class.java,
                applicationComponentImpl.step4LocationFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step5LoadOffersFragment::class.java,
                applicationComponentImpl.step5LoadOffersFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step5NoOffersFragment::class.java,
                applicationComponentImpl.step5NoOffersFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step6ContactDetailsFragment::class.java,
                applicationComponentImpl.step6ContactDetailsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                AffordabilityFragment::class.java,
                applicationComponentImpl.affordabilityFragmentSubcomponentFactoryProvider
            )
            builder.put(
                HomeFragment::class.java,
                applicationComponentImpl.homeFragmentSubcomponentFactoryProvider
            )
            builder.put(
                DeleteAccountWebViewActivity::class.java,
                applicationComponentImpl.deleteAccountWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                FeedbackActivity::class.java,
                applicationComponentImpl.feedbackActivitySubcomponentFactoryProvider
            )
            builder.put(
                LicenseTextActivity::class.java,
                applicationComponentImpl.licenseTextActivitySubcomponentFactoryProvider
            )
            builder.put(
                TrackingInfoActivity::class.java,
                applicationComponentImpl.trackingInfoActivitySubcomponentFactoryProvider
            )
            builder.put(
                NotificationSettingsActivity::class.java,
                applicationComponentImpl.notificationSettingsActivitySubcomponentFactoryProvider
            )
            builder.put(
                MyListingWebViewActivity::class.java,
                applicationComponentImpl.myListingWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                IntroductionActivity::class.java,
                applicationComponentImpl.introductionActivitySubcomponentFactoryProvider
            )
            builder.put(
                MyProfileActivity::class.java,
                applicationComponentImpl.myProfileActivitySubcomponentFactoryProvider
            )
            builder.put(
                SimilarPropertiesActivity::class.java,
                applicationComponentImpl.similarPropertiesActivitySubcomponentFactoryProvider
            )
            builder.put(
                SingleLocationSearchActivity::class.java,
                applicationComponentImpl.singleLocationSearchActivitySubcomponentFactoryProvider
            )
            // MainActivityImpl maps to the application-level factory for this subcomponent. Other
            // classes that inject through this map can therefore reach that same factory.
            builder.put(
                MainActivityImpl::class.java,
                applicationComponentImpl.mainActivityImplSubcomponentFactoryProvider
            )
            builder.put(
                ExposeActivity::class.java,
                applicationComponentImpl.exposeActivitySubcomponentFactoryProvider
            )
            builder.put(
                OverviewGalleryActivity::class.java,
                applicationComponentImpl.overviewGalleryActivitySubcomponentFactoryProvider
            )
            builder.put(
                ExposeGalleryActivity::class.java,
                applicationComponentImpl.exposeGalleryActivitySubcomponentFactoryProvider
            )
            builder.put(
                TourViewerActivity::class.java,
                applicationComponentImpl.tourViewerActivitySubcomponentFactoryProvider
            )
            builder.put(
                ExposeMapActivity::class.java,
                applicationComponentImpl.exposeMapActivitySubcomponentFactoryProvider
            )
            builder.put(
                ConfigActivity::class.java,
                applicationComponentImpl.configActivitySubcomponentFactoryProvider
            )
            builder.put(
                ContactActivity::class.java,
                applicationComponentImpl.contactActivitySubcomponentFactoryProvider
            )
            builder.put(
                SimpleWebViewActivity::class.java,
                applicationComponentImpl.simpleWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                RegionalUrlDeeplinkLoadingFragment::class.java,
                applicationComponentImpl.regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider
            )
            builder.put(
                CallPopupEmailDialogFragment::class.java,
                applicationComponentImpl.callPopupEmailDialogFragmentSubcomponentFactoryProvider
            )
            builder.put(
                KillScreenActivity::class.java,
                applicationComponentImpl.killScreenActivitySubcomponentFactoryProvider
            )
            builder.put(
                PushListenerService::class.java,
                applicationComponentImpl.pushListenerServiceSubcomponentFactoryProvider
            )
            builder.put(
                SearchNotificationDismissedReceiver::class.java,
                applicationComponentImpl.searchNotificationDismissedReceiverSubcomponentFactoryProvider
            )
            // From here on, every entry uses a provider owned by this subcomponent. Fragments
            // injected through these entries get factories whose parent is this activity's
            // subcomponent.
            builder.put(OfferFragment::class.java, offerFragmentSubcomponentFactoryProvider)
            builder.put(
                OfferMyListingsFragment::class.java,
                offerMyListingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                OfferMyListingsSignedOutFragment::class.java,
                offerMyListingsSignedOutFragmentSubcomponentFactoryProvider
            )
            builder.put(
                OfferExpertFragment::class.java,
                offerExpertFragmentSubcomponentFactoryProvider
            )
            builder.put(MoreFragment::class.java, moreFragmentSubcomponentFactoryProvider)
            builder.put(
                AccountSettingsFragment::class.java,
                accountSettingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                ContactSettingsFragment::class.java,
                contactSettingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                PlusMembershipFragment::class.java,
                plusMembershipFragmentSubcomponentFactoryProvider
            )
            builder.put(SavedTabsFragment::class.java, savedTabsFragmentSubcomponentFactoryProvider)
            builder.put(
                SavedSearchesFragment::class.java,
                savedSearchesFragmentSubcomponentFactoryProvider
            )
            builder.put(ShortlistFragment::class.java, shortlistFragmentSubcomponentFactoryProvider)
            builder.put(
                ResultListFragment::class.java,
                resultListFragmentSubcomponentFactoryProvider
            )
            builder.put(
                SortingDialogFragment::class.java,
                sortingDialogFragmentSubcomponentFactoryProvider
            )
            builder.put(
                LocationSearchComposeFragment::class.java,
                locationSearchComposeFragmentSubcomponentFactoryProvider
            )
            builder.put(
                SearchFormFragment::class.java,
                searchFormFragmentSubcomponentFactoryProvider
            )
            builder.put(
                ContactedFragment::class.java,
                contactedFragmentSubcomponentFactoryProvider
            )
            builder.put(LastSeenFragment::class.java, lastSeenFragmentSubcomponentFactoryProvider)
            builder.put(MyProfileFragment::class.java, myProfileFragmentSubcomponentFactoryProvider)
            builder.put(LoginWallFragment::class.java, loginWallFragmentSubcomponentFactoryProvider)
            builder.put(
                EditLoginDataFragment::class.java,
                editLoginDataFragmentSubcomponentFactoryProvider
            )
            // buildOrThrow throws IllegalArgumentException on a duplicate key. A class therefore
            // may be registered only once, and adding a fragment at both the application and
            // activity level fails here on every call.
            return GlideExperiments(builder.buildOrThrow())
        }

        /**
         * Fills every injected field of the activity and returns the same instance. Each .get()
         * result is cast to its concrete type, so a provider yielding another type throws
         * ClassCastException during injection.
         */
        private fun injectMainActivityImpl(instance: MainActivityImpl): MainActivityImpl {
            // Gets a freshly built map on each injection. See dispatchingAndroidInjectorOfObject.
            instance.androidInjector = dispatchingAndroidInjectorOfObject()
            instance.bootingServiceWrapper =
                applicationComponentImpl.bootingServiceWrapperImplProvider.get() as BootingServiceWrapperImpl
            instance.stringResource = applicationComponentImpl.stringResourceLoader()
            // Fetched once per injection and used only for the single entry in the route map
            // below.
            val searchService = applicationComponentImpl.searchServiceImplProvider.get() as SearchService
            // The map passed here has exactly one entry. It is keyed by the route pattern string,
            // including its {startPage} placeholder, so the key text must stay exactly as written.
            instance.bottomNavigation =
                MenuHostHelper(
                    StartStopTokens(
                        ImmutableMap.of(
                            "savedtabs?startPage={startPage}",
                            SavedPromptUseCase(searchService)
                        ),
                        applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
                    ),
                    BottomNavigationReporter(
                        applicationComponentImpl.reportingServiceProvider.get() as Reporting
                    )
                )
            // reportingServiceProvider.get() is called separately for this field, for the bottom
            // navigation reporter and for the screen view reporter.
            instance.appStartupReporter =
                AppStartupReporterImpl(
                    applicationComponentImpl.reportingServiceProvider.get() as Reporting,
                    OpenScreenRouteBuilderImpl()
                )
            instance.navigator = applicationComponentImpl.navigatorProvider.get() as NavigatorImpl
            // Created here directly rather than through firebaseScreenViewReporterProvider. That
            // field does not feed this value.
            instance.firebaseScreenViewReporter =
                FirebaseScreenViewReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
            instance.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
            // Cast to the interface type, so any implementation returned by the provider is
            // accepted.
            instance.userFeatureAllowanceChecker =
                applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
            return instance
        }

        /**
         * Accepts Any because of AndroidInjector<Any>, but the cast makes it throw
         * ClassCastException for anything that is not a MainActivityImpl. Null is rejected as
         * well, because Kotlin's non-null parameter check fails before the cast.
         */
        override fun inject(instance: Any) {
            injectMainActivityImpl(instance as MainActivityImpl)
        }
    }
}
