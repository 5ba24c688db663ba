/*
 * Combines the field configs with the entered data, reads each configured field's value and finds
 * mandatory fields left empty.
 */
package at.is24.mobile.contact.domain

data class ContactForm(
    val configs: List<ContactFieldConfig>,
    val data: ContactFormData,
    val showNegotiatePriceCheckbox: Boolean,
) {

    /**
     * Keyed by field; if a field appears in several configs, the last one wins.
     */
    val map: Map<ContactField, ContactFieldConfig> = configs.associateBy { it.field }

    /**
     * Maps each configured field to its value read from data; the lookup in map always finds the
     * field just taken from configs.
     */
    val configuredContactFieldToDataMap: Map<ContactField, String?> = configs.associate { config ->
        config.field to map[config.field]?.field?.fromData?.invoke(data)
    }

    /**
     * Keeps config order; a value that is null, empty or only whitespace counts as missing.
     */
    fun getMissingMandatoryFields(): ArrayList<ContactFieldConfig> = ArrayList<ContactFieldConfig>().apply {
        configs.forEach { config ->
            if (config.mandatory && config.field.fromData(data).isNullOrBlank()){
                add(config)
            }
        }
    }

    /**
     * Same check with MESSAGE skipped, so a mandatory message is never reported.
     */
    fun getMissingMandatoryFieldsExceptMessage(): ArrayList<ContactFieldConfig> = ArrayList<ContactFieldConfig>().apply {
        configs.forEach { config ->
            if (config.field != ContactField.MESSAGE) {
                if (config.mandatory && config.field.fromData(data).isNullOrBlank()) {
                    add(config)
                }
            }
        }
    }

}
