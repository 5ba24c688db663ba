/*
 * Maps ContactFeatureAllowance ordinals to switch case numbers in the reverse order of the
 * keyfacts table: AFTER_PLUS gives 1, AFTER_LOGIN gives 2, and the rest give 0.
 */
package at.is24.mobile.expose.ui.components;

import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance;

public abstract class ExposeContactButtonsFooterKt$WhenMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[ContactFeatureAllowance.values().length];
    try {
      mapping[ContactFeatureAllowance.AFTER_PLUS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContactFeatureAllowance.AFTER_LOGIN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
