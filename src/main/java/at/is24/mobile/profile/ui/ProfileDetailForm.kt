/*
 * Shows four labelled text fields for a contact's first name, last name, email and phone, each
 * wrapped in a row by the caller's onCreateSettingsItem. The form keeps no state of its own. Each
 * field shows its value from the ContactInformation passed in. On every edit it hands
 * updateProfile a copy of that state with only its own field replaced. The caller must store that
 * copy and recompose with it, or the field keeps showing the old value.
 */
package at.is24.mobile.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import at.is24.android.R

/**
 * The contact details the user gives on contact requests.
 */
data class ContactInformation(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
)

/**
 * One field a row for each contact detail, each row built by [onCreateSettingsItem]; every edit
 * hands the changed details to [updateProfile].
 */
@Composable
fun ProfileDetailForm(
    state: ContactInformation,
    onCreateSettingsItem: @Composable (@Composable () -> Unit) -> Unit,
    updateProfile: (ContactInformation) -> Unit,
) {
    Column {
        onCreateSettingsItem {
            ContactFormField(value = state.firstName, label = R.string.profile_first_name,
                             onValueChange = { updateProfile(state.copy(firstName = it)) })
        }
        onCreateSettingsItem {
            ContactFormField(value = state.lastName, label = R.string.profile_last_name,
                             onValueChange = { updateProfile(state.copy(lastName = it)) })
        }
        // The email and phone fields ask for matching keyboards; the two name fields use
        // ContactFormField's default keyboard type.
        onCreateSettingsItem {
            ContactFormField(value = state.email, label = R.string.profile_email,
                             onValueChange = { updateProfile(state.copy(email = it)) },
                             keyboardType = KeyboardType.Email)
        }
        onCreateSettingsItem {
            ContactFormField(value = state.phone, label = R.string.profile_phone_number,
                             onValueChange = { updateProfile(state.copy(phone = it)) },
                             keyboardType = KeyboardType.Phone)
        }
    }
}
