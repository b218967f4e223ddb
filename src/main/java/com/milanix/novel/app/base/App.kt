package com.milanix.novel.app.base

import android.app.Application
import com.common.ServiceFactory
import com.quabeno.AppContext
import com.torvelia.StartupTask
import com.ub.AppGlobals

/** The application: sets the app context, then runs the start-up steps and registrations in order. */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
        AppGlobals.appContext = this
        for (step in 0..11) StartupTask(this, step).invoke()
        for (registration in intArrayOf(4, 5, 7, 8)) ServiceFactory(this, registration).invoke()
    }

    companion object {
        /** The app's version code. */
        @JvmField
        var version = 1
    }
}
