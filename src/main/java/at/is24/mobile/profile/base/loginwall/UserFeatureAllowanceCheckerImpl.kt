/*
 * Decides whether the user may make a contact request about an expose. It uses the expose's
 * required contact features, the login state and the current user profile. Every decision checks
 * the plus-feature guard first and the login guard second, and one-click contact is offered only
 * when neither guard applies. The profile is read as a snapshot through userProfile.value, while
 * userStatusChangedFlow lets callers re-run the decision whenever login state or profile changes.
 */
package at.is24.mobile.profile.base.loginwall

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.domain.expose.type.RequiredFeatures
import at.is24.mobile.user.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class UserFeatureAllowanceCheckerImpl(private val userDataRepository: UserDataRepository,private val profileRepository: ProfileRepositoryImpl) :
    UserFeatureAllowanceChecker {

    override fun getContactFeatureAllowanceForExpose(expose: Expose): ContactFeatureAllowance =
        getContactFeatureAllowanceForRequiredFeatures(expose.requiredFeaturesContact)

    /**
     * Example: an expose that needs login plus a feature the user lacks yields AFTER_PLUS even
     * when the user is logged out, because the plus check comes first. OK_ONE_CLICK needs
     * oneClickRequestEnabled to be exactly true (null counts as off), plus a non-blank email and a
     * non-blank contact message.
     */
    override fun getContactFeatureAllowanceForRequiredFeatures(requiredFeatures: RequiredFeatures?): ContactFeatureAllowance {
        val shouldGuardWithPlusFeatures = shouldGuardWithPlusFeatures(requiredFeatures)
        val shouldGuardWithLogin = shouldGuardWithLogin(requiredFeatures)
        return when {
            shouldGuardWithPlusFeatures -> ContactFeatureAllowance.AFTER_PLUS
            shouldGuardWithLogin -> ContactFeatureAllowance.AFTER_LOGIN
            profileRepository.userProfile.value.oneClickRequestEnabled == true
                    && profileRepository.userProfile.value.let {
                        !it.email.isNullOrBlank() && !it.contactMessage.isNullOrBlank()
                    } ->
                ContactFeatureAllowance.OK_ONE_CLICK
            else -> ContactFeatureAllowance.OK_DEFAULT
        }
    }

    /**
     * Recomputes on each distinct change of login state or profile; the emitted pair is ignored,
     * and the current profile value is read again.
     */
    override fun getContactFeatureAllowanceForExposeFlow(expose: BaseExpose): Flow<ContactFeatureAllowance> =
        userStatusChangedFlow().map {
            getContactFeatureAllowanceForRequiredFeatures(expose.requiredFeaturesContact)
        }

    /**
     * When no guard applies, nothing is shown.
     */
    override fun showWall(
        canHostLoginWall: CanHostLoginWall,
        expose: BaseExpose,
        source: LoginWallSource,
    ) {
        when {
            shouldGuardWithPlusFeatures(expose.requiredFeaturesContact) ->
                canHostLoginWall.showPlusMemberWall(expose, source)

            shouldGuardWithLogin(expose.requiredFeaturesContact) ->
                canHostLoginWall.showLoginWall(expose, source)
        }
    }

    override fun guardContactRequest(
        canHostLoginWall: CanHostLoginWall,
        expose: BaseExpose,
        source: LoginWallSource,
        onAllowed: () -> Unit,
    ) {
        // onAllowed runs only when neither guard applies.
        if (shouldGuardContactRequest(expose)) {
            showWall(canHostLoginWall, expose, source)
        } else {
            onAllowed()
        }
    }

    override fun shouldGuardContactRequest(expose: BaseExpose): Boolean =
        shouldGuardWithPlusFeatures(expose.requiredFeaturesContact) ||
                shouldGuardWithLogin(expose.requiredFeaturesContact)

    /**
     * Null requiredFeatures, or a loginRequired that is false or null, means no login guard.
     */
    private fun shouldGuardWithLogin(requiredFeatures: RequiredFeatures?): Boolean =
        requiredFeatures?.loginRequired == true && !userDataRepository.isUserLoggedIn()

    /**
     * Returns true when any unexpired required feature name is missing from the user's active
     * features. For example, required [A, B] with active {A} logs [B] and returns true; no
     * requirements, or only expired ones, returns false.
     */
    override fun shouldGuardWithPlusFeatures(requiredFeatures: RequiredFeatures?): Boolean {
        val exposeRequirements = requiredFeaturesForExpose(requiredFeatures)
        if (exposeRequirements.isNullOrEmpty()) return false

        val userActiveFeatures = profileRepository.userProfile.value.activeFeaturesNames()

        exposeRequirements.let { features ->
            if (features.isNullOrEmpty()) {
                return false
            }
            if (!userActiveFeatures.containsAll(features)) {
                val missingFeatures = features.toMutableSet()
                missingFeatures.removeAll(userActiveFeatures)
                Logger.i("exposeRequirements not fulfilled by user: $missingFeatures")
                return true // not allowed because exposeRequirements not fulfilled by user
            }
            Logger.d("Expose contact requirements are fulfilled: $userActiveFeatures < $features")
        }

        return false
    }


    /**
     * distinctUntilChanged compares the (login state, profile) pair by equality, so equal
     * re-emissions trigger no recomputation.
     */
    override fun userStatusChangedFlow(): Flow<*> =
        userDataRepository.userLoginState
            .combine(profileRepository.userProfile) { loginState, userProfile -> loginState to userProfile }
            .distinctUntilChanged()

    companion object {
        // Returns null for null input, and an empty list when every feature is expired, since only
        // unexpired names are kept.
        fun requiredFeaturesForExpose(requiredFeatures: RequiredFeatures?): ArrayList<String>? {
            if (requiredFeatures == null) {
                return null
            }

            return requiredFeatures.features
                .filter { it.isNotExpired }
                .map { it.name }
                .let { ArrayList(it) }
        }
    }
}
