/*
 * Checks that ServiceAdapter gives each item class its own view type and binds item values into
 * views tagged with the field's name.
 */
package com.adapter

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.c.data.Header
import com.itemtype.LayoutItemType
import com.ixleza.ItemBinder
import com.milanix.novel.book.R
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceAdapterTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    /**
     * View types follow the order these types are passed: Section is 0 and Book1 is 1.
     */
    private val adapter = ServiceAdapter(
        LayoutItemType(Section::class.java, R.layout.item_section, ItemBinder(null, 4)),
        LayoutItemType(Book1::class.java, R.layout.item_book1, ItemBinder(null, 4)),
    )

    @Test
    fun eachFeedItemIsShownByTheLayoutOfItsTypeWithItsValues() {
        adapter.setItems(listOf(Section(header = Header(title = "Hot")), Book1(id = "1", title = "Sea", author = "Ann")))
        assertEquals(listOf(0, 1), (0..1).map { adapter.getItemViewType(it) })

        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        // Views are found by tag, and the tag is the field name.
        assertEquals("Sea", holder.itemView.findViewWithTag<TextView>("title").text.toString())
        assertEquals("Ann", holder.itemView.findViewWithTag<TextView>("author").text.toString())
        val section = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(section, 0)
        // A nested value is found by a dotted tag: "header.title" reads the section's
        // header.title.
        assertEquals("Hot", section.itemView.findViewWithTag<TextView>("header.title").text.toString())
    }
}
