package start

import com.milanix.novel.app.base.App
import com.milanix.novel.config.DomainSettings
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * The app as the start command and the tests run it: the server stand-in starts first (on the
 * port of -Dserver.port, or any free one), and the app's stored line points at it.
 */
class ServerApp : App() {
    override fun onCreate() {
        // Robolectric gives the app no install time; this run counts as installed now.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).firstInstallTime = System.currentTimeMillis()
        val origin = "http://127.0.0.1:" + server.start(Integer.getInteger("server.port", 0))
        DomainSettings.lastCache.setValue(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[1], origin)
        DomainSettings.lastLogic.setValue(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[2], origin)
        super.onCreate()
    }

    companion object {
        var server = ApiServer()
            private set

        /** Stops the server; the next app start gets a new one. */
        fun stopServer() {
            server.stop()
            server = ApiServer()
        }
    }
}
