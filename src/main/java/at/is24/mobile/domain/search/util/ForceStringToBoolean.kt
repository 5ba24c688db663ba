package at.is24.mobile.domain.search.util

import com.squareup.moshi.JsonQualifier

import kotlin.annotation.AnnotationRetention

/** This annotation can be associated with any Boolean field.
 *
 * Marks Boolean fields whose JSON value is a string, which
 * [ForceStringToBooleanAdapter] parses into a Boolean.
 */
@JsonQualifier
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ForceStringToBoolean
