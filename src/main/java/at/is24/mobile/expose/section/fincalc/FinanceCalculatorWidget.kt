/*
 * Shows a listing's financing from the mortgage calculator view model. FinanceCalculatorWidget
 * collects the user's finance data and the forecast. It draws the cost structure once a forecast
 * exists and the runtime chips once data exists, and its button calls ctaClicked.
 * FinanceCostsStructureWidget prints the monthly rate, then the ring chart beside a legend of the
 * three shares. FinanceCostsStructureChart turns the three monthly amounts into sweep angles and
 * passes them, with one colour per share, to FinanceCostsStructureRingDrawer.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.flt_mc_new.composables.FinancingRuntimeView
import at.is24.mobile.util.StringUtils

/**
 * The listing's costs and financing: the monthly rate of the forecast for the user's finance data
 * (priced for this listing), its cost structure, and the credit period's chips; the button leads to
 * the full calculator.
 */
@Composable
fun FinanceCalculatorWidget(model: MortgageCalculatorLightViewModel) {
    // collectAsState without an initial value needs a StateFlow. The forecast starts as null, so
    // the cost structure stays hidden until the flow first emits.
    val data by model.userFinanceData.collectAsState()
    val forecast by model.financingForecast.collectAsState(initial = null)
    Column(modifier = Modifier.fillMaxWidth()) {
        forecast?.let { FinanceCostsStructureWidget(it) }
        data?.let { userData ->
            FinancingRuntimeView(FinancingRuntime.entries, userData.runtimeOrDefault) { model.setFinancingRuntime(userData.copy(runtime = it)) }
        }
        CosmaButton(
            onClick = model::ctaClicked,
            text = stringResource(R.string.expose_finance_calculator_button),
            type = CosmaButtonType.SECONDARY,
            modifier = Modifier.fillMaxWidth().padding(top = CosmaPadding.HALF_GAP),
        )
    }
}

/** The monthly rate over the ring of its three shares, each share's amount beside its colour. */
@Composable
fun FinanceCostsStructureWidget(forecast: FinancingForecast) {
    val resources = LocalContext.current.resources
    // Resources and the formatter both come from the current context, so amounts follow the device
    // locale.
    val currencyFormat = StringUtils.getCurrencyFormatterForCurrentLocale(LocalContext.current)
    Text(
        text = stringResource(R.string.expose_finance_monthly_rate, currencyFormat.formatWithSign(resources, forecast.monthlyMortgage)),
        fontWeight = FontWeight.Bold,
    )
    Row(modifier = Modifier.padding(vertical = CosmaPadding.HALF_GAP), verticalAlignment = Alignment.CenterVertically) {
        FinanceCostsStructureChart(forecast)
        Column(modifier = Modifier.padding(start = CosmaPadding.DEFAULT_GAP)) {
            // The legend lists purchase price, additional costs and interest, while the ring draws
            // additional costs, interest and purchase price. The shared colour resource ties each
            // legend entry to its arc.
            listOf(
                Triple(CostStructureItemType.PURCHASE_PRICE, forecast.buyingPricePercentage, forecast.monthlyBuyingPrice),
                Triple(CostStructureItemType.ADDITIONAL_COSTS, forecast.additionalCostsPercentage, forecast.monthlyAdditionalCosts),
                Triple(CostStructureItemType.INTEREST_COSTS, forecast.interestPercentage, forecast.monthlyInterest),
            ).forEach { (type, percent, amount) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(10.dp).background(colorResource(type.colorRes), CircleShape))
                    // toInt truncates the percentage, e.g. 33.9 is shown as 33 %.
                    Text(
                        text = "${stringResource(type.textRes)} ${percent.toInt()} %: ${currencyFormat.formatWithSign(resources, amount)}",
                        modifier = Modifier.padding(start = CosmaPadding.HALF_GAP),
                    )
                }
            }
        }
    }
}

/** The ring of the monthly rate's shares (additional costs, interest, purchase price), as FinanceCostsStructureRingDrawer draws it. */
@Composable
fun FinanceCostsStructureChart(forecast: FinancingForecast) {
    // The angles come from the monthly amounts, not the percentage fields. For example, 200 of
    // additional costs, 300 of interest and 500 of purchase price give a total of 1000, so the
    // sweeps are 72, 108 and 180 degrees, together 360.
    val total = forecast.monthlyAdditionalCosts + forecast.monthlyInterest + forecast.monthlyBuyingPrice
    // A total of zero or below would make the division useless, so each share then gets 120
    // degrees and the ring is split evenly. Each call wraps its angle in a new float state, since
    // the drawer reads State values.
    fun sweep(part: Double) = androidx.compose.runtime.mutableFloatStateOf(if (total > 0) (part / total * 360).toFloat() else 120f)
    // isPreview is false, so no guide lines are drawn. The colours are passed in the drawer's
    // order: additional costs, interest, purchase price.
    Canvas(
        modifier = Modifier.size(96.dp),
        onDraw = FinanceCostsStructureRingDrawer(
            false,
            colorResource(CostStructureItemType.ADDITIONAL_COSTS.colorRes),
            colorResource(CostStructureItemType.INTEREST_COSTS.colorRes),
            colorResource(CostStructureItemType.PURCHASE_PRICE.colorRes),
            sweep(forecast.monthlyAdditionalCosts),
            sweep(forecast.monthlyInterest),
            sweep(forecast.monthlyBuyingPrice),
        ),
    )
}
