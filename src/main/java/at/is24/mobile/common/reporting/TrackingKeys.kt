package at.is24.mobile.common.reporting

/**
 * Parameter keys that reports add to their events.
 */
object TrackingKeys {
    /** The listing's id, as the listing events carry it. */
    val OBJ_SCOUT_ID = ReportingParameter("obj_scoutid")
}
