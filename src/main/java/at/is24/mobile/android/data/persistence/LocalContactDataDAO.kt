/*
 * Stores the contact form's details in two places: the default shared preferences and the current
 * user profile held by the profile repository. Saving writes every non-null field to preferences
 * and copies the non-empty ones onto the profile. Loading prefers each profile value and falls
 * back to the matching preference when it is null. The repository and the preferences are both
 * obtained on first use.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context
import android.content.SharedPreferences

import at.is24.mobile.contact.domain.ContactFormData
import at.is24.mobile.profile.base.ProfileRepositoryImpl

import javax.inject.Provider

class LocalContactDataDAO(context: Context, profileRepositoryProvider: Provider<ProfileRepositoryImpl>) {
    /**
     * Resolved from the Provider only on first access, so constructing this class does not fetch
     * the repository.
     */
    private val profileRepository by lazy { profileRepositoryProvider.get() }
    /**
     * Opened lazily; UniqueRequestEmailsDaoImpl opens the same preferences file.
     */
    private val is24Prefs by lazy { context.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE) }

    suspend fun saveContactData(data: ContactFormData) {
        // Second editor, filled by the let blocks below and committed only after the profile is
        // saved.
        val is24PrefsEditor = is24Prefs.edit()
        val repoProfile = profileRepository.getCurrentUserProfile()
        var updatedContactProfile = repoProfile

        // First pass: commit writes each non-null field synchronously. Null fields are skipped, so
        // an earlier stored value stays in place.
        is24Prefs.edit().apply {
            saveNullableString(this, FIRST_NAME, data.firstName)
            saveNullableString(this, LAST_NAME, data.lastName)
            saveNullableString(this, EMAIL, data.email)
            saveNullableString(this, PHONE, data.phoneNumber)
            saveNullableString(this, "is24.preference.postcode", data.postalCode)
            saveNullableString(this, "is24.preference.city", data.city)
            saveNullableString(this, "is24.preference.address", data.street)
            saveNullableString(this, "is24.preference.message", data.message)
        }.commit()

        // Non-empty values also overwrite the matching fields of the stored user profile
        data.lastName?.let {
            is24PrefsEditor.putString(LAST_NAME, it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(lastName = it)
            }
        }
        data.firstName?.let {
            is24PrefsEditor.putString(FIRST_NAME, it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(firstName = it)
            }
        }
        data.email?.let {
            is24PrefsEditor.putString(EMAIL, it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(email = it)
            }
        }
        data.phoneNumber?.let {
            is24PrefsEditor.putString(PHONE, it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(phone = it)
            }
        }
        data.postalCode?.let {
            is24PrefsEditor.putString("is24.preference.postcode", it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(billingPostalCode = it)
            }
        }
        data.city?.let {
            is24PrefsEditor.putString("is24.preference.city", it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(billingCity = it)
            }
        }
        data.street?.let {
            is24PrefsEditor.putString("is24.preference.address", it)
            if (it.isNotEmpty()) {
                updatedContactProfile = updatedContactProfile.copy(billingStreet = it)
            }
        }
        // These two flags are copied whatever their values, unlike the text fields, which are
        // taken only when non-empty. For example, a lastName of "" is stored in preferences but
        // leaves the profile's lastName unchanged. The message goes to preferences only.
        updatedContactProfile = updatedContactProfile.copy(oneClickRequestEnabled = data.isOneClickRequestEnabled, isHomeowner = data.isHomeowner)
        profileRepository.saveUserProfileData(updatedContactProfile)
        // Committed after saveUserProfileData returns; if that call throws, this editor's writes
        // are not committed.
        is24PrefsEditor.commit()
    }

    /**
     * Each field takes the profile value when it is non-null and otherwise the preference under
     * the matching key. A profile whose firstName is null, with a first name stored in
     * preferences, yields the stored name. The four request flags always start as false, and
     * isHomeowner defaults to false when the profile has none.
     */
    suspend fun savedContactData(): ContactFormData {
        val savedProfile = profileRepository.getCurrentUserProfile()
        return ContactFormData(
            firstName = savedProfile.firstName ?: getSavedOrNull(FIRST_NAME),
            lastName = savedProfile.lastName ?: getSavedOrNull(LAST_NAME),
            isHomeowner = savedProfile.isHomeowner ?: false,
            isOneClickRequestEnabled = savedProfile.oneClickRequestEnabled,
            message = savedProfile.contactMessage ?: getSavedOrNull("is24.preference.message"),
            phoneNumber = savedProfile.phone ?: getSavedOrNull(PHONE),
            email = savedProfile.email ?: getSavedOrNull(EMAIL),
            street = savedProfile.billingStreet ?: getSavedOrNull("is24.preference.address"),
            postalCode = savedProfile.billingPostalCode ?: getSavedOrNull("is24.preference.postcode"),
            city = savedProfile.billingCity ?: getSavedOrNull("is24.preference.city"),
            requestPrice = false,
            requestAddress = false,
            requestAppointment = false,
            requestMoreInformation = false,
        )
    }

    /**
     * Returns null when the key has never been written.
     */
    fun getSavedOrNull(key: String) = is24Prefs.getString(key, null)

    companion object {
        // The contact details' keys, which PreferencesServiceImpl reads as well
        const val FIRST_NAME = "is24.preference.first_name"
        const val LAST_NAME = "is24.preference.i18n_name"
        const val EMAIL = "is24.preference.my_email"
        const val PHONE = "is24.preference.my_phone"

        // Writes only non-null values, leaving the existing entry for a null value untouched
        // instead of removing it.
        private fun saveNullableString(editor: SharedPreferences.Editor,
                                       key: String,
                                       value: String?) {
            if (value != null) {
                editor.putString(key, value)
            }
        }
    }
}
