package at.is24.mobile.start

import android.app.Activity
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.inject.ApiHostInterceptor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.ListingServer

/** A contact request sent from a listing's form, and a finance lead sent through the mortgage calculator's steps. */
@RunWith(AndroidJUnit4::class)
class ContactFinanceJobTest {

  @Test
  fun contactFormSendsRequestForListing() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    assertTrue(StartApp.tap(listing.window.decorView, "Send message"))
    StartApp.settle()
    val contact = StartApp.follow(listing)!!
    assertTrue(contact is ContactActivity)
    type(contact, "First name", "Anna")
    type(contact, "Last name", "Berger")
    type(contact, "Email", "anna@example.org")
    type(contact, "Phone", "+43 1 234567")
    type(contact, "Your message", "Is the flat still free?")
    tap(contact, "Send request")
    assertTrue(shows(contact, "Your request has been sent"))
    val request = server.contactRequests.last()
    assertEquals("1001", request["propertyId"].toString())
    assertEquals("anna@example.org", request["email"])
    tap(contact, "Close")
    assertTrue("Close ends the contact screen", contact.isFinishing)
    // After a restart of the app's state (a new object graph reads the stored rate-me count) a second request counts on.
    ApplicationProvider.getApplicationContext<RequesterApplication>().androidInjector = null
    resultCardContactSendsRequestForListing()
    val preferences = PreferenceManager.getDefaultSharedPreferences(contact)
    assertEquals(2, (1..40).firstNotNullOfOrNull { preferences.getInt("rate_me_dialog_counter", 0).takeIf { it >= 2 } ?: StartApp.settle().let { null } })
  }

  /** A last name with an umlaut and a hyphen is taken as typed and reaches the stand-in. */
  @Test
  fun contactFormTakesLastNameWithUmlaut() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    assertTrue(StartApp.tap(listing.window.decorView, "Send message"))
    StartApp.settle()
    val contact = StartApp.follow(listing)!!
    type(contact, "First name", "Jörg")
    type(contact, "Last name", "Müller-Öz")
    type(contact, "Email", "joerg@example.org")
    type(contact, "Phone", "+43 1 234567")
    type(contact, "Your message", "Is the flat still free?")
    tap(contact, "Send request")
    val request = server.contactRequests.last()
    assertEquals("joerg@example.org", request["email"])
    assertEquals("Müller-Öz", request["lastName"])
  }

  /** A result card's Contact opens the contact form for that listing (the graph's contactForm route). */
  @Test
  fun resultCardContactSendsRequestForListing() {
    val activity = StartApp.launch(null)!!
    StartApp.selectTab(activity, "Search")
    tap(activity, "Contact")
    val contact = StartApp.follow(activity)!!
    assertTrue(contact is ContactActivity)
    type(contact, "First name", "Anna")
    type(contact, "Last name", "Berger")
    type(contact, "Email", "card@example.org")
    type(contact, "Phone", "+43 1 234567")
    type(contact, "Your message", "Is it still free?")
    tap(contact, "Send request")
    val request = server.contactRequests.last()
    assertEquals("1001", request["propertyId"].toString())
    assertEquals("card@example.org", request["email"])
  }

  @Test
  fun calculatorStepsSendFinanceLeadToPartnersInRegion() {
    val calculator = StartApp.follow(StartApp.launch("is24at://screen/mortgagecalc")!!)!!
    assertTrue(calculator is MortgageCalculatorComposeActivity)
    tap(calculator, "Check financing")
    tap(calculator, "Property found")
    type(calculator, "Your income", "4000")
    type(calculator, "Your expenses", "1500")
    // The monthly budget is income less expenses.
    assertTrue(shows(calculator, "2,500"))
    tap(calculator, "Continue")
    type(calculator, "Postcode", "1010")
    tap(calculator, "Continue")
    assertTrue(shows(calculator, "Banks compared"))
    // Past the offers animation, a partner in the region is found: the contact step asks for the details.
    repeat(3) { StartApp.settle() }
    tap(calculator, "Female")
    type(calculator, "First name", "Anna")
    type(calculator, "Last name", "Berger")
    tap(calculator, "Date of birth")
    tap(calculator, "15")
    tap(calculator, "OK")
    tap(calculator, "Nationality")
    tap(calculator, "Österreich")
    // An invalid address shows its error when the field is left; the corrected one is what is sent.
    tap(calculator, "Email")
    type(calculator, "Email", "anna@")
    tap(calculator, "Phone number")
    assertTrue(shows(calculator, "Please enter a valid email address"))
    type(calculator, "Phone number", "+43 1 234567")
    type(calculator, "anna@", "anna@example.org")
    tap(calculator, "Employee")
    tap(calculator, "Full-time")
    tap(calculator, "Send request")
    // The lead reaches the stand-in's lead service, and the calculator returns to its first step with the sent card.
    val lead = server.financeLeads.single()["lead"] as Map<*, *>
    assertEquals("anna@example.org", (lead["personalData"] as Map<*, *>)["email"])
    assertEquals(4000.0, (lead["householdData"] as Map<*, *>)["totalMonthlyIncome"])
    assertTrue(shows(calculator, "Request sent"))
  }

  private fun tap(activity: Activity, text: String) = assertTrue(text, StartApp.tap(activity, text))

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  private fun type(activity: Activity, label: String, value: String) = assertTrue(label, StartApp.type(activity, label, value))

  companion object {
    lateinit var server: ListingServer

    @BeforeClass @JvmStatic fun startServer() {
      server = ListingServer(ListingServer.load())
      System.setProperty(ApiHostInterceptor.PROPERTY, server.start())
    }

    @AfterClass @JvmStatic fun stopServer() {
      StartApp.stopListingServer()
      server.stop()
    }
  }
}
