/*
 * Holds the display data for one listing card in a carousel: picture, address, price line,
 * attribute labels, and the read, new and private flags.
 */
package at.is24.mobile.carousel

import at.is24.mobile.domain.expose.ExposeId

import kotlinx.collections.immutable.ImmutableList

data class CarouselItem(
    val id: ExposeId,
    val pictureUrl: String?,
    val addressLine: String?,
    val infoLine: String,
    val attributes: ImmutableList<String>,
    val realtorLogoUrl: String?,
    val isMarkedRead: Boolean,
    val isNew: Boolean,
    val isPrivateListing: Boolean,
    val sectionTag: String,
)
