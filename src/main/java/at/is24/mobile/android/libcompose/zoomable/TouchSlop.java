package at.is24.mobile.android.libcompose.zoomable;

/**
 * Pan delta tracking to determine whether touch slop is passed.
 *
 * @property threshold offset to be exceeded for touch slop to be detected.
 */
public final class TouchSlop
{
  public final float threshold;
  public boolean past;
  public long pan;

  public TouchSlop(float threshold)
  {
    this.threshold = threshold;
    // pan starts at zero and past defaults to false, so no slop counts as passed yet.
    this.pan = 0L;
  }
}
