package at.is24.mobile.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.inject.ApiHostInterceptor
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ListingServer
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.runBlocking

/**
 * The start command (see README): starts the app as a device would, from the manifest's launcher
 * intent (or, with -Dstart.link, from the activity that the manifest lets open that link), against
 * the listing stand-in, and prints what the screen shows: the texts of the visible views and of the
 * Compose semantics tree. -Dstart.screen=<target> adds the "openscreen" extra (a push's screen target,
 * such as savedtabs or more) to the intent. -Dstart.tap="A|B" taps those texts in turn, printing the
 * screen after each.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {

  @Test
  fun start() {
    assumeTrue("run with -Dstart", System.getProperty("start") != null)
    val activity = launch(System.getProperty("start.link"), System.getProperty("start.screen")) ?: return
    printScreen(activity)
    System.getProperty("start.tap")?.split('|')?.forEach { text ->
      println("-- tap \"$text\": " + if (windows(activity).reversed().any { tap(it, text) }) "done" else "not found")
      settle()
      printScreen(activity)
    }
  }

  companion object {
    private var server: ListingServer? = null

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
      (context as? RequesterApplication)?.run {
        onCreateDaggerApplication()
        // As the app's start does (skipped with it): the listings' read, favourite and contacted states load
        // before a list shows them.
        runBlocking { exposeService.initExposeService() }
      }
      // Animations off, as on a test device: an endless one (the loading shimmer) would keep Robolectric's idle busy.
      Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
      composeRoots.clear()
      ViewRootForTest.onViewCreatedCallback = { composeRoots.add(it) }
      @Suppress("UNCHECKED_CAST")
      val type = Class.forName(info.name) as Class<Activity>
      val activity = Robolectric.buildActivity(type, intent.setClassName(info.packageName, info.name)).setup().get()
      settle()
      return activity
    }

    /** Closes the launched app's database, which the persistence keeps in a static field across applications. */
    fun closeDatabase() {
      at.is24.mobile.persistence.ScoutPersistence.db?.close()
    }

    /** The app's Compose roots: Robolectric draws no frames, so [settle] lays them out as each frame's draw would. */
    private val composeRoots = Collections.newSetFromMap(WeakHashMap<ViewRootForTest, Boolean>())

    /** Lets posted work, frames and background calls to the stand-in run for about two seconds. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle() = repeat(20) {
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      composeRoots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
    }

    fun printScreen(activity: Activity) {
      println("== ${activity.javaClass.name}")
      windows(activity).forEach { print(it, "") }
    }

    /** The activity's window and the dialogs shown above it (dialog destinations such as the search form). */
    fun windows(activity: Activity): List<View> =
      listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** Whether a window of the activity shows the text (a view's or a Compose node's). */
    fun shows(activity: Activity, text: String): Boolean = windows(activity).any { shows(it, text) }

    private fun shows(view: View, text: String): Boolean = view.isShown &&
      ((view as? TextView)?.text?.toString() == text ||
        view is ViewRootForTest && shows(view.semanticsOwner.unmergedRootSemanticsNode, text) ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun shows(node: SemanticsNode, text: String): Boolean = text in texts(node) || node.children.any { shows(it, text) }

    private fun print(view: View, indent: String) {
      if (!view.isShown) return
      if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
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

    /** Clicks the first view or semantics node showing the text (or its nearest clickable parent). */
    fun tap(view: View, text: String): Boolean {
      if (!view.isShown) return false
      if (view is TextView && view.text.toString() == text) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target?.performClick() == true) return true
      }
      if (view is ViewRootForTest && tap(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
      return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
      if (text in texts(node)) {
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
      }
      return node.children.any { tap(it, text) }
    }
  }
}
