/*
 * Holds one shared instance of each fixed piece of Compose content used by the finance calculator
 * steps, grouped into nested objects. Each value is a ComposableLambdaImpl built once with a fixed
 * key and stored as a static JvmField, so every read returns the same object. When invoked with a
 * composer and change flags, a lambda either emits its content or skips. The content is a close
 * icon, a percent icon, a string-resource text, an HTML text, a full-size box or a loading
 * overlay. Only the loading step's lambda_3 refers to another entry, lambda_2.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.os.BundleKt

import at.is24.android.R

import dagger.android.AndroidInjection

import kotlin.io.ByteStreamsKt
import kotlin.math.MathKt
import kotlin.reflect.TypesJVMKt

// Each lambda skips to the end of its group when recomposition finds nothing changed.
object ComposableSingletons {

  /**
   * Its entries nest: lambda_3 shows the loading overlay, and lambda_2 is the content passed into
   * it.
   */
  object Step0LoadingFragmentKt {
    /**
     * The body runs unless the change flags masked with 0xb equal 0x2 and the composer is
     * skipping. For example, changed = 0x2 gives 0x2, so it skips when the composer is skipping.
     * changed = 0x3 gives 0x3, so it always draws.
     */
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(246414159, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        // Every step object's lambda_1 makes this same call: an icon from
        // AndroidInjection.getClose() with the description "closeIcon". They differ only in their
        // keys.
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-1297208040, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        // This is a Box sized by SizeKt.FillWholeMaxSize with no children; lambda_3 passes it as
        // the overlay content.
        BoxKt.Box(SizeKt.FillWholeMaxSize, composer, 0x6)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(1486074522, { it: PaddingValues, composer: ComposerImpl, changed: Int ->
      if (changed and 0x51 != 0x10 || !composer.skipping) {
        // The overlay is called with true, null for its second argument and lambda_2 as its
        // content.
        BundleKt.CosmaLoadingOverlay(true, null, lambda_2, composer, 0x186)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  /**
   * Besides the shared close icon, this step has a percent icon.
   */
  object Step1AdditionalCostsKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-173618655, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(1253099059, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        // The painter is loaded from R.drawable.brand_ic_percent during composition, and "%" is
        // passed as the icon's description.
        IconKt.Icon_ww6aTOc_2(ByteStreamsKt.painterResource(R.drawable.brand_ic_percent, 0, composer), "%", null, 0L, composer, 0x38, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step1MortgageCalculatorFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(1788031939, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-191912602, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        // The text comes from R.string.mc_flt_contact_request_sent_error_text and is resolved with
        // the current composer, so it follows the active locale. Every styling argument is left at
        // null, zero or false.
        TextKt.Text__4IGK_g(MathKt.stringResource(R.string.mc_flt_contact_request_sent_error_text, composer), null, 0L, 0L, null, 0L,
          null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1fffe)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step2AskPropertyFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(898621551, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step3IncomeExpensesFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(1357052739, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step4LocationFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-1423146173, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step5LoadOffersFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(925429731, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  object Step5NoOffersFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(490937795, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }

  /**
   * The contact-details step adds a disclaimer title (lambda_2) and an HTML disclaimer body
   * (lambda_3), both read from string resources.
   */
  object Step6ContactDetailsFragmentKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(643539235, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        IconKt.Icon_ww6aTOc(AndroidInjection.getClose(), "closeIcon", null, 0L, composer, 0x30, 0xc)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-1189299097, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        TextKt.Text__4IGK_g(MathKt.stringResource(R.string.finance_questionnaire_disclaimer_title, composer), null, 0L, 0L, null, 0L,
          null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1fffe)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(-886411706, { composer: ComposerImpl, changed: Int ->
      if (changed and 0xb != 0x2 || !composer.skipping) {
        // The disclaimer text resource is passed to TypesJVMKt.HtmlText rather than to plain Text.
        TypesJVMKt.HtmlText(MathKt.stringResource(R.string.finance_questionnaire_disclaimer_text, composer), null, composer, 0, 2)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }, false)
  }
}
