/*
 * Checks that picking a unit for a place skips units of excluded channels and units of weight 0,
 * and gives null when nothing is left or the place is unknown.
 */
package com.ixretra.place

import com.ads.advert.base.PlaceInfo
import com.ads.advert.base.UnitInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertPlaceManagerTest {
    @Test
    fun aPlacePicksOnlyWeightedUnitsOfChannelsNotExcluded() {
        val unit = UnitInfo("x", "u2", 2)
        @Suppress("UNCHECKED_CAST")
        (AdvertPlaceManager.places as MutableMap<String, PlaceInfo>)["home"] =
            PlaceInfo("home", listOf(UnitInfo("z", "u0", 0), unit, UnitInfo("y", "u1", 1)))

        // All twenty picks give the weight-2 unit, because "z" weighs 0 and "y" is excluded.
        repeat(20) { assertEquals(unit, AdvertPlaceManager.pickUnit("home", setOf("y"))) }
        assertNull(AdvertPlaceManager.pickUnit("home", setOf("x", "y")))
        assertNull(AdvertPlaceManager.pickUnit("missing", emptySet<String>()))
    }
}
