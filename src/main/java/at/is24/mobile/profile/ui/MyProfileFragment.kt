/*
 * Hosts the profile screen in a Compose view: the fragment builds an activity-scoped
 * EditProfileViewModel from an injected factory, loads the current user profile into it, then
 * renders MyProfileContent.
 */
package at.is24.mobile.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.profile.EditProfileViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class MyProfileFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    // Scoped to the hosting activity's ViewModelStore.
    val model by activityViewModels<EditProfileViewModel> { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, before the content is set.
        model.initWithCurrentUserProfile()
        return ComposeView(requireContext()).apply {
            setContent {
                MyProfileContent()
            }
        }
    }
}
