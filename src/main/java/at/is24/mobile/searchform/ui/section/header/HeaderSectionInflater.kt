/*
 * Exposes the generated header section binding's inflate(LayoutInflater, ViewGroup, Boolean) as a
 * singleton function object through interface delegation.
 */
package at.is24.mobile.searchform.ui.section.header

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.mobile.searchform.databinding.SearchFormSectionHeaderBinding

object HeaderSectionInflater : (
    LayoutInflater,
    ViewGroup,
    Boolean
) -> SearchFormSectionHeaderBinding by SearchFormSectionHeaderBinding::inflate
