/*
 * Ties each section kind to a factory that builds its RecyclerView ViewHolder inside a given
 * parent ViewGroup. SectionType subclasses pass one constant each, so a section's kind picks the
 * holder that renders it.
 */
package at.is24.mobile.search.logic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder

enum class SectionViewType(val createViewHolder: (parent: ViewGroup) -> ViewHolder) {
    LOCATION(LocationSectionViewHolder.Companion::create),
    WHAT(WhatSectionViewHolder.Companion::create),
    TRANSFER_TYPE(TransferTypeSectionViewHolder.Companion::create),
    RANGE(RangeSectionViewHolder.Companion::create),
    INLINE_SLIDER(InlineSliderSectionViewHolder.Companion::create),
    HEADER(HeaderSectionViewHolder.Companion::create),
    CHECKBOX(CheckboxViewHolder.Companion::create),
    CRITERIA_GROUP(CriteriaGroupSectionViewHolder.Companion::create),
    KEYWORDS(KeywordsSectionViewHolder.Companion::create),
}
