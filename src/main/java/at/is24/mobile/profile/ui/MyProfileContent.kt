/*
 * Composes the profile screen inside the Cosma theme and scaffold. It observes the model's profile
 * LiveData as Compose state, so each newly posted profile recomposes the content. Contact details,
 * login data, service toggles and a save button are built only from a non-null profile. Every user
 * action is passed to the fragment's model: a login-data edit with an optional target, the toggle
 * changes and the save.
 */
package at.is24.mobile.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaLoadingOverlay
import at.is24.mobile.nav.Navigation.Route.EditLoginData.Target

/**
 * The profile screen: contact information, login data and services of the model's profile, and a button that saves the edits. The
 * loading overlay stays up until the model holds a profile.
 */
@Composable
fun MyProfileFragment.MyProfileContent() {
    CosmaTheme {
        // The back arrow goes through the activity's OnBackPressedDispatcher. A fragment without
        // an activity makes the tap do nothing.
        CosmaScaffold(
            topBar = {
                CosmaTopBar(
                    title = R.string.more_section_profile,
                    onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                )
            },
        ) { padding ->
            val profile by model.profile.observeAsState()
            // observeAsState starts from the LiveData's current value, so the overlay shows both
            // before anything is posted and whenever null is posted.
            CosmaLoadingOverlay(isLoading = profile == null, modifier = Modifier.padding(padding)) {
                // A delegated property cannot be smart-cast, so let gives a non-null local copy
                // for the content below.
                profile?.let { profile ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = CosmaPadding.DEFAULT_GAP),
                    ) {
                        ContactInformationContent(profile, model)
                        // A null email is shown as empty text. Email and password taps pass their
                        // own targets, and the general edit passes null.
                        LoginDataContent(
                            email = profile.email ?: "",
                            onEmailClicked = { model.editLoginData(Target.CHANGE_USERNAME) },
                            onPasswordClicked = { model.editLoginData(Target.CHANGE_PASSWORD) },
                            onEditLoginDataClicked = { model.editLoginData(null) },
                        )
                        // The toggles show the profile's current flags and report changes through
                        // method references on the model.
                        ServicesTogglesContent(
                            oneClickRequest = profile.oneClickRequestEnabled,
                            isHomeowner = profile.isHomeowner,
                            onOneClickRequestChanged = model::onOneClickRequestChanged,
                            onIsHomeownerChanged = model::onIsHomeownerChanged,
                        )
                        // The save button sits at the end of the scrolling column, so it scrolls
                        // with the content rather than staying fixed.
                        CosmaButton(
                            onClick = model::saveAndUpdate,
                            text = stringResource(R.string.profile_save),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
