/*
 * Models each row of a search form as one subclass of a sealed type, and each subclass passes a
 * fixed SectionViewType to the base. Rows are compared in two steps. areItemsTheSame decides
 * whether two entries stand for the same row. isContentTheSame then decides whether what that row
 * shows has changed. Identity is matched by subclass alone by default, or by search attribute or
 * group type where overridden, while content compares the whole value through equals.
 */
package at.is24.mobile.searchform.logic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.util.UiHelper

sealed class SectionType(val viewType: SectionViewType) {

    /**
     * Any two instances of the same subclass count as the same item, so two Headers with different
     * titles match here and only isContentTheSame tells them apart.
     */
    open fun areItemsTheSame(other: SectionType) = other::class == this::class

    abstract fun isContentTheSame(other: SectionType): Boolean

    class Header
    /**
     * Header is a plain class rather than a data class, so equals and hashCode below are written
     * by hand and use only titleResId.
     */
    constructor(@param:StringRes val titleResId: Int) : SectionType(SectionViewType.HEADER) {

        override fun isContentTheSame(other: SectionType) = other is Header && other == this

        override fun toString(): String {
            return "Header(titleResId=$titleResId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other is Header) {
                return this.titleResId == other.titleResId
            }
            // Reached only for a non-Header, where the inherited reference check fails because the
            // identity case already returned.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // Using the resource id as the hash keeps it consistent with equals, which compares
            // nothing else.
            return titleResId
        }
    }

    data class LocationSection(
        val geoHierarchies: GeoHierarchies?
    ) : SectionType(SectionViewType.LOCATION) {

        override fun isContentTheSame(other: SectionType): Boolean {
            return other is LocationSection && other == this
        }
    }

    data class WhatSection(
        val transferTypes: Set<TransferType>,
        val realEstateTypes: Set<RealEstateType>,
        val realEstateDetailTypes: Set<SearchCriteria>,
        val searchQuery: SearchQuery
    ) : SectionType(SectionViewType.WHAT) {

        override fun isContentTheSame(other: SectionType): Boolean {
            return other is WhatSection && other == this
        }
    }

    data class TransferTypeSection(
        val selectedTransferTypes: Set<TransferType>
    ) : SectionType(SectionViewType.TRANSFER_TYPE) {

        override fun isContentTheSame(other: SectionType): Boolean {
            return other is TransferTypeSection && other == this
        }
    }

    data class RangeSection
    constructor(
        val searchAttribute: SearchAttribute,
        @DrawableRes val iconDrawableResId: Int?,
        val range: Range,
        val rangeFormatter: RangeStringFormatter,
        override val maxValue: Float,
        override val minValue: Float = 0f
    ) : SectionType(SectionViewType.RANGE), HasMinMaxValues {

        // Identity follows the search attribute, so a range row whose bounds moved, e.g. from
        // 0–100 to 50–100, is the same item with changed content.
        override fun areItemsTheSame(other: SectionType) = other is RangeSection && other.searchAttribute == searchAttribute

        // Data class equality covers every constructor field, including rangeFormatter, so this
        // result also depends on how the formatter compares.
        override fun isContentTheSame(other: SectionType) = other is RangeSection && other == this
    }

    /**
     * Has the same fields as RangeSection but its own view type and a default maxValue of 5f
     * instead of a required one.
     */
    data class InlineSlider
    constructor(
        val searchAttribute: SearchAttribute,
        @DrawableRes val iconDrawableResId: Int?,
        val range: Range,
        val rangeFormatter: RangeStringFormatter,
        override val maxValue: Float = 5f,
        override val minValue: Float = 0f
    ) : SectionType(SectionViewType.INLINE_SLIDER), HasMinMaxValues {

        override fun areItemsTheSame(other: SectionType) = other is InlineSlider && other.searchAttribute == searchAttribute

        override fun isContentTheSame(other: SectionType) = other is InlineSlider && other == this
    }

    data class Checkbox
    constructor(
        val searchAttribute: SearchAttribute,
        val checked: Boolean,
        val enabled: Boolean,
        @param:StringRes val label: Int?
    ) : SectionType(SectionViewType.CHECKBOX) {

        // A checkbox whose checked or enabled flag flips stays the same item, and only its content
        // differs.
        override fun areItemsTheSame(other: SectionType) = other is Checkbox && other.searchAttribute == searchAttribute

        override fun isContentTheSame(other: SectionType) = other is Checkbox && other == this
    }

    data class CriteriaGroup(
        val groupType: CriteriaGroupType,
        val valueOptions: List<SearchAttribute>,
        val valuesSelected: List<SearchAttribute>
    ) : SectionType(SectionViewType.CRITERIA_GROUP) {

        /**
         * A group stays the same item whatever options or selections it holds, as long as the
         * group type matches.
         */
        override fun areItemsTheSame(other: SectionType) = other is CriteriaGroup && other.groupType == groupType

        // True when the only selected value is the group's default fallback
        fun containsOnlyFallback() = groupType.defaultFallback != null &&
            UiHelper.containsOnly(valuesSelected, groupType.defaultFallback)

        override fun isContentTheSame(other: SectionType) = other is CriteriaGroup && other == this
    }

    data class Keywords(
        val keywords: List<String>
    ) : SectionType(SectionViewType.KEYWORDS) {

        /**
         * List equality is order-sensitive, so the same keywords in a new order count as changed
         * content.
         */
        override fun isContentTheSame(other: SectionType): Boolean {
            return other is Keywords && other == this
        }
    }
}
