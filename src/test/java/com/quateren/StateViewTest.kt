/*
 * Checks StateView on a real activity. Showing a state wraps the content view in a StateLayout and
 * puts one state view above it. Clicking the error view runs the presenter's onRetry, and
 * showContent removes the state view again.
 */
package com.quateren

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.ui.state.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateViewTest {
    @Test
    fun pageStatesCoverTheContentUntilItShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = TextView(activity).apply { text = "page" }
        activity.setContentView(content)
        var retried = false
        val states = StateView.of(activity)
        states.presenter.onRetry = { retried = true }

        states.showLoading()
        states.showError()
        val layout = content.parent as StateLayout
        // There are only two children, the content at 0 and the error view at 1. The loading view
        // shown just before is not kept beside it.
        assertEquals(2, layout.childCount)
        assertEquals("No network: tap to retry", (layout.getChildAt(1) as TextView).text.toString())
        layout.getChildAt(1).performClick()
        assertEquals(true, retried)

        states.showContent()
        assertEquals(1, layout.childCount)
        assertEquals(android.view.View.VISIBLE, content.visibility)
        assertNull(layout.getChildAt(1))
    }
}
