/*
 * Shows an editable contact-information form in a fragment. The injected preferences service
 * supplies the starting ContactInformation, which is held in Compose state as a success resource.
 * The form is drawn only while that state is a success with data. Each profile update from the
 * form replaces the state, so the form recomposes with the new value. The theme colors are copied
 * with the content layers made transparent.
 */
package at.is24.mobile.more.subscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.widgets.CosmaForm
import at.is24.mobile.android.libcompose.widgets.cosmaForm_remainingSpace
import at.is24.mobile.common.Resource
import at.is24.mobile.profile.ui.ContactInformation
import at.is24.mobile.profile.ui.ProfileDetailForm
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

class ContactSettingsFragment : DaggerFragment() {

    /**
     * DaggerFragment injects this field before the view is created; because it is lateinit,
     * reading it before injection throws.
     */
    @Inject lateinit var preferencesService: PreferencesServiceImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                // Copies the current theme colors and clears only the three content layers, so the
                // scaffold and form backgrounds show what lies beneath them.
                CosmaTheme(
                    colors = CosmaTheme.colors.copy(
                        content = CosmaTheme.colors.content.copy(
                            layer0 = Color.Transparent,
                            layer1 = Color.Transparent,
                            layer2 = Color.Transparent
                        )
                    )
                ) {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.more_settings_contact_information,
                                onBackPressed = { findNavController().popBackStack() },
                            )
                        }
                    ) {
                        // remember keeps this value across recompositions but not when the view is
                        // recreated, so the preferences are read again on each onCreateView.
                        var formState by remember { mutableStateOf(Resource.success(contactInfo())) }
                        // A loading state or an error state draws nothing, and only success shows
                        // the form.
                        if (formState.status == Resource.Status.Success) {
                            formState.data?.also {
                                // Throws IllegalStateException if the data held by the state is
                                // not a ContactInformation, including profiles set through
                                // updateProfile.
                                check(it is ContactInformation)
                                ProfileDetailForm(state = it,
                                    onCreateSettingsItem = { lambda ->
                                        CosmaForm.Item {
                                            // Each settings item the form produces is placed in a
                                            // form item whose box takes up the remaining space.
                                            Box(modifier = Modifier.cosmaForm_remainingSpace()) {
                                                lambda()
                                            }                                   }
                                    },
                                    updateProfile = { profile ->
                                        formState = Resource.loading()
                                        formState = Resource.success(profile)
                                    })
                            }
                        }
                    }
                }
            }
        }

    /**
     * Reads the stored contact information; only the first remembered state uses it.
     */
    private fun contactInfo(): ContactInformation = preferencesService.contactInformation
}
