/*
 * Draws the plus wall over the contact form through one composable lambda type whose kind field
 * picks what it renders. Kind 0 remembers a click handler wrapping onClick and passes it, with the
 * expiration minutes and the day count, to BlurredWallContactForm. Kind 1 builds a padded column
 * with a title that embeds an inline image, three benefit lines and an unlock button. Any other
 * kind forwards to AnimatedTextImageRow. The fields mean different things per kind: onClick holds
 * either a function or a String, and daysContactBeforeOthers holds either a day count or changed
 * flags.
 */
package at.is24.mobile.expose.section.contactform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import kotlin.jvm.internal.Lambda

/**
 * Composable lambdas of the plus wall: kind 0 shows [BlurredWallContactForm], kind 1 lays out the
 * plus wall texts and unlock button in a column, kind 2 recomposes AnimatedTextImageRow.
 */
class ContactFormSectionViewStubRenderPlusWall1 : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0, 1, or anything else.
     */
    private val kind: Int
    private val expirationTimeMinutes: Long
    val daysContactBeforeOthers: Int
    /**
     * Typed Any because kind 2 stores a String here and the other kinds store a function; invoke
     * casts it according to kind.
     */
    private val onClick: Any

    /**
     * Used for kinds 0 and 1; super(2) gives the lambda an arity of two, matching the composer and
     * changed parameters of invoke.
     */
    constructor(
        expirationTimeMinutes: Long,
        daysContactBeforeOthers: Int,
        onClick: Function0<*>,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.expirationTimeMinutes = expirationTimeMinutes
        this.daysContactBeforeOthers = daysContactBeforeOthers
        this.onClick = onClick
    }

    // Kind 2: onClick holds the text, daysContactBeforeOthers the changed flags of the row
    constructor(text: String, changed: Int, time: Long) : super(2) {
        kind = 2
        onClick = text
        expirationTimeMinutes = time
        daysContactBeforeOthers = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 or 1 goes to AnimatedTextImageRow, with the stored changed flags
        // OR'ed with 1 and passed through updateChangedFlags.
        when (kind) {
            0 -> {
                val impl = composer as ComposerImpl
                // When the changed bits masked with 0xb equal 2 and the composer reports skipping,
                // the whole body is skipped and nothing is emitted again.
                if ((changed and 0xb) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceableGroup(-749799686)
                val click = onClick as Function0<*>
                val changedInstance = impl.changedInstance(click)
                var clickHandler = impl.rememberedValue()
                // The handler is rebuilt only when the click instance changed or nothing was
                // remembered yet; otherwise the remembered lambda is reused, so
                // BlurredWallContactForm gets the same instance across recompositions.
                if (changedInstance || clickHandler === Composer.Empty) {
                    clickHandler = { click.invoke() }
                    impl.updateRememberedValue(clickHandler)
                }
                impl.endReplaceableGroup()
                BlurredWallContactForm(
                    expirationTimeMinutes,
                    daysContactBeforeOthers,
                    clickHandler as Function0<*>,
                    impl,
                    0,
                )
            }
            1 -> {
                val impl = composer as ComposerImpl
                if ((changed and 0xb) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                // The 16 dp padding applies around the whole column.
                val modifier = Modifier.padding(16.dp)
                val click = onClick as Function0<Unit>

                // Column layout node
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                // On first composition a new layout node is created; on later passes the existing
                // node is reused and only updated.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only when inserting or when it differs from
                // the remembered value.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    impl.updateRememberedValue(compoundKeyHash)
                    impl.apply(compoundKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)

                val timeText: String
                // Under an hour only minutes are shown, so 45 gives the minutes text with 45. From
                // 60 upward the value is split, so 135 gives 2 hours and 15 minutes (135 / 60 = 2,
                // 135 % 60 = 15).
                if (expirationTimeMinutes < 60L) {
                    impl.startReplaceableGroup(-461804889)
                    timeText = stringResource(
                        R.string.expose_pluswall_time_minutes,
                        arrayOf<Any>(expirationTimeMinutes),
                        impl,
                    )
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-461804785)
                    val minutesPerHour = 60L
                    val hours = expirationTimeMinutes / minutesPerHour
                    val minutes = expirationTimeMinutes % minutesPerHour
                    timeText = stringResource(
                        R.string.expose_pluswall_time_hours_minutes,
                        arrayOf<Any>(hours, minutes),
                        impl,
                    )
                    impl.endReplaceableGroup()
                }

                impl.startReplaceableGroup(-461804549)
                val builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.expose_pluswall_title, arrayOf<Any>(timeText), impl))
                // This placeholder id must match the key in inlineContent below, or no image is
                // drawn inside the title.
                builder.appendInlineContent("imagePlaceholder")
                builder.append(stringResource(R.string.expose_pluswall_title_member, impl))
                val title = builder.toAnnotatedString()
                impl.endReplaceableGroup()

                // The inline image reserves 60 by 32 sp and is centred vertically on the text
                // line.
                val imageContent = InlineTextContent(
                    Placeholder(60.sp, 32.sp, PlaceholderVerticalAlign.TextCenter),
                    `ComposableSingletons$BlurredWallContactFormKt`.`lambda-1`,
                )
                val inlineContent = mapOf("imagePlaceholder" to imageContent)
                Text(
                    title, Modifier.padding(bottom = 8.dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, inlineContent, null, CosmaFonts.H3, impl, 48, 0, 98300,
                )

                // daysContactBeforeOthers is both the plural selector and the format argument, so
                // 3 picks the plural form for 3 and inserts 3.
                BlurredWallContactFormLine(
                    resources(impl).getQuantityString(
                        R.plurals.expose_pluswall_benefit_1,
                        daysContactBeforeOthers,
                        daysContactBeforeOthers,
                    ),
                    impl,
                    0,
                )
                BlurredWallContactFormLine(stringResource(R.string.expose_pluswall_benefit_2, impl), impl, 0)
                BlurredWallContactFormLine(stringResource(R.string.expose_pluswall_benefit_3, impl), impl, 0)

                // Tapping the button calls click; it carries the lock icon and fills the width
                // below a 14 dp top gap.
                CosmaButton(
                    click,
                    stringResource(R.string.expose_pluswall_cta, impl),
                    painterResource(R.drawable.brand_ic_lock, impl),
                    Modifier.padding(top = 14.dp).fillMaxWidth(),
                    false, null, null, null,
                    stringResource(R.string.expose_contact_bottom_bar_button_unlock, impl),
                    null, null, 0, impl, 3584, 0, 3824,
                )

                // Closes, in reverse order, the inner content group, the column's layout node and
                // the two outer groups opened before it; any mismatch here would unbalance the
                // composer's groups.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            }
            else -> AnimatedTextImageRow(
                onClick as String,
                expirationTimeMinutes,
                composer,
                updateChangedFlags(daysContactBeforeOthers or 1),
            )
        }
    }
}
