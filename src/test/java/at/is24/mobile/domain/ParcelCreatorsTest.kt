/*
 * Writes values into a Parcel and reads them back through each type's CREATOR. A Range with a null
 * lower bound, two enum constants and a media attachment must each come back equal to what was
 * written.
 */
package at.is24.mobile.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.type.FloorType
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ParcelCreatorsTest {
    /**
     * Rewinding to position 0 before reading is needed because writing leaves the cursor at the
     * end. The finally block recycles the parcel even when reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun rangeKeepsAMissingBound() {
        // The null lower bound must stay null rather than turn into a number.
        assertEquals(Range(null, 80.0), roundTrip(Range(null, 80.0), Range.CREATOR))
    }

    @Test
    fun enumsAndAttachmentsReadBackWhatWasWritten() {
        // Picks the last FloorType constant, so a read that falls back to the first constant would
        // not pass.
        assertEquals(FloorType.values().last(), roundTrip(FloorType.values().last(), FloorType.CREATOR))
        assertEquals(YesNoNotApplicableType.NOT_APPLICABLE, roundTrip(YesNoNotApplicableType.NOT_APPLICABLE, YesNoNotApplicableType.CREATOR))
        val media = MediaAttachment("https://example.invalid/a.jpg", isTitlePicture = true, caption = null)
        // The null caption must also read back as null for the attachments to be equal.
        assertEquals(media, roundTrip(media, MediaAttachment.CREATOR))
    }
}
