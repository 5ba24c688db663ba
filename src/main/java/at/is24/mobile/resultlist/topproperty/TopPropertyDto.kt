/*
 * Models the JSON body of a top-property response, with Moshi mapping each JSON key to a property;
 * _id, exposeId and realtorLogo may be null, and accountCwid becomes an empty string when the key
 * is absent.
 */
package at.is24.mobile.resultlist.topproperty

import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class TopPropertyDto(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "companyName")
    val companyName: String,
    @Json(name = "pictures")
    val pictures: List<String>,
    @Json(name = "exposeId")
    val exposeId: String?,
    @Json(name = "target")
    val target: String,
    @Json(name = "accountCwid")
    val accountCwid: String = "",
    @Json(name = "positionId")
    val positionId: String,
    @Json(name = "reportingKey")
    val reportingKey: String,
    @Json(name = "realtorLogo")
    val realtorLogo: String?,
) {
    /**
     * Keeps only the display and tracking fields; id, target, accountCwid and positionId are
     * dropped, and useType comes from the caller rather than from the payload.
     */
    fun toTopProperty(useType: String) = ResultListItem.TopProperty(
        title = title,
        link = link,
        reportingKey = reportingKey,
        companyName = companyName,
        pictures = pictures.toImmutableList(),
        exposeId = exposeId,
        realtorLogo = realtorLogo,
        useType = useType,
    )
}
