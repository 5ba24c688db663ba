/*
 * Lists the data processors whose consent the app tracks, pairing each with a template id string
 * and a display name. Incoming processor names or ids are matched case-insensitively through
 * containsName and containsTemplateId, and internalHash folds the hash codes of all ids, in
 * declaration order, into one string.
 */
package at.is24.mobile.reporting.tcf

enum class Vendor(
    private val usercentricIds: String,
    val vendorName: String
) {
    Adjust("Jy6PlrM3", "Adjust"),
    Crashlytics("8K4QDDTlf", "Crashlytics"),
    EncryptedEmail("YdMAjU7_NdOqd8", "Encrypted Emails"),
    EncryptedPhone("Vp3QOreJyq8pRn", "Encrypted Phone Number"),
    EncryptedPostcode("QbSKfIwQFdUsB2", "Encrypted Postcode"),
    EncryptedStreet("cTfrhs2B418Bau", "Encrypted Street Name"),
    EncryptedFirstName("aRyuwtCAOgVu-A", "Encrypted First Name"),
    EncryptedLastName("Hmc4soGlEEUwPE", "Encrypted Last Name"),
    /**
     * Deprecated constants still appear in values(), so they still take part in matching and in
     * internalHash.
     */
    @Deprecated("Deprecated vendor")
    Facebook("rkUcEjuoWm", "Facebook Custom Audiences"),
    FacebookSdk("ocv9HNX_g", "Facebook SDK"),
    FirebaseAB("ytzFgf-eM", "Firebase Remote Config"),
    FirebaseMessaging("Mp0TG-j8k", "Firebase Messaging"),
    @Deprecated("Deprecated vendor")
    FirebaseAnalyticsRemoteConfig("2nEos-2ls", "FirebaseAnalyticsRemoteConfig"),
    @Deprecated("Deprecated vendor")
    GooglePublisherTags("r1WocNous-X", "Google Publisher Tags"),
    GoogleAds("S1_9Vsuj-Q", "Google Ads"),
    GoogleAnalytics("HkocEodjb7", "Google Analytics"),
    GoogleFirebase("diWdt4yLB", "Google Firebase"),
    Iterable("lx8ViIae4q6Ho2", "Iterable"),
    @Deprecated("Deprecated vendor")
    Usercentrics("H1Vl5NidjWX", "Usercentrics Consent Management Platform"),
    TealiumTag("p4WgtHjOT", "Tealium iQ Tag Management"),
    @Deprecated("Deprecated vendor")
    TealiumAudience("B1Pb9NoOiZQ", "Tealium AudienceStream"),
    XXXLutz("-K--Ve6H1F-x5A", "XXXLutz KG"),
    ReichlUndPartner("lSuYMafMg_cDVH", "Reichl und Partner Werbeagentur Gesellschaft m.b.H"),
    Donau("6zz7KatEIkyx0_", "DONAU Versicherung AG"),
    // Their template ids are not known here, so these two are found by name.
    BranchIo("Branch", "Branch"),
    INFOnline("INFOnline", "INFOnline"),
    ;

    fun containsName(dataProcessor: String): Boolean {
        // Whole-string equality ignoring case, not a substring search: "adjust" matches Adjust,
        // "Adjust SDK" does not.
        return vendorName.equals(dataProcessor, ignoreCase = true)
    }

    fun containsTemplateId(dataProcessor: String): Boolean {
        return usercentricIds.equals(dataProcessor, ignoreCase = true)
    }

    fun templateIdHash(): Int {
        // String.hashCode depends only on the characters, so this value is the same on every run
        // and device.
        return usercentricIds.hashCode()
    }

    companion object {
        /**
         * Writes each constant's id hash as decimal text, joins them with no separator in
         * declaration order and hashes that string; for example hashes 12 and -3 join to "12-3"
         * before hashing. Adding, removing or reordering constants, or changing an id, therefore
         * normally changes the result.
         */
        fun internalHash(): String {
            return values().map { it.templateIdHash() }
                .joinToString("").hashCode()
                .toString()
        }
    }
}
