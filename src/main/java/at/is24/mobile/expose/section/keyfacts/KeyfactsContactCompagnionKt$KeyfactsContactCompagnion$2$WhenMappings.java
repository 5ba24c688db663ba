/*
 * Builds a lookup from ContactFeatureAllowance ordinals to switch case numbers: AFTER_LOGIN maps
 * to 1, AFTER_PLUS to 2, and every other constant stays 0.
 */
package at.is24.mobile.expose.section.keyfacts;

import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance;

public abstract class KeyfactsContactCompagnionKt$KeyfactsContactCompagnion$2$WhenMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[ContactFeatureAllowance.values().length];
    try {
      mapping[ContactFeatureAllowance.AFTER_LOGIN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContactFeatureAllowance.AFTER_PLUS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
