/*
 * Holds one parameter rename pair, by default from ga_cd_sharesource to source.
 */
package at.is24.mobile.reporting.firebase

data class FirebaseParameterNameMapping(
    val from: String = "ga_cd_sharesource",
    val to: String = "source",
)
