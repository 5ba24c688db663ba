/*
 * Exposes the generated transfer type binding's inflate function as a value, so a section holder
 * can inflate that layout.
 */
package at.is24.mobile.searchform.ui.section.transfertype

import android.view.LayoutInflater
import android.view.ViewGroup

import at.is24.mobile.searchform.databinding.SearchFormSectionTransfertypeBinding

internal val TransferTypeInflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionTransfertypeBinding =
    SearchFormSectionTransfertypeBinding::inflate
