/*
 * Supplies the deep link base registry with a match index read from a one-element string array,
 * and with an empty second array.
 */
package at.is24.mobile.finance.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class FinanceDeepLinkModuleRegistry extends BaseRegistry {
  public FinanceDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[] {""}),
                      new String[] {});
  }
}
