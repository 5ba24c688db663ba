/*
 * Listener for the further-notes section view that keeps the section logic and the expose it was
 * created for.
 */
package at.is24.mobile.expose.section.furthernotes;

import at.is24.mobile.domain.expose.BaseExpose;

public final class FurtherNotesSectionLogic$ViewListener
    implements FurtherNotesSectionView$Listener {

  public final BaseExpose expose;
  public final FurtherNotesSectionLogic logic;

  public FurtherNotesSectionLogic$ViewListener(
      FurtherNotesSectionLogic logic, BaseExpose expose) {
    this.logic = logic;
    this.expose = expose;
  }
}
