package at.is24.mobile.finance.promo;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or behaviour; it exists only as a ViewModel type.
 */
public final class FinancePromoViewModel extends ViewModel {
}
