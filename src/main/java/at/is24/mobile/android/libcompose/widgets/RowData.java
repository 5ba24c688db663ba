/*
 * Value holder for one row of flow items: the x position of the row's first item plus the items
 * themselves, with equals, hashCode and toString derived from both fields.
 */
package at.is24.mobile.android.libcompose.widgets;

import java.util.ArrayList;

/**
 * row of flow items
 *
 * @property firstItemX x position of first item
 * @property flowItems items of the row
 */
public final class RowData
{

  public final int firstItemX;

  public final ArrayList flowItems;

  public RowData( int firstItemX, ArrayList flowItems )
  {
    this.firstItemX = firstItemX;
    // Stores the caller's list itself, so later changes to that list also change this row's
    // equality and hash.
    this.flowItems = flowItems;
  }

  @Override
  public final boolean equals( Object other )
  {
    if( this == other )
    {
      return true;
    }
    if( !( other instanceof RowData ) )
    {
      return false;
    }

    RowData rowData = (RowData) other;
    return this.firstItemX == rowData.firstItemX && this.flowItems.equals( rowData.flowItems );
  }

  @Override
  public final int hashCode()
  {
    // Example: with firstItemX 2 the result is the list's hash plus 62.
    return this.flowItems.hashCode() + ( Integer.hashCode( this.firstItemX ) * 31 );
  }

  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder( "RowData(rowYPos=0, firstItemX=" );
    sb.append( this.firstItemX );
    sb.append( ", flowItems=" );
    sb.append( this.flowItems );
    sb.append( ")" );
    return sb.toString();
  }
}
