/*
 * Models how a listing is transferred: each type carries the rest API names that identify it, the
 * search world it belongs to, and label and form-chip resources. fromRestApiNames turns a world
 * name and a list of rest names into a set of types. transferTypesForWorld does the same for a
 * pair of buy and rent switches. minimalForm removes any type whose names contain another
 * member's; for example, RENT_LEASE_NEW is dropped beside RENT.
 */
package at.is24.mobile.domain.search.attribute

import at.is24.android.R
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.SearchWorld.COMMERCIAL
import at.is24.mobile.domain.search.SearchWorld.RESIDENTIAL
import at.is24.mobile.log.Logger
import at.is24.mobile.util.parseEnumValueByRestApiName

enum class TransferType(val restapiNames: List<String>, val world: SearchWorld) {
    BUY(listOf("buy"), RESIDENTIAL),
    BUY_LEASEHOLD(listOf("buy_leasehold"), COMMERCIAL),
    BUY_LEASEHOLD_NEW(listOf("buy_leasehold", "is_project"), COMMERCIAL),
    RENT(listOf("rent"), RESIDENTIAL),
    RENT_LEASE(listOf("rent_lease"), COMMERCIAL),
    RENT_LEASE_NEW(listOf("rent", "is_project"), COMMERCIAL),
    TEMPORARY_RENT(listOf("rent_temporary"), RESIDENTIAL);

    val labelResId: Int
        get() = when (this) {
            BUY -> R.string.mt_buy
            BUY_LEASEHOLD, BUY_LEASEHOLD_NEW -> R.string.mt_lease_hold
            RENT, RENT_LEASE_NEW -> R.string.mt_rent
            RENT_LEASE -> R.string.mt_lease
            TEMPORARY_RENT -> R.string.mt_rent_temporary
        }

    /** The transfer-type chip of the search form that stands for this type. */
    val idRes: Int
        get() = when (this) {
            BUY, BUY_LEASEHOLD, BUY_LEASEHOLD_NEW -> R.id.transferTypeBuy
            else -> R.id.transferTypeRent
        }

    companion object {
        /** Drops each type whose rest names extend another member's, e.g. BUY_LEASEHOLD_NEW beside BUY_LEASEHOLD. */
        val Set<TransferType>.minimalForm: Set<TransferType>
            get() = filterTo(LinkedHashSet()) { type -> none { it != type && type.restapiNames.containsAll(it.restapiNames) } }

        @JvmStatic
        fun fromRestApiNames(world: String?, restapiList: List<String>): Set<TransferType> {
            // When the parse gives null, the world counts as RESIDENTIAL.
            val worldNonNull = parseEnumValueByRestApiName(SearchWorld::class.java, world) as SearchWorld?
                ?: RESIDENTIAL
            // The first pass keeps each type of that world whose names all appear in the list:
            // COMMERCIAL with [buy_leasehold, is_project] gives BUY_LEASEHOLD and
            // BUY_LEASEHOLD_NEW.
            return values().filter { types ->
                restapiList.containsAll(types.restapiNames) && worldNonNull == types.world
            }.ifEmpty {
                // Reached only when nothing matched. COMMERCIAL with just [is_project] yields
                // BUY_LEASEHOLD_NEW. Otherwise no type of the world has all its names listed, so
                // the filter keeps every type of that world; for example, RESIDENTIAL with an
                // empty list gives BUY, RENT and TEMPORARY_RENT.
                BUY_LEASEHOLD_NEW.takeIf { restapiList.contains("is_project") && worldNonNull == COMMERCIAL }
                        ?.let { listOf(it) } ?: values()
                    .filter { worldNonNull == it.world && (!restapiList.containsAll(it.restapiNames) || it.restapiNames.size == 1) }
            }.toSet()
        }

        /**
         * With neither switch set, RESIDENTIAL and COMMERCIAL fall back to both of their types;
         * any other world is logged and yields an empty set.
         */
        @JvmStatic
        fun transferTypesForWorld(searchWorld: SearchWorld, buying: Boolean, renting: Boolean): Set<TransferType> = when {
            searchWorld == RESIDENTIAL && buying && !renting -> setOf(BUY)
            searchWorld == RESIDENTIAL && renting && !buying -> setOf(RENT)
            searchWorld == RESIDENTIAL && buying && renting -> setOf(RENT, BUY)
            searchWorld == RESIDENTIAL -> setOf(RENT, BUY)
            searchWorld == COMMERCIAL && buying && !renting -> setOf(BUY_LEASEHOLD)
            searchWorld == COMMERCIAL && renting && !buying -> setOf(RENT_LEASE)
            searchWorld == COMMERCIAL && buying && renting -> setOf(RENT_LEASE, BUY_LEASEHOLD)
            searchWorld == COMMERCIAL -> setOf(RENT_LEASE, BUY_LEASEHOLD)
            else -> {
                Logger.facade.e("unknown state of buy=$buying rent=$renting, world=$searchWorld")
                emptySet()
            }
        }
    }
}
