/*
 * Builds the contact header for a listing from an expose. It derives a provider type, an optional
 * name and a company string, stripping HTML from both text values.
 */
package at.is24.mobile.expose.ui

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.util.StringUtils

data class PropertyProviderHeader(val type: ContactProviderType,
                                  val name: String?,
                                  val company: String?,
                                  val imageUrl: String?) {

  companion object {
    fun from(expose: BaseExpose): PropertyProviderHeader {
      val imageUrl = expose.opt(ExposeCriteria.CONTACT_PICTURE, "") as String?
      val name = if (expose.has(ExposeCriteria.CONTACT_FIRSTNAME) || expose.has(ExposeCriteria.CONTACT_LASTNAME)) {
        StringUtils.stripHtml(expose.contactFullName)
      } else {
        null
      }
      // Editorial is checked before private, so an expose that matches both counts as EDITORIAL.
      val type: ContactProviderType = if (expose.isEditorialProperty()) {
        ContactProviderType.EDITORIAL
      } else if (expose.isPrivateListing()) {
        ContactProviderType.PRIVATE
      } else {
        ContactProviderType.COMMERCIAL
      }
      val company = expose.opt(ExposeCriteria.CONTACT_COMPANY, null) as String?
      val displayCompany = when {
        expose.isPrivateListing() -> ""
        company == null           -> ""
        company == name           -> ""
        else                      -> StringUtils.stripHtml(company)
      }
      return PropertyProviderHeader(type, name, displayCompany, imageUrl)
    }
  }
}
