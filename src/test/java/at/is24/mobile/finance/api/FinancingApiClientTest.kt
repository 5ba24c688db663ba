/*
 * Checks the automatic finance lead that FinancingApiClient sends and the partners it returns. The
 * lead API records each request in sent before deciding whether to throw, so the request can be
 * inspected even when the call fails. The partner API only returns empty data. The profile's
 * padded fields, the birthday format, the listing id and the forecast's monthly mortgage decide
 * what the request contains.
 */
package at.is24.mobile.finance.api

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingPartner
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.user.Gender
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FinancingApiClientTest {

  /**
   * JUnit creates a fresh test instance for each test, so sent and failing start as null and false
   * every time.
   */
  private var sent: FinanceAutoLeadRequest? = null
  private var failing = false
  private val partner = FinancingPartner(id = "bank1", name = "Bank", interestRate = 3.1, type = "BANK")

  private val leadApi = object : FinancingLeadApi {
    override suspend fun submitAutomaticFinanceRequest(financeAutoLeadRequest: FinanceAutoLeadRequest): FinanceAutoLeadResponse {
      sent = financeAutoLeadRequest
      // Throwing only after sent is assigned keeps the request visible to the failure test.
      if (failing) throw IllegalStateException("down")
      return FinanceAutoLeadResponse(id = "1", selectedPartners = listOf(partner))
    }
  }

  private val client = FinancingApiClient(
    object : FinancingPartnerApi {
      override suspend fun getFinancingPartnersForPlz(plz: String, householdIncome: Long, ownershipShare: Int) = emptyList<FinancingPartner>()
      override suspend fun getAllFinancingPartners() = emptyList<FinancingPartner>()
      override suspend fun getFinancingForecast(
        purchasePrice: Double, equityCapital: Double, creditPeriod: Int, additionalCosts: Double?, isCommissionFree: Boolean?,
      ) = FinancingForecast()
    },
    leadApi,
    ApiExceptionConverter(
      AndroidConnectionManager(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java),
      ),
    ),
  )

  /**
   * Name, surname, email and postal code carry surrounding spaces, so the first test shows that
   * they are trimmed in the request.
   */
  private val profile = FinanceProfile(
    birthday = "5.3.1990", email = " a@b.example ", gender = Gender.FEMALE, lastName = "Doe ", name = " Jane",
    phone = "0123", plz = " 1010 ", hasFoundProperty = true,
  )
  /**
   * Income 3000 minus expenses 1000 leaves 2000. The expected results fit a monthly mortgage of
   * 900 being within budget and 2500 not.
   */
  private val data = UserFinanceData(purchasePrice = 200_000.0, monthlyIncome = 3_000.0, monthlyExpenses = 1_000.0)

  @Test fun leadRequestCarriesTrimmedProfileLoanAndBudget() = runBlocking {
    val partners = client.submitAutoFinanceRequest(profile, data, FinancingForecast(monthlyMortgage = 900.0), "123")

    assertEquals(listOf(partner), partners)
    val request = sent!!
    // The birthday given day first comes out year first with zero-padded month and day, and the
    // gender enum comes out as a lowercase word.
    with(request.lead.personalData) {
      assertEquals(listOf("Jane", "Doe", "female", "1990-03-05", "a@b.example", "1010"),
        listOf(firstName, lastName, gender, dateOfBirth, email, zip))
    }
    assertEquals("123", request.lead.propertyData!!.propertyId)
    // No runtime is set in data, so the expected 25 comes from a default.
    assertEquals(25, request.lead.loanData.runTime)
    assertEquals("Hat bereits ein passendes Objekt gefunden.", request.lead.loanData.urgency)
    assertEquals(28, request.userInput.ownShare)
    // 0.3 is the monthly mortgage of 900 divided by the income of 3000.
    assertEquals(0.3, request.userInput.monthlyMortgageHouseholdIncomeRatio, 0.0001)
    assertTrue(request.userInput.isMonthlyMortgageWithinBudget)
    assertEquals(true, request.userInput.matchingPropertyFound)
  }

  @Test fun leadWithoutListingOrValidBirthdayAndFailedCallGivesNoPartners() = runBlocking {
    failing = true
    // A birthday already written year first is not accepted and gives a null date of birth. A
    // blank listing id gives no property data.
    val partners = client.submitAutoFinanceRequest(profile.copy(birthday = "1990-03-05"), data, FinancingForecast(monthlyMortgage = 2_500.0), " ")

    // The thrown exception does not escape; the client answers with an empty partner list.
    assertEquals(emptyList<FinancingPartner>(), partners)
    val request = sent!!
    assertEquals(null, request.lead.personalData.dateOfBirth)
    assertEquals(null, request.lead.propertyData)
    // matchingPropertyFound is false here even though the profile still says a property was found.
    assertEquals(false, request.userInput.matchingPropertyFound)
    assertEquals(false, request.userInput.isMonthlyMortgageWithinBudget)
  }
}
