/*
 * Builds one column of text for the listing's meta data from the listing and two inputs. It makes
 * a gray id line, then an optional hint, then the report link. The ids come from the listing's
 * criteria. The flag decides the hint, and the link's only action goes to the listener.
 */
package at.is24.mobile.expose.section.meta

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * The listing's ids (the external one only where it differs) and the underlined report entry, as
 * MetaSectionViewHolder binds them; a private listing adds the fraud hint.
 */
@Composable
fun MetaSectionWidget(expose: BaseExpose, showFraudInfo: Boolean, listener: MetaSectionView.Listener) {
    // The column fills the width with the default gap on all sides. The two lower texts add a half
    // gap above themselves.
    Column(modifier = Modifier.fillMaxWidth().padding(CosmaPadding.DEFAULT_GAP)) {
        // Non-breaking spaces keep each label on one line with its id.
        val info = StringBuilder(stringResource(R.string.expose_scoutid, expose.id).replace(" ", "\u00A0"))
        // The external id is added only when the listing has it and it is not equal to the scout
        // id. When both hold the same value, only one id is shown.
        if (expose.has(ExposeCriteria.EXTERNAL_ID) && expose.require<Any>(ExposeCriteria.EXTERNAL_ID) != expose.id) {
            // The separator keeps ordinary spaces, so a narrow screen can break the line between
            // the two ids but not inside either label.
            info.append(" | ")
            info.append(stringResource(R.string.expose_lbl_external_id, expose.require<Any>(ExposeCriteria.EXTERNAL_ID)).replace(" ", "\u00A0"))
        }
        Text(text = info.toString(), color = CosmaColors.BrownGray)
        if (showFraudInfo) {
            Text(text = stringResource(R.string.expose_fraud_info), modifier = Modifier.padding(top = CosmaPadding.HALF_GAP))
        }
        // The report entry is always shown, whatever the fraud flag is. A tap calls the listener's
        // onFraudClick with no arguments.
        Text(
            text = stringResource(R.string.expose_report_listing),
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.padding(top = CosmaPadding.HALF_GAP).clickable { listener.onFraudClick() },
        )
    }
}
