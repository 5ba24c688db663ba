/*
 * Wraps a single Boolean callback and gives it value semantics: equality compares only the
 * callback, while hashCode and toString also carry one fixed number that is the same for every
 * instance.
 */
package at.is24.mobile.android.libcompose.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckboxConfig
{

  public final Function1<Boolean, Unit> onCheckboxChanged;

  public CheckboxConfig( Function1<Boolean, Unit> onCheckboxChanged )
  {
    this.onCheckboxChanged = onCheckboxChanged;
  }

  @Override
  public final boolean equals( Object other )
  {
    if( this == other )
    {
      return true;
    }
    if( !( other instanceof CheckboxConfig ) )
    {
      return false;
    }

    return this.onCheckboxChanged.equals( ((CheckboxConfig) other).onCheckboxChanged );
  }

  @Override
  public final int hashCode()
  {
    // For callback hash h the result is h plus 31 times the fixed number's hash, so equal
    // callbacks always give equal hashes.
    return this.onCheckboxChanged.hashCode() + (Integer.hashCode( 2131952124 ) * 31);
  }

  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder( "CheckboxConfig(checkboxText=2131952124, onCheckboxChanged=" );
    sb.append( this.onCheckboxChanged );
    sb.append( ")" );
    return sb.toString();
  }
}
