package com.appstate

import android.app.Application
import com.z1.E

/** The app's lifecycle states as events: foreground, background and a cold start. */
object AppSettings {
    @JvmField val foregroundState = E()
    @JvmField val backgroundState = E()
    @JvmField val startupState = E()

    @JvmStatic
    fun isDebug(): Boolean = false
}

object UserEvents {
    @JvmField val event = E()
}

object ContentEvents {
    @JvmField val primary = E()
    @JvmField val secondary = E()
}

object ApplicationHolder {
    @JvmField var application: Application? = null
    @JvmField val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = AppLifecycle
}

/** Counts started activities and reports the app going to the foreground or background; keeps the screen in front. */
object AppLifecycle : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityResumed(activity: android.app.Activity) = com.core.ActivityStack.resumed(activity)
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) = com.core.ActivityStack.destroyed(activity)

    override fun onActivityStarted(activity: android.app.Activity) {
        if (started++ == 0) AppSettings.foregroundState.k(activity)
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        if (--started == 0) AppSettings.backgroundState.k(activity)
    }
}

/** The cold start: posted once when the app starts. */
object StartupState {
    @JvmField var application: Application? = null

    @JvmStatic
    fun init() {
        AppSettings.startupState.i(application)
    }
}

/** Switches the main screen's tab: the switchTab event carries the tab's name. */
class TabRouter private constructor() {
    fun switchTo(name: String) = com.global.Events.switchTabEvent.dispatchValue(name)

    fun open(name: String) = switchTo(name)

    companion object {
        @JvmStatic
        val instance = TabRouter()

        val shared get() = instance

        fun open(name: String) = instance.switchTo(name)
    }
}
