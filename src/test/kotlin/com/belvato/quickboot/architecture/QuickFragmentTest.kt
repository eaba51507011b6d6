/*
 * Checks that a QuickFragment's activityViewModel delegates return the same instances as its
 * activity's, for both unkeyed and keyed requests. Its own viewModel delegates give separate
 * instances. The monitor warns about the fragment after destroy, and a fragment with no activity
 * cannot read an activity-scoped model.
 */
package com.belvato.quickboot.architecture

import com.belvato.quickboot.TestActivity
import com.belvato.quickboot.TestFragment
import com.belvato.quickboot.awaitMonitorLog
import com.belvato.quickboot.example.ExampleApplication
import com.belvato.quickboot.monitor.LoopingMemoryMonitor.Companion.LOG_WARNING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class QuickFragmentTest {

    @Test
    fun sharesItsActivitysViewModelsAndNeedsAnActivity() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).create()
        val activity = controller.get()
        val fragment = activity.fragment
        // Read before any value, so the shared delegate must have been filled when the fragment
        // reached ON_CREATE.
        assertTrue("made at ON_CREATE though unread", fragment.shared.isInitialized())
        assertSame(activity.first.value, fragment.shared.value)
        assertSame(activity.keyed.value, fragment.sharedKeyed.value)
        // Same class as the activity's unkeyed model, yet the fragment's own store gives a
        // different instance.
        assertNotSame(activity.first.value, fragment.own.value)
        assertNotSame(fragment.own.value, fragment.ownKeyed.value)

        controller.destroy()
        // The fragment is still referenced from the activity object, so it should be reported as
        // held after destroy.
        assertNotNull(awaitMonitorLog("$LOG_WARNING $fragment"))

        // A fragment never added to a manager has a null activity, so reading an activity-scoped
        // value throws with this message.
        val detached = assertThrows(IllegalStateException::class.java) { TestFragment().shared.value }
        assertEquals("Cannot retrieve ViewModel without activity", detached.message)
    }
}
