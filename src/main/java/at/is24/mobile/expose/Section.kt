/*
 * Common contract for expose screen sections: each section reports exactly one of the fixed Type
 * values listed below.
 */
package at.is24.mobile.expose

public interface Section {

    enum class Type {
        AD,
        BADGES,
        CHILDREN,
        CONTACT,
        CONTACT_FORM,
        DESCRIPTION,
        DOCUMENTS,
        FEATURES,
        FINANCE,
        FINANCE_CALCULATOR,
        FURTHER_NOTES,
        KEYFACTS,
        LOCATION,
        META_INFO,
        NOTES,
        PARENT,
        SHARE,
        SIMILAR,
        STATISTICS,
        VIRTUAL_TOURS
    }

    val type: Type
}
