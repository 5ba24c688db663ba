/*
 * Backs the developer config screen's RecyclerView: one row per Config in configList, plus one
 * extra last row listing the key infos when that set is not empty. getItemViewType picks a numeric
 * view type from the runtime class of each config's default value. onCreateViewHolder builds the
 * matching holder for that type. onBindViewHolder then hands each holder its Config, or
 * DummyConfig for the key-info row, so both methods must agree on where that extra row sits.
 */
package at.is24.mobile.config.dev

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.config.dev.viewholder.ConfigViewHolder
import at.is24.mobile.config.dev.viewholder.KeyInfoViewHolder
import at.is24.mobile.config.dev.viewholder.LongConfigViewHolder
import at.is24.mobile.config.dev.viewholder.VariantTypeConfigViewHolder

import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import com.valmelix.chameleon.LocalConfig
import com.valmelix.chameleon.VariantType
import com.valmelix.chameleon.valueType

class ConfigAdapter(
    val chameleon: Chameleon,
    val configList: ArrayList<Config<*>>,
    val onUpdateExperiments: () -> Unit,
    val keyInfos: Set<SecretTokenInfo>,
    val keyInfosClickListener: (SecretTokenInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Placeholder passed to the key-info row, which has no entry in configList but still receives
     * a Config through ConfigViewHolder.onBind.
     */
    object DummyConfig : Config<Any> {
        override val default: Any = ""
        override val description: String = ""
        override val key: String = ""
        override val type: ConfigType = LocalConfig.TYPE
    }

    override fun getItemCount(): Int {
        val count = configList.size
        // Adds the key-info row only once, however many key infos there are.
        val additionalKeyInfoCount = if (keyInfos.isEmpty().not()) 1 else 0
        return count + additionalKeyInfoCount
    }

    // View types: 1 boolean, 2 string, 3 long/int, 4 double, 5 variant, 6 key infos
    override fun getItemViewType(position: Int): Int {
        val hasAlphaInfos = keyInfos.isEmpty().not()
        val isLastPosition = position == itemCount - 1
        // For example, with 3 configs and a non-empty keyInfos, itemCount is 4, so position 3 gets
        // type 6 and positions 0–2 read configList.
        if (hasAlphaInfos && isLastPosition) return 6
        // Only reached for positions below configList.size, so the index stays in range.
        val config = configList[position]
        // Used only in the exception message; the row type comes from the default value.
        val valueType = config.valueType()
        // Int and Long defaults share type 3; any other class throws, so configList may hold only
        // these value kinds.
        return when (config.default) {
            is Boolean -> 1
            is String -> 2
            is Long, is Int -> 3
            is Double -> 4
            is VariantType -> 5
            else -> throw IllegalArgumentException("unknown value type: $valueType")
        }
    }

    /**
     * Each branch inflates its layout without attaching it, since RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        5 -> {
            VariantTypeConfigViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_spinner, parent, false),
                chameleon, onUpdateExperiments
            )
        }
        // String, long/int and double rows share LongConfigViewHolder and the field layout; only
        // the third argument differs between types 2, 3 and 4.
        2 -> {
            LongConfigViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_field, parent, false),
                chameleon, 2
            )
        }
        3 -> {
            LongConfigViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_field, parent, false),
                chameleon, 0
            )
        }
        4 -> {
            LongConfigViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_field, parent, false),
                chameleon, 1
            )
        }
        // The key-info holder gets the whole set and the click callback rather than the shared
        // Chameleon.
        6 -> {
            KeyInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_keyinfo, parent, false) as ViewGroup,
                keyInfos,
                keyInfosClickListener
            )
        }
        1 -> {
            KeyInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.devmode_item_flag, parent, false),
                chameleon
            )
        }
        else -> throw IllegalArgumentException("unknown view type: $viewType")
    }

    /**
     * Every holder created above must implement ConfigViewHolder, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConfigViewHolder).onBind(
            if (keyInfos.isEmpty().not() && position == itemCount - 1) {
                // Uses the same last-position test as getItemViewType.
                DummyConfig
            } else {
                configList[position]
            }
        )
    }
}
