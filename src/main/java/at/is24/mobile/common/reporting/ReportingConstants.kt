package at.is24.mobile.common.reporting

/** Category names that reporting events share. */
object ReportingConstants {
    object EventCategories {
        const val Notification = "notification"
    }
}
