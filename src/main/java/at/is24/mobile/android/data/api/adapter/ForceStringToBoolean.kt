package at.is24.mobile.android.data.api.adapter

import com.squareup.moshi.JsonQualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * marker annotation to force backend String boolean values to convert to Kotlin type boolean
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceStringToBoolean
