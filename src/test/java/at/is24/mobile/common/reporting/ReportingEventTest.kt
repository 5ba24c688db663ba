/*
 * Checks that ReportingEvent refuses data with no category, action or label. It also checks that a
 * custom label replaces only the label of a predefined event type.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.common.reporting.type.ReportingEventType
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportingEventTest {

    /**
     * The category is a single space, the action is empty and the label is null: blank, empty and
     * null values all count as missing.
     */
    private val blank = object : ReportingData {
        override val product = null
        override val category = " "
        override val pageTitle = "home"
        override val action = ""
        override val nameParam = null
        override val parameter1 = null
        override val parameter2 = null
        override val parameter3 = null
        override val parameter4 = null
        override val label = null
        override val mandatoryParams = null
        override val firebaseEventName = null
    }

    @Test(expected = IllegalArgumentException::class)
    fun `event without category, action or label is refused`() {
        ReportingEvent.createFor(blank)
    }

    @Test
    fun `custom label replaces the data's label and keeps its page title`() {
        val event = ReportingEvent.createWithCustomLabel(ReportingEventType.FEEDBACK_DIALOG_CANCEL_CLICKED, "other")

        assertEquals("other", event.label)
        // The page title and the Firebase event name still come from the event type's data.
        assertEquals("feedback", event.pageTitle)
        assertEquals("feedback_cancel_clicked", event.firebaseEventName)
    }
}
