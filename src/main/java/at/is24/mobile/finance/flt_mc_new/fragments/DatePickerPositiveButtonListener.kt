/*
 * Turns a Material date picker's confirm click into a plain callback, handing the chosen Long
 * selection straight to updatedDate.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveButtonListener(
    val updatedDate: (Long) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long> {

    override fun onPositiveButtonClick(selection: Long) {
        updatedDate(selection)
    }
}
