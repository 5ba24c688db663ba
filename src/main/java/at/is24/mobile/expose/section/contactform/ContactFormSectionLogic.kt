/*
 * Bundles what the contact form section needs: the login-wall host and allowance checker that the
 * focus listener and render lambda pass to the guard, the feature-flag source, the profile
 * settings presenter and a submit callback that takes a Context. Its one method is an extension on
 * ContactFormSectionView, so callers have to run it with this logic as receiver.
 */
package at.is24.mobile.expose.section.contactform

import android.content.Context

import androidx.core.view.isVisible

import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import com.valmelix.chameleon.Chameleon

class ContactFormSectionLogic(
    val canHostLoginWall: CanHostLoginWall,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val chameleon: Chameleon,
    val profileSettingsPresenter: ContactProfileSettingsPresenter,
    val onSubmitClicked: (Context) -> Unit,
) {
    /*
    * Hides every input field of the section; called while building the view,
    * before the profile settings are set up.
    * */
    fun ContactFormSectionView.hideAllFieldsByDefault() {
        Logger.d("ESWC - ContactFormSectionLogic - hideAllFieldsByDefault")
        (this as ContactFormSectionViewStub).apply {
            inputFields.forEach { it.isVisible = false }
        }
    }
}
