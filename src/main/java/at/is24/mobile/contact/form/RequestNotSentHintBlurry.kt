/*
 * Lets code inside a Box call the companion like a function to stretch the blurred contact-form
 * drawable over the whole Box.
 */
package at.is24.mobile.contact.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import at.is24.android.R

internal class RequestNotSentHintBlurry {
    companion object {
            @Composable
            operator fun BoxScope.invoke() {
                Image(painter = painterResource(R.drawable.contactform_blurry),
                    contentDescription = "blurry",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds)
            }
        }
    }
