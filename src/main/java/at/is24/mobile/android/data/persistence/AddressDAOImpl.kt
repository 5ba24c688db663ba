/*
 * Reads and deletes rows of the address table through ScoutPersistence. Deletion builds one plain
 * SQL IN statement from the UUIDs, and loading walks a cursor into a map keyed by each row's UUID.
 */
package at.is24.mobile.android.data.persistence

import android.database.Cursor
import at.is24.mobile.domain.Address
import at.is24.mobile.domain.persistence.ScoutPersistence
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.criteo.AdjustCriteo

class AddressDAOImpl(private val persistence: ScoutPersistence) : AddressDAO {

    override fun deleteAddresses(uuids: List<String>) {
        // An empty list runs no statement, so no query with an empty IN list is ever built.
        if (uuids.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            uuids.forEachIndexed { index: Int, s: String ->
                stringBuilder.append("'")
                // double single quotes so the value stays inside its SQL literal
                stringBuilder.append(s.replace("'", "''"))
                stringBuilder.append("'")
                // Commas go only between items, so ["a", "b"] becomes 'a','b'.
                if (index < uuids.size - 1) {
                    stringBuilder.append(",")
                }
            }
            persistence.execPlainSQL("DELETE FROM address WHERE expose_uuid in ($stringBuilder)")
        }
    }

    override fun loadAddresses(): Map<String, Address> {
        var cursor: Cursor? = null
        val result = hashMapOf<String, Address>()
        try {
            cursor = persistence.select("address", AdjustCriteo.FIELDS)

            // Column positions 0 to 5 follow the order of AdjustCriteo.FIELDS. A null cursor
            // yields an empty map.
            while (cursor != null && !cursor.isClosed && cursor.moveToNext()) {
                val address = Address(
                    exposeUuid = cursor.getString(0),
                    countryName = cursor.getString(1),
                    stateName = cursor.getString(2),
                    cityName = cursor.getString(3),
                    quarterName = cursor.getString(4),
                    street = cursor.getString(5)
                )
                // Rows without a UUID are dropped, and a repeated UUID keeps the later row.
                address.exposeUuid?.also {
                    result[it] = address
                }
            }
        } finally {
            // A failure while closing is logged, not thrown, so it cannot replace the result or an
            // earlier exception.
            try {
                cursor?.close()
            } catch (e: Exception) {
                Logger.e(e, "problems while closing")
            }
        }
        return result
    }
}
