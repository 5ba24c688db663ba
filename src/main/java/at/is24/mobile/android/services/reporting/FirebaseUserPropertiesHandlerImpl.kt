/*
 * Reports the app language and login state to Firebase through the injected client, as user
 * properties and topic subscriptions. handleCurrentLanguage writes the language property and
 * subscribes to one of two language topics. observeUserLoginState starts a coroutine in the
 * caller's scope that rewrites the login property on every emitted state. The companion object
 * holds region-id patterns and a lookup from search-criteria features to feature topics.
 */
package at.is24.mobile.android.services.reporting

import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.language.LanguageType
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.FirebaseUserProperty
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.user.UserDataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles Firebase User Properties
 */
class FirebaseUserPropertiesHandlerImpl @Inject constructor(
    private val firebaseClient: FirebaseClientImpl,
    private val userDataRepository: UserDataRepository,
    private val profileRepository: ProfileRepositoryImpl,
    appScopeProvider: AppScopeProvider,
) : FirebaseUserPropertiesHandler {

    /**
     * Only the locale's language code is stored, not the full locale; for the topic, GERMAN picks
     * LANGUAGE_DE and every other LanguageType falls back to LANGUAGE_EN.
     */
    override fun handleCurrentLanguage(languageType: LanguageType) {
        firebaseClient.setUserProperty(FirebaseUserProperty.LANGUAGE, languageType.locale.language)
        val topicName = if (languageType == LanguageType.GERMAN) {
            FirebaseTopic.LANGUAGE_DE
        } else {
            FirebaseTopic.LANGUAGE_EN
        }
        firebaseClient.subscribeToTopic(topicName)
    }

    // Keeps collecting the login state for as long as the given scope is active.
    fun observeUserLoginState(scope: CoroutineScope) {
        // The coroutine belongs to the passed scope, so cancelling that scope is what stops the
        // updates; each state is stored as its toString text.
        scope.launch {
            userDataRepository.userLoginState.collect { state ->
                firebaseClient.setUserProperty(FirebaseUserProperty.IS_LOGGED_IN, state.toString())
            }
        }
    }

    companion object {
        /**
         * Each pattern is anchored with ^ and only checks the three-digit prefix. For example,
         * region id 0091234 matches only the pattern at 54, because .* accepts any rest.
         */
        private val REGEX_REGIONID_STATE_BURGENLAND = "^001.*".toRegex()
        private val REGEX_REGIONID_STATE_CARINTHIA = "^002.*".toRegex()
        private val REGEX_REGIONID_STATE_LOWERAUSTRIA = "^003.*".toRegex()
        private val REGEX_REGIONID_STATE_UPPERAUSTRIA = "^004.*".toRegex()
        private val REGEX_REGIONID_STATE_SALZBURG = "^005.*".toRegex()
        private val REGEX_REGIONID_STATE_STYRIA = "^006.*".toRegex()
        private val REGEX_REGIONID_STATE_TYROL = "^007.*".toRegex()
        private val REGEX_REGIONID_STATE_VORARLBERG = "^008.*".toRegex()
        private val REGEX_REGIONID_STATE_VIENNA = "^009.*".toRegex()
        /**
         * There are six feature entries; looking up any other criterion with get returns null
         * rather than a topic.
         */
        private val FEATURE_MAP = mapOf(
            SearchCriteria.GARDEN to FirebaseTopic.FEATURE_GARDEN,
            SearchCriteria.BALCONY to FirebaseTopic.FEATURE_BALCONY,
            SearchCriteria.TERRACE to FirebaseTopic.FEATURE_TERRACE,
            SearchCriteria.OLDBUILDING to FirebaseTopic.FEATURE_OLDBUILDING,
            SearchCriteria.NO_COMMISSION to FirebaseTopic.FEATURE_NOCOMMISSION,
            SearchCriteria.FURNISHED to FirebaseTopic.FEATURE_FURNITURE
        )
    }
}
