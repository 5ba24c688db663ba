/*
 * Pairs a feature name with a nullable active flag. As a data class, equality compares both
 * fields.
 */
package at.is24.mobile.profile.base

internal data class Feature(
        val name: String,
        val active: Boolean?
)
