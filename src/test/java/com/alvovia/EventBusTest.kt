/*
 * Checks that a posted event reaches only the observers registered before the post, with no replay
 * to later ones.
 */
package com.alvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    private class Owner : LifecycleOwner {
        /**
         * The owner starts RESUMED, so its observers are active from the moment they register.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun observerGetsKeysPostedAfterItRegisteredOnly() {
        val owner = Owner()
        val early = mutableListOf<Any?>()
        val late = mutableListOf<Any?>()
        EventBusKt.observeEvent(owner, "login", { early.add(it) })
        EventBusKt.postEvent("login")
        EventBusKt.observeEvent(owner, "login", { late.add(it) })
        assertEquals(listOf("login"), early)
        // The late observer registered after the first post and does not get it.
        assertEquals(emptyList<Any?>(), late)

        EventBusKt.postEvent("login")
        assertEquals(listOf("login", "login"), early)
        // The second post reaches both observers.
        assertEquals(listOf("login"), late)
    }
}
