/*
 * Checks that a Moshi instance built with SavedSearchJsonAdapter reads a JSON array of channel
 * names into Channel values and turns any name it does not know into null.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.domain.search.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

class SavedSearchJsonAdapterTest {
    @Test
    fun channelsAreReadByRestApiNameAndUnknownOnesBecomeNull() {
        val adapter: JsonAdapter<List<Channel?>> = Moshi.Builder().add(SavedSearchJsonAdapter()).build()
            .adapter(Types.newParameterizedType(List::class.java, Channel::class.java))

        // FAX matches no Channel, so the third element is expected to be null and the list keeps
        // all three entries.
        assertEquals(listOf(Channel.PUSH, Channel.EMAIL, null), adapter.fromJson("""["PUSH","EMAIL","FAX"]"""))
    }
}
