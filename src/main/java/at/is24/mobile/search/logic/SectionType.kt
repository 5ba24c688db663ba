/*
 * Models the sections of a search form as a sealed hierarchy, and each subclass passes a fixed
 * SectionViewType to the base constructor. Every section answers two comparisons against another
 * section. areItemsTheSame asks whether both stand for the same item, and isContentTheSame asks
 * whether that item's data is unchanged. Subclasses that carry a SearchAttribute or a group type
 * use it as the item identity. The others fall back to a check on the runtime class alone. Each
 * content check first checks the subclass and then uses data-class equality over all constructor
 * properties.
 */
package at.is24.mobile.search.logic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.util.UiHelper

sealed class SectionType(val viewType: SectionViewType) {

    /**
     * Default identity is the runtime class alone, so two Header instances with different
     * titleResId count as the same item and differ only in content.
     */
    open fun areItemsTheSame(type: SectionType): Boolean {
        return javaClass == type.javaClass
    }

    abstract fun isContentTheSame(type: SectionType): Boolean

    data class CriteriaGroup(
        val groupType: CriteriaGroupType,
        val valueOptions: List<SearchAttribute>,
        val valuesSelected: List<SearchAttribute>
    ) : SectionType(SectionViewType.CRITERIA_GROUP) {

        /**
         * Identity is keyed on groupType, so changing valueOptions or valuesSelected under the
         * same group counts as a content change, not a new item.
         */
        override fun areItemsTheSame(type: SectionType): Boolean {
            return type is CriteriaGroup && type.groupType == groupType
        }

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is CriteriaGroup && type == this
        }

        /** Whether the selection consists of nothing but the group's default fallback. */
        fun containsOnlyFallback(): Boolean {
            // With no default fallback for the group, the result is false whatever is selected.
            val fallback = groupType.defaultFallback
            return fallback != null && UiHelper.containsOnly(valuesSelected, fallback)
        }

    }

    /**
     * maxValue has no default and must be passed, while minValue starts at 0f unless given.
     */
    data class RangeSection(
        val searchAttribute: SearchAttribute,
        @DrawableRes val iconDrawableResId: Int?,
        val range: Range,
        val rangeFormatter: RangeStringFormatter,
        override val maxValue: Float,
        override val minValue: Float = 0f
    ) : SectionType(SectionViewType.RANGE), HasMinMaxValues {

        override fun areItemsTheSame(type: SectionType): Boolean {
            return type is RangeSection && type.searchAttribute == searchAttribute
        }

        /**
         * Data-class equality here also compares rangeFormatter and the nullable icon resource, so
         * swapping either counts as changed content.
         */
        override fun isContentTheSame(type: SectionType): Boolean {
            return type is RangeSection && type == this
        }

    }

    /**
     * Without explicit bounds the slider spans 0f to 5f.
     */
    data class InlineSlider(
        val searchAttribute: SearchAttribute,
        @DrawableRes val iconDrawableResId: Int?,
        val range: Range,
        val rangeFormatter: RangeStringFormatter,
        override val maxValue: Float = 5f,
        override val minValue: Float = 0f
    ) : SectionType(SectionViewType.INLINE_SLIDER), HasMinMaxValues {

        override fun areItemsTheSame(type: SectionType): Boolean {
            return type is InlineSlider && type.searchAttribute == searchAttribute
        }

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is InlineSlider && type == this
        }

    }

    /**
     * No override of areItemsTheSame, so any two WhatSection instances are the same item whatever
     * their sets hold.
     */
    data class WhatSection(
        val transferTypes: Set<TransferType>,
        val realEstateTypes: Set<RealEstateType>,
        val realEstateDetailTypes: Set<SearchCriteria>
    ) : SectionType(SectionViewType.WHAT) {

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is WhatSection && type == this
        }

    }

    data class TransferTypeSection(val selectedTransferTypes: Set<TransferType>)
        : SectionType(SectionViewType.TRANSFER_TYPE) {

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is TransferTypeSection && type == this
        }

    }

    data class Header(@JvmField @StringRes val titleResId: Int) : SectionType(SectionViewType.HEADER) {
        override fun isContentTheSame(type: SectionType): Boolean {
            return type is Header && type == this
        }

    }

    /**
     * A null geoHierarchies is a legal value, and two sections that both hold null compare equal
     * in content.
     */
    data class LocationSection(val geoHierarchies: GeoHierarchies?)
        : SectionType(SectionViewType.LOCATION) {

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is LocationSection && type == this
        }

    }

    data class Checkbox(
        val searchAttribute: SearchAttribute,
        val checked: Boolean,
        val enabled: Boolean,
        @StringRes val label: Int?
    ) : SectionType(SectionViewType.CHECKBOX) {

        override fun areItemsTheSame(type: SectionType): Boolean {
            return type is Checkbox && type.searchAttribute == searchAttribute
        }

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is Checkbox && type == this
        }

    }

    data class Keywords(val keywords: List<String>)
        : SectionType(SectionViewType.KEYWORDS) {

        override fun isContentTheSame(type: SectionType): Boolean {
            return type is Keywords && type == this
        }

    }

}
