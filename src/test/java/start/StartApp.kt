package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the server stand-in and the app start, the launcher screen (the
 * splash) opens and moves on, and a picture of each screen it shows is saved under
 * target/screens; then one of each main tab, and of one screen of each area opened by its route.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun stopServer() = ServerApp.stopServer()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The user allows storage access when the main screen asks.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        var count = 0
        var activity: Activity? = null
        while (intent != null && count < 5) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle()
            save(activity, "${++count}-${screen.simpleName}")
            intent = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
        }
        val main = activity as com.milanix.novel.main.ui.MainActivity
        listOf("home", "comic", "shelf", "movie", "mine").forEach { tab ->
            main.selectTab(tab)
            settle()
            save(main, "${++count}-tab-$tab")
        }
        listOf("book/detail?bookId=b1", "book/read?bookId=b1", "book/comments?bookId=b1", "comic/detail?comicId=c1", "comic/read?comicId=c1",
            "video/search", "movie/ranking", "user/vip", "user/task", "setting").forEach { route ->
            com.router.Router.open(app, android.net.Uri.parse(route))
            val opened = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
            settle()
            save(screen, "${++count}-${route.substringBefore('?').replace('/', '-')}")
        }
        println("server: " + ServerApp.server.requests)
    }

    /** Lets the screen's requests come back and their answers show. */
    private fun settle() {
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
