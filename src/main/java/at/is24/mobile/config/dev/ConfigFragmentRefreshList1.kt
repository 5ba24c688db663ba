/*
 * Implements one single-argument function whose invoke runs one of many unrelated bodies, chosen
 * by lambdaId. Each body casts captured and the argument to the types it expects, so an id paired
 * with the wrong captured value or argument fails with ClassCastException. The bodies copy tokens,
 * build and share a listing text, update Compose focus, layout and semantics, navigate, copy
 * finance profiles and update location search selections. Most bodies return Unit; ids 1, 17, 24
 * and 25 return a value, and every id outside 0 to 28 runs the else branch.
 */
package at.is24.mobile.config.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.cardview.widget.`CardView$1`
import androidx.compose.foundation.text.`CoreTextFieldKt$TextFieldCursorHandle$3$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.state.ToggleableState
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import at.is24.mobile.android.data.persistence.ExposeDAOImpl
import at.is24.mobile.android.libcompose.zoomable.ZoomState
import at.is24.mobile.carousel.CarouselItem
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.controls.playground.`CosmaControlsFragment$SwitchCompose$1$2`
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.search.Location
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.logic.ExposeSectionsViewModel
import at.is24.mobile.expose.section.children.ChildExpose
import at.is24.mobile.expose.section.children.ChildrenSectionLogic
import at.is24.mobile.expose.section.children.ChildrenSectionViewStub
import at.is24.mobile.expose.section.parentinfo.ParentInfoSectionViewStub
import at.is24.mobile.expose.section.tours.ToursSectionLogic
import at.is24.mobile.expose.section.tours.ToursSectionViewStub
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.locationsearch.ui.view.InputAndroidView
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.commands.RouteNavigationCommand
import com.adcolony.sdk.a
import com.adcolony.sdk.g0
import com.adcolony.sdk.m0
import com.adcolony.sdk.o0
import com.google.android.gms.internal.ads.zzavx
import com.skydoves.landscapist.glide.GlideImageState
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose body is selected by [lambdaId]; [captured] is the value the chosen body works on.
 */
class ConfigFragmentRefreshList1(
    private val captured: Any?,
    private val lambdaId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The unchecked casts are those of captured to function types and to State, used by ids 3, 4,
     * 14, 15 and 18.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                // Id 0 behaves like ConfigFragment.copyToClipboard: when the fragment has no
                // activity, nothing is copied and no toast appears.
                val (name, token) = o as SecretTokenInfo
                val activity = (captured as ConfigFragment).activity
                if (activity != null) {
                    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(name, token))
                    Toast.makeText(activity, "$name copied to the clipboard", Toast.LENGTH_LONG).show()
                }
                Unit
            }
            // Id 1 returns whatever the DAO builds from the cursor's current row.
            1 -> (captured as ExposeDAOImpl).getFromCursor(o as Cursor)
            2 -> {
                (captured as FocusManager).clearFocus(force = false)
                Unit
            }
            3 -> {
                // Id 3 sets the flag to whether the node's window bounds overlap its parent's, and
                // to false when there is no parent. Bounds that only touch do not count: a child
                // at (0,0)-(10,10) and a parent at (10,0)-(20,10) give false.
                val coordinates = o as LayoutCoordinates
                val overlapping = (captured as State<MutableState<Boolean>>).value
                val parentCoordinates = coordinates.parentLayoutCoordinates
                overlapping.value =
                    parentCoordinates?.boundsInWindow()?.overlaps(coordinates.boundsInWindow()) ?: false
                Unit
            }
            4 -> {
                (captured as (FocusState) -> Any?).invoke(o as FocusState)
                Unit
            }
            5 -> {
                // Id 5 builds a share text for the expose from string resources and opens a share
                // chooser on the given activity.
                val activity = o as FragmentActivity
                val stringLoader = StringResourceLoaderImpl(activity, true)
                val expose = captured as BaseExpose
                val builder = StringBuilder()
                val shareText = m0(builder, stringLoader, expose)
                shareText.append(R.string.share_i18n_part_1, expose.id)
                // An expose counts as a developer project only when the criterion is present and
                // true; a missing or null value counts as false.
                val isDeveloperProject =
                    expose.has(ExposeCriteria.IS_DEVELOPER_PROJECT) &&
                        (expose.get(ExposeCriteria.IS_DEVELOPER_PROJECT) as Boolean? ?: false)
                if (isDeveloperProject) {
                    // Developer projects with a room range show both ends cut to whole numbers,
                    // e.g. 2.5..4.0 gives "2" and "4"; all other listings use the single room
                    // count.
                    if (expose.has(ExposeCriteria.NUMBER_OF_ROOMS_RANGE)) {
                        val range = expose.get(ExposeCriteria.NUMBER_OF_ROOMS_RANGE) as DoubleRange?
                        builder.append(
                            stringLoader.getString(
                                R.string.share_i18n_part_2_r,
                                range?.start?.toInt().toString(),
                                range?.endInclusive?.toInt().toString(),
                            ),
                        )
                    } else {
                        shareText.appendIfExists(R.string.share_i18n_part_2, ExposeCriteria.NUMBER_OF_ROOMS, R.plurals.format_room)
                    }
                } else {
                    shareText.appendIfExists(R.string.share_i18n_part_2, ExposeCriteria.NUMBER_OF_ROOMS, R.plurals.format_room)
                }
                // Area follows the same rule: a developer project with AREA_RANGE shows that
                // range, and any other listing shows the living space.
                if (isDeveloperProject) {
                    if (expose.has(ExposeCriteria.AREA_RANGE)) {
                        val range = expose.get(ExposeCriteria.AREA_RANGE) as DoubleRange?
                        builder.append(
                            stringLoader.getString(
                                R.string.share_i18n_part_3_r,
                                range?.start?.toInt().toString(),
                                range?.endInclusive?.toInt().toString(),
                            ),
                        )
                    } else {
                        shareText.appendIfExists(R.string.share_i18n_part_3, ExposeCriteria.LIVING_SPACE, R.plurals.format_area)
                    }
                } else {
                    shareText.appendIfExists(R.string.share_i18n_part_3, ExposeCriteria.LIVING_SPACE, R.plurals.format_area)
                }
                // Plot area has no range variant and is handled the same way for every listing.
                shareText.appendIfExists(R.string.share_i18n_part_4, ExposeCriteria.PLOT_AREA, R.plurals.format_area)
                if (isDeveloperProject) {
                    // A price range is used only for developer projects that are for sale, and a
                    // null range adds nothing. Otherwise the single price is shown with the buy
                    // label, or with the other label when the listing is not for sale.
                    if (expose.has(ExposeCriteria.PRICE_RANGE) && expose.isMarketingTypeBuy()) {
                        val range = expose.get(ExposeCriteria.PRICE_RANGE) as DoubleRange?
                        if (range != null) {
                            builder.append(
                                stringLoader.getString(
                                    R.string.share_i18n_part_5_r,
                                    stringLoader.formatCurrency(range.start),
                                    stringLoader.formatCurrency(range.endInclusive),
                                ),
                            )
                        }
                    } else {
                        shareText.appendIfExists(
                            if (expose.isMarketingTypeBuy()) R.string.share_i18n_part_5_2 else R.string.share_i18n_part_5_1,
                            ExposeCriteria.PRICE,
                            R.plurals.format_euro,
                        )
                    }
                } else {
                    shareText.appendIfExists(
                        if (expose.isMarketingTypeBuy()) R.string.share_i18n_part_5_2 else R.string.share_i18n_part_5_1,
                        ExposeCriteria.PRICE,
                        R.plurals.format_euro,
                    )
                }
                // Line break that separates the summary from the address block.
                builder.append("\n")
                // The address block is added when any one of street, postcode or city is present.
                // It shows street with house number, then postcode with city, both through the
                // same format string.
                if (expose.has(ExposeCriteria.OBJECT_STREET) || expose.has(ExposeCriteria.OBJECT_POSTCODE) ||
                    expose.has(ExposeCriteria.OBJECT_CITY)
                ) {
                    shareText.append(R.string.share_i18n_address)
                    shareText.append(
                        R.string.share_i18n_part_6,
                        expose.opt(ExposeCriteria.OBJECT_STREET, " "),
                        expose.opt(ExposeCriteria.OBJECT_HOUSE_NUMBER, " "),
                    )
                    shareText.append(
                        R.string.share_i18n_part_6,
                        expose.opt(ExposeCriteria.OBJECT_POSTCODE, " "),
                        expose.opt(ExposeCriteria.OBJECT_CITY, " "),
                    )
                }
                val text = builder.toString()
                val subject = stringLoader.getString(R.string.share_subject)
                val chooserTitle = stringLoader.getString(R.string.share_title)
                // Plain-text SEND intent carrying the built text and the subject; when the expose
                // has a title, EXTRA_TITLE is the subject directly followed by that title, with no
                // separator.
                val intent = Intent("android.intent.action.SEND")
                intent.addFlags(524288)
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.putExtra("android.intent.extra.SUBJECT", subject)
                val exposeTitle = expose.get(ExposeCriteria.TITLE) as String?
                if (exposeTitle != null) {
                    intent.putExtra("android.intent.extra.TITLE", subject + exposeTitle)
                }
                // The chooser lets the user pick the target app and uses the share title resource
                // as its heading.
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
                Unit
            }
            6 -> {
                // Id 6 logs the chosen locations and passes them to the callback read from
                // captured, throwing UninitializedPropertyAccessException when that callback is
                // null.
                val selectedLocations = o as List<*>
                Logger.facade.d("LocationSearch - launchLocationSearch result: $selectedLocations")
                val callback =
                    (captured as m0).c as com.tealium.core.persistence.g0.b?
                        ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
                callback.invoke(selectedLocations)
                Unit
            }
            7 -> {
                // Id 7 fills the dialog's title, message and buttons, then makes the custom view
                // area visible and puts the captured view inside it.
                val dialog = o as DialogFragmentRetainInstance.IS24Dialog
                dialog.title()
                dialog.message(
                    null,
                    "4Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut aliquyam erat, sed diam voluptua.",
                )
                dialog.negativeButton()
                dialog.positiveButton(`CosmaControlsFragment$SwitchCompose$1$2`.`INSTANCE$19`)
                val fragment = dialog.outer
                fragment.binding.dialogCustomView.visible()
                fragment.binding.dialogCustomView.addView(captured as View)
                Unit
            }
            8 -> {
                (captured as ExposeGalleryActivity).finishWithCurrentPosition()
                Unit
            }
            9 -> {
                // Id 9 reacts only to a successful image load: the zoom content size becomes the
                // bitmap's pixel size, e.g. 800x600, an unspecified size becomes zero, and the fit
                // size is then recomputed. Other states are ignored.
                val state = o as GlideImageState
                if (state is GlideImageState.Success) {
                    val bitmap = a.toImageBitmap(state.data, state.glideRequestType).bitmap
                    val size = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
                    val zoomState = captured as ZoomState
                    zoomState.contentSize = if (size == Size.Unspecified) Size.Zero else size
                    zoomState.updateFitContentSize()
                }
                Unit
            }
            10 -> {
                // Id 10 gives the action bar a plain background in the same color as the window's
                // status bar.
                val actionBar = o as ActionBar
                val statusBarColor = (captured as ExposeMapActivity).window.statusBarColor
                actionBar.setBackgroundDrawable(ColorDrawable(statusBarColor))
                Unit
            }
            11 -> {
                val configuration = o as SemanticsConfiguration
                // Id 11 sets the content description from the listing id, e.g. id 42 gives
                // "Listing_42".
                configuration.contentDescription = "Listing_" + (captured as Listing).id
                Unit
            }
            12 -> {
                // Id 12 navigates to the shortlist through the coordinator held by captured.
                val coordinator = (captured as g0).a_4 as ExposeCoordinator
                coordinator.navigateToShortlist()
                Unit
            }
            13 -> {
                // Id 13 opens the clicked child listing as an ExposeActivity route with the
                // Children referrer, and does nothing while the stub has no view listener.
                val expose = o as ChildExpose
                Logger.facade.d("clicked on $expose")
                val viewListener = (captured as ChildrenSectionViewStub).viewListener
                if (viewListener != null) {
                    val navigator = ((viewListener as o0.a).b as ChildrenSectionLogic).navigator
                    val exposeId = expose.id
                    val route = Navigation.Route.Expose.createRoute(exposeId, ExposeReferrer.Children)
                    val command = RouteNavigationCommand(ExposeActivity::class.java, route)
                    // The navigator is cast to NavigatingActivity, so it must be one for the route
                    // to run.
                    command.invoke(navigator as NavigatingActivity)
                }
                Unit
            }
            14, 15 -> {
                // Ids 14 and 15 accept any Number and pass it on as a Double, e.g. an Int 3
                // becomes 3.0.
                val value = (o as Number).toDouble()
                (captured as (Double) -> Any?).invoke(value)
                Unit
            }
            16 -> {
                (captured as SoftwareKeyboardController?)?.hide()
                Unit
            }
            // Id 17 returns a new view stub built from the given context and the captured image
            // loader.
            17 -> ParentInfoSectionViewStub(o as Context, captured as GlideImageLoader)
            18 -> {
                // Id 18 passes only the carousel item's id to the captured callback.
                val item = o as CarouselItem
                (captured as com.tealium.core.persistence.g0.c).invoke(item.id)
                Unit
            }
            19 -> {
                // Id 19 opens the virtual tour using the URL required from the expose and the
                // logic's referrer, and does nothing without a view listener.
                val viewListener = (captured as ToursSectionViewStub).viewListener
                if (viewListener != null) {
                    val listener = viewListener as `CardView$1`
                    val logic = listener.`this$0` as ToursSectionLogic
                    val toursNavigation = logic.toursNavigation
                    val expose = listener.mCardBackground as BaseExpose
                    toursNavigation.navigateToVirtualTour(
                        expose.require(ExposeCriteria.TOUR_VIRTUAL_URL) as String,
                        expose,
                        logic.exposeReferrer,
                    )
                }
                Unit
            }
            20 -> {
                val contactButtonVisibility =
                    (captured as ExposeSectionsViewModel).contactFormVisibilityObserver.contactButtonVisibility
                // Id 20 inverts its input: the contact button is visible when the argument is
                // false and hidden when it is true.
                contactButtonVisibility.value = !(o as Boolean)
                Unit
            }
            21 -> {
                // Id 21 replaces the additional costs percentage only when it differs from the
                // stored one, so equal values post nothing: 3.5 stored and 3.5 given leaves the
                // data unchanged. When there is no finance data, nothing happens.
                val percentage = o as Percentage
                val financeData = (captured as Step1MortgageCalculatorFragment).viewModel.financeData
                val value = financeData.value
                if (value != null) {
                    val percent = percentage.percent
                    if (value.additionalCostsPercentage.compareTo(percent) != 0) {
                        financeData.value = value.copy(additionalCostsPercentage = percent)
                    }
                }
                Unit
            }
            22 -> {
                // Id 22 converts any Number to Long and passes it to the view model's profile
                // update.
                val longValue = (o as Number).toLong()
                (captured as Step6ContactDetailsFragment).contactDetailsViewModel
                    .updateDataWithProfile(`CoreTextFieldKt$TextFieldCursorHandle$3$1`(longValue, 2))
                Unit
            }
            23 -> {
                (captured as ConfigFragmentRefreshList1).invoke(o as Long)
                Unit
            }
            // Ids 24 and 25 return a copy of the profile with only occupation or work time
            // replaced.
            24 -> (o as FinanceProfile).copy(occupation = captured as Occupation)
            25 -> (o as FinanceProfile).copy(workTime = captured as WorkTime)
            26 -> {
                val configuration = o as SemanticsConfiguration
                // Id 26 attaches the captured measurer to the semantics as its design info
                // provider.
                configuration.designInfoProvider = captured as Measurer
                Unit
            }
            27 -> {
                // Id 27 passes the selection to the callback if one is set, then dismisses the
                // fragment in either case.
                val selectedLocations = o as List<*>
                val fragment = captured as LocationSearchComposeFragment
                fragment.selectionFinishedCallback?.invoke(selectedLocations)
                fragment.dismiss()
                Unit
            }
            28 -> {
                // Id 28 applies one check change. It looks first in selectedLocations, then in the
                // last selected location and its related suggestions, and finally posts the
                // result.
                val data = o as CheckableLocationData
                val location = data.location
                val checked = data.checked
                val model = captured as LocationSearchComposeViewModel
                // found records whether the location was among selectedLocations; in that case the
                // last selected entry is posted unchanged.
                var found = false
                model.selectedLocations =
                    model.selectedLocations.map { selected ->
                        if (selected.location == location) {
                            found = true
                            selected.copy(checked = checked)
                        } else {
                            selected
                        }
                    }
                var lastSelected = model.lastSelectedLocationWithRelated
                var related: List<CheckableLocationData> = emptyList()
                if (!found && lastSelected != null) {
                    val state: ToggleableState
                    // Toggling the main location applies the same state to all of its related
                    // suggestions and sets the counter to their number or to 0, e.g. 3 suggestions
                    // checked give count 3 and state On.
                    if (lastSelected.location == location) {
                        state = if (checked) ToggleableState.On else ToggleableState.Off
                        if (lastSelected.relatedSelectableSuggestions.isNotEmpty()) {
                            model.numberOfCheckedRelatedLocations =
                                if (checked) lastSelected.relatedSelectableSuggestions.size else 0
                            related = lastSelected.relatedSelectableSuggestions.map { it.copy(checked = checked) }
                        }
                    } else {
                        // Toggling one related suggestion moves the counter by one. The state is
                        // Off at 0, On when the count equals the number of suggestions, and
                        // Indeterminate otherwise: with 3 suggestions, going from 2 to 3 gives On
                        // and from 2 to 1 gives Indeterminate.
                        related =
                            lastSelected.relatedSelectableSuggestions.map { suggestion ->
                                if (suggestion.location == location) {
                                    model.numberOfCheckedRelatedLocations += if (checked) 1 else -1
                                    suggestion.copy(checked = checked)
                                } else {
                                    suggestion
                                }
                            }
                        val checkedCount = model.numberOfCheckedRelatedLocations
                        state =
                            when (checkedCount) {
                                0 -> ToggleableState.Off
                                lastSelected.relatedSelectableSuggestions.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                    }
                    // Rebuilds the last selected entry with the new state and related list; when
                    // the main location has no related suggestions, the list stays empty.
                    lastSelected = lastSelected.copy(state = state, relatedSelectableSuggestions = related)
                }
                // Called on every path, even when nothing changed or lastSelected is null.
                model.setLastSelectedAndPostNewSelection(lastSelected, null)
                Unit
            }
            else -> {
                // The else branch adds the chosen location to the selection of each listener's use
                // case, skipping any use case that is loading suggestions, and hides the keyboard
                // for every listener.
                val location = o as Location
                val listeners = (captured as zzavx).zzg as InputAndroidView.Listeners
                for (listener in listeners) {
                    val useCase = listener.useCase
                    if (useCase.state !is LocationSearchUseCase.State.LoadingSuggestions) {
                        val selection = LinkedHashSet(useCase.state.selection)
                        // Ids are compared as prefixes, and only when the location is a region.
                        // For location "12", a selected "123" is dropped by the first loop and a
                        // selected "1" by the second, while "12" itself is kept.
                        if (location.isRegionType()) {
                            // Drop selected locations that lie inside the chosen region
                            for (selected in useCase.state.selection) {
                                val id = selected.id
                                if (id.startsWith(location.id) && id != location.id) {
                                    selection.remove(selected)
                                }
                            }
                            // Drop selected regions that contain the chosen location
                            for (selected in useCase.state.selection) {
                                val id = selected.id
                                if (location.id.startsWith(id) && id != location.id) {
                                    selection.remove(selected)
                                }
                            }
                        }
                        // The LinkedHashSet keeps the selection order and holds the location only
                        // once. The listeners are then told about it and a LocationInput with
                        // empty text and the new selection is posted.
                        selection.add(location)
                        useCase.listeners.onSelected(location)
                        useCase.locationInput.onNext(
                            LocationSearchUseCase.LocationInput("", selection.toList(), true),
                        )
                    }
                    // Runs even when the use case was loading suggestions and its selection was
                    // left alone.
                    listener.inputView.hideKeyboardForInputField()
                }
                Unit
            }
        }
    }
}
