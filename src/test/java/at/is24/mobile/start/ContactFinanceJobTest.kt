package at.is24.mobile.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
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
    val request = server.contactRequests.single()
    assertEquals("1001", request["propertyId"].toString())
    assertEquals("anna@example.org", request["email"])
  }

  @Test
  fun calculatorStepsSendFinanceLeadToPartnersInRegion() {
    val calculator = StartApp.follow(StartApp.launch("is24at://screen/mortgagecalc")!!)!!
    assertTrue(calculator is MortgageCalculatorComposeActivity)
    // Step 1's button (it shows the price) goes on to the property question.
    tap(calculator, "250,000")
    tap(calculator, "Property object found")
    type(calculator, "Budget your income", "4000")
    type(calculator, "Budget your expenses", "1500")
    // The monthly budget is income less expenses.
    assertTrue(shows(calculator, "2,500"))
    tap(calculator, "Budget continue")
    type(calculator, "Postcode", "1010")
    tap(calculator, "Budget continue")
    assertTrue(shows(calculator, "Offers banks complete"))
    // Past the offers animation, a partner in the region is found: the contact step asks for the details.
    repeat(3) { StartApp.settle() }
    tap(calculator, "Female")
    type(calculator, "Details firstname", "Anna")
    type(calculator, "Details lastname", "Berger")
    tap(calculator, "Details birthdate")
    tap(calculator, "15")
    tap(calculator, "OK")
    tap(calculator, "Details nationality")
    tap(calculator, "Österreich")
    type(calculator, "Details email", "anna@example.org")
    type(calculator, "Phone number", "+43 1 234567")
    tap(calculator, "Occupation white collar")
    tap(calculator, "Full-time")
    tap(calculator, "Details button submit")
    // The lead reaches the stand-in's lead service, and the calculator returns to its first step.
    val lead = server.financeLeads.single()["lead"] as Map<*, *>
    assertEquals("anna@example.org", (lead["personalData"] as Map<*, *>)["email"])
    assertEquals(4000.0, (lead["householdData"] as Map<*, *>)["totalMonthlyIncome"])
    assertTrue(shows(calculator, "28,500"))
  }

  private fun tap(activity: Activity, text: String) = assertTrue(text, StartApp.tap(activity, text))

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  /** Types the value into the text field that shows the label. */
  private fun type(activity: Activity, label: String, value: String) =
    assertTrue(StartApp.windows(activity).any { type(it, label, value) }).also { StartApp.settle() }

  private fun type(view: View, label: String, value: String): Boolean =
    (view is ViewRootForTest && type(view.semanticsOwner.unmergedRootSemanticsNode, label, value)) ||
      view is ViewGroup && (0 until view.childCount).any { type(view.getChildAt(it), label, value) }

  private fun type(node: SemanticsNode, label: String, value: String): Boolean {
    val setText = node.config.getOrNull(SemanticsActions.SetText)
    if (setText != null && labels(node, label)) return setText.action?.invoke(AnnotatedString(value)) == true
    return node.children.any { type(it, label, value) }
  }

  private fun labels(node: SemanticsNode, label: String): Boolean =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || node.children.any { labels(it, label) }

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
