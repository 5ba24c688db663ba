/*
 * One class implements many unrelated single-method interfaces: tab labels, RxJava consumer and
 * function, window insets, a listener-set event, a bundle creator, extractor factories, a five-int
 * predicate and a Compose visual transformation. The classId fixed at construction picks where the
 * branching methods forward. The methods that ignore classId behave the same for every instance. A
 * caller must build the instance with the id that matches the role it uses; an unmatched id falls
 * to each method's else branch.
 */
package com.applovin.exoplayer2.b

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import at.is24.mobile.locationsearch.LocationSearchUseCase1
import at.is24.mobile.locationsearch.LocationSearchUseCase2
import at.is24.mobile.savedtabs.ui.SavedTabsPagerAdapter

import com.applovin.exoplayer2.Bundleable
import com.applovin.exoplayer2.e.Extractor
import com.applovin.exoplayer2.e.ExtractorsFactory
import com.applovin.exoplayer2.i.a_2
import com.applovin.exoplayer2.l.FlagSet
import com.applovin.exoplayer2.l.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class MultiCallback1 : TabLayoutMediator.TabConfigurationStrategy,
  Consumer<Any>,
  Function<Any, Any>,
  OnApplyWindowInsetsListener,
  ListenerSet.IterationFinishedEvent<Any>,
  Bundleable.Creator<Bundleable>,
  ExtractorsFactory,
  com.applovin.exoplayer2.g.e.g.a, VisualTransformation
{

  // Stores the id that the branching methods read. For example, d uses 0 so that fromBundle builds
  // a d.
  constructor( callbackId: Int) {
    this.classId = callbackId
  }

  // The adapter is not kept. Every instance made this way gets classId 4, which falls to the else
  // branch everywhere; for example, createExtractors then returns ExtractorsFactory.a().
  constructor(savedTabsPagerAdapter: SavedTabsPagerAdapter) {
    this.classId = 4
  }


  private val classId: Int

  // Calls the inherited implementation unchanged, for every classId.
  override fun a(p1: Uri?, p2: Map<String, List<String>>): Array<Extractor> {
    return super.a(p1, p2)
  }

  // Only classId 5 goes to LocationSearchUseCase1; all others, including 4, go to
  // LocationSearchUseCase2.
  override fun accept(p1: Any) {
    when(classId) {
      5 -> LocationSearchUseCase1.invoke(p1)
      else -> LocationSearchUseCase2.invoke(p1)
    }
  }

  // Ignores classId. p1 must be a String or this throws ClassCastException; for example, "  Wien "
  // becomes "Wien".
  override fun apply(p1: Any): Any {
    return (p1 as String).trim()
  }

  // Ids 10 to 24, except 15, each map to their own factory. Id 15, and any id not listed here,
  // falls back to ExtractorsFactory.a().
  override fun createExtractors(): Array<Extractor> {
    return when(classId) {
      10 -> com.applovin.exoplayer2.e.a.a.`$r8$lambda$4PYhfqRTieyWloSByTHXCY8d_Ss`()
      11 -> com.applovin.exoplayer2.e.b.b.`$r8$lambda$QfcVT_SpnqpUhO5MwA00WFHGHS4`()
      12 -> com.applovin.exoplayer2.e.c.b.`$r8$lambda$NIvFm4f6SI_y2bIJdFjOTekVto4`()
      13 -> com.applovin.exoplayer2.e.e.d.`$r8$lambda$yWN3hFC5k4Y2vYoO_BdkJoAa1no`()
      14 -> com.applovin.exoplayer2.e.f.d.`$r8$lambda$ekX5eTgVhXebUslVb2__71aPWeI`()
      16 -> com.applovin.exoplayer2.e.g.e.`$r8$lambda$c0dnWTrGUgUR0g2D4klWAzm0QMs`()
      17 -> com.applovin.exoplayer2.e.g.g.`$r8$lambda$8X_U5aDnG2_J_1YgwcHQgUZdM2M`()
      18 -> com.applovin.exoplayer2.e.h.c.`$r8$lambda$TaKr3HLZDcdhOwCV4gNR72E9xIs`()
      19 -> com.applovin.exoplayer2.e.i.a.`$r8$lambda$Ge_mhLgA2_oyo129XRU_rFq2dhQ`()
      20 -> com.applovin.exoplayer2.e.i.ac.`$r8$lambda$KU5HJ8Q_KLNESLPIKSEBGG0a__E`()
      21 -> com.applovin.exoplayer2.e.i.c.`$r8$lambda$464iZ4_voNnB2WKWdh48APnA954`()
      22 -> com.applovin.exoplayer2.e.i.e.`$r8$lambda$xBcPgdGzyVOW_QyRQFRr2fPu7XM`()
      23 -> com.applovin.exoplayer2.e.i.w.`$r8$lambda$iQCjdVvvizmrq2_Gpo_DmS3dI1w`()
      24 -> com.applovin.exoplayer2.e.j.a.`$r8$lambda$d_R5wgFnO260GOn_YpQAB3AZtk4`()
      else -> ExtractorsFactory.a()
    }
  }

  // Id 15 uses a predicate from the same package as extractor id 14; every other id uses the
  // handler in g.e.g.
  override fun evaluate(
    p1: Int,
    p2: Int,
    p3: Int,
    p4: Int,
    p5: Int
  ): Boolean {
    return when(classId) {
      15 -> com.applovin.exoplayer2.e.f.d.`$r8$lambda$z5hcKkIZsqyR6hSPxSUHNry1OVg`(p1,p2,p3,p4,p5)
      else -> com.applovin.exoplayer2.g.e.g.`$r8$lambda$bNNP1WMHHKyhGi_QffZWVdP9q3A`(p1,p2,p3,p4,p5)
    }
  }

  // Returns the text unchanged, with offsets mapped one to one, whatever the classId.
  override fun filter(text: AnnotatedString): TransformedText {
    return TransformedText(text, OffsetMapping.Identity)
  }

  // Id 0 rebuilds a d through d.a(Bundle), and ids 27 and 28 each have their own creator. Any
  // other id, including 4, uses the creator in a_2.
  override fun fromBundle(p1: Bundle): Bundleable {
    return when(classId) {
      0 -> d.a(p1)
      27 -> com.applovin.exoplayer2.h.a.a.`$r8$lambda$58gz3IlSE37Q17fCtqL5wnnAU2U`(p1)
      28 -> com.applovin.exoplayer2.h.a.a.a_2.`$r8$lambda$z5lcf9iQlctcw5u112qf7pxT15s`(p1)
      else -> a_2.`$r8$lambda$HXJg9d8zHyRWo0AffAJD0HeilWo`(p1)
    }
  }

  // Ignores classId. p1 must be an AnalyticsListener or the cast throws.
  override fun invoke(p1: Any, p2: FlagSet) {
    com.applovin.exoplayer2.a.a.`$r8$lambda$Cyxspawa3M7itGLgr_tEbVkxcVk`(p1 as com.applovin.exoplayer2.a.AnalyticsListener, p2)
  }

  // Copies the navigation bar's left and right insets into the view's horizontal margins and
  // leaves the top and bottom margins alone. The insets are returned unconsumed so later handlers
  // still see them. The layout params must be MarginLayoutParams or the cast throws.
  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat {
    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

    val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
    mlp.leftMargin = navigationBars.left
    mlp.rightMargin = navigationBars.right

    // Reassigning layoutParams is what makes the view apply the changed margins.
    v.layoutParams = mlp
    return insets
  }

  // Ignores classId. Positions 0 to 2 get their own labels, and any other position, including 3,
  // gets "TextStyles".
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    tab.text = when (position) {
      0 -> "Cosma View/Compose"
      1 -> "Controls Oldschool"
      2 -> "Controls Compose"
      else -> "TextStyles"
    }
  }
}
