/*
 * Shows a blocking screen with a remotely configured message, whose emails, phone numbers and web
 * addresses become clickable, plus a button that opens the app store.
 */
package at.is24.mobile.android.ui.activity

import android.os.Bundle
import android.text.util.Linkify

import at.is24.android.databinding.ActivityKillscreenBinding
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.util.BetterLinkMovementMethod

import com.valmelix.chameleon.Chameleon

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.feedback.openStore

class KillScreenActivity : DaggerLifecycleActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is read only from the activity's own callbacks.
     */
    private val binding: ActivityKillscreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityKillscreenBinding.inflate(layoutInflater)
    }

    /**
     * Because the field is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var chameleon: Chameleon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A blank or empty message leaves the text from the layout in place.
        chameleon.getAsync(ScoutStringConfig.APP_DISABLED_MESSAGE) { disabledMessage ->
            if (disabledMessage.isNotBlank()) {
                binding.textView.text = disabledMessage
                // This runs after the text is set, so the link spans are applied to the new
                // message.
                BetterLinkMovementMethod.linkify(
                    Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS,
                    binding.textView
                )
            }
        }

        // The debounce keeps rapid taps from opening the store several times.
        binding.button.onDebouncedClick {
            openStore(this)
        }
    }
}
