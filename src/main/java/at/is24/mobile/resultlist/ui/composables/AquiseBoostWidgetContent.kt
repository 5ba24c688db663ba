/*
 * Renders one acquisition-ad card in the result list from a ResultListItem.AquiseBoost. The item's
 * specialization type picks the title, body and badge strings. The card shows a text column beside
 * a profile image with a badge, then a logo with a button. Tapping the card surface or the button
 * calls aquiseBoostClicked with the same cwid and profilePageUrl. onAquiseBoostShown is reported
 * from a LaunchedEffect, so it runs when the item first enters composition or changes, not on
 * every recomposition.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.bold
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.common.extensions.toPx
import at.is24.mobile.resultlist.aquiseboost.SpecializationType
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AquiseBoostWidget(
        aquiseBoost: ResultListItem.AquiseBoost,
        aquiseBoostClicked: (cwid: String, profilePageUrl: String) -> Unit,
        onAquiseBoostShown: (cwid: String) -> Unit,
) {
    // The whole card is clickable, so a tap anywhere on it reports the click, not just a tap on
    // the button further down.
    Surface(onClick = { aquiseBoostClicked(aquiseBoost.cwid, aquiseBoost.profilePageUrl) }) {
        Column(
                Modifier.fillMaxWidth()
                        .padding(CosmaPadding.DEFAULT_GAP)
                        .semantics { contentDescription = "AcquisitionAd" },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the item itself: recomposition with an equal item does not report again,
            // while a different item restarts the effect and reports its cwid.
            LaunchedEffect(aquiseBoost) {
                onAquiseBoostShown(aquiseBoost.cwid)
            }

            // The when has no else branch, so it must name every SpecializationType; a new type
            // needs its own title, description and badge Triple here or this will not compile.
            val (titleResource, bodyResource, expertResourceId) = when (aquiseBoost.specializationType) {
                SpecializationType.SALES -> Triple(
                        R.string.resultlist_aquiseboost_title_sales,
                        R.string.resultlist_aquiseboost_description_sales_compose,
                        R.string.resultlist_aquiseboost_badge_sales_compose
                )
                SpecializationType.DEVELOPER -> Triple(
                        R.string.resultlist_aquiseboost_title_developer,
                        R.string.resultlist_aquiseboost_description_developer_compose,
                        R.string.resultlist_aquiseboost_badge_developer_compose
                )
                SpecializationType.COMMERCIAL -> Triple(
                        R.string.resultlist_aquiseboost_title_commercial,
                        R.string.resultlist_aquiseboost_description_commercial_compose,
                        R.string.resultlist_aquiseboost_badge_commercial_compose
                )
            }
            // The "expert" label is the same for every type and is passed to ExpertBadge together
            // with the type-specific badge string.
            val expertString = stringResource(id = R.string.resultlist_aquiseboost_badge_expert)

            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all the row width left over after the image Box
                // has been measured, so long text wraps instead of pushing the image off screen.
                Column(
                        Modifier.padding(end = 8.dp).weight(1f),
                        horizontalAlignment = Alignment.Start
                ) {
                    Text(stringResource(titleResource), lineHeight = 1.em, style = CosmaFonts.H5_BOLD)
                    // Builds one paragraph from the company name, which the bold helper appends,
                    // then a space, then the type-specific description.
                    Text(buildAnnotatedString {
                        bold(aquiseBoost.companyName)
                        append(' ')
                        append(stringResource(bodyResource))
                    },
                            Modifier.padding(vertical = CosmaPadding.HALF_GAP),
                            style = CosmaFonts.STANDARD
                    )
                }

                // The badge is a later child of this Box, so it is drawn over the profile image;
                // the image itself is aligned to the bottom end and capped at 200dp each way.
                Box(contentAlignment = Alignment.TopStart) {
                    GlideImage(
                            imageModel = { aquiseBoost.profileImageUrl },
                            modifier = Modifier.heightIn(max = 200.dp)
                                    .widthIn(max = 200.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .align(Alignment.BottomEnd),
                            imageOptions = ImageOptions(
                                    contentDescription = "profileImageUrl",
                                    contentScale = ContentScale.Inside
                            ),
                            previewPlaceholder = R.drawable.brand_avatar
                    )
                    ExpertBadge(expertResourceId, expertString)
                }
            }

            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which
            // gives the logo's fillMaxHeight a bounded height to fill.
            Row(
                    Modifier.padding(top = CosmaPadding.DEFAULT_GAP)
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(CosmaPadding.DEFAULT_GAP),
                    verticalAlignment = Alignment.Top,
            ) {
                // Takes the row width left over after the button and spacing, with a fixed 45dp
                // height that the logo fills.
                Box(
                        Modifier.weight(1f)
                                .height(45.dp),
                        contentAlignment = Alignment.CenterStart
                ) {
                    // The model lambda adds an h parameter to the logo URL: "logo.png" becomes
                    // "logo.png?h=<px>", and "logo.png?v=2" becomes "logo.png?v=2&h=<px>". A null
                    // logoImageUrl gives a null model, so no request is built.
                    GlideImage(
                            imageModel = {
                                val logoImageUrl = aquiseBoost.logoImageUrl
                                // Requests the logo at its displayed height in pixels
                                val height = 45.toPx().toInt().toString()
                                logoImageUrl?.let { it + (if (it.contains('?')) "&" else "?") + "h=" + height }
                            },
                            modifier = Modifier.fillMaxHeight().widthIn(min = 45.dp, max = 180.dp),
                            imageOptions = ImageOptions(
                                    contentDescription = "logo",
                                    contentScale = ContentScale.Inside
                            ),
                            previewPlaceholder = R.drawable.brand_sample_realtor_logo
                    )
                }
                // Calls the same handler as the surface click, so the button and the card do the
                // same thing.
                CosmaButton(
                        modifier = Modifier,
                        onClick = { aquiseBoostClicked(aquiseBoost.cwid, aquiseBoost.profilePageUrl) },
                        text = stringResource(id = R.string.resultlist_aquiseboost_button),
                        type = CosmaButtonType.GHOST
                )
            }
        }
    }
}
