/*
 * Builds header data for a property provider from an expose: display name, company, picture URL
 * and provider type, all read through ExposeCriteria keys.
 */
package at.is24.mobile.contact.realtor

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.util.StringUtils

data class PropertyProviderGeneralData(
    val type: PropertyProviderType,
    val name: String?,
    val company: String?,
    val imageUrl: String?,
) {
    companion object {
        fun from(expose: BaseExpose): PropertyProviderGeneralData {
            // The name is set when a first or a last name exists, and is then the HTML-stripped
            // full name; with neither, it is null.
            val name =
                if (expose.has(ExposeCriteria.CONTACT_FIRSTNAME) || expose.has(ExposeCriteria.CONTACT_LASTNAME)) {
                    StringUtils.stripHtml(expose.contactFullName)
                } else {
                    null
                }
            // company is never null: an absent company, a private listing or a company equal to
            // the name all yield an empty string. The equality check compares the unstripped
            // company with the already stripped name.
            return PropertyProviderGeneralData(
                name = name,
                // The company is only shown for commercial listings and when it differs from the contact name.
                company =
                    expose
                        .opt<String?>(ExposeCriteria.CONTACT_COMPANY, null)
                        ?.takeIf { expose.isPrivateListing().not() && it != name }
                        ?.let { StringUtils.stripHtml(it) } ?: "",
                imageUrl = expose.opt(ExposeCriteria.CONTACT_PICTURE, ""),
                type =
                    when {
                        // Order matters: an editorial expose is EDITORIAL even if it is also a
                        // private listing.
                        expose.isEditorialProperty() -> {
                            PropertyProviderType.EDITORIAL
                        }

                        expose.isPrivateListing() -> {
                            PropertyProviderType.PRIVATE
                        }

                        else -> {
                            PropertyProviderType.COMMERCIAL
                        }
                    },
            )
        }
    }
}
