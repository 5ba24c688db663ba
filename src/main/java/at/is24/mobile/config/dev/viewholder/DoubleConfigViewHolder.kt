/*
 * Shows one numeric Chameleon config as a row with a title, its current value and a subtitle, and
 * lets the user edit the value. onBind stores the config in the title's tag and fills the fields.
 * setValue, run by the Go key or the button, reads that tag, parses the text and writes the number
 * back through Chameleon. onBind must run before setValue can find a config.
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

class DoubleConfigViewHolder(
    view: View,
    val chameleon: Chameleon
) : ConfigViewHolder(view) {

    val title: TextView = view.findViewById(R.id.chameleon_title)
    val subtitle: TextView = view.findViewById(R.id.chameleon_subtitle)
    val editText: EditText = view.findViewById(R.id.chameleon_edit)

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.imeOptions = EditorInfo.IME_ACTION_GO

        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                setValue()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        view.findViewById<Button>(R.id.chameleon_button).setOnClickListener {
            setValue()
        }
    }

    override fun onBind(config: Config<*>) {
        // The bound config is kept in the title's tag for setValue()
        title.apply {
            tag = config
            text = config.description
        }

        // Any Number is shown as a double, so an Int 3 appears as "3.0".
        editText.setText(
            (chameleon.get(config) as Number).toDouble().toString()
        )

        subtitle.text = chameleon.subTitle(config)
    }

    fun setValue() {
        @Suppress("UNCHECKED_CAST")
        val config = (title.tag as Config<Double>)
        // Empty or non-numeric text such as "." is ignored.
        val value = editText.text.toString().toDoubleOrNull() ?: return
        chameleon.set(config, value)
        subtitle.text = chameleon.subTitle(config)
    }
}
