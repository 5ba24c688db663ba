/*
 * Lays out an expose's provider header above a line saying when it was last updated, or when it
 * was created if no update time exists.
 */
@file:JvmName("KeyfactsEditorialPropertyInfoComposeWrapperKt")

package at.is24.mobile.expose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.domain.expose.BaseExpose

@Composable
fun EditorialPropertyInfoView(expose: BaseExpose) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PropertyProviderHeaderView(expose, 40.dp, false)
        Spacer(Modifier.height(dimensionResource(R.dimen.default_gap)))
        // A null updatedTimestamp falls back to createdDate's millisecond time, turned into a
        // Double so both branches match the parameter type of the updated-info view.
        EditorialPropertyUpdatedInfoView(expose.updatedTimestamp ?: expose.createdDate.time.toDouble())
    }
}
