/*
 * Drives an onboarding introduction screen. It keeps the user's buy/rent choice and selected
 * location, builds a living-property search query from them, and counts that query's results on a
 * background coroutine. It also turns the user's notification answer into a navigation command.
 * The UI observes navigationCommand, locationName and searchResultCount. setSearchTypeBuy clears
 * the count, which stays empty until updateResultCount posts a new one. finalizeAndNavigate marks
 * onboarding complete and picks a destination from the location, the notification answer and the
 * last count.
 */
package at.is24.mobile.onboarding.introduction

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.NotificationSettings
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.log.Logger
import at.is24.mobile.onboarding.navigation.NavigationCommand
import at.is24.mobile.onboarding.reporting.OnboardingReporter
import at.is24.mobile.onboarding.reporting.OnboardingReportingData
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.ui.dialog.SaveSearchSource
import kotlinx.coroutines.launch

public class IntroductionViewModel(
    internal val reporter: OnboardingReporter,
    private val searchService: SearchService,
    internal val notificationSettings: NotificationSettings,
    private val saveSearchNavigator: SaveSearchCoordinator,
    private val preferences: PreferencesServiceImpl,
    private val firebaseScreenViewReporter: FirebaseScreenViewReporter,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Coroutines launched by updateResultCount run on the background dispatcher. The trailing
     * lambda only logs a fixed message.
     */
    private val scope =
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
            Logger.e("Error in IntroductionViewModel")
        }

    private val _navigationCommand = MutableLiveData<NavigationCommand>()
    public val navigationCommand: LiveData<NavigationCommand> = _navigationCommand

    internal val _locationName = MutableLiveData<String>()
    public val locationName: LiveData<String> = _locationName

    /**
     * Null means no count is known yet. finalizeAndNavigate turns null into GoHome.
     */
    private val _searchResultCount = MutableLiveData<Int?>()
    public val searchResultCount: LiveData<Int?> = _searchResultCount

    public var selectedLocation: Location? = null

    /**
     * Set only on the path that opens the notification settings, so it stays null after a
     * permission request or a direct finalize.
     */
    public var userWantsNotifications: Boolean? = null
    public var notificationSettingsStarted: Boolean = false

    public var transferType: TransferType = TransferType.BUY

    internal fun navigateTo(command: NavigationCommand) {
        // Uses setValue, so LiveData requires this to be called on the main thread. Background
        // code posts instead.
        _navigationCommand.value = command
    }

    /**
     * The choice is tracked before any branching. Declining finalizes without saving. Accepting
     * first requests the permission where it is missing, then opens settings if the fulfillment
     * channel is disabled, and saves the search directly only when neither check blocks.
     */
    public fun onNotificationConfirmationButtonClicked(wantsNotifications: Boolean) {
        reporter.reporting.trackEvent(buildConfirmationEvent(wantsNotifications))

        if (wantsNotifications) {
            if (hasUserDisabledNotifications()) {
                navigateTo(NavigationCommand.RequestNotificationPermission)
            } else if (!notificationSettings.isNotificationChannelEnabled(NotificationChannelHelper.CHANNEL_FULFILLMENT)) {
                notificationSettingsStarted = true
                userWantsNotifications = wantsNotifications
                navigateTo(NavigationCommand.OpenNotificationSettings)
            } else {
                finalizeAndNavigate(wantsNotifications)
            }
        } else {
            finalizeAndNavigate(wantsNotifications)
        }
    }

    // notification permissions were introduced in Android 13. Therefore, notification permissions on previous versions
    // are considered as granted if the user has not manually and explicitly turned them off.
    private fun hasUserDisabledNotifications(): Boolean =
        Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(notificationSettings.context, android.Manifest.permission.POST_NOTIFICATIONS) != 0

    /**
     * Maps the answer to one of two event names, suffix 1 for yes and 0 for no.
     */
    private fun buildConfirmationEvent(userWantsNotifications: Boolean): FirebaseReportingEvent =
        if (userWantsNotifications) {
            FirebaseReportingEvent("pushnotification_custom_1")
        } else {
            FirebaseReportingEvent("pushnotification_custom_0")
        }

    /**
     * With a location and saveSearchDirectly true, the count is ignored and the search is saved.
     * Otherwise, with a count of 5 the user goes to OpenResultList, with 0 to StartSearch, and
     * with null to GoHome.
     */
    internal fun finalizeAndNavigate(saveSearchDirectly: Boolean) {
        Logger.d("finalizeAndNavigate($saveSearchDirectly)")

        // The completion flag is written asynchronously by apply, before any navigation is issued.
        preferences.sharedPreferences.edit().putBoolean("onboarding_complete", true).apply()

        // The count is read once here, so a value posted later does not change the branch.
        val resultCount = searchResultCount.value
        // After the save, the callback refreshes the notification registration for saved searches
        // and opens the search's results.
        if (selectedLocation != null && saveSearchDirectly) {
            saveSearchNavigator.saveSearchWithGeneratedTitle(
                genCurrentSearchQuery(),
                SaveSearchSource.ONBOARDING,
                { savedSearch ->
                    notificationSettings.updateRegistrationForSavedSearches()
                    // The query is rebuilt when the callback runs, so it reflects transferType and
                    // selectedLocation at that moment.
                    navigateTo(NavigationCommand.OpenResultList(genCurrentSearchQuery()))
                },
            )
        } else {
            navigateTo(
                resultCount?.let {
                    if (it > 0) {
                        NavigationCommand.OpenResultList(genCurrentSearchQuery())
                    } else {
                        NavigationCommand.StartSearch(genCurrentSearchQuery())
                    }
                } ?: NavigationCommand.GoHome
            )
        }
    }

    internal fun setSearchTypeBuy(isBuy: Boolean) {
        reporter.reporting.trackEvent(
            if (isBuy) OnboardingReportingData.ONBOARDING_WELCOME_BUY else OnboardingReportingData.ONBOARDING_WELCOME_RENT
        )

        // Clears the previous count so a count for the other transfer type is never used. Until a
        // refresh posts, finalizing would go home.
        transferType = if (isBuy) TransferType.BUY else TransferType.RENT
        _searchResultCount.value = null
    }

    // Fetches the result count for the current query in the background and reports it.
    internal fun updateResultCount() {
        scope.launch {
            try {
                val searchResultCount = searchService.searchResultCount(genCurrentSearchQuery())
                // A negative count skips tracking but is still posted, and finalizeAndNavigate
                // then treats it like zero, leading to StartSearch.
                if (searchResultCount < 0) {
                    Logger.e("trackResults implemented for positive integers only...")
                } else {
                    reporter.reporting.trackEvent(
                        if (searchResultCount == 0) {
                            OnboardingReportingData.ONBOARDING_SEARCH_NORESULTS
                        } else {
                            OnboardingReportingData.ONBOARDING_SEARCH_RESULTS
                        }
                    )
                }
                // postValue is used because this runs off the main thread.
                _searchResultCount.postValue(searchResultCount)
            } catch (exception: Exception) {
                // On failure nothing is posted, so the count keeps its earlier value or null.
                Logger.e(exception)
            }
        }
    }

    /**
     * Starts from a default SearchQuery and overrides three fields. Without a selected location,
     * locations is null.
     */
    private fun genCurrentSearchQuery() = SearchQuery().copy(
        realEstateType = RealEstateType.LIVING_ALL,
        transferType = transferType,
        locations = selectedLocation?.let { GeoHierarchies(listOf(it)) },
    )
}
