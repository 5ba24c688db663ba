/*
 * String extension that returns the updated URL, or an empty string when parsing fails.
 */
package at.is24.mobile.networking

fun String.appendQueryParameter(name: String, queryParameterValue: String): String = UrlUtil.appendQueryParameter(this, name, queryParameterValue)?.toString().orEmpty()
