/*
 * Holds the further-notes section's state: a navigation dependency that must be non-null and is
 * fixed at construction, and an expose that is assigned later.
 */
package at.is24.mobile.expose.section.furthernotes;

import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.activity.navigation.ExposeSectionNavigations;

import kotlin.jvm.internal.Intrinsics;

public final class FurtherNotesSectionLogic {

  /**
   * The constructor does not set this public field, so it stays null until other code assigns it.
   */
  public BaseExpose expose;
  public final ExposeSectionNavigations translateNavigation;

  public FurtherNotesSectionLogic(ExposeSectionNavigations translateNavigation) {
    Intrinsics.checkNotNullParameter(translateNavigation, "translateNavigation");
    this.translateNavigation = translateNavigation;
  }
}
