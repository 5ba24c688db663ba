/*
 * Exposes the generated inline slider binding's inflate function as a value, so a section holder
 * can inflate that layout.
 */
package at.is24.mobile.searchform.ui.section.slider

import android.view.LayoutInflater
import android.view.ViewGroup

import at.is24.mobile.searchform.databinding.SearchFormSectionInlineSliderBinding

internal val InlineSliderInflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionInlineSliderBinding =
    SearchFormSectionInlineSliderBinding::inflate
