/*
 * A single-method contract for anything that can show a BaseBottomFragment.
 */
package at.is24.mobile.searchform.ui;

import at.is24.mobile.searchform.dialogs.BaseBottomFragment;

public interface SearchFormSubDialogHost {
  void show(BaseBottomFragment fragment);
}
