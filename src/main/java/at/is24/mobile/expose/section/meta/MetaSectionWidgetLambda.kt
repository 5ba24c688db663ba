/*
 * One function class serves three callers, chosen by classId. Value 1 builds a share text for the
 * expose and opens a share chooser from a FragmentActivity, 0 sets up a MetaSectionViewStub, and
 * any other value sets up a ShareSectionViewStub. The argument is cast to the type the chosen
 * branch expects, so a classId that does not match its argument throws ClassCastException. The
 * share path writes its pieces in a fixed order into one StringBuilder, partly through
 * ShareTextBuilder and partly directly, and then packs the text into a send intent.
 */
package at.is24.mobile.expose.section.meta

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.fragment.app.FragmentActivity

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.expose.section.share.ShareSectionViewStub
import at.is24.mobile.expose.section.share.ShareTextBuilder
import at.is24.mobile.feedback.ShareTargetReportingBroadcastReceiver
import at.is24.mobile.feedback.ShareTargetReportingService

import kotlin.jvm.internal.Lambda

class MetaSectionWidgetLambda(
    private val expose: BaseExpose,
    private val classId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(obj: Any?) {
        when (classId) {
            1 -> {
            val activity = obj as FragmentActivity
            val resources: StringResourceLoaderImpl = ExposeModule.fromContext(activity)
            val builder: StringBuilder = StringBuilder()
            // ShareTextBuilder and the direct builder.append calls below write into the same
            // StringBuilder, so the order of the statements is the order of the text.
            val shareTextBuilder = ShareTextBuilder(builder, resources, expose)
            shareTextBuilder.append(R.string.share_i18n_part_1, expose.id)
            // The expose counts as a developer project only when the criterion exists and holds
            // true. A missing or null value leaves it false.
            var isDeveloperProject: Boolean = false
            if (expose.has(ExposeCriteria.IS_DEVELOPER_PROJECT)) {
                if ((expose.get(ExposeCriteria.IS_DEVELOPER_PROJECT) as Boolean?) == true) {
                    isDeveloperProject = true
                }
            }
            // For a developer project with a rooms range, the start and end are cut to whole
            // numbers; for example, 2.5 to 4.0 gives 2 and 4. In every other case the single room
            // count is passed to appendIfExists.
            if (isDeveloperProject) {
                val roomsRange: DoubleRange?
                if (expose.has(ExposeCriteria.NUMBER_OF_ROOMS_RANGE)) {
                    roomsRange = expose.get(ExposeCriteria.NUMBER_OF_ROOMS_RANGE) as DoubleRange?
                    builder.append(
                        resources.getString(
                            R.string.share_i18n_part_2_r,
                            roomsRange?.start?.toInt().toString(),
                            roomsRange?.endInclusive?.toInt().toString()
                        )
                    )
                } else {
                    shareTextBuilder.appendIfExists(
                        R.string.share_i18n_part_2,
                        ExposeCriteria.NUMBER_OF_ROOMS,
                        R.plurals.format_room
                    )
                }
            } else {
                shareTextBuilder.appendIfExists(R.string.share_i18n_part_2, ExposeCriteria.NUMBER_OF_ROOMS, R.plurals.format_room)
            }
            // The same choice between a range and a single value applies to area, where the
            // fallback is living space.
            if (isDeveloperProject) {
                val areaRange: DoubleRange?
                if (expose.has(ExposeCriteria.AREA_RANGE)) {
                    areaRange = expose.get(ExposeCriteria.AREA_RANGE) as DoubleRange?
                    builder.append(
                        resources.getString(
                            R.string.share_i18n_part_3_r,
                            areaRange?.start?.toInt().toString(),
                            areaRange?.endInclusive?.toInt().toString()
                        )
                    )
                } else {
                    shareTextBuilder.appendIfExists(
                        R.string.share_i18n_part_3,
                        ExposeCriteria.LIVING_SPACE,
                        R.plurals.format_area
                    )
                }
            } else {
                shareTextBuilder.appendIfExists(R.string.share_i18n_part_3, ExposeCriteria.LIVING_SPACE, R.plurals.format_area)
            }
            // Plot area is passed to appendIfExists for every expose, developer project or not.
            shareTextBuilder.appendIfExists(R.string.share_i18n_part_4, ExposeCriteria.PLOT_AREA, R.plurals.format_area)
            // A price range is used only for a developer project that is for sale and has the
            // range criterion. Otherwise the single price goes in, with one text for buying and
            // another for other marketing types. A null range appends nothing.
            if (isDeveloperProject) {
                val priceRange: DoubleRange?
                if (!expose.has(ExposeCriteria.PRICE_RANGE) || !expose.isMarketingTypeBuy()) {
                    shareTextBuilder.appendIfExists(
                        if (expose.isMarketingTypeBuy())
                            R.string.share_i18n_part_5_2
                        else
                            R.string.share_i18n_part_5_1,
                        ExposeCriteria.PRICE,
                        R.plurals.format_euro
                    )
                } else {
                    priceRange = expose.get(ExposeCriteria.PRICE_RANGE) as DoubleRange?
                    if (priceRange != null) {
                        builder.append(
                            resources.getString(
                                R.string.share_i18n_part_5_r,
                                resources.formatCurrency(priceRange.start),
                                resources.formatCurrency(priceRange.endInclusive)
                            )
                        )
                    }
                }
            } else {
                shareTextBuilder.appendIfExists(
                    if (expose.isMarketingTypeBuy())
                        R.string.share_i18n_part_5_2
                    else
                        R.string.share_i18n_part_5_1,
                    ExposeCriteria.PRICE,
                    R.plurals.format_euro
                )
            }
            // The newline separates the property facts from the address block.
            builder.append("\n")
            // The address block is added when any of street, postcode or city exists. Each part is
            // read through opt with a single space as its fallback, and the parts are written as
            // two lines of street plus house number, then postcode plus city.
            if (expose.has(ExposeCriteria.OBJECT_STREET) || expose.has(ExposeCriteria.OBJECT_POSTCODE) || expose.has(
                    ExposeCriteria.OBJECT_CITY
                )
            ) {
                shareTextBuilder.append(R.string.share_i18n_address)
                shareTextBuilder.append(
                    R.string.share_i18n_part_6,
                    expose.opt(ExposeCriteria.OBJECT_STREET, " "),
                    expose.opt(ExposeCriteria.OBJECT_HOUSE_NUMBER, " ")
                )
                shareTextBuilder.append(
                    R.string.share_i18n_part_6,
                    expose.opt(ExposeCriteria.OBJECT_POSTCODE, " "),
                    expose.opt(ExposeCriteria.OBJECT_CITY, " ")
                )
            }
            val shareText: String = builder.toString()
            val subject: String = activity.getString(R.string.share_subject)
            val chooserTitle: String = activity.getString(R.string.share_title)
            val intent: Intent = Intent("android.intent.action.SEND")
            intent.addFlags(524288)
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.TEXT", shareText)
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            // The title extra joins the subject and the expose title, and it is left out when
            // there is no title.
            val title: String? = expose.get(ExposeCriteria.TITLE) as String?
            if (title != null) {
                intent.putExtra("android.intent.extra.TITLE", subject + title)
            }
            // From API 22 the chooser receives the IntentSender of a broadcast PendingIntent, with
            // different flags from API 31 on. Older versions get a plain chooser.
            if (Build.VERSION.SDK_INT >= 22) {
                // The broadcast receiver reports which share target was chosen
                val reportingIntent: Intent = Intent(activity, ShareTargetReportingBroadcastReceiver::class.java)
                val broadcast: PendingIntent = PendingIntent.getBroadcast(
                    activity,
                    (Math.random() * 10000).toInt(),
                    reportingIntent,
                    if (Build.VERSION.SDK_INT >= 31)
                        1107296256
                    else
                        1073741824
                )
                val createChooser: Intent = Intent.createChooser(intent, chooserTitle, broadcast.intentSender)
                // lastExpose is set through the class, not an instance, just before the chooser
                // starts. Each later share overwrites it.
                ShareTargetReportingService.lastExpose = expose
                activity.startActivity(createChooser)
            } else {
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
            }
        }
            // The other two branches only cast the argument and call setup with the stored expose.
            0 -> {
                obj as MetaSectionViewStub
                obj.setup(expose)
            }
            else -> {
                obj as ShareSectionViewStub
                obj.setup(expose)
            }
        }

    }
}
