/*
 * Shows one text Chameleon config with a title, its value and a subtitle, and lets the user edit
 * it. onBind keeps the config in the title's tag. setValue, run by the Go key or the button,
 * stores the typed text through Chameleon and refreshes the subtitle.
 */
package at.is24.mobile.config.dev.viewholder

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import at.is24.android.R
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config

class StringConfigViewHolder(
    view: View,
    val configs: Chameleon
) : ConfigViewHolder(view) {

    val title: TextView = view.findViewById(R.id.chameleon_title)
    val subtitle: TextView = view.findViewById(R.id.chameleon_subtitle)
    val editText: EditText = view.findViewById(R.id.chameleon_edit)

    init {
        editText.imeOptions = EditorInfo.IME_ACTION_GO
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                setValue()
            }
            // Not consuming the action lets the default editor handling continue.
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

        // A null value shows as an empty field.
        editText.setText(configs.get(config) as CharSequence?)
        subtitle.text = configs.subTitle(config)
    }

    fun setValue() {
        @Suppress("UNCHECKED_CAST")
        val config = (title.tag as Config<String>)
        // Unlike the numeric holder, any text is stored, including an empty string.
        val value = editText.text.toString()
        configs.set(config, value)
        subtitle.text = configs.subTitle(config)
    }
}
