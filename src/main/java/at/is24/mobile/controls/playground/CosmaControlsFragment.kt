/*
 * Hosts a Compose screen that shows a catalogue of the app's custom controls, each next to a
 * classic View layout of the same control. onCreateView returns a ComposeView whose content is
 * CosmaControls, which stacks group headers and GroupContentWidget entries in one scrolling
 * column. Each entry receives a Compose-building lambda as contentForEditMode and, where a View
 * version exists, a View-building lambda as content. Groups without a View version pass an empty
 * lambda instead. The interactive samples keep their on/off values in remembered Compose state
 * local to each call, so no state is shared between groups and the fragment itself has no fields.
 */
package at.is24.mobile.controls.playground

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.android.libcompose.widgets.CosmaCheckbox
import at.is24.mobile.android.libcompose.widgets.CosmaCheckboxType
import at.is24.mobile.android.libcompose.widgets.CosmaClickableText
import at.is24.mobile.android.libcompose.widgets.CosmaClickableTextStyle
import at.is24.mobile.android.libcompose.widgets.CosmaCurrencyInput
import at.is24.mobile.android.libcompose.widgets.CosmaFakeTextInputNavigation
import at.is24.mobile.android.libcompose.widgets.CosmaRadioButton
import at.is24.mobile.android.libcompose.widgets.CosmaSwitch
import at.is24.mobile.android.libcompose.widgets.CosmaSwitchType
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.android.libcompose.widgets.CosmaTriStateCheckbox

@SuppressLint("SetTextI18n")
class CosmaControlsFragment : Fragment() {

  // Inflates a classic View layout so it can be compared with its Compose counterpart
  @Composable
  @SuppressLint("ResourceType")
  fun AndroidViewWrapper(
    @LayoutRes layoutId: Int,
  ) {
    // The factory runs once for this slot, so the layout is inflated a single time. Passing a null
    // parent drops the layout_ attributes on the XML root, which is why the width comes from
    // fillMaxWidth here. The empty update block never touches the inflated views afterwards, so
    // whatever the XML sets is what stays on screen.
    AndroidView(
      modifier = Modifier.fillMaxWidth(),
      factory = { context -> LayoutInflater.from(context).inflate(layoutId, null, false) },
      update = { },
    )
  }

  @Composable
  @SuppressLint("ResourceType")
  fun ButtonsPrimaryView() {
    AndroidViewWrapper(
      layoutId = R.layout.controls_playground_buttons_primary,
    )
  }

  /**
   * Four variants in order: text only, icon only, icon plus text, and icon plus text disabled.
   * Every click handler is empty, so tapping has no effect beyond what CosmaButton draws for
   * itself.
   */
  @Composable
  fun ButtonsPrimaryCompose() {
    // Only Text
    CosmaButton(
      text = "Primary",
      icon = null,
      enabled = true,
      onClick = { },
    )

    // Only Icon
    CosmaButton(
      modifier = Modifier.wrapContentWidth(),
      text = "",
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
      enabled = true,
      onClick = { },
    )

    // Icon + Text
    CosmaButton(
      text = "Primary",
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
      enabled = true,
      onClick = { },
    )

    // Icon + Text disabled
    CosmaButton(
      text = "Primary",
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
      enabled = false,
      onClick = { },
    )
  }

  @Composable
  @SuppressLint("ResourceType")
  fun ButtonsSecondaryView() {
    AndroidViewWrapper(
      layoutId = R.layout.controls_playground_buttons_others,
    )
  }

