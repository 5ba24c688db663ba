/*
 * Loads strings and plurals and formats numbers through a context built from a copy of the
 * application context's configuration, with right-to-left layout forced when isRtl is set.
 * currentLocale is the first locale of the resources configuration and is read once, lazily; the
 * decimal and currency formatters are built from it on first use. Because of that, assigning a new
 * localizedContext later changes resource lookups but not the formatters already created.
 */
package at.is24.mobile.common.resources

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import at.is24.mobile.util.CurrencyFormat
import at.is24.mobile.util.StringUtils
import java.text.NumberFormat
import java.util.Locale

class StringResourceLoaderImpl(
    val appContext: Context,
    private val isRtl: Boolean,
) : StringResourceLoader {

    // Context used for all resource lookups; created on first access
    var localizedContext: Context = run {
        // The run block executes during construction; copying keeps the app's locale and leaves
        // the shared configuration untouched.
        val config = Configuration(appContext.resources.configuration)
        if (isRtl) {
            // Only the layout direction is derived from this locale; the configuration's locale
            // list stays as copied.
            config.setLayoutDirection(Locale("ar"))
        }
        appContext.createConfigurationContext(config)
    }

    private val currentLocale: Locale by lazy {
        // The !! throws if the configuration's locale list is empty.
        ConfigurationCompat.getLocales(resources.configuration)[0]!!
    }
    private val decimalFormat: NumberFormat by lazy {
        StringUtils.getDecimalFormatterForLocale(currentLocale)
    }
    private val currencyFormat: CurrencyFormat by lazy {
        StringUtils.getCurrencyFormatterForLocale(currentLocale)
    }

    /**
     * Goes through the resources getter, so each call uses whatever localizedContext holds at that
     * moment.
     */
    override fun getString(@StringRes resourceId: Int, vararg formatArgs: Any): String {
        return resources.getString(resourceId, *formatArgs)
    }

    override fun getQuantityString(
        @PluralsRes resourceId: Int,
        formatArgs: Array<Any?>,
        quantity: Int
    ): String {
        return localizedContext.resources.getQuantityString(resourceId, quantity, *formatArgs)
    }

    override fun formatCurrency(currencyValue: Double): String {
        return currencyFormat.format(currencyValue)
    }

    override fun formatCurrencyWithSign(currencyValue: Double): String {
        return currencyFormat.formatWithSign(localizedContext.resources, currencyValue)
    }

    override fun formatDecimal(value: Double): String {
        return decimalFormat.format(value)
    }

    override val resources: Resources
        get() = localizedContext.resources
}
