/*
 * Routes on classId. Ids 0 and 1 expect a View and run the contact-request guard with the
 * inline-message source and an empty callback. Any other id expects a Context and builds the
 * contact form section. The build path hides all input fields first, then sets up profile settings
 * and fills in realtor data. Last, it marks sending as disabled when the flag is off.
 */
package at.is24.mobile.expose.section.contactform

import android.content.Context
import android.view.View

import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.nav.login.LoginWallSource

class ContactFormSectionRenderLambda(
    private val logic: ContactFormSectionLogic,
    private val expose: BaseExpose,
    private val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (classId) {
            0 -> p1.let {
                it as View
                logic.userFeatureAllowanceChecker.guardContactRequest(
                    logic.canHostLoginWall,
                    expose,
                    LoginWallSource.EXPOSE_INLINE_MESSAGE,
                    {},
                )
                Unit
            }
            1 -> p1.let {
                it as View
                logic.userFeatureAllowanceChecker.guardContactRequest(
                    logic.canHostLoginWall,
                    expose,
                    LoginWallSource.EXPOSE_INLINE_MESSAGE,
                    {},
                )
                Unit
            }
            else -> p1.let {
                it as Context
                val contactFormSectionViewStub = ContactFormSectionViewStub(it, logic)
                val contactTrigger = ContactTrigger.EXPOSE
                // Runs inside logic.apply because hideAllFieldsByDefault is an extension declared
                // in ContactFormSectionLogic and needs it as receiver.
                logic.apply { contactFormSectionViewStub.hideAllFieldsByDefault() }
                val contactProfileSettingsView = contactFormSectionViewStub.contactProfileSettingsView
                logic.profileSettingsPresenter.setup(contactProfileSettingsView)
                contactFormSectionViewStub.displayRealtorData(expose)
                // If SEND_CONTACT_REQUEST_TO_API reads false, the disabled display is added; if it
                // reads true, the view stays as built.
                if (!logic.chameleon.get(SEND_CONTACT_REQUEST_TO_API)) {
                    contactFormSectionViewStub.displayRequestSendingIsDisabled()
                }
                contactFormSectionViewStub
            }
        }
    }
}
