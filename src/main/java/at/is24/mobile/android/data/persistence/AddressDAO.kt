/*
 * Deletes stored addresses by UUID and loads them keyed by UUID.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.Address

interface AddressDAO {
    fun deleteAddresses(uuids: List<String>)
    fun loadAddresses(): Map<String, Address>
}
