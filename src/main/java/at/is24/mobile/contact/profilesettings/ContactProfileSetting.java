/*
 * Immutable pair of flags saying whether the user is a homeowner and whether one-click contact is
 * on, compared, hashed and printed by value so two instances with the same flags are
 * interchangeable.
 */
package at.is24.mobile.contact.profilesettings;

public final class ContactProfileSetting {
    public final boolean isHomeowner;
    public final boolean isOneClickContactEnabled;

    public ContactProfileSetting(boolean isHomeowner, boolean isOneClickEnabled) {
        this.isHomeowner = isHomeowner;
        this.isOneClickContactEnabled = isOneClickEnabled;
    }

    public String toString() {
        return "ContactProfileSetting(isHomeowner=" + this.isHomeowner + ", isOneClickContactEnabled=" + this.isOneClickContactEnabled + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactProfileSetting)) {
            return false;
        }
        ContactProfileSetting contactProfileSetting = (ContactProfileSetting) other;
        return this.isHomeowner == contactProfileSetting.isHomeowner && this.isOneClickContactEnabled == contactProfileSetting.isOneClickContactEnabled;
    }

    public int hashCode() {
        boolean homeowner = this.isHomeowner;
        // Uses the Boolean.hashCode values 1231 for true and 1237 for false, combined as first
        // times 31 plus second; for example homeowner true and one-click false gives 1231 * 31 +
        // 1237 = 39398.
        int compactEnabled = (homeowner ? 1231 : 1237) * 31;
        boolean oneClickContactEnabled = this.isOneClickContactEnabled;
        return compactEnabled + (oneClickContactEnabled ? 1231 : 1237);
    }
}
