package androidx.compose.animation.core

import _COROUTINE._BOUNDARY
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.`IndicationKt$indication$2`
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.RowColumnMeasureHelperResult
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.saveable.`RememberSaveableKt$rememberSaveable$1$valueProvider$1`
import androidx.compose.runtime.saveable.`SaveableStateHolderImpl$SaveableStateProvider$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.`NodeCoordinator$invoke$1`
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.input.TextInputServiceAndroid.TextInputCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.`SimpleActor$1`
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.`LazyFoundationExtensionsKt$itemKey$1`
import androidx.paging.compose.LazyPagingItems
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.`Worker$2`
import at.is24.android.R
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.android.advertisements.ui.GoogleManagedAdView
import at.is24.android.advertisements.ui.`GoogleManagedAdView$$ExternalSyntheticLambda0`
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.CarouselNavigation
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.common.navigation.coordinators.ResultListCoordinator
import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.ContactViewModelState
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.activity.`ExposeActivity$onResume$1`
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.children.ChildSectionAdapter
import at.is24.mobile.expose.section.children.ChildSectionAdapterItem
import at.is24.mobile.expose.section.children.ChildrenSectionLogic
import at.is24.mobile.expose.section.children.ChildrenSectionViewStub
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.contactform.ContactFormSectionLogic
import at.is24.mobile.expose.section.contactform.`ContactFormSectionLogic$$ExternalSyntheticLambda0`
import at.is24.mobile.expose.section.contactform.`ContactFormSectionLogic$renderLoginWallContactForm$2`
import at.is24.mobile.expose.section.contactform.ContactFormSectionViewStub
import at.is24.mobile.expose.section.contactform.`ContactFormSectionViewStub$renderPlusWall$1`
import at.is24.mobile.finance.calculator.composables.`ContactDetailsFormKt$ContactDetailsForm$onCountrySelected$1$1`
import at.is24.mobile.home.`HomeActivity$observe$1`
import at.is24.mobile.home.HomeView
import at.is24.mobile.log.Logger
import at.is24.mobile.offer.Draft
import at.is24.mobile.offer.Subscription
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.offer.mylistings.`MyListingInteractionDispatcher$handleDeleteDraftClick$1`
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.resultlist.ui.composables.`ComposableSingletons$ResultListContentKt`
import at.is24.mobile.resultlist.ui.composables.`ResultListContentKt$ResultListContent$1$2$4`
import at.is24.mobile.resultlist.ui.composables.`ResultListContentKt$ResultListContent$1$2$5`
import at.is24.mobile.resultlist.ui.composables.ResultListInteractions
import at.is24.mobile.saved.databinding.SavedSearchesListRowBinding
import at.is24.mobile.savedsearches.SavedSearchesViewModel
import at.is24.mobile.search.`SearchFormFragment$$ExternalSyntheticLambda0`
import at.is24.mobile.search.logic.`SectionViewType$1`
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.util.DateFormatter
import at.is24.mobile.util.StringUtils
import com.adcolony.sdk.g1
import com.adcolony.sdk.o
import com.bumptech.glide.load.`Option$1`
import com.facebook.internal.`FileLruCache$$ExternalSyntheticLambda0`
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.client.zzep
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.iid.zzac
import com.google.android.gms.internal.ads.zzbbf
import com.google.android.gms.internal.ads.zzbcw
import com.google.android.gms.internal.ads.zzbgi
import com.google.android.gms.internal.ads.zzbqx
import com.google.android.gms.internal.ads.zzbqy
import com.google.android.gms.internal.ads.zzbzd
import com.google.android.gms.internal.ads.zzpx
import com.usercentrics.sdk.`UsercentricsSDKImpl$changeLanguage$1`
import com.usercentrics.sdk.core.settings.SettingsOrchestratorImpl
import com.usercentrics.sdk.core.settings.`SettingsOrchestratorImpl$initSettingsCallback$1`
import com.usercentrics.sdk.services.tcf.TCF
import com.usercentrics.sdk.ui.components.cards.UCCard
import com.usercentrics.sdk.ui.components.cards.UCCardPM
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.v2.location.data.LocationAwareResponse
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.GVL
import `j$`.time.Duration
import `j$`.time.LocalDateTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.TuplesKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import retrofit2.Utils
import unnamed.DividerKt

class InfiniteTransitionRunLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val classId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    constructor(
        state: LazyListState,
        itemHeight: MutableState<Dp>,
        offset: MutableState<Dp>,
        scrollProgress: State<*>,
    ) : this(itemHeight, state, offset, scrollProgress, 7)

    constructor(
        lastValue: Ref.FloatRef,
        scrollScope: ScrollScope,
        velocityLeft: Ref.FloatRef,
        flingBehavior: DefaultFlingBehavior,
    ) : this(scrollScope, velocityLeft, lastValue, flingBehavior, 2)

    constructor(
        scope: CoroutineScope,
        keyboardController: DelegatingSoftwareKeyboardController?,
        sheetState: ModalBottomSheetState,
        onCountrySelected: (String) -> Unit,
    ) : this(keyboardController, sheetState, onCountrySelected, scope, 13)

    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (classId) {
            4 -> {
                val textInputService = arg1 as TextInputService?
                if (textInputService != null) {
                    val state = arg2 as TextFieldState
                    if (state.hasFocus) {
                        state.inputSession = zzac.`restartInput$foundation_release`(
                            textInputService,
                            arg3 as TextFieldValue,
                            state.processor,
                            arg4 as ImeOptions,
                            state.onValueChange,
                            state.onImeActionPerformed,
                        )
                    }
                }
                return `AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`(1)
            }

            5 -> {
                val registry = arg1 as SaveableStateRegistry
                val valueProvider = `RememberSaveableKt$rememberSaveable$1$valueProvider$1`(
                    arg3 as State<*>,
                    arg4 as State<*>,
                    registry,
                )
                val value = valueProvider.invoke()
                if (value != null && !registry.canBeSaved(value)) {
                    val message = if (value is SnapshotMutableState<*>) {
                        if (value.policy !== neverEqualPolicy<Any?>() &&
                            value.policy !== structuralEqualityPolicy<Any?>() &&
                            value.policy !== referentialEqualityPolicy<Any?>()
                        ) {
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        } else {
                            "MutableState containing ${value.value} cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        }
                    } else {
                        "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                val entry = registry.registerProvider(arg2 as String, valueProvider)
                return `AndroidPopup_androidKt$Popup$2$invoke$$inlined$onDispose$1`(entry, 4)
            }

            else -> {
                val listState = arg2 as LazyListState
                if (listState.firstVisibleItemScrollOffset > 500) {
                    val offset = (arg1 as MutableState<Dp>).value.value * (listState.firstVisibleItemIndex + 1)
                    (arg3 as MutableState<Dp>).value = Dp(offset)
                } else {
                    // Progress is given in tenths of an item
                    val fraction = ((arg4 as State<*>).value as Number).toDouble().toFloat() / 10f
                    val itemHeight = arg1 as MutableState<Dp>
                    val scrolledItems = itemHeight.value.value * listState.firstVisibleItemIndex
                    (arg3 as MutableState<Dp>).value = Dp(itemHeight.value.value * fraction + scrolledItems)
                }
                return `SaveableStateHolderImpl$SaveableStateProvider$1$1$invoke$$inlined$onDispose$1`(
                    listState,
                    arg1 as MutableState<*>,
                    arg3 as MutableState<*>,
                    1,
                )
            }
        }
    }

    fun invoke(scope: AnimationScope<Any?, AnimationVector>) {
        when (classId) {
            1 -> {
                val animatable = arg1 as Animatable<Any?, AnimationVector>
                _BOUNDARY.updateState(scope, animatable.internalState)
                val clampedValue = animatable.clampToBounds(scope.value)
                if (clampedValue != scope.value) {
                    animatable.internalState.value = clampedValue
                    (arg2 as AnimationState<Any?, AnimationVector>).value = clampedValue
                    (arg3 as ((Animatable<Any?, AnimationVector>) -> Unit)?)?.invoke(animatable)
                    scope.cancelAnimation()
                    (arg4 as Ref.BooleanRef).element = true
                } else {
                    (arg3 as ((Animatable<Any?, AnimationVector>) -> Unit)?)?.invoke(animatable)
                }
            }

            else -> {
                val lastValue = arg3 as Ref.FloatRef
                val delta = (scope.value as Number).toFloat() - lastValue.element
                val consumed = (arg1 as ScrollScope).scrollBy(delta)
                lastValue.element = (scope.value as Number).toFloat()
                (arg2 as Ref.FloatRef).element =
                    (scope.typeConverter.convertFromVector(scope.velocityVector) as Number).toFloat()
                // Stop when the scroll could not consume the whole delta
                if (abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
            }
        }
    }

    fun invoke(layout: ConstraintLayout) {
        when (classId) {
            12 -> {
                val bindingState = arg1 as MutableState<ExposeCardSectionCarouselBinding?>
                if (bindingState.value == null) {
                    Logger.e("AndroidView SimilarSearchSectionAndroidWrapper has wrong state")
                } else {
                    val binding = bindingState.value
                    if (binding != null) {
                        val carouselView = arg2 as SectionCarouselAndroidView
                        val navigation = arg3 as CarouselNavigation
                        val results = arg4 as SearchResults
                        carouselView.bindView(navigation, binding)
                        binding.carouselCardSectionTitle.setText(R.string.expose_similar_search)
                        val action = binding.carouselCardSectionAction
                        action.visibility = View.GONE
                        if (results.isLoading) {
                            carouselView.showLoading()
                        } else if (results.exception != null) {
                            carouselView.showError()
                        } else {
                            val resources = layout.context.resources
                            val totalResultsCount = results.totalResultsCount
                            val text = if (totalResultsCount == 0) {
                                resources.getString(R.string.expose_carousel_header_action_result_all)
                            } else if (!results.isNewResults) {
                                resources.getQuantityString(
                                    R.plurals.expose_carousel_section_header_action_results,
                                    totalResultsCount,
                                    totalResultsCount,
                                )
                            } else {
                                resources.getQuantityString(
                                    R.plurals.expose_carousel_section_header_action_new_results,
                                    totalResultsCount,
                                    totalResultsCount,
                                )
                            }
                            action.text = text
                            carouselView.setItems(results.results)
                        }
                    }
                }
            }

            else -> {
                val bindingState = arg1 as MutableState<ExposeCardSectionCarouselBinding?>
                if (bindingState.value == null) {
                    Logger.e("Wrong state")
                } else {
                    val carouselView = arg3 as SectionCarouselAndroidView
                    val binding = bindingState.value
                    if (binding != null) {
                        carouselView.bindView(arg4 as HomeView.Navigation, binding)
                        binding.carouselCardSectionTitle.setText(R.string.home_section_nearby)
                        binding.carouselCardSectionAction.visibility = View.GONE
                    }
                    val results = arg2 as SearchResults
                    if (results.isLoading) {
                        carouselView.showLoading()
                    } else if (results.exception != null) {
                        carouselView.showError()
                    } else {
                        carouselView.setItems(results.results)
                    }
                }
            }
        }
    }

    fun invoke(activity: FragmentActivity) {
        when (classId) {
            8 -> ContactActivity.Companion.startContactDialog(
                activity,
                arg1 as BaseExpose,
                (arg2 as ResultListCoordinator).reporting,
                arg3 as ExposeReferrer,
                arg4 as ContactTrigger,
                58695,
            )

            else -> ContactActivity.Companion.startContactDialog(
                activity,
                arg1 as BaseExpose,
                (arg2 as ContactNavigation).reporting,
                arg3 as ExposeReferrer,
                arg4 as ContactTrigger,
                12545,
            )
        }
    }

    fun invoke(checked: Boolean) {
        when (classId) {
            17 -> {
                val viewModel = arg1 as SavedSearchesViewModel
                if (checked) {
                    viewModel.onChannelActiveChange(arg2 as SearchQuery, arg3 as Set<String>, arg4 as Channel)
                } else {
                    viewModel.forceAdapterRefresh.value = LocalDateTime.now()
                }
            }

            else -> {
                val card = arg1 as UCCard
                card.updateExpandableContent(arg2 as UCThemeData, arg3 as UCCardPM, arg4 as (Any?) -> Unit)
                if (checked) {
                    card.post(`FileLruCache$$ExternalSyntheticLambda0`(card, 12))
                }
            }
        }
    }

    override fun invoke(param: Any?): Any? {
        when (classId) {
            0 -> {
                val frameTimeNanos = (param as Number).toLong()
                val playTimeNanos = (arg1 as MutableState<State<Long>?>).value?.value ?: frameTimeNanos
                val transition = arg2 as InfiniteTransition
                val durationScale = arg3 as Ref.FloatRef
                val coroutineScope = arg4 as CoroutineScope
                val animations =
                    transition._animations as MutableVector<InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>>
                if (transition.startTimeNanos == AnimationConstants.UnspecifiedTime ||
                    durationScale.element != _BOUNDARY.getDurationScale(coroutineScope.coroutineContext)
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    animations.forEach {
                        it.startOnTheNextFrame = true
                    }
                    durationScale.element = _BOUNDARY.getDurationScale(coroutineScope.coroutineContext)
                }

                val scale = durationScale.element
                if (scale == 0f) {
                    // Animations are turned off: jump straight to the targets
                    animations.forEach {
                        it.value = it.animation.targetValue
                        it.startOnTheNextFrame = true
                    }
                } else {
                    val scaledPlayTimeNanos = ((playTimeNanos - transition.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    animations.forEach {
                        if (!it.isFinished) {
                            transition.refreshChildNeeded = false
                            if (it.startOnTheNextFrame) {
                                it.startOnTheNextFrame = false
                                it.playTimeNanosOffset = scaledPlayTimeNanos
                            }
                            val animationPlayTimeNanos = scaledPlayTimeNanos - it.playTimeNanosOffset
                            it.value = it.animation.getValueFromNanos(animationPlayTimeNanos)
                            it.isFinished = it.animation.isFinishedFromNanos(animationPlayTimeNanos)
                        }
                        if (!it.isFinished) {
                            allFinished = false
                        }
                    }
                    transition.isRunning = !allFinished
                }
            }

            1 -> invoke(param as AnimationScope<Any?, AnimationVector>)

            2 -> invoke(param as AnimationScope<Any?, AnimationVector>)

            3 -> {
                val placementScope = param as Placeable.PlacementScope
                val measureResults = (arg1 as zzpx).zza as MutableVector<RowColumnMeasureHelperResult>
                val helper = arg2 as RowColumnMeasurementHelper
                val crossAxisOffsets = arg3 as IntArray
                val measureScope = arg4 as MeasureScope
                measureResults.forEachIndexed { index, result ->
                    helper.placeHelper(placementScope, result, crossAxisOffsets[index], measureScope.layoutDirection)
                }
            }

            4 -> return invoke(param as DisposableEffectScope)

            5 -> return invoke(param as DisposableEffectScope)

            6 -> {
                val state = param as FetchState
                Logger.i("Ads: loadModelWithManager fetch: $state ")
                if (state is FetchState.Success) {
                    Logger.i("Ads: loadModelWithManager fetch success: $state ")
                    val value = state.value
                    if (value is NativeAd) {
                        val adView = arg1 as GoogleManagedAdView
                        Logger.i("Ads: createNativeAd: $value ")
                        if (!adView.loadedSuccessfully.getAndSet(true)) {
                            val root = Utils.getLayoutInflater(adView)
                                .inflate(R.layout.advertisements_google_native_unified_ad, null, false)
                            val container = TuplesKt.findChildViewById(R.id.container, root) as ConstraintLayout?
                                ?: throw missingView(root, R.id.container)
                            val actionView = TuplesKt.findChildViewById(R.id.googleNativeAdAction, root) as TextView?
                                ?: throw missingView(root, R.id.googleNativeAdAction)
                            val bodyView = TuplesKt.findChildViewById(R.id.googleNativeAdBody, root) as TextView?
                                ?: throw missingView(root, R.id.googleNativeAdBody)
                            val headlineView = TuplesKt.findChildViewById(R.id.googleNativeAdHeadLine, root) as TextView?
                                ?: throw missingView(root, R.id.googleNativeAdHeadLine)
                            val headerView = TuplesKt.findChildViewById(R.id.googleNativeAdHeader, root) as TextView?
                                ?: throw missingView(root, R.id.googleNativeAdHeader)
                            val horizontalBarrier =
                                TuplesKt.findChildViewById(R.id.googleNativeAdHorizontalBarrier, root) as Barrier?
                                    ?: throw missingView(root, R.id.googleNativeAdHorizontalBarrier)
                            val imageView = TuplesKt.findChildViewById(R.id.googleNativeAdImage, root) as MediaView?
                                ?: throw missingView(root, R.id.googleNativeAdImage)
                            val logoView = TuplesKt.findChildViewById(R.id.googleNativeAdLogo, root) as ImageView?
                                ?: throw missingView(root, R.id.googleNativeAdLogo)
                            val verticalBarrier =
                                TuplesKt.findChildViewById(R.id.googleNativeAdVerticalBarrier, root) as Barrier?
                                    ?: throw missingView(root, R.id.googleNativeAdVerticalBarrier)
                            val nativeAdView = root as NativeAdView
                            val binding = SavedSearchesListRowBinding(
                                nativeAdView,
                                container,
                                actionView,
                                bodyView,
                                headlineView,
                                headerView,
                                horizontalBarrier,
                                imageView,
                                logoView,
                                verticalBarrier,
                            )
                            adView.nativeAdView = nativeAdView

                            val nativeAd = value as zzbqy
                            val headline = try {
                                nativeAd.zza.zzq()
                            } catch (e: RemoteException) {
                                zze.zzh("", e)
                                null
                            }
                            if (headline != null) {
                                val targetView = adView.nativeAdView
                                headlineView.text = headline
                                targetView.headlineView = headlineView
                            }

                            val delegate = nativeAd.zza
                            val body = try {
                                delegate.zzo()
                            } catch (e: RemoteException) {
                                zze.zzh("", e)
                                null
                            }
                            if (body != null) {
                                val targetView = adView.nativeAdView
                                bodyView.text = body
                                targetView.bodyView = bodyView
                            }

                            val callToAction = try {
                                delegate.zzp()
                            } catch (e: RemoteException) {
                                zze.zzh("", e)
                                null
                            }
                            if (callToAction != null) {
                                val targetView = adView.nativeAdView
                                val callToActionView = binding.savedsearchesAttributes
                                callToActionView.text = callToAction
                                targetView.callToActionView = callToActionView
                            }

                            val images = nativeAd.zzb!!
                            val adImageView = binding.savedsearchesPushSwitch
                            if (images.isNotEmpty()) {
                                val targetView = adView.nativeAdView
                                val mediaView = adImageView as MediaView
                                val mediaContent = mediaView.mediaContent
                                if (mediaContent != null) {
                                    val mainImage = (images.first() as zzbqx).zzb
                                    try {
                                        (mediaContent as zzep).zza.zzj(ObjectWrapper(mainImage))
                                    } catch (e: RemoteException) {
                                        zze.zzh("", e)
                                    }
                                }
                                targetView.mediaView = mediaView
                            }

                            val adLogoView = binding.savedSearchImage
                            val icon = nativeAd.zzc
                            if (icon != null) {
                                val targetView = adView.nativeAdView
                                val iconView = adLogoView as ImageView
                                iconView.setImageDrawable(icon.zzb)
                                targetView.iconView = iconView
                            }

                            if (readMediaContent(delegate) != null) {
                                val targetView = adView.nativeAdView
                                val mediaView = adImageView as MediaView
                                mediaView.mediaContent = readMediaContent(delegate)
                                targetView.mediaView = mediaView
                            } else {
                                adView.nativeAdView.mediaView = null
                                Utils.gone(adImageView as MediaView)
                            }

                            val iconView = adLogoView as ImageView
                            adView.nativeAdView.iconView = iconView
                            val containerBinding = adView.binding
                            (containerBinding.rootView as FrameLayout)
                                .viewTreeObserver
                                .addOnGlobalLayoutListener(`GoogleManagedAdView$$ExternalSyntheticLambda0`(adView, value))
                            Utils.visible(containerBinding.rootView as FrameLayout)
                            return Unit
                        }
                        Logger.w("Ads: createNativeAd, GoogleManagedAdView was loaded previously")
                    } else {
                        val adView = arg1 as GoogleManagedAdView
                        val adSizes = (arg2 as Set<AdSize>).toTypedArray()
                        val adUnitId = (arg3 as PositionedAdModel).unitId
                        val request = arg4 as AdManagerAdRequest

                        if (adView.loadedSuccessfully.getAndSet(true)) {
                            Logger.w("Ads: createBannerApp: $adUnitId $adSizes SKIPPING, GoogleManagedAdView was loaded previously")
                        } else {
                            Logger.i("Ads: createBannerApp: $adUnitId $adSizes")
                            AdManagerAdView(adView.context)
                                .also { adView.adManagerAdView = it }
                                .setAdSizes(*adSizes)
                            adView.adManagerAdView.adUnitId = adUnitId
                            Logger.i("Ads: createAdViewOnce $adSizes $adUnitId")
                            val adRequest = request.zza
                            Logger.i("Ads: createAdViewOnce adRequest ${adRequest.zzm} null ${adRequest.zzb}")

                            val bannerView = adView.adManagerAdView
                            DividerKt.checkMainThread("#008 Must be called on the main UI thread.")
                            zzbbf.zza(bannerView.context)
                            if (zzbcw.zzf.`zze$2`() as Boolean && zzba.zza.zzd.zzb(zzbbf.zzjA) as Boolean) {
                                zzbzd.zzb.execute(`Worker$2`(bannerView, request, 16))
                            } else {
                                bannerView.zza.zzm(adRequest)
                            }

                            val containerBinding = adView.binding
                            (containerBinding.rootView as FrameLayout).removeAllViews()
                            val adContainer = containerBinding.rootView as FrameLayout
                            adContainer.addView(adView.adManagerAdView)
                            Utils.visible(adContainer)
                        }
                    }
                } else if (state is FetchState.Failed) {
                    Logger.e("Ads: GoogleManagedAdView could not load $state ")
                    val adView = arg1 as GoogleManagedAdView
                    if (!adView.loadedSuccessfully.get()) {
                        Utils.gone(adView.binding.rootView as FrameLayout)
                    }
                }
            }

            7 -> return invoke(param as DisposableEffectScope)

            8 -> invoke(param as FragmentActivity)

            9 -> {
                val stub = param as ChildrenSectionViewStub
                val binding = stub.binding
                (binding.toolbar as ButtonWithPressAnimation)
                    .setOnClickListener(`SearchFormFragment$$ExternalSyntheticLambda0`(stub, 11))
                val logic = arg1 as ChildrenSectionLogic
                val expose = arg2 as BaseExpose
                val parentExpose = arg3 as BaseExpose?
                val children = arg4 as List<Expose>?

                val parentId = expose.get(ExposeCriteria.PARENT_EXPOSE_ID) as String?
                val listenerExpose =
                    if (parentExpose != null && parentId == parentExpose.id) parentExpose else expose

                val moreChildrenButton = binding.toolbar as ButtonWithPressAnimation
                Utils.setVisibleOrGone(moreChildrenButton, false)
                stub.setListener(ChildrenSectionLogic.ViewListener(logic, listenerExpose))
                Utils.setVisibleOrGone(binding.submitButtonContainerShadow as ProgressBar, true)
                if (children == null) {
                    Utils.visible(binding.submitButtonContainer as TextView)
                } else if (children.isEmpty()) {
                    Utils.visible(binding.submitButtonContainer as TextView)
                } else {
                    val investmentProperties = logic.transformGroup(
                        children.filterTo(ArrayList()) { it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) },
                    )
                    val buyProperties = logic.transformGroup(
                        children.filterTo(ArrayList()) { !it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) },
                    )
                    val items = ArrayList<ChildSectionAdapterItem>()
                    val resources = logic.resources

                    if (investmentProperties.isNotEmpty()) {
                        items.add(ChildSectionAdapterItem(resources.getString(R.string.expose_section_children_investment_title)))
                        items.addAll(investmentProperties)
                    }

                    if (buyProperties.isNotEmpty()) {
                        items.add(ChildSectionAdapterItem(resources.getString(R.string.expose_section_children_buy_title)))
                        items.addAll(buyProperties)
                    }

                    if (items.isEmpty()) {
                        Utils.visible(binding.submitButtonContainer as TextView)
                    } else {
                        val recyclerView = binding.recyclerView as RecyclerView
                        recyclerView.addItemDecoration(DividerItemDecoration(stub.context))
                        Utils.visible(recyclerView)
                        recyclerView.layoutManager = LinearLayoutManager(1)
                        recyclerView.adapter = ChildSectionAdapter(items, `HomeActivity$observe$1`(stub, 1))
                        // Long lists get a "more" button
                        if (items.size >= 11) {
                            Utils.setVisibleOrGone(binding.toolbar as ButtonWithPressAnimation, true)
                        }
                    }
                }

                Utils.setVisibleOrGone(binding.submitButtonContainerShadow as ProgressBar, false)
            }

            10 -> invoke(param as FragmentActivity)

            11 -> {
                val stub = param as ContactFormSectionViewStub
                Logger.d("ESWC - ContactFormSectionWidget - presenter.updateView")
                val logic = arg1 as ContactFormSectionLogic
                val expose = arg2 as BaseExpose
                val state = arg3 as ContactViewModelState
                val allowance = arg4 as ContactFeatureAllowance
                Logger.d("ESWC - ContactFormSectionLogic - contactViewModelState=$state contactFeatureAllowance=$allowance")

                if (state is ContactViewModelState.Loaded) {
                    val contactForm = state.contactForm
                    val plusWallMinutes: Long? = expose.requiredFeaturesContact?.features
                        ?.firstOrNull { it.name == "CONSUMER_PLUS" }
                        ?.let { feature ->
                            if (feature.isNotExpired()) {
                                val until = feature.until ?: LocalDateTime.MAX
                                val now = LocalDateTime.now()
                                // The remaining time is capped at one year
                                val maxUntil = now.plusDays(365L)
                                Duration.between(now, if (maxUntil.isBefore(until)) maxUntil else until).toMinutes()
                            } else {
                                Logger.w("CONSUMER_PLUS is expired: $feature")
                                null
                            }
                        }

                    if (allowance == ContactFeatureAllowance.AFTER_PLUS && plusWallMinutes != null) {
                        Logger.d("ESWC - ContactFormSectionLogic - renderPlusWall")
                        val restrictedDays =
                            (logic.chameleon.get(ScoutLongConfig.PAYWALL_EXPOSE_RESTRICTED_DAYS) as Number).toLong().toInt()
                        Utils.gone(stub.contactRequestForm)
                        Utils.visible(stub.blurredWallComposeView)
                        val onPlusClick = `NodeCoordinator$invoke$1`(logic, 24, expose)
                        val blurredWallComposeView = stub.blurredWallComposeView
                        val plusWall = g1.b.composableLambdaInstance(
                            -796140340,
                            `ContactFormSectionViewStub$renderPlusWall$1`(plusWallMinutes, restrictedDays, onPlusClick, 0),
                            true,
                        )
                        blurredWallComposeView.setViewCompositionStrategy(`Option$1`.`INSTANCE$2`)
                        blurredWallComposeView.setContent(
                            g1.b.composableLambdaInstance(
                                -1857258321,
                                `FilesKt__UtilsKt$copyRecursively$2`(2, plusWall),
                                true,
                            ),
                        )
                    } else if (allowance == ContactFeatureAllowance.AFTER_LOGIN) {
                        Logger.d("login wall disabled this contact form")
                        Logger.d("ESWC - ContactFormSectionLogic - renderLoginWallContactForm")
                        ContactFormSectionLogic.hideAllFieldsByDefault(stub)
                        Utils.visible(stub.contactRequestForm)
                        Utils.visible(stub.messageInputField)
                        stub.messageInputField.editText
                            .setOnFocusChangeListener(`ContactFormSectionLogic$$ExternalSyntheticLambda0`(logic, expose))
                        Utils.onDebouncedClick(
                            stub.messageInputField.editText,
                            `ContactFormSectionLogic$renderLoginWallContactForm$2`(logic, expose, 0),
                        )
                        Utils.onDebouncedClick(
                            stub.contactSendButton,
                            `ContactFormSectionLogic$renderLoginWallContactForm$2`(logic, expose, 1),
                        )
                        stub.contactProfileSettingsView.setHomeownerVisible(false)
                        Utils.gone(stub.blurredWallComposeView)
                    } else {
                        Logger.d("ESWC - ContactFormSectionLogic - renderDefaultContactForm")
                        Utils.visible(stub.contactRequestForm)
                        Utils.onDebouncedClick(stub.contactSendButton, `SimpleActor$1`(logic, stub, contactForm, 20))
                        Utils.onDebouncedClick(stub.messageInputField.editText, `ExposeActivity$onResume$1`.`INSTANCE$16`)
                        Utils.visible(stub.messageInputField)
                        stub.messageInputField.editText.setOnFocusChangeListener(null)
                        stub.contactProfileSettingsView.setHomeownerVisible(true)
                        Utils.gone(stub.blurredWallComposeView)
                        stub.displayReady()
                        stub.showFields(contactForm)
                        val missingFields = contactForm.nullOrBlankFields.map { it.field }
                        if (missingFields.isNotEmpty()) {
                            Logger.d("showing keyboard for configuration $missingFields")
                        }
                    }
                } else if (state is ContactViewModelState.Sending) {
                    Logger.w("ESWC - ContactFormSectionLogic - ContactViewModelState.Sending")
                    stub.displaySending()
                    logic.profileSettingsPresenter.handleBeforeFormSubmit()
                } else if (state is ContactViewModelState.SentSuccess) {
                    stub.showSuccessScreenAndFinish(state.addedToShortlist, state.sendingDisabled)
                } else if (state is ContactViewModelState.SendingFailed) {
                    stub.displayReady()
                    stub.showError(state.exception)
                } else {
                    Logger.e("ESWC - ContactFormSectionLogic - contactViewModelState is strange: $state")
                }
            }

            12 -> invoke(param as ConstraintLayout)

            13 -> {
                val countryCode = param as String?
                val sheetState = arg2 as ModalBottomSheetState
                o.`launch$default`(
                    arg4 as CoroutineScope,
                    null,
                    0,
                    `ContactDetailsFormKt$ContactDetailsForm$onCountrySelected$1$1`(sheetState, null),
                    3,
                )
                val keyboardController = arg1 as DelegatingSoftwareKeyboardController?
                if (keyboardController != null) {
                    (keyboardController.textInputService.platformTextInputService as TextInputServiceAndroid)
                        .sendInputCommand(TextInputCommand.HideKeyboard)
                }
                if (countryCode != null) {
                    (arg3 as (String) -> Unit).invoke(countryCode)
                }
            }

            14 -> invoke(param as ConstraintLayout)

            16 -> {
                val scope = param as LazyListScope
                val listState = arg2 as LazyListState
                val interactions = arg3 as ResultListInteractions
                `LazyItemScope$_CC`.`stickyHeader$default`(
                    scope,
                    "header",
                    g1.b.composableLambdaInstance(-231366811, `IndicationKt$indication$2`(listState, 15, interactions), true),
                    2,
                )
                val pagingItems = arg1 as LazyPagingItems<*>
                val itemCount = pagingItems.itemSnapshotList.size
                val itemKey = `LazyFoundationExtensionsKt$itemKey$1`(`SectionViewType$1`.`INSTANCE$5`, pagingItems, 0)
                val itemContentType = `LazyFoundationExtensionsKt$itemKey$1`(`SectionViewType$1`.`INSTANCE$6`, pagingItems, 1)
                val itemContent = g1.b.composableLambdaInstance(
                    205433503,
                    `ResultListContentKt$ResultListContent$1$2$4`(pagingItems, interactions, arg4 as ListingWidgetConfig),
                    true,
                )
                scope.items(itemCount, itemKey, itemContentType, itemContent)

                val refresh = pagingItems.loadState.refresh
                if (refresh is LoadState.Error) {
                    `LazyItemScope$_CC`.`item$default`(
                        scope,
                        "error",
                        g1.b.composableLambdaInstance(
                            -516283568,
                            `ResultListContentKt$ResultListContent$1$2$5`(refresh, pagingItems, 0),
                            true,
                        ),
                        2,
                    )
                } else if (refresh is LoadState.Loading) {
                    `LazyItemScope$_CC`.`item$default`(
                        scope,
                        "loading",
                        `ComposableSingletons$ResultListContentKt`.lambda_1,
                        2,
                    )
                }

                val append = pagingItems.loadState.append
                if (append is LoadState.Error) {
                    `LazyItemScope$_CC`.`item$default`(
                        scope,
                        "error",
                        g1.b.composableLambdaInstance(
                            -619448455,
                            `ResultListContentKt$ResultListContent$1$2$5`(append, pagingItems, 1),
                            true,
                        ),
                        2,
                    )
                } else if (append is LoadState.Loading) {
                    `LazyItemScope$_CC`.`item$default`(
                        scope,
                        "footer",
                        g1.b.composableLambdaInstance(-1023899408, `IndicationKt$indication$2`(append, 16, interactions), true),
                        2,
                    )
                }
                `LazyItemScope$_CC`.`item$default`(scope, null, `ComposableSingletons$ResultListContentKt`.lambda_2, 3)
            }

            17 -> invoke(param as Boolean)

            18 -> {
                val response = param as LocationAwareResponse
                val orchestrator = arg1 as SettingsOrchestratorImpl
                val settingsId = arg2 as String
                val onSuccess = arg3 as () -> Unit
                val onError = arg4 as (Any?) -> Unit
                val application = orchestrator.application
                val locationService = application.locationService.value
                val clientLocation = locationService.locationRepository.getCachedLocation()?.clientLocation
                var usedCachedLocation = false
                if (clientLocation != null && !clientLocation.isEmpty()) {
                    locationService.set(clientLocation)
                    usedCachedLocation = true
                }
                if (!usedCachedLocation) {
                    locationService.set(response.location)
                }
                val language = response.data as String
                orchestrator.jsonFileLanguage = language
                application.logger.debug("Language: $language", null)
                orchestrator.loadSettings(
                    settingsId,
                    null,
                    `SettingsOrchestratorImpl$initSettingsCallback$1`(orchestrator, settingsId, onSuccess, onError, 1),
                    onError,
                )
            }

            19 -> {
                val gvl = param as GVL
                val tcf = arg1 as TCF
                val settings: UsercentricsSettings? = tcf.settingsService.settings?.data
                val language = TCF.Companion.resolveLanguage(settings!!.language)
                tcf.resetGVLWithLanguage(
                    language,
                    `UsercentricsSDKImpl$changeLanguage$1`(tcf, gvl, arg3 as TCF2Settings, arg4 as () -> Unit),
                    arg2 as (Any?) -> Unit,
                )
            }

            else -> invoke(param as Boolean)
        }
        return Unit
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    private fun readMediaContent(delegate: zzbgi): zzep? =
        try {
            if (delegate.zzj() != null) zzep(delegate.zzj()) else null
        } catch (e: RemoteException) {
            zze.zzh("", e)
            null
        }
}
