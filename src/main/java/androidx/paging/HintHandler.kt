/*
 * Holds one untyped state object, chosen by whichever constructor built the instance, and exposes
 * many unrelated operations that each cast that object to the type they expect. A method called on
 * an instance built by a non-matching constructor fails with a ClassCastException. The operations
 * cover several areas: reading values from a Parcel restored from Base64 text, looking up the hint
 * flow for a load type, and forwarding menu, hover, profile-installer and accessibility callbacks
 * to the object in state. The rest show and hide the soft keyboard, read and write SearchQuery
 * entries as a property delegate, and send reporting events.
 */
package androidx.paging

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import androidx.core.graphics.TypefaceCompatBaseImpl
import androidx.core.view.ContentInfoCompat
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.viewpager2.widget.ViewPager2

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.contact.`ContactFormFragment$$ExternalSyntheticLambda0`
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.offer.reporting.OfferReportingData
import at.is24.mobile.reporting.ReportingService

import com.adcolony.sdk.d
import com.adcolony.sdk.j
import com.adcolony.sdk.m0
import com.adcolony.sdk.p
import com.adcolony.sdk.s0

import java.util.Collections
import java.util.HashSet

import kotlin.reflect.KProperty

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.internal.http.HttpMethod

/**
 * Many callback interfaces are implemented at once, but each callback works only if state holds
 * the object it casts to, such as an ActionMenuPresenter, a CascadingMenuPopup or a
 * ToolbarActionBar.
 */
