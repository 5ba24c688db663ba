/*
 * Exposes the generated criteria group section binding's inflate(LayoutInflater, ViewGroup,
 * Boolean) as a singleton function object through delegation, ready to pass wherever that function
 * type is expected.
 */
package at.is24.mobile.searchform.ui.section.criteriagroup

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.mobile.searchform.databinding.SearchFormSectionCriteriaGroupBinding

object CriteriaGroupSectionInflater : (
    LayoutInflater,
    ViewGroup,
    Boolean
) -> SearchFormSectionCriteriaGroupBinding by SearchFormSectionCriteriaGroupBinding::inflate
