package at.is24.mobile.domain.targeting

/**
 * The object type sent as ad targeting (obj_ityp), written from its callers: world, real estate
 * type and transfer type, lower case and joined by "_", then the developer project and investment
 * marks when set. Null when none of the three types is known.
 */
fun itype(
    world: String?,
    realEstateType: String?,
    transferType: String?,
    isDeveloperProject: Boolean?,
    isInvestment: Boolean?,
): String? {
    val types = listOfNotNull(world, realEstateType, transferType)
    if (types.isEmpty()) return null
    val marks = listOfNotNull("project".takeIf { isDeveloperProject == true }, "investment".takeIf { isInvestment == true })
    return (types + marks).joinToString("_").lowercase()
}
