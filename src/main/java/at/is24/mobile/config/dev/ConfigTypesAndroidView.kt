package at.is24.mobile.config.dev

import com.google.android.material.chip.ChipGroup

class ConfigTypesAndroidView(val chips: ChipGroup) {

    /**
     * Defaults to Listener.NoOp until another listener is assigned.
     */
    var listener: ConfigTypesView.Listener = ConfigTypesView.Listener.NoOp()

    companion object {
        /**
         * The type chips of the fragment's view; the view must exist.
         */
        fun createInstance(fragment: ConfigFragment) = ConfigTypesAndroidView(fragment.binding.chameleonTypesChips)
    }
}
