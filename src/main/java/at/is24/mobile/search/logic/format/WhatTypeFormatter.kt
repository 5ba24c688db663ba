package at.is24.mobile.search.logic.format

class WhatTypeFormatter {
    /**
     * Middle dot between groups. Both lists inside a group use commas.
     */
    val separator: String = " \u00b7 "
    val transferTypeDelimiter: String = ", "
    val realEstateTypeDelimiter: String = ", "
}