open class HintHandler :
    MenuBuilder.Callback,
    MenuItemHoverListener,
    MenuPresenter.Callback,
    AppCompatTextView.SuperCaller,
    ActionMenuView.OnMenuItemClickListener,
    TypefaceCompatBaseImpl.StyleExtractor<Any>,
    ProfileInstaller.DiagnosticsCallback,
    AccessibilityViewCommand {

    /**
     * With replay 1 and DROP_OLDEST, emitting never suspends: the newest hint replaces the
     * buffered one, and a new collector first receives the latest hint.
     */
    class HintFlow {
        @JvmField
        val _flow =
            MutableSharedFlow<ViewportHint>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        @JvmField
        var value: ViewportHint? = null
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: HintHandler? = null
    }

    /**
     * This is set only by the constructors, and its runtime type decides which methods can be used
     * on this instance.
     */
    @JvmField
    var state: Any? = null

    constructor(state: Any?) {
        this.state = state
    }

    constructor(reporting: Reporting) {
        state = reporting
    }

    // The kind selects which state object is created
    constructor(kind: Int) {
        // Kind 28 leaves state null. Any kind not listed stores s0(this), which is the shape
        // hintFor casts to.
        when (kind) {
            1 -> state = HashSet<Any?>()
            // The vector starts with 16 empty slots.
            8 -> state = MutableVector(arrayOfNulls<LazyLayoutBeyondBoundsInfo.Interval>(16))
            11 -> state = if (Build.VERSION.SDK_INT >= 28) j.f(1) else j.f(0)
            16 -> {
                // The insets builder is picked by API level, so API 29 gets BuilderImpl29 and API
                // 28 or lower gets BuilderImpl20.
                val sdk = Build.VERSION.SDK_INT
                state = if (sdk >= 30) {
                    WindowInsetsCompat.BuilderImpl30()
                } else if (sdk >= 29) {
                    WindowInsetsCompat.BuilderImpl29()
                } else {
                    WindowInsetsCompat.BuilderImpl20()
                }
            }
            25 -> state = p.createAsync(Looper.getMainLooper())
            28 -> {}
            else -> state = s0(this)
        }
    }

    constructor(view: View?, kind: Int) {
        // Kind 23 needs a non-null view, because the !! throws otherwise, and stores its overlay.
        // Any other kind stores the view itself, which may be null, as hide and show allow.
        state = if (kind != 23) view else view!!.overlay
    }

    constructor(view: TextView?) {
        if (view == null) {
            throw NullPointerException("textView cannot be null")
        }
        state = EmojiTextViewHelper.SkippingHelper19(view)
    }

    constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) {
        state = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoCompat.InputContentInfoCompatApi25Impl(uri, description, uri1)
        } else {
            m0(uri, description, uri1, 10, 0)
        }
    }

    // Restores a parcel from its Base64 form
    constructor(s: String) {
        val parcel: Parcel = Parcel.obtain()
        state = parcel
        // Base64.decode throws IllegalArgumentException on malformed text, so the parcel is
        // already in state but stays empty.
        val bytes = Base64.decode(s, Base64.DEFAULT)
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the data, so without this rewind every read
        // would find nothing left.
        parcel.setDataPosition(0)
    }

    constructor(dispatcher: KeyEventDispatcher?) {
        state = dispatcher
    }

    constructor(criteria: SearchCriteria) {
        state = criteria
    }

    constructor(data: ClipData?, i: Int) {
        // API 31 and above get the platform-backed builder; older levels use the compat
        // implementation with the same arguments.
        state = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.BuilderCompat31Impl(data, i)
        } else {
            ContentInfoCompat.CompatImpl(data, i)
        }
    }

    constructor(compat: WindowInsetsCompat?) {
        // The same API-level choice as the kind 16 constructor applies here, but each builder
        // starts from a copy of the given insets.
        val sdk = Build.VERSION.SDK_INT
        state = if (sdk >= 30) {
            WindowInsetsCompat.BuilderImpl30(compat)
        } else if (sdk >= 29) {
            WindowInsetsCompat.BuilderImpl29(compat)
        } else {
            WindowInsetsCompat.BuilderImpl20(compat)
        }
    }

    /**
     * This counts the bytes left between the read position and the end. For example, a 12-byte
     * parcel after one decodeFloat has 8 left.
     */
    fun dataAvailable(): Int {
        return (state as Parcel).dataAvail()
    }

    fun decodeFloat(): Float {
        return (state as Parcel).readFloat()
    }

    fun decodeTextUnit(): TextUnit {
        // One type byte is read first: 1 means Sp, 2 means Em, and any other value means
        // Unspecified. For Unspecified no float is read, so the next read starts right after the
        // byte. For example, byte 1 followed by float 14.0 gives 14.sp and uses 5 bytes.
        val type = when ((state as Parcel).readByte().toInt()) {
            1 -> TextUnitType.Sp
            2 -> TextUnitType.Em
            else -> TextUnitType.Unspecified
        }
        if (type == TextUnitType.Unspecified) {
            return TextUnit.Unspecified
        }
        return TextUnit(decodeFloat(), type)
    }

    fun getRegisteredVersions(): Set<Any?> {
        val versions = state as Set<*>
        // The lock covers only building the wrapper. The returned view reads the live set, so
        // later reads are not made under this lock.
        synchronized(versions) {
            return Collections.unmodifiableSet(versions)
        }
    }

    /**
     * As a delegate, reading the property returns the SearchQuery entry keyed by the criteria
     * passed at construction.
     */
    operator fun getValue(thisRef: SearchQuery, property: KProperty<*>): Any? {
        return thisRef.get(state as SearchCriteria)
    }

    /**
     * A value that is not a FontFileResourceEntry throws a ClassCastException here, and the same
     * holds for isItalic.
     */
    final override fun getWeight(o: Any): Int {
        return (o as FontFileResourceEntry).mWeight
    }

    open fun hide() {
        // A null state makes this a no-op. Otherwise the keyboard is hidden for the view's window,
        // with flags 0.
        val view = state as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hintFor(loadType: LoadType): MutableSharedFlow<ViewportHint> {
        return when (loadType) {
            // PREPEND uses the flow held in field a_4 and APPEND the one in field b. Any other
            // load type, including REFRESH, throws.
            LoadType.PREPEND -> ((state as s0).a_4 as HintFlow)._flow
            LoadType.APPEND -> ((state as s0).b as HintFlow)._flow
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    final override fun isItalic(o: Any): Boolean {
        return (o as FontFileResourceEntry).mItalic
    }

    final override fun onCloseMenu(builder: MenuBuilder?, z: Boolean) {
        // Closing a sub-menu first closes its root menu with false; the presenter's callback, if
        // one is set, is then told about the closed menu.
        if (builder is SubMenuBuilder) {
            builder.rootMenu.close(false)
        }
        val callback = (state as ActionMenuPresenter).mCallback
        if (callback != null) {
            callback.onCloseMenu(builder, z)
        }
    }

    final override fun onDiagnosticReceived() {
        // The diagnostic is passed straight to the shared HttpMethod.LOG_DIAGNOSTICS callback.
        HttpMethod.LOG_DIAGNOSTICS.onDiagnosticReceived()
    }

    final override fun onItemHoverEnter(builder: MenuBuilder?, impl: MenuItemImpl?) {
        val popup = state as CascadingMenuPopup
        // Passing a null token removes pending hover work for every menu, so only the latest hover
        // can open a submenu.
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null)
        val size = popup.mShowingMenus.size
        var index = -1
        for (i in 0 until size) {
            if (builder === (popup.mShowingMenus[i] as CascadingMenuInfo).menu) {
                index = i
                break
            }
        }
        // A menu that is not among the showing menus gets no delayed action.
        if (index == -1) {
            return
        }
        val next = index + 1
        // This is the menu stacked just after the hovered one, or null when the hovered menu is
        // the last one shown.
        val nextInfo = if (next < popup.mShowingMenus.size) {
            popup.mShowingMenus[next] as CascadingMenuInfo
        } else {
            null
        }
        val runnable = d.r(this, nextInfo, impl, builder, 1)
        // The runnable is posted with the builder as its token and runs 200 ms later, unless
        // onItemHoverExit for the same builder removes it first.
        popup.mSubMenuHoverHandler.postAtTime(runnable, builder, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Only work posted with this builder as token is cancelled, so pending hovers of other menus
     * survive.
     */
    final override fun onItemHoverExit(builder: MenuBuilder?, item: MenuItem?) {
        (state as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(builder)
    }

    final override fun onMenuItemSelected(builder: MenuBuilder?, item: MenuItem?): Boolean {
        // Returning false leaves the selection unhandled by this callback.
        return false
    }

    final override fun onMenuModeChange(builder: MenuBuilder?) {
        val actionBar = state as ToolbarActionBar
        val menuView: ActionMenuView? = actionBar.mDecorToolbar.mToolbar.mMenuView
        val overflowShowing = if (menuView != null) {
            val presenter = menuView.mPresenter
            presenter != null && presenter.isOverflowMenuShowing
        } else {
            false
        }
        // An open overflow menu is reported as a closed panel. Otherwise the menu is reported as
        // opened only when onPreparePanel returns true.
        if (overflowShowing) {
            actionBar.mWindowCallback.onPanelClosed(108, builder)
        } else if (actionBar.mWindowCallback.onPreparePanel(0, null, builder)) {
            actionBar.mWindowCallback.onMenuOpened(108, builder)
        }
    }

    final override fun onOpenSubMenu(builder: MenuBuilder?): Boolean {
        val presenter = state as ActionMenuPresenter
        // The presenter's own root menu is not treated as a sub-menu. Any other builder must be a
        // SubMenuBuilder, or the cast throws.
        if (builder === presenter.mMenu) {
            return false
        }
        (builder as SubMenuBuilder).mItem
        val callback = presenter.mCallback
        return if (callback != null) callback.onOpenSubMenu(builder) else false
    }

    final override fun onResultReceived(i: Int, o: Any?) {
        // The result is logged through the shared diagnostics callback first, then stored as the
        // receiver's result code.
        HttpMethod.LOG_DIAGNOSTICS.onResultReceived(i, o)
        (state as ProfileInstallReceiver).setResultCode(i)
    }

    // Moves the pager one page back
    final override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = state as ViewPager2.PageAwareAccessibilityProvider
        // For example, a current item of 3 targets page 2. When user input is disabled nothing
        // changes, yet true is still returned.
        val item = pager.currentItem - 1
        val owner = provider.`this$0`
        if (owner.mUserInputEnabled) {
            owner.setCurrentItemInternal(item, true)
        }
        return true
    }

    /**
     * Both baseline setters are empty, so calls through this caller have no effect.
     */
    override fun setFirstBaselineToTopHeight(i: Int) {}

    override fun setLastBaselineToBottomHeight(i: Int) {}

    /**
     * As a delegate, assigning the property stores the value under the criteria key, which pairs
     * with getValue.
     */
    operator fun setValue(query: SearchQuery, property: KProperty<*>, o: Any?) {
        query.put(state as SearchCriteria, o)
    }

    open fun show() {
        val target = state as View? ?: return
        // A view that is neither in edit mode nor a text editor hands off to whatever already has
        // focus in its window. Otherwise the view asks for focus itself and becomes the target.
        var view: View? = if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
            target.rootView.findFocus()
        } else {
            target.requestFocus()
            target
        }
        if (view == null) {
            // If nothing is focused, the root content view is used instead.
            view = target.rootView.findViewById(android.R.id.content)
        }
        // The posted action runs only for a view whose window currently has focus; otherwise
        // nothing is posted.
        if (view != null && view.hasWindowFocus()) {
            view.post(`ContactFormFragment$$ExternalSyntheticLambda0`(view, 1))
        }
    }

    fun track(data: OfferReportingData) {
        // The event is built from the offer data, and state must be a ReportingService, such as
        // the object passed to the Reporting constructor.
        val event = ReportingEvent.createFor(data)
        (state as ReportingService).trackEvent(event)
    }
}
