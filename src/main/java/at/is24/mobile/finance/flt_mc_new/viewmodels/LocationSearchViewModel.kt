/*
 * Holds the zip code and nationality list of a location search form as LiveData for the UI to
 * observe. Zip input arrives through onZipCodeChanged, and init also feeds it from the current
 * user's profile inside a coroutine. loadNationalities fetches a language-specific list and
 * publishes it with a fixed first entry. Each ZipCode carries a creation timestamp, so entering
 * the same text again still yields an unequal value.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.language.LanguageSettings
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.profile.base.ProfileRepository
import at.is24.mobile.util.StringUtils
import kotlinx.coroutines.launch

class LocationSearchViewModel(
    private val gacSearchApiClient: GacSearchApiClient,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val languageSettings: LanguageSettings,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val _zipCode = mutableLiveDataOf(ZipCode.EMPTY)
    val zipCode: LiveData<ZipCode> = _zipCode

    private val _nationalities = MutableLiveData<List<String>>()
    val nationalities: LiveData<List<String>> = _nationalities

    fun onZipCodeChanged(zip: String, behindMainThread: Boolean) {
        val newZipCode = ZipCode(zip.trim())
        // Callers off the main thread must pass true, because assigning value is only allowed on
        // the main thread; a posted value arrives later and can override a value set directly in
        // between.
        if (behindMainThread) {
            _zipCode.postValue(newZipCode)
        } else {
            _zipCode.value = newZipCode
        }
    }

    // Prefills the zip code with the billing postal code of the current user
    fun init() {
        viewModelScope.launch {
            val userProfile = profileRepository.getCurrentUserProfile(ignoreCache = false)
            // A missing billing postal code becomes an empty text, which isValid rejects.
            onZipCodeChanged(userProfile.billingPostalCode ?: "", true)
        }
    }

    fun loadNationalities(resources: Resources) {
        viewModelScope.launch {
            val lang = languageSettings.getLanguageSetting(resources)
            val nationalityList = gacSearchApiClient.getNationalitiesForLanguage(lang)
            // add firstRow to list
            _nationalities.postValue(listOf("Österreich") + nationalityList)
        }
    }

    data class ZipCode(val value: String, val changed: Long = System.currentTimeMillis()) {
        /**
         * Requires exactly four characters without a leading zero, so "0123" fails on the prefix
         * and "10100" on the length.
         */
        val isValid: Boolean
            get() = StringUtils.isNumeric(value) && value.length == 4 && !value.startsWith("0")

        companion object {
            // A single non-breaking space rather than an empty string; it fails isValid.
            val EMPTY = ZipCode("\u00A0")
        }
    }
}
