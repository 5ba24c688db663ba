/*
 * Contract between the presenter and the realtor contact view: the presenter sets a Listener and
 * pushes formatted numbers or editorial info, and the view reports clicks back through that
 * Listener.
 */
package at.is24.mobile.contact

import at.is24.mobile.domain.expose.BaseExpose

interface ContactRealtorView {

    fun setListener(listener: Listener)

    /**
     * display the landline phone number
     */
    fun displayContactInfoPhoneLandline(phoneNumber: String, hideEmail: Boolean)

    /**
     * display the mobile number
     */
    fun displayContactInfoPhoneMobile(phoneNumber: String, hideEmail: Boolean)

    /**
     * display the fax number
     */
    fun displayContactInfoPhoneFax(phoneNumber: String, hideEmail: Boolean)

    /**
     * The callback receives the contact button's visibility, which the presenter forwards to
     * ContactFormVisibilityObserver.
     */
    fun showEditorialPropertyInfo(expose: BaseExpose, hideEmail: Boolean, callback: (Boolean) -> Unit)

    interface Listener {
        fun onPhoneNumberClick(phoneNumber: String)
        // Returns whether the view may reveal the number.
        fun onRevealPhoneNumberClick(phoneNumber: String): Boolean
        fun onEditorialPropertyInfoClick(expose: BaseExpose)

        companion object {
            // Placeholder that ignores clicks and always refuses to reveal a number.
            val NO_OP: Listener = object : Listener {
                override fun onPhoneNumberClick(phoneNumber: String) = Unit
                override fun onRevealPhoneNumberClick(phoneNumber: String): Boolean = false
                override fun onEditorialPropertyInfoClick(expose: BaseExpose) = Unit
            }
        }
    }
}
