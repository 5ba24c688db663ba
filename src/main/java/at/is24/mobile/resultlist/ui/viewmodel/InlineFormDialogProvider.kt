package at.is24.mobile.resultlist.ui.viewmodel

import androidx.fragment.app.Fragment

/**
 * Holds the fragment that shows the inline search form's dialogs (the result list); a_4 is the
 * name its callers read.
 */
class InlineFormDialogProvider(@JvmField val a_4: Fragment)
