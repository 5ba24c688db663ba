/*
 * Exposes the generated keywords section binding's inflate(LayoutInflater, ViewGroup, Boolean) as
 * a singleton function object through interface delegation.
 */
package at.is24.mobile.searchform.ui.section.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.mobile.searchform.databinding.SearchFormSectionKeywordsBinding

object KeywordsSectionInflater : (
    LayoutInflater,
    ViewGroup,
    Boolean
) -> SearchFormSectionKeywordsBinding by SearchFormSectionKeywordsBinding::inflate
