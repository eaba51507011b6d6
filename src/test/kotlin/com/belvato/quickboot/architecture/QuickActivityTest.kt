/*
 * Checks, on a Robolectric activity under ExampleApplication, that QuickActivity injects from the
 * app's bindings. It also checks that repeated unkeyed requests share one GreetingViewModel while
 * a keyed one gets another, and that the monitor warns after destroy.
 */
package com.belvato.quickboot.architecture

import com.belvato.quickboot.TestActivity
import com.belvato.quickboot.awaitMonitorLog
import com.belvato.quickboot.example.ExampleApplication
import com.belvato.quickboot.monitor.LoopingMemoryMonitor.Companion.LOG_WARNING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class QuickActivityTest {

    @Test
    fun injectsHandsOutViewModelsAndRegistersWithTheMonitor() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).create()
        val activity = controller.get()
        assertEquals("Hello, Ada!", activity.greeter.greet("Ada"))
        // isInitialized is read before any value, so it passes only if the delegate was filled by
        // ON_CREATE.
        assertTrue("made at ON_CREATE though unread", activity.first.isInitialized())
        assertSame(activity.first.value, activity.again.value)
        assertNotSame(activity.first.value, activity.keyed.value)

        controller.destroy()
        // The controller still holds the activity, so the monitor is expected to log LOG_WARNING
        // followed by the activity's toString.
        assertNotNull(awaitMonitorLog("$LOG_WARNING $activity"))
    }
}
