/*
 * Exercises the result contract of the web view activity: createIntent stores the web target in
 * the intent, and parseResult reports Completed only once a created draft id is present on the
 * intent, otherwise Cancelled.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity.Companion.newCreatedDraftId
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity.Companion.target
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MyListingWebViewActivityTest {

    @Test
    fun `the contract opens the target and completes only when the page reported a created draft`() {
        val contract = MyListingWebViewActivity.MyListingWebResultContract()
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext<Context>(), MyListingWebViewActivity.WebTarget.Edit("42"))
        assertEquals(MyListingWebViewActivity.WebTarget.Edit("42"), intent.target)
        // Both calls pass result code 0, so only the draft id extra decides the outcome here.
        assertEquals(MyListingWebViewActivity.WebResultState.Cancelled, contract.parseResult(0, intent))
        intent.newCreatedDraftId = "abc123"
        assertEquals(MyListingWebViewActivity.WebResultState.Completed, contract.parseResult(0, intent))
    }
}
