/*
 * Edits one Long, Double or String config held in Chameleon through a text field, with kind 0 for
 * Long, 1 for Double and 2 for String. init sets the keyboard type and wires both the keyboard's
 * Go action and the row's button to the matching setter. onBind stores the config in the title's
 * tag and fills the field and subtitle from the store. Each setter reads the config back from that
 * tag, so onBind must run before an edit can be applied, and after storing a value the setter
 * refreshes the subtitle.
 */
package at.is24.mobile.config.dev.viewholder

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import at.is24.android.R

import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config

/**
 * Common view holder for [ConfigType.Long], [ConfigType.String], [ConfigType.Double]
 */
internal class LongConfigViewHolder(
    view: View,
    private val chameleon: Chameleon,
    private val kind: Int
) : ConfigViewHolder(view) {
    /**
     * Besides showing the description, title carries the bound config in its tag for the setters.
     */
    val title: TextView = view.findViewById(R.id.chameleon_title)
    private val subtitle: TextView = view.findViewById(R.id.chameleon_subtitle)
    val editText: EditText = view.findViewById(R.id.chameleon_edit)

    init {
        when (kind) {
            1 -> {
                // The decimal flag lets the keyboard offer a decimal point; no signed flag is set
                // here.
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                editText.imeOptions = EditorInfo.IME_ACTION_GO
                // Returning true consumes the Go action; any other action returns false and is
                // left to default handling.
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        setDoubleValue()
                        true
                    } else false
                }
                view.findViewById<Button>(R.id.chameleon_button)
                    .setOnClickListener { setDoubleValue() }
            }

            2 -> {
                // No inputType is set in this branch, so the field keeps the input type it already
                // has from its layout.
                editText.imeOptions = EditorInfo.IME_ACTION_GO
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        setStringValue()
                        true
                    } else false
                }
                view.findViewById<Button>(R.id.chameleon_button)
                    .setOnClickListener { setStringValue() }
            }

            else -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.imeOptions = EditorInfo.IME_ACTION_GO
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        setLongValue()
                        true
                    } else false
                }
                view.findViewById<Button>(R.id.chameleon_button)
                    .setOnClickListener { setLongValue() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBind(config: Config<*>) {
        title.tag = config
        title.text = config.description
        when (kind) {
            0 -> {
                // Numbers are shown with toString, so a Long 42 shows as "42" and a Double 2.0 as
                // "2.0".
                editText.setText(chameleon.get(config as Config<Long>).toString())
                subtitle.text = chameleon.subTitle(config)
            }

            1 -> {
                editText.setText(chameleon.get(config as Config<Double>).toString())
                subtitle.text = chameleon.subTitle(config)
            }

            else -> {
                editText.setText(chameleon.get(config as Config<String>))
                subtitle.text = chameleon.subTitle(config)
            }
        }
    }

    private fun setLongValue() {
        // The unchecked cast relies on onBind having put a Long config into the tag.
        val config = title.tag as Config<Long>
        val input = editText.text.toString()
        // toLongOrNull gives null on empty or non-numeric text, or past Long range.
        // For example, "9223372036854775808" is one above Long.MAX_VALUE.
        val value = input.toLongOrNull() ?: return
        chameleon.set(config, value)
        subtitle.text = chameleon.subTitle(config)
    }

    private fun setDoubleValue() {
        val config = title.tag as Config<Double>
        val input = editText.text.toString()
        // Text that does not parse leaves the store untouched: "1.5" stores 1.5, while "1,5" gives
        // null and returns early.
        val value = input.toDoubleOrNull() ?: return
        chameleon.set(config, value)
        subtitle.text = chameleon.subTitle(config)
    }

    private fun setStringValue() {
        val config = title.tag as Config<String>
        val input = editText.text.toString()
        // Strings need no parsing, so any text, including empty text, is stored as typed.
        val value = input.toString()
        chameleon.set(config, value)
        subtitle.text = chameleon.subTitle(config)
    }
}
