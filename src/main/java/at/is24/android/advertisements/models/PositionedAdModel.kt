/*
 * Holds the inputs for one positioned Google ad, where unitId is the only value without a default
 * and position defaults to 1.
 */
package at.is24.android.advertisements.models

import de.is24.mobile.advertisement.matryoshka.core.Size as AdSize
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * As a data class, two models with equal fields compare equal and can be copied with some fields
 * changed.
 */
data class PositionedAdModel(
    val url: String = "https://www.listings.example",
    val unitId: String,
    val targeting: ImmutableMap<String, String> = persistentMapOf(),
    val sizes: ImmutableSet<AdSize> = persistentSetOf(),
    val templateId: String = "",
    val requestOptions: GoogleRequestOptions = GoogleRequestOptions(),
    val position: Int = 1,
) : GoogleModel
