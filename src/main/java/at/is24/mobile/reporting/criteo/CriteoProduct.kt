package at.is24.mobile.reporting.criteo

// Price and quantity are always 1.0 and 1; they only show up in hashCode and toString.
public data class CriteoProduct(val productID: String?) {

    /**
     * Mixes in hashes for price 1.0f and quantity 1 before productID.
     */
    override fun hashCode(): Int =
        (1.0f.hashCode() * 31 + 1) * 31 + (productID?.hashCode() ?: 0)

    override fun toString(): String =
        "CriteoProduct(price=1.0, quantity=1, productID=$productID)"
}
