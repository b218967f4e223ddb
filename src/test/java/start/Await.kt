package start

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (its clock too) until until() gives a value, which is returned; fails after 20 s of app time (5 s of real time for the server). */
fun <T> await(until: () -> T?): T {
    repeat(200) {
        until()?.let { return it }
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return until() ?: throw AssertionError("timed out")
}

/** Opens route from the app and returns the screen it starts. */
fun openRoute(route: String): android.app.Activity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    com.router.Router.open(app, android.net.Uri.parse(route))
    val intent = shadowOf(app).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
}

/** Signs a new guest in, as the app does on its first start, and returns them. */
fun signIn(): com.c.data.Me = com.locator.ServiceLocator.get(com.user.UserService::class.java).guestLogin().execute().getOrThrow().data!!
    .also { com.session.UserSession.setUser(it) }
