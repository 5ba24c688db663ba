package at.is24.mobile.domain.targeting

object AdTargetingConverterCommons {
    /**
     * The ad type: world, real estate type and marketing type joined by "_", marked as a project
     * or an investment when the expose is one; null when nothing is known.
     */
    @JvmStatic
    fun itype(world: String?, realEstateType: String?, marketingType: String?, isDeveloperProject: Boolean?, isInvestment: Boolean?): String? =
        listOfNotNull(
            world,
            realEstateType,
            marketingType,
            "PROJECT".takeIf { isDeveloperProject == true },
            "INVESTMENT".takeIf { isInvestment == true },
        ).joinToString("_").ifEmpty { null }
}
