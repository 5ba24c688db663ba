package at.is24.mobile.start

import android.app.Activity
import android.app.LocaleManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import android.view.WindowManagerGlobal
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.AdapterView
import android.widget.EditText
import androidx.activity.ComponentActivity
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.inject.ApiHostInterceptor
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubserver.ListingServer
import java.time.Duration

/**
 * The start command (see README): starts the app as a device would, from the manifest's launcher
 * intent (or, with -Dstart.link, from the activity that the manifest lets open that link), against
 * the listing stand-in, and prints what the screen shows: the texts of the visible views and of the
 * Compose semantics tree. -Dstart.screen=<target> adds the "openscreen" extra (a push's screen target,
 * such as savedtabs or more) to the intent, -Dstart.nextscreen=<id> its "nextscreen_id" (the screen after a login
 * push's sign-in). -Dstart.tap="A|B" taps those texts in turn, printing the
 * screen after each (a text below a list's visible part is scrolled to first); a step "Label=value" types the
 * value into the text field that shows that label, "scroll:N" scrolls the screen's list to its item N, and a step
 * "<back>" presses Back.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
class StartApp {

  @Test
  fun start() {
    assumeTrue("run with -Dstart", System.getProperty("start") != null)
    // The open screens, the latest last.
    val shown = mutableListOf(launch(System.getProperty("start.link"), System.getProperty("start.screen")) ?: return)
    // A deep link can open a screen of its own (an activity of the navigation graph): that one is shown.
    follow(shown.last())?.let { shown += it }
    printScreen(shown.last())
    System.getProperty("start.tap")?.split('|')?.forEach { text ->
      val activity = shown.last()
      val field = text.split('=', limit = 2)
      val done = when {
        text == "<back>" -> true.also { back(activity) }
        text.startsWith("scroll:") -> scrollTo(activity, text.removePrefix("scroll:").toInt())
        field.size == 2 -> scrollToShow(activity, field[0]).let { type(activity, field[0], field[1]) }
        else -> scrollToShow(activity, text).let { windows(activity).any { tap(it, text) } }
      }
      println("-- \"$text\": " + if (done) "done" else "not found")
      settle()
      follow(activity)?.let { shown += it }
      // A screen that closes shows the one beneath it, which gets its result where it asked for one.
      shown.filter { it.isFinishing }.forEach { if (shown.size > 1) { shown -= it; returnResult(it, shown.last()) } }
      printScreen(shown.last())
    }
  }

  companion object {
    /** The listing stand-in that the app is pointed at. */
    var server: ListingServer? = null
      private set

    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() {
      if (System.getProperty("start") != null) startListingServer()
    }

    @AfterClass @JvmStatic fun stopServer() = stopListingServer()

    /** Starts the listing stand-in and points the app's API host at it (for the launcher tests too). */
    fun startListingServer() {
      server = ListingServer(ListingServer.load()).also {
        System.setProperty(ApiHostInterceptor.PROPERTY, it.start())
      }
    }

    fun stopListingServer() {
      closeDatabase()
      server?.stop()
      server = null
      System.clearProperty(ApiHostInterceptor.PROPERTY)
    }

    /** Starts the activity that the manifest resolves for the launcher intent or the link. */
    fun launch(link: String?, screen: String? = null): Activity? {
      val context = ApplicationProvider.getApplicationContext<android.content.Context>()
      val intent = if (link == null) {
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
      } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
      }.setPackage(context.packageName)
      if (screen != null) intent.putExtra("openscreen", screen)
      System.getProperty("start.nextscreen")?.let { intent.putExtra("nextscreen_id", it) }
      val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
      if (info == null) {
        println("No activity in the manifest answers $intent")
        return null
      }
      // The app skips its own start under Robolectric (RequesterApplication.onCreate); its Dagger step runs here.
      // Each test gets a new Application in the same VM; the app's once-per-process database flags start clear.
      at.is24.mobile.persistence.isInstantiated.set(false)
      at.is24.mobile.persistence.LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
      closeDatabase()
      // Firebase sessions' messenger has no bound service under Robolectric: its NPE on a Firebase
      // thread would end the test VM, so it is printed instead.
      Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
      // As on a device: the app builds its sign-in client (the OIDC stand-in) instead of the no-op
      // client that it picks for Robolectric's build fingerprint.
      ShadowBuild.setFingerprint("generic/sdk_phone64/emu64a:15/AE3A.240806.005/12228598:user/release-keys")
      // Animations off, as on a test device: an endless one (a progress spinner) never lets the main looper idle.
      android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
      (context as? RequesterApplication)?.run {
        val firstLaunch = androidInjector == null
        onCreateDaggerApplication()
        // As the app's start does off Robolectric: the saved listings' states (favourites, last seen) load,
        // the consent SDK starts (privacy settings need it), and the application callbacks start, once.
        kotlinx.coroutines.runBlocking { exposeService.initExposeService() }
        consentController.prepareAppAsync(this)
        if (firstLaunch) appDelegate.onApplicationStarted(this)
      }
      // As on a phone, a dialer takes tel: links (the listing's call buttons show only where calling is possible).
      val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
      shadowOf(context.packageManager).addActivityIfNotPresent(dialer)
      shadowOf(context.packageManager).addIntentFilterForActivity(
        dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") },
      )
      useCurrentFrames()
      @Suppress("UNCHECKED_CAST")
      val type = Class.forName(info.name) as Class<Activity>
      val activity = Robolectric.buildActivity(type, intent.setClassName(info.packageName, info.name)).setup().get()
      settle()
      return activity
    }

    /**
     * Prints the activities that the given one started since the last call (Robolectric hands the
     * latest first) and starts the latest (the top of a started back stack); the introduction that a first start opens, and a library's
     * activity, are only printed. The process restarter, which would end the test VM, is replaced by its restart.
     */
    fun follow(activity: Activity): Activity? {
      val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
      started.forEach { println("-- started $it") }
      if (started.any { it.component?.className == ProcessPhoenix::class.java.name }) return restart()
      val next = started.firstOrNull { it.component?.className?.startsWith("at.is24.") == true && it.component?.className != IntroductionActivity::class.java.name }
        ?: return null
      @Suppress("UNCHECKED_CAST")
      val type = Class.forName(next.component!!.className) as Class<Activity>
      // As on a device, a screen started for a result knows its caller.
      val forResult = generateSequence { shadowOf(activity).nextStartedActivityForResult }.any { it.intent === next && it.requestCode >= 0 }
      return Robolectric.buildActivity(type, next).setup().get().also { if (forResult) shadowOf(it).setCallingActivity(activity.componentName); settle() }
    }

    /** As the system does: a closed screen started for a result hands its result to its caller. */
    fun returnResult(closed: Activity, caller: Activity) {
      if (closed.callingActivity == null) return
      shadowOf(caller).receiveResult(closed.intent, shadowOf(closed).resultCode, shadowOf(closed).resultIntent)
      settle()
    }

    /**
     * The restart as on a device: the system starts a new process in the languages that the app chose for
     * itself (LocaleManager, which Robolectric only stores), with a new object graph, from the launcher intent.
     */
    private fun restart(): Activity? {
      val app = ApplicationProvider.getApplicationContext<RequesterApplication>()
      val locales = app.getSystemService(LocaleManager::class.java).applicationLocales
      if (!locales.isEmpty) RuntimeEnvironment.setQualifiers("+" + locales[0].language)
      app.androidInjector = null
      return launch(null)
    }

    /**
     * Compose's main-thread dispatcher keeps the Choreographer of the first test in this VM, whose
     * frames stop once Robolectric resets it: each window's recomposer runs on the main looper and
     * the frames of the current Choreographer instead, as on a device.
     */
    @OptIn(InternalComposeUiApi::class)
    fun useCurrentFrames() = WindowRecomposerPolicy.setFactory { view ->
      view.createLifecycleAwareWindowRecomposer(Dispatchers.Main + ChoreographerFrameClock(Choreographer.getInstance()))
    }

    private class ChoreographerFrameClock(private val choreographer: Choreographer) : MonotonicFrameClock {
      override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val callback = Choreographer.FrameCallback { continuation.resumeWith(runCatching { onFrame(it) }) }
        choreographer.postFrameCallback(callback)
        continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
      }
    }

    /** Closes the launched app's database, which the persistence keeps in a static field across applications. */
    fun closeDatabase() {
      at.is24.mobile.persistence.ScoutPersistence.db?.close()
    }

    /**
     * Lets posted work, frames and background calls to the stand-in run for about two seconds.
     * Compose measures and lays out in its draw pass, which Robolectric's windows skip: each
     * Compose root of each window is laid out after every step, as a drawn frame would. State
     * written on other threads is applied each step too (Compose's process-wide apply loop stays
     * bound to the first test's main-thread dispatcher).
     */
    fun settle() = repeat(20) {
      Thread.sleep(50)
      Snapshot.sendApplyNotifications()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
      else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    fun printScreen(activity: Activity) {
      println("== ${activity.javaClass.name}")
      windows(activity).forEach { print(it, "") }
      ShadowToast.getLatestToast()?.let { if (shownToasts.add(it)) println("[toast] ${ShadowToast.getTextOfLatestToast()}") }
    }

    /** The toasts already printed. */
    private val shownToasts = mutableSetOf<android.widget.Toast>()

    /** The activity's open dialogs and popups (topmost first), then its own window. */
    fun windows(activity: Activity): List<View> =
      WindowInspector.getGlobalWindowViews().filter { it !== activity.window.decorView && it.isShown && owner(it.context) === activity }
        .reversed() + activity.window.decorView

    private fun owner(context: android.content.Context?): android.content.Context? =
      if (context is Activity || context !is ContextWrapper) context else owner(context.baseContext)

    private fun print(view: View, indent: String) {
      // A web page shows by its address, also while it loads (Robolectric loads none).
      if (view is android.webkit.WebView && view.url != null && (view.parent as? View)?.isShown != false) println("$indent[web page] ${view.url}")
      if (!view.isShown) return
      // A switch or check box shows its state: [x] on, [ ] off.
      val state = (view as? android.widget.CompoundButton)?.let { if (it.isChecked) "[x] " else "[ ] " }.orEmpty()
      if (view is TextView && view.text.isNotBlank()) println("$indent$state${view.text}")
      // Robolectric draws no frames after the first layout: Compose measures what changed here, as its test rule does.
      if (view is ViewRootForTest) view.measureAndLayoutForTest()
      if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
      if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }

    private fun print(node: SemanticsNode, indent: String) {
      val text = texts(node).joinToString(" / ")
      if (text.isNotEmpty()) println("$indent$text")
      node.children.forEach { print(it, if (text.isNotEmpty()) "$indent  " else indent) }
    }

    private fun texts(node: SemanticsNode): List<String> =
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Selects a bottom tab by its menu title (the bar labels only the selected tab) and lets it load. */
    fun selectTab(activity: Activity, title: String) {
      fun navBar(view: View): BottomNavigationView? = view as? BottomNavigationView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { navBar(group.getChildAt(it)) } }
      val navView = navBar(activity.window.decorView)!!
      navView.selectedItemId = (0 until navView.menu.size()).map { navView.menu.getItem(it) }.first { it.title == title }.itemId
      settle()
    }

    /** Whether the view, or a Compose node in it, shows the text. */
    fun shows(view: View, text: String): Boolean = view.isShown &&
      ((view as? TextView)?.text?.toString() == text ||
        view is ViewRootForTest && view.also { it.measureAndLayoutForTest() }.let { shows(it.semanticsOwner.unmergedRootSemanticsNode, text) } ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun shows(node: SemanticsNode, text: String): Boolean = text in texts(node) || node.children.any { shows(it, text) }

    /** Whether one of the activity's windows (its dialogs too) shows the text. */
    fun shows(activity: Activity, text: String): Boolean = windows(activity).any { shows(it, text) }

    /** Taps the text in the first of the activity's windows that shows it, then settles. */
    fun tap(activity: Activity, text: String): Boolean = windows(activity).any { tap(it, text) }.also { settle() }

    /** Clicks the first view or semantics node showing (or described by) the text, or its nearest enabled clickable parent. */
    fun tap(view: View, text: String): Boolean {
      if (!view.isShown) return false
      // A bottom-bar item shows its title only when selected, but always describes itself by it.
      if (view is TextView && view.text.toString() == text || view.contentDescription?.toString() == text) {
        var target: View? = view
        while (target != null && !target.isClickable) {
          // A list's rows (such as a dialog's choices) take the click through their list.
          (target.parent as? AdapterView<*>)?.let { list ->
            val row = target!!
            return list.performItemClick(row, list.firstVisiblePosition + list.indexOfChild(row), list.getItemIdAtPosition(0))
          }
          target = target.parent as? View
        }
        // A switch toggles on its click with no click listener, so performClick answers false.
        target?.let { it.performClick(); return true }
      }
      if (view is ViewRootForTest) view.measureAndLayoutForTest()
      if (view is ViewRootForTest && tap(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
      return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    /**
     * As a person scrolls to what they look for: while no window shows the text, the screen's first list or
     * column that can go further is scrolled by half its height, down to its end, then up; answers whether it shows.
     */
    fun scrollToShow(activity: Activity, text: String): Boolean {
      for (down in listOf(true, false)) {
        var scrolls = 0
        while (!shows(activity, text) && scrolls++ < 30 && windows(activity).any { scroll(it, down) }) settle()
      }
      return shows(activity, text)
    }

    /** Scrolls the first list (Compose or RecyclerView) or column that can go further that way by half its height. */
    private fun scroll(view: View, down: Boolean): Boolean {
      val sign = if (down) 1 else -1
      return (view is ViewRootForTest && scroll(view.semanticsOwner.unmergedRootSemanticsNode, sign)) ||
        (view is RecyclerView && view.isShown && view.canScrollVertically(sign)).also { if (it) view.scrollBy(0, sign * view.height / 2) } ||
        view is ViewGroup && (0 until view.childCount).any { scroll(view.getChildAt(it), down) }
    }

    private fun scroll(node: SemanticsNode, sign: Int): Boolean {
      val range = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
      if (range != null && (if (sign > 0) range.value() < range.maxValue() else range.value() > 0f)) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { return it(0f, sign * node.size.height / 2f) }
      }
      return node.children.any { scroll(it, sign) }
    }

    /**
     * Types the value into the first text field (view or Compose node) that shows the label (its label, placeholder or
     * text), focused first as by a user's tap on it, then settles.
     */
    fun type(activity: Activity, label: String, value: String): Boolean = windows(activity).any { type(it, label, value) }.also { settle() }

    private fun type(view: View, label: String, value: String): Boolean {
      if (!view.isShown) return false
      if (view is EditText && (view.hint?.toString() == label || view.text.toString() == label)) {
        view.requestFocus()
        view.setText(value)
        return true
      }
      if (view is ViewRootForTest) view.measureAndLayoutForTest()
      return (view is ViewRootForTest && type(view.semanticsOwner.unmergedRootSemanticsNode, label, value)) ||
        view is ViewGroup && (0 until view.childCount).any { type(view.getChildAt(it), label, value) }
    }

    private fun type(node: SemanticsNode, label: String, value: String): Boolean {
      val setText = node.config.getOrNull(SemanticsActions.SetText)
      if (setText != null && shows(node, label)) {
        node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        return setText.action?.invoke(AnnotatedString(value)) == true
      }
      return node.children.any { type(it, label, value) }
    }

    /** Presses Back, then settles. */
    fun back(activity: Activity) = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { settle() }

    /** Scrolls the first vertical list of the activity's windows to its item at the index, then settles. */
    fun scrollTo(activity: Activity, index: Int): Boolean = windows(activity).any { scrollTo(it, index) }.also { settle() }

    private fun scrollTo(view: View, index: Int): Boolean =
      (view is ViewRootForTest && scrollTo(view.semanticsOwner.unmergedRootSemanticsNode, index)) ||
        view is ViewGroup && (0 until view.childCount).any { scrollTo(view.getChildAt(it), index) }

    private fun scrollTo(node: SemanticsNode, index: Int): Boolean {
      val scroll = node.config.getOrNull(SemanticsActions.ScrollToIndex)
      if (scroll != null && node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) {
        return runCatching { scroll.action?.invoke(index) == true }.getOrDefault(false)
      }
      return node.children.any { scrollTo(it, index) }
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
      if (text in texts(node)) {
        // A disabled node (such as a read-only text field) takes no touch: it goes to an enabled clickable parent, if any.
        val clickable = generateSequence(node) { it.parent }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val target = clickable.firstOrNull { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: clickable.firstOrNull()
        target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
      }
      return node.children.any { tap(it, text) }
    }
  }
}
