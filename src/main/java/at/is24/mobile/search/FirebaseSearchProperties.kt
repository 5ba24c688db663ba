/*
 * Keys for analytics search parameters; ESTATE_TYPE_PREFIX is a prefix completed by a type name.
 */
package at.is24.mobile.search

enum class FirebaseSearchProperties(val userPropertyKey: String) {
    TRANSFER_TYPE("transferType"),
    WORLD("world"),
    ESTATE_TYPE_PREFIX("et_"),
    PRICE_TO("priceTo"),
    AREA_FROM("areaFrom");
}
