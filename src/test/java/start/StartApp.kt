package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: boots the app from its manifest in Robolectric as a device would (the launcher
 * intent, or a VIEW intent for -Dstart.link=URL), with the backend stand-in serving
 * stubs/backend/data; prints the visible texts of the screen and saves a picture of it to
 * target/start.png. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private var server: BackendServer? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer(File("stubs/backend/data")).start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server?.stop()
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = System.getProperty("start.link").orEmpty()
        val intent = if (link.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The system also starts the activities that the launched one starts (a link's article, the first launch's onboarding).
        var started: Intent? = intent
        var screen = 0
        while (started != null && screen < 4) {
            show(launch(app, started), if (screen++ == 0) "start" else "start-$screen")
            started = shadowOf(app).nextStartedActivity
        }
    }

    /** Prints the activity's visible texts and saves its picture to target/[name].png. */
    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        println("== ${activity.javaClass.name}")
        drawn(root, bitmap).forEach { println(it) }
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun launch(app: Application, intent: Intent): Activity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)
            ?.activityInfo?.name ?: error("no activity of the manifest takes $intent")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup().get()
    }

    /** The visible texts once they stop changing (bounded): a device draws every frame, and Compose lays out what arrives after the first frame only then. */
    private fun drawn(root: View, bitmap: Bitmap): List<String> {
        val canvas = Canvas(bitmap)
        var texts = emptyList<String>()
        var same = 0
        val end = System.currentTimeMillis() + 30_000
        while (same < 40 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
            root.measure(exactly(root.width), exactly(root.height))
            root.layout(0, 0, root.width, root.height)
            val now = screenTexts(root, onScreen = true)
            same = if (now == texts) same + 1 else 0
            texts = now
            Thread.sleep(50)
        }
        return texts
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

/** The backend stand-in serving, for each test, a copy of the example data (stubs/backend/data) in [data]. */
class BackendWithData : ExternalResource() {
    private val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    lateinit var data: File
        private set

    override fun before() {
        folder.create()
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
    }

    override fun after() {
        server.stop()
        folder.delete()
    }
}

/** The visible texts under a view: its text views, the hints of its text fields and the Compose semantics of the roots it hosts (with [onScreen], only those inside the window). */
fun screenTexts(view: View, onScreen: Boolean = false): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    else -> listOfNotNull((view as? TextInputLayout)?.hint?.toString()) + (if (view is RootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode, onScreen) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it), onScreen) } else emptyList())
}

private fun texts(node: SemanticsNode, onScreen: Boolean): List<String> =
    if (onScreen && node.layoutInfo.isPlaced && node.boundsInWindow.isEmpty) emptyList()
    else (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
        node.children.flatMap { texts(it, onScreen) }

/** The view and every view below it. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Every Compose root under a view, also those in views that a Compose root holds (a fragment's, a list item's). */
fun roots(view: View): List<RootForTest> = views(view).filterIsInstance<RootForTest>()

/** The semantics node and every node below it. */
fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** The root views of the app's windows: the activities' and the dialogs'. */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
    return (views as List<*>).filterIsInstance<View>()
}

/** The Compose node under [item] holding [text] that takes its clicks: the text's own node or its nearest clickable parent. */
fun button(item: View, text: String): SemanticsNode =
    generateSequence(roots(item).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { it.parent }
        .first { SemanticsActions.OnClick in it.config }

fun tap(item: View, text: String) { button(item, text).config[SemanticsActions.OnClick].action!!.invoke() }

/** The item views of the lists under [root] and of the lists inside them, each bound by its adapter as the list would (the lists are not laid out here). */
fun boundItems(root: View): List<View> = views(root).filterIsInstance<RecyclerView>().flatMap { list ->
    val adapter = list.adapter ?: return@flatMap emptyList<View>()
    (0 until adapter.itemCount).flatMap { position ->
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = typed.createViewHolder(list, typed.getItemViewType(position))
        typed.bindViewHolder(holder, position)
        listOf(holder.itemView) + boundItems(holder.itemView)
    }
}
