/*
 * Saves the time the finance promo was dismissed. It is stored under a fixed key in the app's
 * private default preferences file, and apply() writes it asynchronously.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context
import android.content.SharedPreferences

class CountFinanceRequestsSentDaoImpl(context: Context) {

    val is24Prefs: SharedPreferences =
        context.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)

    /**
     * Wall-clock millis of the promo's "don't show again" click.
     */
    fun setNotNowClickedTimestamp(timestamp: Long) {
        is24Prefs.edit().putLong("finance_promo_not_now_clicked_timestamp", timestamp).apply()
    }
}
