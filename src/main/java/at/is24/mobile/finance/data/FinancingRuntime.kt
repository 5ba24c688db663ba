/*
 * Lists the selectable mortgage terms, each tied to a chip view ID and a length in years.
 */
package at.is24.mobile.finance.data

import androidx.annotation.IdRes
import at.is24.android.R

enum class FinancingRuntime(@IdRes val chipResId: Int, val years: Int) {
    FIFTEEN(R.id.mortgageRuntime15, 15),
    TWENTY(R.id.mortgageRuntime20, 20),
    TWENTYFIVE(R.id.mortgageRuntime25, 25),
    THIRTY(R.id.mortgageRuntime30, 30),
    THIRTYFIVE(R.id.mortgageRuntime35, 35);

    /**
     * For example, THIRTY gives 30 * 12 = 360.
     */
    fun inMonths(): Int {
        return years * 12
    }
}
