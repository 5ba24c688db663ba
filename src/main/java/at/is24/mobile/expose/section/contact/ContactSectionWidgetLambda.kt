/*
 * Dispatches on classId to either build a contact section view from a Context or rebind one that
 * is already built, so one function type covers both roles. For the same stub, the factory branch
 * has to run before the update branch, because only the factory branch assigns contactHeader.
 */
package at.is24.mobile.expose.section.contact

import android.content.Context

import at.is24.mobile.contact.realtor.ContactHeaderRealtorView
import at.is24.mobile.contact.realtor.ContactRealtorLogic

class ContactSectionWidgetLambda(
    private val logic: ContactRealtorLogic,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (classId) {
            // Factory: builds the section view and attaches the realtor header
            0 -> p1.let {
                // Any argument that is not a Context throws ClassCastException here.
                val context = p1 as Context
                val cs = ContactSectionViewStub(context, logic)
                val contactHeader = ContactHeaderRealtorView(cs.binding.rootView.context)
                cs.contactHeader = contactHeader
                cs.binding.rootView.addView(contactHeader)
                contactHeader.reset()
                cs.presenter.setupView(contactHeader)
                cs
            }
            // Update: binds the existing header to the presenter again
            else -> {
                val cs = p1 as ContactSectionViewStub
                // Throws if contactHeader was never set, so p1 must be a stub that came from
                // branch 0.
                logic.setupView(cs.contactHeader!!)
                Unit
            }
        }
    }
}
