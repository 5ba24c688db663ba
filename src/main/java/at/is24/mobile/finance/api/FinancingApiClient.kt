/*
 * Wraps two retrofit-style services, one listing financing partners and one taking financing
 * leads. Each call goes through safeApiCall, so a failed request turns into an empty or null
 * result instead of an exception. submitAutoFinanceRequest builds a nested lead request from the
 * profile, the household and loan figures and the forecast. It normalises gender, birthday and
 * money values, then returns the partners the service selected. Coroutine cancellation is rethrown
 * rather than swallowed.
 */
package at.is24.mobile.finance.api

import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingPartner
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.valueOrDefault
import at.is24.mobile.user.Gender

import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException
import retrofit2.Response

class FinancingApiClient(
    private val financingPartnerApi: FinancingPartnerApi,
    private val financingLeadApi: FinancingLeadApi,
    private val apiExceptionConverter: ApiExceptionConverter
) {
    suspend fun getAllFinancingPartners(): List<FinancingPartner> {
        // A failed fetch is logged and turned into an empty list, so callers cannot tell an error
        // apart from having no partners.
        val result = safeApiCall(apiExceptionConverter, errorMessage = "couldn't fetch list of all banks for financing") {
            financingPartnerApi.getAllFinancingPartners()
        }.valueOrDefault(emptyList())
        return result
    }

    suspend fun getFinancingPartnersForPlz(plz: String, yearlyHouseholdIncome: Long, equity: Int): List<FinancingPartner> {
        val result = safeApiCall(apiExceptionConverter, errorMessage = "couldn't fetch list of all FinancingPartners for plz ") {
            financingPartnerApi.getFinancingPartnersForPlz(plz, yearlyHouseholdIncome, equity)
        }.valueOrDefault(emptyList())
        return result
    }

    suspend fun submitAutoFinanceRequest(
        profile: FinanceProfile,
        data: UserFinanceData,
        forecast: FinancingForecast,
        propertyId: String?
    ): List<FinancingPartner> {
        // A missing gender is sent as an empty string rather than left out.
        val genderStr = when (profile.gender) {
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
            Gender.OTHER -> "other"
            null -> ""
        }
        val matcher = simpleBirthDayPattern.matcher(profile.birthday)
        // Reorders d.M.yyyy into yyyy-MM-dd with zero padding, so "5.3.1980" becomes "1980-03-05".
        // Input that does not match the pattern gives a null date of birth.
        val birthdayFormatted = if (matcher.matches()) {
            "${matcher.group(3)}-${matcher.group(2).padStart(2, '0')}-${matcher.group(1).padStart(2, '0')}"
        } else null

        val personalData = FinanceAutoLeadRequest.PersonalData(
            lastName = profile.lastName.trim(),
            firstName = profile.name.trim(),
            gender = genderStr,
            dateOfBirth = birthdayFormatted,
            email = profile.email.trim(),
            phoneNumber = profile.phone.trim(),
            nationality = profile.nationality,
            zip = profile.plz.trim(),
            employmentType = profile.occupation?.apiRepresentation ?: profile.occupationString,
            workingHours = profile.workTime?.apiRepresentation,
        )
        // Amounts become BigDecimal through their string form, so 1234.5 stays exactly 1234.5. A
        // direct conversion from a double would instead carry its binary expansion.
        val householdData = FinanceAutoLeadRequest.HouseholdData(
            householdIncome = data.yearlyHouseholdIncome.toString(),
            totalMonthlyIncome = data.monthlyIncome?.let { it.toString().toBigDecimal() },
            totalMonthlyCosts = data.monthlyExpenses?.let { it.toString().toBigDecimal() }
        )
        val loanData = FinanceAutoLeadRequest.LoanData(
            listingPrice = data.purchasePrice.toString().toBigDecimal(),
            additionalCosts = data.additionalCosts.toString().toBigDecimal(),
            capitalResources = data.equityCapitalOrDefault.toString().toBigDecimal(),
            runTime = data.runtimeOrDefault.years,
            urgency = when (profile.hasFoundProperty) {
                true -> "Hat bereits ein passendes Objekt gefunden."
                false -> "Hat noch kein Objekt."
                else -> profile.timeframe
            }
        )
        // Null and blank IDs are treated alike here and in matchingPropertyFound below.
        val propertyData = if (propertyId.isNullOrBlank()) {
            null
        } else {
            FinanceAutoLeadRequest.PropertyData(propertyId = propertyId)
        }

        val lead = FinanceAutoLeadRequest.Lead(personalData, householdData, loanData, propertyData)
        // The ratio falls back to dividing by 1.0 when monthly income is missing. A mortgage of
        // 900 with an income of 3000 gives 0.3, but with no income it gives 900.
        val userInput = FinanceAutoLeadRequest.UserInput(
            zip = profile.plz.trim(),
            ownShare = data.ownShare,
            householdIncome = data.yearlyHouseholdIncome,
            matchingPropertyFound = !propertyId.isNullOrBlank(),
            monthlyMortgageHouseholdIncomeRatio = forecast.monthlyMortgage / (data.monthlyIncome ?: 1.0),
            isMonthlyMortgageWithinBudget = data.monthlyBudget >= forecast.monthlyMortgage
        )
        val autoLeadRequest = FinanceAutoLeadRequest(lead, userInput)

        // The explicit nullable type lets valueOrDefault(null) compile. A failed submit gives
        // null, which the return below turns into an empty list.
        val response = safeApiCall<FinanceAutoLeadResponse?>(apiExceptionConverter, errorMessage = "couldn't submit auto finance request") {
            financingLeadApi.submitAutomaticFinanceRequest(autoLeadRequest)
        }.valueOrDefault(null)

        return response?.selectedPartners ?: emptyList()
    }

    /**
     * Runs [call] and wraps its outcome in an [ApiResult]; unsuccessful retrofit responses and
     * thrown errors become failures, and errors not listed as ignored are logged.
     */
    private inline fun <T> safeApiCall(
        converter: ApiExceptionConverter,
        errorMessage: String,
        ignoredExceptions: List<Class<out Throwable>> = emptyList(),
        ignoredHttpCodes: List<Int> = emptyList(),
        call: () -> T
    ): ApiResult<T> {
        // Because the function is inline, call may invoke suspend functions of the suspending
        // callers.
        return try {
            val response = call()
            // Only Response results are checked for success, and any other return value counts as
            // a success. An unsuccessful Response becomes a failure here without being logged.
            val error = if (response is Response<*> && !response.isSuccessful) ApiExceptionConverter.convert(response) else null
            if (error != null) ApiResult.Failure(error) else ApiResult.Success(response)
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
            // call.
            if (e is CancellationException) throw e
            // Subclasses of the listed exception types also count as ignored, as does an
            // HttpException whose status code is listed. Ignored errors still become failures;
            // they are only left out of the log.
            val ignored = ignoredExceptions.any { it.isAssignableFrom(e.javaClass) } ||
                (e is HttpException && ignoredHttpCodes.any { it == e.code() })
            if (!ignored) {
                Logger.facade.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(converter.convert(errorMessage, e))
        }
    }

    /**
     * Matches birthdays written as d.M.yyyy, with optional leading zeros for day and month.
     */
    private val simpleBirthDayPattern = """^(0?[1-9]|[12][0-9]|3[01])\.(0?[1-9]|1[012])\.((19|20)\d\d)$""".toPattern()
}
