package at.is24.mobile.resultlist.ui.composables

/**
 * The result list's filter chip types; the compiled-form FilterChipDataType$X.java files are this class's members.
 */
sealed class FilterChipDataType {
    data object All : FilterChipDataType()
    data object Area : FilterChipDataType()
    data object Dummy : FilterChipDataType()
    data object Price : FilterChipDataType()
    data object RealEstateType : FilterChipDataType()
    data object Rooms : FilterChipDataType()
    data object Sorting : FilterChipDataType()
    data class TransferType(val isBuy: Boolean) : FilterChipDataType()
}
