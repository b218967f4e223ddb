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
 * target/screens. Not part of the test run.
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
        var count = 0
        while (intent != null && count < 5) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle()
            save(activity, "${++count}-${screen.simpleName}")
            intent = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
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
