package at.is24.mobile.android.libcompose.widgets;

/**
 * non composable uneditable properties of the closeable alert box
 */
public abstract class CloseableAlertBoxDesign
{

  public static final float PADDING = 40;

  /**
   * Integer division happens before widening to float: 80 / 4 is 20 here, and 40 / 4 below is 10.
   */
  public static final float ICON_HEIGHT = 80 / 4;

  public static final float ICON_MARGIN = 40 / 4;
}