  /**
   * Each of the four types appears as an enabled and a disabled pair with the same text. TEXTLINK
   * is the only type shown without an icon.
   */
  @Composable
  fun ButtonsSecondaryCompose() {
    // secondary
    CosmaButton(
      text = "Secondary",
      onClick = { },
      enabled = true,
      type = CosmaButtonType.SECONDARY,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
    CosmaButton(
      text = "Secondary",
      onClick = { },
      enabled = false,
      type = CosmaButtonType.SECONDARY,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )

    // tertiary
    CosmaButton(
      text = "Tertiary",
      onClick = { },
      enabled = true,
      type = CosmaButtonType.TERTIARY,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
    CosmaButton(
      text = "Tertiary",
      onClick = { },
      enabled = false,
      type = CosmaButtonType.TERTIARY,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )

    // ghost
    CosmaButton(
      text = "Ghost",
      onClick = { },
      enabled = true,
      type = CosmaButtonType.GHOST,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
    CosmaButton(
      text = "Ghost",
      onClick = { },
      enabled = false,
      type = CosmaButtonType.GHOST,
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )

    // textlink
    CosmaButton(
      text = "Textlink",
      onClick = { },
      enabled = true,
      type = CosmaButtonType.TEXTLINK,
    )
    CosmaButton(
      text = "Textlink",
      onClick = { },
      enabled = false,
      type = CosmaButtonType.TEXTLINK,
    )
  }

  /**
   * Only the SECONDARY checkbox group has a View counterpart; CosmaControls pairs this layout with
   * CheckboxCompose(SECONDARY).
   */
  @Composable
  @SuppressLint("ResourceType")
  fun CheckboxSecondaryView() {
    AndroidViewWrapper(
      layoutId = R.layout.controls_playground_checkboxes,
    )
  }

  /**
   * Both checkbox types call this, and remember is tied to the call site, so the PRIMARY and
   * SECONDARY groups keep separate flags. The state uses plain remember, so it resets when the
   * fragment's view is recreated, for example on rotation.
   */
  @Composable
  fun CheckboxCompose(type: CosmaCheckboxType) {
    var isSelected1 by remember { mutableStateOf(false) }
    var isSelected2 by remember { mutableStateOf(true) }
    var isSelected3 by remember { mutableStateOf(ToggleableState.Indeterminate) }

    // In each row the enabled box writes the shared flag and the disabled box only reads it.
    // Toggling the first box therefore shows the disabled style in the matching checked state.
    Row(verticalAlignment = Alignment.Top) {
      CosmaCheckbox(
        checked = isSelected2,
        enabled = true,
        onCheckedChange = { isSelected2 = it },
        type = type,
      )
      CosmaCheckbox(
        checked = isSelected2,
        onCheckedChange = { },
        enabled = false,
        type = type,
      )
    }
    // Same pairing as the row above but starting unchecked, so the checked and unchecked disabled
    // looks are both on screen at once.
    Row(verticalAlignment = Alignment.Top) {
      CosmaCheckbox(
        checked = isSelected1,
        enabled = true,
        onCheckedChange = { isSelected1 = it },
        type = type,
      )
      CosmaCheckbox(
        checked = isSelected1,
        onCheckedChange = { },
        enabled = false,
        type = type,
      )
    }
    Row(verticalAlignment = Alignment.Top) {
      // Clicking always assigns On rather than cycling through states. Starting from
      // Indeterminate, the first click gives On, and later clicks leave it at On.
      CosmaTriStateCheckbox(
        state = isSelected3,
        enabled = true,
        onClick = { isSelected3 = ToggleableState.On },
        type = type,
      )
      CosmaTriStateCheckbox(
        state = isSelected3,
        onClick = { },
        enabled = false,
        type = type,
      )
    }
  }

  @Composable
  @SuppressLint("ResourceType")
  fun RadioButtonView() {
    AndroidViewWrapper(
      layoutId = R.layout.controls_playground_radiobuttons,
    )
  }

  /**
   * One Boolean drives both rows: the first row shows it and the second shows its negation, so
   * exactly one enabled button is selected at a time. Example: tapping the enabled button in row
   * two sets false. That selects row two and deselects row one, and each disabled button mirrors
   * the selection of its own row.
   */
  @Composable
  fun RadioButtonCompose() {
    var radioButtonState by remember { mutableStateOf(true) }

    // selectableGroup marks the row as a single radio group for accessibility services.
    Row(
      modifier = Modifier.selectableGroup(),
      verticalAlignment = Alignment.Top,
    ) {
      CosmaRadioButton(
        selected = radioButtonState,
        onClick = { radioButtonState = true },
        enabled = true,
      )
      CosmaRadioButton(
        selected = radioButtonState,
        onClick = { radioButtonState = false },
        enabled = false,
      )
    }
    Row(
      modifier = Modifier.selectableGroup(),
      verticalAlignment = Alignment.Top,
    ) {
      CosmaRadioButton(
        selected = !radioButtonState,
        onClick = { radioButtonState = false },
        enabled = true,
      )
      CosmaRadioButton(
        selected = !radioButtonState,
        onClick = { radioButtonState = true },
        enabled = false,
      )
    }
  }

  @Composable
  @SuppressLint("ResourceType")
  fun SwitchSecondaryView() {
    AndroidViewWrapper(
      layoutId = R.layout.controls_playground_switches,
    )
  }

  /**
   * Same layout and state scheme as CheckboxCompose: in each row the enabled switch writes its
   * flag and the disabled one reads it. Each type gets its own remembered flags.
   */
  @Composable
  fun SwitchCompose(type: CosmaSwitchType) {
    var isEnabled1 by remember { mutableStateOf(false) }
    var isEnabled2 by remember { mutableStateOf(true) }

    Row(verticalAlignment = Alignment.Top) {
      CosmaSwitch(
        checked = isEnabled2,
        onCheckedChange = { isEnabled2 = it },
        enabled = true,
        type = type,
      )
      CosmaSwitch(
        checked = isEnabled2,
        onCheckedChange = { },
        enabled = false,
        type = type,
      )
    }
    Row(verticalAlignment = Alignment.Top) {
      CosmaSwitch(
        checked = isEnabled1,
        onCheckedChange = { isEnabled1 = it },
        enabled = true,
        type = type,
      )
      CosmaSwitch(
        checked = isEnabled1,
        onCheckedChange = { },
        enabled = false,
        type = type,
      )
    }
  }

  @Composable
  @SuppressLint("ResourceType")
  fun TextInputsDefaultView() {
    // Creates an empty FrameLayout host. The update block runs after the factory and widens the
    // host to MATCH_PARENT when its layout params are FrameLayout params. For any other params
    // type, or for no params, the safe cast yields null and nothing changes.
    AndroidView(
      factory = { context -> FrameLayout(context) },
      modifier = Modifier.fillMaxWidth(),
      update = { view ->
        (view.layoutParams as? FrameLayout.LayoutParams)?.width = ViewGroup.LayoutParams.MATCH_PARENT
      },
    )
  }

  /**
   * Shows an empty and a prefilled text input, a currency input seeded with a digit-only string,
   * and a navigation-style field. Every onValueChange discards its argument, so the fragment
   * stores none of the text typed into these fields.
   */
  @Composable
  fun TextInputsDefaultCompose() {
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "",
      onValueChange = { },
      label = "Label",
    )
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "Some value",
      onValueChange = { },
      label = "Label",
    )
    CosmaCurrencyInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "1459000",
      onValueChange = { },
      label = "Label",
    )
    // The tap target comes from the clickable modifier added here, not from a callback parameter
    // of the widget, and its handler is empty.
    CosmaFakeTextInputNavigation(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { },
      inputText = "Some value",
      hint = "Label",
    )
  }

