/*
 * Runs the contact-request guard with an empty callback each time the attached view gains focus;
 * losing focus does nothing.
 */
package at.is24.mobile.expose.section.contactform

import android.view.View

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.nav.login.LoginWallSource

class ContactFormSectionFocusListener(
    private val logic: ContactFormSectionLogic,
    private val expose: BaseExpose,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Uses the same arguments as the guard calls in the click branches of
            // ContactFormSectionRenderLambda.
            logic.userFeatureAllowanceChecker.guardContactRequest(
                logic.canHostLoginWall,
                expose,
                LoginWallSource.EXPOSE_INLINE_MESSAGE,
                {},
            )
        }
    }
}
