// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.request

import androidx.lifecycle.LiveData
import de.is24.mobile.advertisement.matryoshka.core.content.Content

interface RequestLoader {
    fun load(request: Request): LiveData<Content>
}
