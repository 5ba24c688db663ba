/*
 * Energy efficiency classes from A++ to H plus NOT_APPLICABLE, each with a display string, its
 * REST API name and an ARGB color. Besides parcelling by name, fromFreeRangeString normalises free
 * text to a REST API name and looks it up among the constants.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum


import java.util.Locale
import java.util.regex.Pattern

/**
 * color is a Long because opaque ARGB literals such as 0xffADADAD exceed the Int range.
 */
enum class EnergyEfficiencyClass(
    override val resId: Int,
    override val restapiName: String,
    val color: Long
) : ValueEnum, Parcelable {

    NOT_APPLICABLE(R.string.not_available, "NOT_APPLICABLE", 0xffADADAD),
    A_PLUS_PLUS(R.string.eec_a_plus_plus, "A++", 0xff66B76A),
    A_PLUS(R.string.eec_a_plus, "A+", 0xff68BA4D),
    A(R.string.eec_a, "A", 0xff9BD149),
    B(R.string.eec_b, "B", 0xffD0DC46),
    C(R.string.eec_c, "C", 0xffF4DD4A),
    D(R.string.eec_d, "D", 0xffEEB43E),
    E(R.string.eec_e, "E", 0xffF3883D),
    F(R.string.eec_f, "F", 0xffFF675D),
    G(R.string.eec_g, "G", 0xffFF5C72),
    H(R.string.eec_h, "H", 0xffFF5C72),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Captures a leading letter a to g with up to two plus signs when whitespace follows; h is
         * not covered, so "h foo" stays whole and finds no class.
         */
        private val PATTERN: Pattern = Pattern.compile("^([a-g]\\+{0,2})\\s.*$")

        @JvmField
        val CREATOR = object : Parcelable.Creator<EnergyEfficiencyClass> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EnergyEfficiencyClass>(size)
        }

        // Maps free text such as "Klasse A+ ..." to a class, or null if none fits
        fun fromFreeRangeString(energyEfficiencyClassString: String?): EnergyEfficiencyClass? {
            if (!energyEfficiencyClassString.isNullOrEmpty()) {
                var match = energyEfficiencyClassString.lowercase(Locale.ROOT)
                // These substring checks run first, so text containing "nicht" anywhere maps to
                // NOT_APPLICABLE even if a letter class also appears.
                if (match.contains("ang") || match.contains("k.a") || match.contains("nicht")) {
                    return NOT_APPLICABLE
                }
                if (match.startsWith("klasse")) {
                    match = match.substring(6).trimStart()
                }
                // Example: "Klasse a + (gut)" becomes "a + (gut)", then "a+ (gut)"; the pattern
                // captures "a+", and the lookup returns A_PLUS.
                match = match.replace("a +", "a+")
                val matcher = PATTERN.matcher(match)
                // Without a match, as for a bare "b", the whole text is compared, so "b" still
                // yields B.
                if (matcher.find()) {
                    match = matcher.group(1)
                }
                val restApiName = match.trim().uppercase(Locale.ROOT)
                // The loop compares restapiName, not the constant name, so "A++" finds
                // A_PLUS_PLUS.
                for (thisEnum in values()) {
                    if (thisEnum.restapiName == restApiName) {
                        return thisEnum
                    }
                }
            }
            return null
        }
    }
}
