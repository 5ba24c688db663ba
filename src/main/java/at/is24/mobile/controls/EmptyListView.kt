/*
 * A scrollable empty-state panel. The init block inflates a fixed layout into this ScrollView and
 * resolves the title, description, image and two buttons, throwing if any of them is missing. It
 * then reads the texts and the illustration from XML attributes and shows the plain variants. The
 * login-required texts are stored here but not displayed. Button taps go through debounced click
 * handling to the mutable listener properties, so callers can assign listeners at any time after
 * construction.
 */
package at.is24.mobile.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.ui.view.ButtonWithPressAnimation

import at.is24.mobile.nav.onDebouncedClick

class EmptyListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ScrollView(context, attrs, 0) {

  /**
   * Starts as the primaryButton attribute; setPrimaryButtonText replaces it so it keeps matching
   * the button label.
   */
  var primaryButtonText: String?
    private set
  val primaryButtonTextWhenLoginRequired: String?
  val secondaryButtonText: String?
  val title: String?
  val titleWhenLoginRequired: String?
  val description: String?
  val descriptionWhenLoginRequired: String?
  val descriptionView: TextView
  val primaryButton: ButtonWithPressAnimation
  val titleView: TextView
  val secondaryButton: Button

  /**
   * Read when a tap happens, not at construction, so a listener set later still takes effect and
   * null makes a tap do nothing.
   */
  var primaryActionListener: (() -> Unit)? = null
  var secondaryActionListener: (() -> Unit)? = null

  init {
    // attachToRoot is false, so the explicit addView below adds the layout as the ScrollView's
    // single child.
    val view = LayoutInflater.from(context).inflate(R.layout.controls_empty_list_state, this, false)

    addView(view)

    // Reports the first required child view that is missing from the inflated layout
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    // findChildViewById returns null for an absent ID, and missingView returns Nothing, so the
    // elvis leaves every view non-null.
    descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_list_description)
      ?: missingView(R.id.empty_list_description)
    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.empty_list_image)
      ?: missingView(R.id.empty_list_image)
    primaryButton = ViewBindings.findChildViewById<ButtonWithPressAnimation>(view, R.id.empty_list_primary_button)
      ?: missingView(R.id.empty_list_primary_button)
    secondaryButton = ViewBindings.findChildViewById<Button>(view, R.id.empty_list_secondary_button)
      ?: missingView(R.id.empty_list_secondary_button)
    titleView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_list_title)
      ?: missingView(R.id.empty_list_title)

    // Stretches the child to the viewport height when its content is shorter, so the empty state
    // can fill the screen.
    isFillViewport = true

    // An attribute that is not set yields null, which leaves the matching view empty.
    val arrayAttrs = context.obtainStyledAttributes(attrs, R.styleable.EmptyListView)

    imageView.setImageDrawable(arrayAttrs.getDrawable(R.styleable.EmptyListView_imageIllustration))

    title = arrayAttrs.getString(R.styleable.EmptyListView_title)
    titleWhenLoginRequired = arrayAttrs.getString(R.styleable.EmptyListView_titleWhenLoginRequired)

    description = arrayAttrs.getString(R.styleable.EmptyListView_description)
    descriptionWhenLoginRequired = arrayAttrs.getString(R.styleable.EmptyListView_descriptionWhenLoginRequired)

    primaryButtonText = arrayAttrs.getString(R.styleable.EmptyListView_primaryButton)
    primaryButtonTextWhenLoginRequired = arrayAttrs.getString(R.styleable.EmptyListView_primaryButtonTextWhenLoginRequired)

    secondaryButtonText = arrayAttrs.getString(R.styleable.EmptyListView_secondaryButton)
    // Safe to recycle here because every value has already been copied into fields.
    arrayAttrs.recycle()
    titleView.text = title
    descriptionView.text = description
    primaryButton.text = primaryButtonText
    secondaryButton.text = secondaryButtonText

    primaryButton.onDebouncedClick {
      primaryActionListener?.invoke()
    }
    secondaryButton.onDebouncedClick {
      secondaryActionListener?.invoke()
    }
  }

  /**
   * Changes only the shown text; the description property keeps its XML value.
   */
  fun setDescription(@StringRes resId: Int) {
    descriptionView.setText(resId)
  }

  /**
   * Updates the property and the label together so they stay in step.
   */
  fun setPrimaryButtonText(@StringRes resId: Int) {
    primaryButtonText = resources.getString(resId)
    primaryButton.text = primaryButtonText
  }
}