  @Composable
  @SuppressLint("ResourceType")
  fun TextInputsDisabledView() {
    // Same empty FrameLayout host as TextInputsDefaultView, with the same width handling in
    // update.
    AndroidView(
      factory = { context -> FrameLayout(context) },
      modifier = Modifier.fillMaxWidth(),
      update = { view ->
        (view.layoutParams as? FrameLayout.LayoutParams)?.width = ViewGroup.LayoutParams.MATCH_PARENT
      },
    )
  }

  @Composable
  fun TextInputsDisabledCompose() {
    // shouldBeEnabled = false gives the disabled look to both an empty and a filled field.
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "",
      onValueChange = { },
      label = "Label",
      shouldBeEnabled = false,
    )
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "Some Value",
      onValueChange = { },
      label = "Label",
      shouldBeEnabled = false,
    )
  }

  @Composable
  @SuppressLint("ResourceType")
  fun TextInputsErrorView() {
    // Same empty FrameLayout host as TextInputsDefaultView, with the same width handling in
    // update.
    AndroidView(
      factory = { context -> FrameLayout(context) },
      modifier = Modifier.fillMaxWidth(),
      update = { view ->
        (view.layoutParams as? FrameLayout.LayoutParams)?.width = ViewGroup.LayoutParams.MATCH_PARENT
      },
    )
  }

  @Composable
  fun TextInputsErrorCompose() {
    // The same errorText is set on an empty and a filled field so both error appearances can be
    // compared.
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "",
      onValueChange = { },
      label = "Label",
      errorText = "Error Text",
    )
    CosmaTextInput(
      modifier = Modifier.fillMaxWidth(),
      initialValue = "Some value",
      onValueChange = { },
      label = "Label",
      errorText = "Error Text",
    )
  }

  // Each group shows the Compose widget first and the classic View counterpart second
  @Suppress("LongMethod")
  @Composable
  fun CosmaControls() {
    // Modifier order matters here. Background comes before padding, so the color also fills the
    // 8dp margin. verticalScroll comes after padding, so the margin stays fixed while the content
    // scrolls inside it. Column composes every group up front rather than lazily.
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      modifier = Modifier
        .background(CosmaColors.BrownGray)
        .padding(8.dp)
        .verticalScroll(rememberScrollState()),
    ) {
      GroupContentWidget(
        contentForEditMode = { },
        content = { },
      )

      GroupHeader(text = "TextInput")
      GroupContentWidget(
        title = "Default",
        contentForEditMode = { TextInputsDefaultCompose() },
        content = { TextInputsDefaultView() },
      )
      GroupContentWidget(
        title = "Error",
        contentForEditMode = { TextInputsErrorCompose() },
        content = { TextInputsErrorView() },
      )
      GroupContentWidget(
        title = "Disabled",
        contentForEditMode = { TextInputsDisabledCompose() },
        content = { TextInputsDisabledView() },
      )

      GroupHeader(text = "Button")
      GroupContentWidget(
        title = "Primary",
        contentForEditMode = { ButtonsPrimaryCompose() },
        content = { ButtonsPrimaryView() },
      )
      GroupContentWidget(
        title = "Secondary/Tertiary/Ghost/Textlink",
        contentForEditMode = { ButtonsSecondaryCompose() },
        content = { ButtonsSecondaryView() },
      )
      // Clickable text has no View counterpart, so the content slot is empty. The same holds for
      // the PRIMARY switch and checkbox groups below.
      GroupContentWidget(
        title = "Clickable Text",
        contentForEditMode = { ClickableText() },
        content = { },
      )

      GroupHeader(text = "Switch")
      GroupContentWidget(
        title = "Primary - enabled / disabled",
        contentForEditMode = { SwitchCompose(type = CosmaSwitchType.PRIMARY) },
        content = { },
      )
      GroupContentWidget(
        title = "Secondary - enabled / disabled",
        contentForEditMode = { SwitchCompose(type = CosmaSwitchType.SECONDARY) },
        content = { SwitchSecondaryView() },
      )

      GroupHeader(text = "Checkbox")
      GroupContentWidget(
        title = "Primary - enabled / disabled",
        contentForEditMode = { CheckboxCompose(type = CosmaCheckboxType.PRIMARY) },
        content = { },
      )
      GroupContentWidget(
        title = "Secondary - enabled / disabled",
        contentForEditMode = { CheckboxCompose(type = CosmaCheckboxType.SECONDARY) },
        content = { CheckboxSecondaryView() },
      )

      GroupHeader(text = "RadioButton")
      GroupContentWidget(
        title = "Secondary",
        contentForEditMode = { RadioButtonCompose() },
        content = { RadioButtonView() },
      )
    }
  }

  /**
   * Shows the three text styles, each with the same icon and an empty click handler.
   */
  @Composable
  fun ClickableText() {
    CosmaClickableText(
      text = "Clickable Text underline",
      style = CosmaClickableTextStyle.UNDERLINE,
      onClick = { },
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
    CosmaClickableText(
      text = "Clickable Text underline bold",
      style = CosmaClickableTextStyle.UNDERLINE_BOLD,
      onClick = { },
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
    CosmaClickableText(
      text = "Clickable Text Blue",
      style = CosmaClickableTextStyle.BLUE,
      onClick = { },
      icon = painterResource(R.drawable.brand_ic_message_email_unsent),
    )
  }

  /**
   * onCreateView runs while the fragment is attached, so requireContext does not throw here. The
   * returned ComposeView is the fragment's whole view, with no XML layout behind it.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // setContent only records the content; CosmaControls is composed once the view is attached to
    // a window.
    setContent { CosmaControls() }
  }
}
