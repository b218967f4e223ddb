/*
 * Checks LineManager and GroupIndexCache against values written straight into the stored settings.
 * A parsed line becomes the current line and its hosts are stored with an https prefix. Codes with
 * too few fields parse to nothing. Image paths resolve against a static group's domain.
 */
package com.milanix.novel.config

import com.bd.PolymorphicHolder
import com.c.data.LineItem
import com.c.data.LineList
import com.c.data.StaticDomainList
import com.c.data.StaticGroupItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineManagerTest {
    @Test
    fun selectingALineMakesItCurrentAndStoresItsHosts() {
        val line = LineManager.parseLine("l2,Line 2,cdn.test,api.test,extra")!!
        PolymorphicHolder.putParcelable(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[8], LineList(listOf(LineItem("l1"), line)))
        LineManager.selectLine(line)

        assertEquals(line, LineManager.getCurrentLine())
        assertEquals("https://cdn.test", DomainSettings.INSTANCE.lastCache)
        assertEquals("https://api.test", DomainSettings.lastLogic.getValue(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[2]))
    }

    @Test
    fun lineCodesWithTooFewFieldsOrHiddenTextGiveNoLine() {
        assertNull(LineManager.parseLine("a,b,c"))
        assertNull(LineManager.parseLine(""))
        assertNull(LineManager.decodeLine("bGluZQ=="))
    }

    @Test
    fun relativeImagePathsResolveAgainstTheirGroupsDomain() {
        PolymorphicHolder.putParcelable(
            StaticDomainSettings.INSTANCE, StaticDomainSettings.delegatedProperties[1],
            StaticDomainList(listOf(StaticGroupItem("g1", "http://img.test", 2))),
        )
        // A path starting with "/" gets the group's domain in front, a full URL comes back
        // unchanged, and an unknown group id gives null.
        assertEquals("http://img.test/a/b.png", GroupIndexCache.resolveUrl("/a/b.png", "g1"))
        assertEquals("https://x.test/c.png", GroupIndexCache.resolveUrl("https://x.test/c.png", "g1"))
        assertEquals(2, GroupIndexCache.getGroupIndex("g1"))
        assertNull(GroupIndexCache.resolveUrl("c.png", "missing"))
    }
}
