/*
 * Exercises pure computations through PolymorphicHolder and TypedHolder, which take a different
 * constructor number for each role. The roles are cache-key hashing, a grouped least-recently-used
 * map, a big-endian stream reader, table version counts and registry cleanup. It also covers
 * drawable unwrapping and the Data Matrix symbol table. Each test builds its own objects, so no
 * test shares state with another.
 */
package com.dc

import com.bd.PolymorphicHolder
import com.syderix.datamatrix.SymbolInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayInputStream
import java.security.MessageDigest

/** Short runs of the pure computations of the library parts merged into the app. */
class MergedLibraryPartsTest {
    /**
     * Java formats a Byte with %02x as unsigned, so each byte gives exactly two lowercase digits.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun cacheKeysAreSha256DigestsOfTheKeyAndItsOptions() {
        val keys = PolymorphicHolder(27)
        val key = com.g6.g { it.update("abc".toByteArray()) }
        val expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"
        assertEquals(expected, keys.getOrComputeHash(key))
        // A second call must give the same digest, whether it is computed again or cached.
        assertEquals(expected, keys.getOrComputeHash(key))

        val option = TypedHolder(27, 0.toByte())
        val digest = MessageDigest.getInstance("SHA-256")
        option.i("k".toByteArray(), 1, digest)
        // The key's bytes come first, followed by the value 1 as four big-endian bytes (0, 0, 0,
        // 1); digest() also resets the digest for the next step.
        assertEquals(hex(MessageDigest.getInstance("SHA-256").digest(byteArrayOf('k'.code.toByte(), 0, 0, 0, 1))), hex(digest.digest()))
        option.i("k".toByteArray(), null, digest)
        // With a null value nothing is written, not even the key, so the result equals the digest
        // of no input.
        assertEquals(hex(MessageDigest.getInstance("SHA-256").digest()), hex(digest.digest()))
    }

    @Test
    fun groupedMapEvictsTheLeastRecentlyUsedGroupFirst() {
        val released = mutableListOf<String>()
        val first = com.k6.g { released += "first" }
        val second = com.k6.g { released += "second" }
        val map = PolymorphicHolder(21)
        map.addToList(first, "a1")
        map.addToList(first, "a2")
        map.addToList(second, "b1")

        // removeLastFor takes the newest value of first's group and makes that group the most
        // recently used one, so removeLast next takes b1 from second before a1.
        assertEquals("a2", map.removeLastFor(first))
        assertEquals("b1", map.removeLast())
        assertEquals("a1", map.removeLast())
        // Once every group is empty, removeLast gives null.
        assertNull(map.removeLast())
        // These three removals and the adds before them release keys four times, in this order.
        assertEquals(listOf("first", "first", "second", "first"), released)
    }

    @Test
    fun streamReaderReadsBigEndianAndSkipsToTheEnd() {
        val reader = TypedHolder(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 7, 8, 9)), 0)
        // Reads the two bytes 0x12 and 0x34 in big-endian order, giving 0x1234.
        assertEquals(0x1234, reader.k())
        assertEquals(2L, reader.skip(2))
        // Only one byte is left, so a request to skip 5 skips 1.
        assertEquals(1L, reader.skip(5))
        // A negative count skips nothing.
        assertEquals(0L, reader.skip(-1))
        // At the end of the stream, t gives -1.
        assertEquals(-1, reader.t())
    }

    @Test
    fun tableVersionsCountOnlyTheChangedTables() {
        val versions = TypedHolder(3)
        versions.updateTableIds(setOf(1, 2))
        versions.updateTableIds(setOf(2, 7))
        // The array is indexed by table id: table 1 changed once and table 2 twice, and table 7
        // lies outside the three slots, so it counts nowhere.
        assertArrayEquals(intArrayOf(0, 1, 2), (versions.target as com.Qc.W).value as IntArray)
    }

    @Test
    fun aWrappedDrawableGivesItsInnerOneAndAnUnregisteredLauncherLeavesItsLifecycle() {
        val inner = android.graphics.drawable.InsetDrawable(null, 0)
        val wrapped = object : android.graphics.drawable.InsetDrawable(null, 0), com.drawable.WrappedDrawable {
            override fun getWrappedDrawable() = inner
        }
        assertEquals(inner, com.app.helpers.AppHelper.unwrapDrawable(wrapped))

        val owner = object : androidx.lifecycle.LifecycleOwner {
            // createUnsafe skips LifecycleRegistry's main-thread checks, so the test can drive it
            // from its own thread.
            val registry = androidx.lifecycle.LifecycleRegistry.createUnsafe(this)
            override val lifecycle get() = registry
        }
        val observer = androidx.lifecycle.LifecycleEventObserver { _, _ -> }
        val registry = com.i.j()
        // The observer is added both to the container and to the lifecycle, so cleanup has
        // something to remove from each.
        registry.c["key"] = com.i.LifecycleContainer(owner.registry).apply { observers += observer; lifecycle.addObserver(observer) }
        PolymorphicHolder(registry, 0, "key").cleanupRegistry()
        assertEquals(0, owner.registry.observerCount)
        // cleanupRegistry removes the observer from the lifecycle and drops the registry's entry
        // for the key.
        assertNull(registry.c["key"])
    }

    @Test
    fun dataMatrixSymbolsCountDataAndErrorCodewords() {
        // Checks the size of the symbol table, the data capacities of the entries at index 0 and
        // 23, and the text form of the entry at index 24.
        assertEquals(30, SymbolInfo.SYMBOLS.size)
        assertEquals(8, SymbolInfo.SYMBOLS[0].dataCapacity)
        assertEquals(2178, SymbolInfo.SYMBOLS[23].dataCapacity)
        assertEquals("25", SymbolInfo.SYMBOLS[24].toString())
    }
}
