package com.stats

import android.app.Activity
import android.app.Application
import android.os.Bundle

/* Stand-in for the analytics SDK (not here): it keeps its settings and the current activity. */

object StatsSdk {
    @JvmField var logger: Any? = null
    @JvmField var application: Application? = null
    @JvmField var context: StatsContext? = null
    @JvmField var tracker: StatsTracker? = null
}

class StatsContext {
    @JvmField var application: Application? = null
}

/** Tracks the resumed activity. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    var current: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) { current = activity }
    override fun onActivityPaused(activity: Activity) { if (current === activity) current = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The tracker the app hands the SDK (id 28). */
class StatsTracker(@JvmField val id: Int) {
    /** The SDK reads the signed-in user again; this stand-in sends nothing. */
    fun update() {}
}
