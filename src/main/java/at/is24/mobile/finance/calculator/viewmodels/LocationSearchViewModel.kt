/*
 * Keeps a zip code and a nationality list as LiveData for a finance form. init fills the zip code
 * only when none is valid, taking it from the given profile on the calling thread or else from the
 * stored user profile on a background dispatcher. Nationalities are fetched in the app language in
 * the background and posted behind a fixed first entry. Each ZipCode stores its creation time, so
 * entering the same digits again gives an unequal value.
 */
package at.is24.mobile.finance.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.util.StringUtils
import kotlinx.coroutines.launch

class LocationSearchViewModel(
    private val gacSearchApiClient: GacSearchApiClient,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val userLanguage: UserLanguage,
    private val profileRepository: ProfileRepositoryImpl,
) : ViewModel() {

    private val _zipCode = MutableLiveData(ZipCode.EMPTY)
    val zipCode: LiveData<ZipCode> = _zipCode

    private val _nationalities = MutableLiveData<List<String>>()
    val nationalities: LiveData<List<String>> = _nationalities

    fun init(profile: FinanceProfile?) {
        if (zipCode.value == null || !zipCode.value!!.isValid) {
            if (profile != null && profile.plz.isNotEmpty()) {
                // Passing false uses setValue, so this branch must run on the main thread.
                onZipCodeChanged(profile.plz, false)
            } else {
                // The profile is read off the main thread, so the result is posted; a missing
                // billing code becomes an empty string.
                viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
                    val userProfile = profileRepository.getCurrentUserProfile()
                    val postalCode = userProfile.billingPostalCode ?: ""
                    onZipCodeChanged(postalCode, true)
                }
            }
        }
    }

    fun loadNationalities() {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            // set first nationality word always to Österreich
            _nationalities.postValue(
                listOf(
                    "Österreich",
                    *gacSearchApiClient.getNationalitiesForLanguage(userLanguage.appLanguageType).toTypedArray(),
                ),
            )
        }
    }

    fun onZipCodeChanged(zip: String, directPost: Boolean = true) {
        val zipCodeChange = ZipCode(zip.trim())
        if (directPost) {
            _zipCode.postValue(zipCodeChange)
        } else {
            _zipCode.value = zipCodeChange
        }
    }

    /**
     * This class is used to trigger change_handlers even if the value is the same as the old one
     */
    data class ZipCode(val value: String, private val changed: Long = System.currentTimeMillis()) {

        /**
         * For example, "1010" is valid, while "0123" and "101" are not.
         */
        val isValid: Boolean
            get() = StringUtils.isNumeric(value) && value.length == 4 && !value.startsWith("0")

        companion object {

            val EMPTY = ZipCode("\u00A0")
        }
    }
}
