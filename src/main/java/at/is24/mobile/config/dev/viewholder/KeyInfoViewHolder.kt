/*
 * Shows one developer-settings row in either of two layouts, chosen by which constructor built it:
 * a list of token rows that report taps to a callback, or a toggle bound to a boolean config in
 * Chameleon. Both layouts share the same three untyped fields, whose contents differ per layout,
 * and kind tells onBind which casts apply to them.
 */
package at.is24.mobile.config.dev.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.config.dev.SecretTokenInfo

import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config

internal class KeyInfoViewHolder : ConfigViewHolder {
    /**
     * Each of these three fields holds a different object depending on kind, so cast them only
     * after checking kind.
     */
    private val keyInfos: Any
    private val clickListener: Any
    private val view: Any

    // 0: list of key infos, 1: boolean config with a toggle
    private val kind: Int

    constructor(
        view: ViewGroup,
        keyInfos: Set<SecretTokenInfo>,
        clickListener: (SecretTokenInfo) -> Unit
    ) : super(view) {
        // Kind 0 keeps the row container, the token set and the callback exactly as given.
        kind = 0

        this.view = view
        this.keyInfos = keyInfos
        this.clickListener = clickListener
    }

    constructor(view: View, chameleon: Chameleon) : super(view) {
        kind = 1

        // Kind 1 reuses the fields: view holds the Chameleon store, keyInfos the toggle and
        // clickListener the subtitle text view.
        this.view = chameleon
        this.keyInfos = view.findViewById<CompoundButton>(R.id.chameleon_title)
        this.clickListener = view.findViewById<TextView>(R.id.chameleon_subtitle)

        // Tapping anywhere on the row flips the toggle and stores the new value for the bound
        // config, which onBind keeps in the toggle's tag.
        itemView.setOnClickListener {
            (this.keyInfos as CompoundButton).isChecked = !(this.keyInfos as CompoundButton).isChecked
            // The toggle is flipped first, so isChecked already holds the new value when it is
            // stored, and the subtitle is re-read after the store.
            val toggle = this.keyInfos as CompoundButton
            @Suppress("UNCHECKED_CAST")
            chameleon.set(toggle.tag as Config<Boolean>, toggle.isChecked)
            (this.clickListener as TextView).text = chameleon.subTitle(toggle.tag as Config<*>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBind(config: Config<*>) {
        when (kind) {
            // The config argument is not used here; rows come only from the set given at
            // construction, and clearing the container first keeps a rebind from appending a
            // second copy of every row.
            0 -> {
                val inflater = LayoutInflater.from(itemView.context)
                (view as ViewGroup).removeAllViews()
                (keyInfos as Set<SecretTokenInfo>).forEach {
                    val tokenView = inflater.inflate(
                        R.layout.devmode_item_keyinfo_textrow, view, false
                    ) as TextView
                    tokenView.text = "${it.title}: ${it.value}"
                    // Each row's listener captures its own token, so a tap reports that row's
                    // token and not the last one in the set.
                    tokenView.setOnClickListener { _ -> (clickListener as (SecretTokenInfo) -> Unit).invoke(it) }
                    view.addView(tokenView)
                }
            }
            else -> {
                (keyInfos as CompoundButton).tag = config
                keyInfos.text = config.description
                keyInfos.isChecked = (view as Chameleon).get(config as Config<Boolean>)
                (clickListener as TextView).text = view.subTitle(config)
            }
        }
    }
}
