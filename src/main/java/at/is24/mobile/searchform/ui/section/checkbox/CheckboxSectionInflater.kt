/*
 * Exposes the generated checkbox section binding's inflate(LayoutInflater, ViewGroup, Boolean) as
 * a singleton function object through interface delegation.
 */
package at.is24.mobile.searchform.ui.section.checkbox

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.mobile.searchform.databinding.SearchFormSectionCheckboxBinding

object CheckboxSectionInflater : (
    LayoutInflater,
    ViewGroup,
    Boolean
) -> SearchFormSectionCheckboxBinding by SearchFormSectionCheckboxBinding::inflate
