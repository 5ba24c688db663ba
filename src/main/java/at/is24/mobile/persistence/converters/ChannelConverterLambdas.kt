/*
 * Holds function values used as joinToString transforms, so channels, real estate types and
 * transfer types become text for comma-separated strings.
 */
package at.is24.mobile.persistence.converters

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.attribute.TransferType

/**
 * Arguments for [kotlin.collections.joinToString] functions
 */
internal object ChannelConverterLambdas {
    /**
     * Channels are joined by restapiName rather than the enum name.
     */
    val channelName: (Channel) -> CharSequence = Channel::restapiName
    val realEstateTypeName: (RealEstateType) -> CharSequence = RealEstateType::name
    val transferTypeName: (TransferType) -> CharSequence = TransferType::name
}
