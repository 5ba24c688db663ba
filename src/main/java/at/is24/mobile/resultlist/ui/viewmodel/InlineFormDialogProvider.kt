package at.is24.mobile.resultlist.ui.viewmodel

import androidx.fragment.app.Fragment

/**
 * Holds the fragment that shows the inline search form's dialogs (the result list).
 */
class InlineFormDialogProvider(@JvmField val fragment: Fragment)
