/*
 * Holds attribute ID arrays for two styleables; a reader addresses each attribute by its position.
 */
package at.is24.mobile.controls;

public abstract class R$styleable {
  public static final int[] EmptyListView = {
    2130969038, 2130969039, 2130969256, 2130969652, 2130969653, 2130969696, 2130969957, 2130969961
  };
  public static final int[] Separator = {
    16842948,
    16843173
  };
}
