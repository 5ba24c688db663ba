/*
 * Defines a fixed set of reporting events, each carrying the page title, category, action and
 * label plus optional Firebase event name, name parameter, product and four extra parameters that
 * ReportingData exposes. Parceling writes only the constant's ordinal, and CREATOR maps that
 * ordinal back through values(), so writer and reader depend on the same constant order. toString
 * shows only the title, category, action, label and mandatory parameters.
 */
package at.is24.mobile.common.reporting.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsAction
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

enum class ReportingEventType(
    override val pageTitle: String,
    override val category: String? = null,
    override val action: String? = null,
    override val label: String? = null,
    override val mandatoryParams: List<ReportingParameter>? = emptyList(),
    override val firebaseEventName: String? = null,
    override val nameParam: String? = null,
    override val product: AnalyticsProduct? = null,
    override val parameter1: String? = null,
    override val parameter2: String? = null,
    override val parameter3: String? = null,
    override val parameter4: String? = null,

    ) : Parcelable, ReportingData {

    /**
     * No firebaseEventName is given, so it stays null for this event, unlike the feedback and home
     * events.
     */
    SAVED_SEARCH_DELETE_MYPROFILE(pageTitle = "savedsearches",
        category = "myprofile",
        action = "delete",
        label = "saved_search",
        nameParam = "searchagent_delete",
        parameter1 = "app_notification",
    ),

    FEEDBACK_DIALOG_SHOWN(
        pageTitle = "feedback",
        category = "feedback",
        action = "view",
        firebaseEventName = "feedback_question_shown",
    ),

    FEEDBACK_DIALOG_DISMISSED(
        pageTitle = "feedback",
        category = "feedback",
        action = "dismiss",
        firebaseEventName = "feedback_question_dismissed",
    ),

    FEEDBACK_DIALOG_CANCEL_CLICKED(
        pageTitle = "feedback",
        category = "feedback",
        action = "rating",
        label = "cancel",
        firebaseEventName = "feedback_cancel_clicked",
    ),

    FEEDBACK_DIALOG_RATING_CLICKED(
        pageTitle = "feedback",
        category = "feedback",
        action = "rating",
        label = "submit",
        firebaseEventName = "feedback_submit_clicked",
    ),

    FEEDBACK_DIALOG_FEEDBACK_CLICKED(
        pageTitle = "feedback",
        category = "feedback",
        action = "sendfeedback_clicked",
        firebaseEventName = "feedback_sendfeedback_clicked",
    ),

    /**
     * Category and action come from the ids of the analytics enums rather than literal strings.
     */
    HOME_INSERTION_CLICKED(pageTitle = "home",
        category = AnalyticsCategory.CLICKOUT.id,
        action = AnalyticsAction.INTERNAL.id,
        label = "insertion_homescreen",
        firebaseEventName = "homescreen_insertion_clicked",
        nameParam = "internal_clickout",
        product = AnalyticsProduct.MEDIA,
        parameter1 = "insertion_homescreen"
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering or inserting constants changes which constant a previously parceled ordinal
        // maps back to.
        dest.writeInt(ordinal)
    }

    override fun toString(): String {
        // The '\''.toString() pieces append a single quote; firebaseEventName, nameParam, product
        // and parameter1 to parameter4 are left out.
        return "ReportingEventType{" +
                "pageTitle='" + pageTitle + '\''.toString() +
                ", eventCategory='" + category + '\''.toString() +
                ", eventAction='" + action + '\''.toString() +
                ", eventLabel='" + label + '\''.toString() +
                ", mandatoryParams='" + mandatoryParams + '\''.toString() +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportingEventType> = object : Parcelable.Creator<ReportingEventType> {
            override fun createFromParcel(parcel: Parcel): ReportingEventType =
                ReportingEventType.values()[parcel.readInt()]

            // The array starts filled with nulls and is populated by the caller.
            override fun newArray(size: Int): Array<ReportingEventType?> = arrayOfNulls(size)
        }
    }
}
