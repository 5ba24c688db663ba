/*
 * Holds a regex matching bracketed markers for removed email addresses or phone numbers.
 */
package at.is24.mobile.expose.section.description;

import kotlin.text.Regex;

public final class DescriptionContactReplacer {
    public final Regex censoredContact = new Regex("\\[(E-Mail-Adresse entfernt|Telefonnummer entfernt)]");
}
