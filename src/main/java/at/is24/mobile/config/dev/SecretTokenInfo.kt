/*
 * Holds a titled value shown in the developer screen's key-info row.
 */
package at.is24.mobile.config.dev

data class SecretTokenInfo(
    val title: String,
    val value: String
)
