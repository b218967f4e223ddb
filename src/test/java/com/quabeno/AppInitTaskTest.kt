/*
 * Checks two AppInitTask results under Robolectric. With 11 it returns a Base64 JSON device
 * description. With 2 it returns a user-agent string. AppContext.app is set before each test.
 */
package com.quabeno

import android.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInitTaskTest {
    @Before
    fun app() {
        AppContext.app = RuntimeEnvironment.getApplication()
    }

    /**
     * Decodes the NO_WRAP Base64 result of a fresh AppInitTask(11) and parses it as a JSON object.
     */
    private fun device() = JSONObject(String(Base64.decode(AppInitTask(11).invoke() as String, Base64.NO_WRAP)))

    @Test
    fun deviceDescriptionKeepsOneUuidAcrossCalls() {
        val first = device()
        assertEquals(13, first.length())
        assertEquals("phone", first.getString("type"))
        assertTrue(first.getString("uuid").isNotBlank())
        // A second, separate call must give the same uuid, so the id outlives a single call.
        assertEquals(first.getString("uuid"), device().getString("uuid"))
    }

    @Test
    fun userAgentNamesThePackageVersionAndSdk() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue((AppInitTask(2).invoke() as String).startsWith(app.packageName + "/" + (AppInitTask(1).invoke() as String) + "/0.2.0 "))
        assertEquals(app.packageName, AppContext.packageName.value)
    }
}
