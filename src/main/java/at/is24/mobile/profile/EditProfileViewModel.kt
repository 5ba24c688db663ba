/*
 * Holds the user profile being edited as LiveData, applies each change from the edit form as an
 * immutable copy, and writes the result back through the repository. initWithCurrentUserProfile
 * must run first, since every edit is ignored while the profile is null. Saving replaces the held
 * profile with the one the repository returns and reports the outcome by toast and a success flag.
 * Editing login data goes through the nav graph navigator and falls back to a fragment transaction
 * on the activity when that navigator throws.
 */
package at.is24.mobile.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.android.R
import at.is24.mobile.brand.SharedToaster
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.Navigation.Route.EditLoginData
import at.is24.mobile.nav.Navigation.Route.EditLoginData.Target
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.user.Gender
import at.is24.mobile.user.UserProfile
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val profileRepository: ProfileRepositoryImpl,
    private val sharedToaster: SharedToaster,
    private val navigator: NavigatorImpl,
    private val legacyNavigator: NoNavControllerNavigator,
) : ViewModel(), EditProfileInteraction {

    /**
     * Null until the load coroutine's posted value is delivered, and both edits and saves read it.
     */
    private val _profile = MutableLiveData<UserProfile?>()
    val profile: LiveData<UserProfile?> = _profile
    /**
     * Set to true after a successful save and false after a failed one. It stays null before any
     * save.
     */
    private val _saveSuccess = MutableLiveData<Boolean?>()

    fun initWithCurrentUserProfile() {
        viewModelScope.launch {
            _profile.postValue(profileRepository.getCurrentUserProfile())
        }
    }

    /**
     * Runs updateFunction on the current profile and stores the result synchronously with
     * setValue, so it must be called on the main thread. If no profile is loaded, the call does
     * nothing.
     */
    fun modifyProfile(updateFunction: (UserProfile) -> UserProfile) {
        _profile.value?.let { profile ->
            _profile.value = updateFunction(profile)
        }
    }

    override fun onChangeGender(value: Gender) {
        modifyProfile { it.copy(salutation = value) }
    }

    override fun onChangeFirstName(value: String) {
        modifyProfile { it.copy(firstName = value) }
    }

    override fun onChangeLastName(value: String) {
        modifyProfile { it.copy(lastName = value) }
    }

    override fun onChangePhoneNumber(value: String) {
        modifyProfile { it.copy(phone = value) }
    }

    override fun onChangeAddress(value: String) {
        modifyProfile { it.copy(billingStreet = value) }
    }

    override fun onChangePostCode(value: String) {
        modifyProfile { it.copy(billingPostalCode = value) }
    }

    override fun onChangeCity(value: String) {
        modifyProfile { it.copy(billingCity = value) }
    }

    override fun onChangePersonalizedMessage(value: String) {
        modifyProfile { it.copy(contactMessage = value) }
    }

    fun onOneClickRequestChanged(value: Boolean) {
        modifyProfile { it.copy(oneClickRequestEnabled = value) }
    }

    fun onIsHomeownerChanged(value: Boolean) {
        modifyProfile { it.copy(isHomeowner = value) }
    }

    fun saveAndUpdate() {
        viewModelScope.launch {
            try {
                // If no profile is loaded, the non-null assertion throws inside the try, so the
                // save ends in the failure branch just like a repository error.
                val saved = profileRepository.saveUserProfileData(profile.value!!)
                Logger.i("saveAndUpdate: saved change profileData")
                // The profile the repository returns replaces the edited one, so any values the
                // repository changed reach observers.
                _profile.postValue(saved)
                _saveSuccess.postValue(true)
                sharedToaster.show(R.string.profile_saved_success)
            } catch (e: Exception) {
                Logger.e("saveAndUpdate: saved failed: ${e.message}")
                _saveSuccess.postValue(false)
                sharedToaster.show(R.string.profile_saved_failed)
            }
        }
    }

    override fun editLoginData(target: Target?) {
        try {
            // The trailing lambda returns target, which may be null, and createRoute receives it
            // along with EditLoginData.
            navigator.navigate(
                Navigation.createRoute(EditLoginData, null, null) { target }
            )
        } catch (x: IllegalArgumentException) {
            // An argument failure and a state failure from navigate both lead to the same
            // fragment-transaction fallback.
            handleNavGraphNavigationException()
        } catch (x: IllegalStateException) {
            handleNavGraphNavigationException()
        }
    }

    // Opens the login data screen with a plain fragment transaction when the nav graph can't.
    private fun handleNavGraphNavigationException() {
        (legacyNavigator as NavigatingActivity).supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, EditLoginDataFragment())
            .addToBackStack("EditLoginDataFragment")
            .commit()
    }

}
