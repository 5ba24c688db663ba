/*
 * Turns a deep link's screen key and its data map into a back stack of Android intents, then
 * launches that stack. getTaskStackBuilderForTarget chooses the activities for each key and, in
 * most branches, puts the home screen at the bottom so Back returns there. NavigationCommand holds
 * one key and map as a Navigator.Command, builds the stack through the dispatcher and starts it
 * from a given activity. The "resultlist" branch reads the last executed search in the shared
 * background scope and blocks the calling thread until that read ends. Keys it does not know fall
 * back to the home screen alone.
 */
package at.is24.mobile.push.deeplink

import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.contacted.ContactedActivity
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.expose.deeplink.ExposeDeepLinkIntents
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.home.HomeActivity
import at.is24.mobile.lastseen.LastSeenActivity
import at.is24.mobile.log.Logger
import at.is24.mobile.more.ScoutManagerActivity
import at.is24.mobile.nav.Navigator
import at.is24.mobile.nav.intents.GlobalIntents
import at.is24.mobile.offer.OfferActivity
import at.is24.mobile.offer.OfferPage
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.ui.ResultListActivity
import at.is24.mobile.savedtabs.SavedTabsActivity
import at.is24.mobile.savedtabs.SavedTabsPage
import at.is24.mobile.search.SearchFormActivity
import at.is24.mobile.search.SearchFormInput
import at.is24.mobile.util.firstAvailableStoreIntent

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public class OpenScreenIntentDispatcherImpl(
    val searchService: SearchService,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    /**
     * Used only by the "resultlist" branch; the lambda passed in logs any throwable it receives.
     */
    val scope = SafeCoroutineScope(
        backgroundDispatcherProvider.backgroundDispatcher,
    ) { throwable -> Logger.e(throwable) }

    /**
     * Intents are added bottom-up: the first added is the root of the back stack and the last is
     * the screen shown. The builder is returned unstarted, so the caller decides whether to launch
     * it. The data map is read only for "expose" (expose_id) and "login" (nextscreen_id).
     */
    fun getTaskStackBuilderForTarget(
        context: Context,
        openScreen: String,
        data: Map<String, Any?>,
    ): TaskStackBuilder {
        val tsb = TaskStackBuilder.create(context)
        // Keys match exactly and are case-sensitive, so "Home" lands in the else branch and still
        // yields just the home intent.
        when (openScreen) {
            "savedsearch" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(SavedTabsActivity.newIntent(context, page = SavedTabsPage.SAVED_SEARCH))
            }

            "shortlist" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(SavedTabsActivity.newIntent(context, page = SavedTabsPage.SHORTLIST))
            }

            "contacted" -> tsb.apply {
                // Back from the contacted screen goes through the ScoutManager screen before
                // reaching home.
                addHomeIntent(context)
                addNextIntent(ScoutManagerActivity.newIntent(context))
                addNextIntent(Intent(context, ContactedActivity::class.java))
            }

            "offer_expert" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(OfferActivity.newIntent(context, OfferPage.EXPERT))
            }

            "mortgagecalc" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(
                    MortgageCalculatorComposeActivity.newIntent(
                        context,
                        MortgageCalculatorReferrer.DEEPLINK,
                        null,
                        null,
                    ),
                )
            }

            "search" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(SearchFormActivity.createIntent(context, SearchFormInput(null, false, false)))
            }


            "resultlist" -> tsb.apply {
                // Blocks until the last executed search has been loaded in the background scope
                runBlocking {
                    // The launch runs in a scope that is not a child of runBlocking, so
                    // runBlocking alone would not wait for it; join does, which guarantees the
                    // intents are in tsb before the builder is returned. If getLastExecutedSearch
                    // throws, neither addNextIntent runs and the builder stays empty, which
                    // NavigationCommand then logs.
                    scope.launch {
                        val lastSearch = searchService.getLastExecutedSearch()
                        if (lastSearch != null) {
                            // Same home intent that addHomeIntent builds, but here it also gets
                            // skipIntro.
                            val home = HomeActivity.newIntent(context, false, true)
                            val resultList =
                                ResultListActivity.newIntent(context, lastSearch, ResultListReferrer.DEEP_LINK)
                            // skipIntro is an extension property declared in GlobalIntents, so it
                            // is only reachable with that object as receiver.
                            with(GlobalIntents) {
                                home.skipIntro = true
                                resultList.skipIntro = true
                            }
                            addNextIntent(home)
                            addNextIntent(resultList)
                        } else {
                            // A null last search still leaves a usable stack holding only home.
                            addHomeIntent(context)
                            Logger.e("no lastSearch in searchService.getLastExecutedSearch")
                        }
                    }.join()
                }
            }

            "expose" -> {
                // The safe cast turns a non-String value, for example the number 123, into null,
                // so it takes the home fallback just like a missing or blank id such as "  ".
                val exposeId = data["expose_id"] as? String
                if (exposeId != null && exposeId.isNotBlank()) {
                    ExposeDeepLinkIntents.addExposeDeeplinkIntents(tsb, context, exposeId)
                } else {
                    tsb.addHomeIntent(context)
                    Logger.e("no expose_id in data map: $data")
                }
            }

            "offer" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(OfferActivity.newIntent(context, OfferPage.PRIVATE))
            }

            "onboarding" -> tsb.apply {
                // The only shown branch that never puts home under its screen.
                addNextIntent(IntroductionActivity.newIntent(context))
            }

            "store" -> tsb.apply {
                // When no store intent is found, home is added instead so the stack is not left
                // empty.
                val storeIntent = context.firstAvailableStoreIntent()
                if (storeIntent != null) {
                    addNextIntent(storeIntent)
                } else {
                    addHomeIntent(context)
                }
            }

            "lastseen" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(ScoutManagerActivity.newIntent(context))
                addNextIntent(LastSeenActivity.newIntent(context))
            }

            "more" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(ScoutManagerActivity.newIntent(context))
            }

            "home" -> tsb.apply {
                addHomeIntent(context)
            }

            "savedtabs" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(SavedTabsActivity.newIntent(context))
            }

            "languagechange" -> tsb.apply {
                addHomeIntent(context)
                addNextIntent(ScoutManagerActivity.newIntent(context))
            }

            "login" -> tsb.apply {
                addHomeIntent(context)
                // A missing or non-String nextscreen_id defaults to "home".
                val nextScreen = data["nextscreen_id"] as? String ?: "home"
                // Built directly rather than through ScoutManagerActivity.newIntent, so that the
                // login source and next-screen values can be set through GlobalIntents extension
                // properties.
                val loginIntent = Intent(context, ScoutManagerActivity::class.java)
                with(GlobalIntents) {
                    loginIntent.loginSource = LoginSource("deeplink")
                    loginIntent.nextScreenAfterLogin = nextScreen
                }
                addNextIntent(loginIntent)
            }

            else -> tsb.addHomeIntent(context)
        }
        return tsb
    }

    /**
     * Shared root for most branches; it carries no skipIntro flag, unlike the home intent in the
     * "resultlist" branch.
     */
    private fun TaskStackBuilder.addHomeIntent(context: Context) {
        val homeActivityIntent = HomeActivity.newIntent(context, false, true)
        addNextIntent(homeActivityIntent)
    }

    class NavigationCommand(
        private val dispatcher: OpenScreenIntentDispatcherImpl,
        private val openScreen: String,
        private val data: Map<String, Any?>,
    ) : Navigator.Command {
        /**
         * Building happens inside the try as well, so failures from runBlocking or intent
         * factories are wrapped the same way as launch failures.
         */
        override fun navigateFrom(activity: FragmentActivity) {
            try {
                val taskStackBuilder = dispatcher.getTaskStackBuilderForTarget(activity, openScreen, data)
                // TaskStackBuilder.startActivities throws on an empty builder, so an empty result
                // is logged instead of being started.
                if (taskStackBuilder.intents.isNotEmpty()) {
                    taskStackBuilder.startActivities()
                } else {
                    Logger.e(
                        IllegalArgumentException(
                            "No intents given for openScreen '$openScreen' with data $data",
                        ),
                    )
                }
            } catch (ex: Exception) {
                // Wraps any failure with the key and data for context, logs it, then rethrows it
                // so the caller still sees the error.
                val exception = IllegalArgumentException(
                    "Could not start activities for openScreen '$openScreen' with data $data",
                    ex,
                )
                Logger.e(exception, "Could not start activities for openScreen '$openScreen' with data $data")
                throw exception
            }
        }
    }
}
