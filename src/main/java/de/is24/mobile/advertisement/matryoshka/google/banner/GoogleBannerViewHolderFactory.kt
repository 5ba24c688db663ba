/*
 * Creates a fresh GoogleBannerViewHolder for any result; canHandle accepts banner content and
 * Google requests, the same two types the holder's setResult acts on.
 */
package de.is24.mobile.advertisement.matryoshka.google.banner

import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequest
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory

internal class GoogleBannerViewHolderFactory : ResultViewHolderFactory {
    override fun createFor(result: Result): ResultViewHolder = GoogleBannerViewHolder()

    override fun canHandle(result: Result): Boolean = result is GoogleBannerContent || result is GoogleNativeRequest
}
