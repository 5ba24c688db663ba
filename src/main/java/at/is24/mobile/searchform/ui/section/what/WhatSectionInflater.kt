/*
 * Exposes the generated what-section binding's inflate function as a value for this section's view
 * holder.
 */
package at.is24.mobile.searchform.ui.section.what

import android.view.LayoutInflater
import android.view.ViewGroup

import at.is24.mobile.searchform.databinding.SearchFormSectionWhatBinding

internal val WhatSectionInflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionWhatBinding =
    SearchFormSectionWhatBinding::inflate
