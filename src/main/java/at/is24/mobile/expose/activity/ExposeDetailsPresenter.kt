/*
 * Connects an expose details screen to ExposeDetailsUseCase. bind wraps the view and the launch
 * options (first start, gallery index, open contact, make favourite) in a UseCaseListener and
 * installs it as the use case's listener. release undoes that: it swaps view callbacks for empty
 * ones, installs a no-op listener and disposes subscriptions. The listener shows a preview image
 * while loading. On load it fills the footer, gallery, menu and sections, then tracks the first
 * view. On error it shows snackbars and may retry when the network returns.
 */
package at.is24.mobile.expose.activity

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import at.is24.android.R
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.reporting.createWithCustomLabel
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.expose.ExposeHolder
import at.is24.mobile.expose.header.MenuView
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.appendExposeParametersToEvent
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.gallery.ExposeRecyclingGalleryView
import at.is24.mobile.log.Logger
import at.is24.mobile.mvp.State
import at.is24.mobile.nav.Navigator
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.ui.dialog.RateMeDialogPresenter
import com.google.android.material.snackbar.Snackbar
import com.valmelix.chameleon.Chameleon
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asObservable

internal class ExposeDetailsPresenter(
    private val useCase: ExposeDetailsUseCase,
    private val connectivityObserver: ConnectivityObserver,
    private val navigator: Navigator,
    private val contactNavigation: ContactNavigation,
    private val exposeReferrer: ExposeReferrer,
    private val exposeReporter: ExposeReporter,
    private val exposeService: ExposeService,
    private val chameleon: Chameleon,
    private val rateMeDialogPresenter: RateMeDialogPresenter,
    private val supportFragmentManager: FragmentManager
) {

    /**
     * Replaced on every bind, so release only reaches the listener from the latest bind.
     */
    private lateinit var useCaseListener: UseCaseListener

    private val disposables = CompositeDisposable()

    /** Listens to the use case for one screen start; release undoes it. */
    fun bind(
        view: ExposeView,
        isFirstStart: Boolean,
        galleryPositionIndex: Int,
        openContact: Boolean,
        makeFavorite: Boolean
    ) {
        // A new listener per bind, so its hasLoadedSections flag and connectivity subscriptions
        // start fresh for each screen start.
        useCaseListener = UseCaseListener(
            view, navigator, isFirstStart, connectivityObserver, useCase, exposeReporter, exposeReferrer,
            exposeService, galleryPositionIndex, contactNavigation, openContact, makeFavorite
        )
        useCase.listener = useCaseListener
    }

    /**
     * Requires bind first, otherwise the lateinit access throws. Listeners are swapped for no-ops
     * so late callbacks find nothing to act on after release.
     */
    fun release() {
        // release assumes the bound view is a ManagedExposeSectionView; any other ExposeView would
        // make this cast throw.
        val view = useCaseListener.view as ManagedExposeSectionView

        // Detach all view listeners
        view.snackbarView.retryListener = {}
        view.gallery.setGalleryClickListener { }
        view.displayProxy.listener = null

        val toolbarAndroidView = view.exposeDetailsToolbarAndroidView
        // The toolbar reference may already be empty, in which case there is no navigation
        // listener to replace.
        toolbarAndroidView.toolbarRef.get()?.setNavigationOnClickListener { }
        // Removal matches by instance, so the same onOffsetChangedListener object that was added
        // must be passed here.
        toolbarAndroidView.binding.exposeDetailAppBarLayout
            .removeOnOffsetChangedListener(toolbarAndroidView.onOffsetChangedListener)

        view.menuView.listener = MenuView.Listener.NO_OP
        // clear rather than dispose, so the menu presenter's composite still accepts subscriptions
        // if it is bound again.
        view.menuPresenter.disposables.clear()
        view.footerPresenter.unbind(view.footerView)
        // Stops a pending wait for connectivity from calling useCase.retry after the screen is
        // gone.
        useCaseListener.connectivityDisposable.clear()

        // A load that finishes after release then reaches this no-op listener instead of touching
        // released views.
        useCase.listener = object : State.Listener<ExposeHolder> {
            override fun onLoading(exposeHolder: ExposeHolder) {}
            override fun onLoaded(exposeHolder: ExposeHolder) {}
            override fun onError(exception: Throwable) {}
        }
        // Null-safe because no load may be running; disposing stops one that still is.
        useCase.disposable?.dispose()
        // dispose, not clear: anything later added to this composite is disposed at once, so the
        // presenter is meant to be released once.
        disposables.dispose()
    }

    /**
     * Receives use case state changes for one bound view and turns them into view updates,
     * reporting and navigation.
     */
    private class UseCaseListener constructor(
        val view: ExposeView,
        private val navigator: Navigator,
        private val isFirstStart: Boolean,
        private val connectivityObserver: ConnectivityObserver,
        private val useCase: ExposeDetailsUseCase,
        private val reporter: ExposeReporter,
        private val exposeReferrer: ExposeReferrer,
        private val exposeService: ExposeService,
        private val galleryPositionIndex: Int,
        private val contactNavigation: ContactNavigation,
        private val openContact: Boolean,
        private val makeFavorite: Boolean
    ) : State.Listener<ExposeHolder> {

        /**
         * Limits section initialisation and the content-ready signal to the first onLoaded of this
         * listener.
         */
        private var hasLoadedSections = false
        /**
         * Holds only the wait-for-network subscription from onError; it clears itself after one
         * retry, and release clears it too.
         */
        val connectivityDisposable = CompositeDisposable()

        override fun onLoading(exposeHolder: ExposeHolder) {
            // Only on first start; e.g. galleryPositionIndex 2 with five sorted pictures previews
            // the third one, while with two pictures getOrNull gives null and nothing is shown.
            if (isFirstStart) {
                exposeHolder.getExpose()?.let { expose ->
                    val pictures: List<MediaAttachment> = expose.pictures.sorted1024Pictures()
                    pictures.getOrNull(galleryPositionIndex)?.let {
                        (view as ManagedExposeSectionView).displayPreviewImage(it, false)
                    }
                }
            }
        }

        /**
         * Can run more than once per listener, so one-time steps are guarded by flags.
         */
        override fun onLoaded(exposeHolder: ExposeHolder) {
            val expose = exposeHolder.getExpose()
            val v = view as ManagedExposeSectionView
            expose?.let { notNullExpose ->

                v.footerPresenter.bind(v.footerView, notNullExpose, ContactTrigger.EXPOSE)

                // Editorial properties skip the gallery and show only their first picture as the
                // preview, resetting its transition name.
                if (notNullExpose.isEditorialProperty) {
                    notNullExpose.pictures.firstOrNull()?.let { firstPicture ->
                        v.displayPreviewImage(attachment = firstPicture, shouldResetTransitionName = true)
                    }
                } else {
                    val sortedPictureList = notNullExpose.pictures.sorted1024Pictures()

                    val imageLoader = v.imageLoader
                    // Stops a pending preview load before the gallery takes over the image area.
                    imageLoader.cancelLoading(v.imagePreview)

                    val gallery = v.gallery
                    // Kept invisible until the adapter invokes the callback passed to it below.
                    gallery.visibility = View.INVISIBLE
                    // The adapter is created once per gallery, so later loads reuse it and the
                    // diff compares against the URLs it already shows.
                    if (!gallery.initialized) {
                        gallery.adapter = ExposeRecyclingGalleryView.ExposeRecyclingGalleryViewAdapter(
                            gallery,
                            imageLoader
                        ) { v.gallery.visibility = View.VISIBLE }
                        gallery.initialized = true
                    }

                    val pictureUrls = sortedPictureList.map { it.url }
                    val imageUrls = if (pictureUrls.isEmpty()) listOfNotNull<String>(null) else pictureUrls
                    val adapter = gallery.adapter as ExposeRecyclingGalleryView.ExposeRecyclingGalleryViewAdapter
                    // The diff is computed from the adapter's old list before it is replaced; the
                    // new list is assigned before dispatch, so notified positions match the data
                    // the adapter now returns.
                    val diffResult = DiffUtil.calculateDiff(
                        ExposeRecyclingGalleryView.UrlStringDiffUtilCallback(adapter.imageUrls, imageUrls)
                    )
                    adapter.imageUrls = imageUrls
                    diffResult.dispatchUpdatesTo(adapter)

                    // Index 0 is the default position and out-of-range values are ignored; e.g.
                    // index 3 with three URLs is not applied.
                    if (galleryPositionIndex > 0 && galleryPositionIndex < imageUrls.size) {
                        gallery.setGalleryItemPosition(galleryPositionIndex)
                    }
                    gallery.setGalleryClickListener { position ->
                        navigator.toExposeImageViewerActivity(notNullExpose, position)
                    }
                }
            }
            // Bound on every load, also when the holder has no expose.
            v.menuPresenter.bind(v.menuView, v.snackbarView, exposeHolder)

            if (!hasLoadedSections) {
                exposeHolder.getExpose()?.let { sectionExpose ->
                    v.sectionsViewModel.initExpose(sectionExpose)

                    // Without a shared element transition the content is ready at once,
                    // otherwise only after the enter animation has finished
                    val displayProxy = v.displayProxy
                    val transitionResources = displayProxy.transitionResources
                    // Without a shared-element title image the content is signalled ready here at
                    // once; with one, only if the enter animation already finished, otherwise no
                    // signal is sent from this method.
                    if (transitionResources.titleImage == null || transitionResources.titleImageTransitionName == null) {
                        displayProxy.listener?.onContentReady()
                    } else if (displayProxy.animationFinished.get()) {
                        displayProxy.listener?.onContentReady()
                    }
                }
                hasLoadedSections = true
            }

            // On first start the view event is built: a label from the real-estate type and
            // referrer, then ad targeting parameters, the referrer parameter and expose
            // parameters, and finally it is sent.
            if (isFirstStart && exposeHolder.getExpose() != null) {
                val expose = exposeHolder.getExpose()!!
                val reportingParameterName = exposeReferrer.reportingParameterName
                val event = BaseExposeReportingData.EXPOSE_VIEW
                    .createWithCustomLabel(expose.realEstateType, reportingParameterName)
                reporter.exposeAdTargetingConverter.createAdTargetingParams(expose).forEach { (parameter, value) ->
                    event.addParam(parameter, value)
                }
                // The event returned by addParam is the one that is extended and tracked.
                val exposeViewEvent = event.addParam(ReportingParameter("ga_cd_cxp_referrer"), reportingParameterName)
                appendExposeParametersToEvent(exposeViewEvent, expose)
                reporter.reporting.trackEvent(exposeViewEvent)
            }

            exposeHolder.getExpose()?.let { expose ->
                if (openContact) {
                    contactNavigation.navigateToContactForm(expose, exposeReferrer, ContactTrigger.EXPOSE)
                }
                // Checks first so an expose that is already a favourite is not added again.
                if (makeFavorite && !exposeService.isFavorite(expose.id)) {
                    exposeService.makeFavorite(expose.id, ReportingPageSourceType.EXPOSE)
                }
            }
        }

        override fun onError(exception: Throwable) {
            // A not-found error shows a permanent unavailable message and returns without logging
            // or offering a retry.
            val isNotFound = exception is ApiException && exception.reason == ApiException.Reason.NOT_FOUND
            if (isNotFound) {
                Snackbar.make(
                    (view as ManagedExposeSectionView).sectionsComposeView,
                    R.string.expose_details_unavailable,
                    Snackbar.LENGTH_INDEFINITE
                ).show()
                return
            } else {
                Logger.e(exception, "Could not load ExposeHolder")
                // Waits for the first valid network status, retries once, then clears the
                // subscription; stream errors are swallowed.
                if (exception is ApiException && exception.reason == ApiException.Reason.NO_CONNECTION) {
                    // Retry loading once the connection is back
                    connectivityDisposable.add(
                        connectivityObserver.networkStatus
                            .filter { it.isValid() }
                            .asObservable()
                            .subscribeBy(
                                onError = {},
                                onNext = {
                                    useCase.retry()
                                    connectivityDisposable.clear()
                                }
                            )
                    )
                }
                // Shown for every error except not-found, also while a connectivity retry is
                // pending.
                val snackbarView = (view as ManagedExposeSectionView).snackbarView
                snackbarView.rootRef.get()?.let { rootView ->
                    val snackbar = Snackbar.make(rootView, R.string.expose_loading_failed, Snackbar.LENGTH_INDEFINITE)
                    // retryListener is read when the action is clicked, so after release the empty
                    // listener runs instead.
                    snackbar.setAction(R.string.retry) { snackbarView.retryListener() }
                    snackbarView.retrySnackbar = snackbar
                    snackbar.show()
                }
            }
        }
    }
}
