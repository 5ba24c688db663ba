/*
 * Holds two immutable flags for the contact form's view, with equality, hashing and text output
 * based on both values.
 */
package at.is24.mobile.contact.form;

public final class ContactFormViewConfig {
    public final boolean focusFirstEmptyField;
    public final boolean showSubmitButton;

    public ContactFormViewConfig(boolean focusFirstEmptyField, boolean showSubmitButton) {
        this.focusFirstEmptyField = focusFirstEmptyField;
        this.showSubmitButton = showSubmitButton;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false. For example, both flags true
        // give 1231 * 31 + 1231 = 39392, and true then false gives 38161 + 1237 = 39398.
        int result = this.focusFirstEmptyField ? 1231 : 1237;
        return (result * 31 + (this.showSubmitButton ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "ContactFormViewConfig(focusFirstEmptyField=" + this.focusFirstEmptyField + ", showSubmitButton=" + this.showSubmitButton + ")";
    }

    @Override
    public final boolean equals(Object other) {
        // Equal exactly when both flags match, which keeps equals consistent with hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactFormViewConfig)) {
            return false;
        } else {
            ContactFormViewConfig config = (ContactFormViewConfig)other;
            if (this.focusFirstEmptyField != config.focusFirstEmptyField) {
                return false;
            } else if (this.showSubmitButton != config.showSubmitButton) {
                return false;
            } else {
                return true;
            }
        }
    }
}
