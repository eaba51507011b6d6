/*
 * Drives LoopingMemoryMonitor and DummyMemoryMonitor directly on activities and hand-made
 * lifecycle owners. The first test registers a destroyed activity twice and a live one, then
 * starts the looping monitor and waits for its error-level warning. It then stops the monitor and
 * compares the counts of GC lines and warning lines. The second test checks that no owner is kept
 * from garbage collection by either monitor, and that the dummy only logs.
 */
package com.belvato.quickboot.monitor

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.belvato.quickboot.awaitMonitorLog
import com.belvato.quickboot.monitor.LoopingMemoryMonitor.Companion.LOG_TAG
import com.belvato.quickboot.monitor.LoopingMemoryMonitor.Companion.LOG_WARNING
import com.belvato.quickboot.monitorThreads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class MemoryMonitorTest {

    @Test
    fun warnsOnceAGcForEachDestroyedOwnerStillHeldUntilStopped() {
        val uncaught = mutableListOf<Throwable>()
        // The monitor works on its own thread, where an exception would not fail the test, so the
        // handler collects any for the check after join.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        val destroyed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().destroy().get()
        val alive = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val monitor = LoopingMemoryMonitor()
        listOf(destroyed, destroyed, alive).forEach(monitor::monitor)
        monitor.start()

        assertEquals(Log.ERROR, awaitMonitorLog("$LOG_WARNING $destroyed")?.type)
        val thread = monitorThreads().single()
        monitor.stop()
        thread.join(5000)
        assertFalse(thread.isAlive)
        assertEquals(emptyList<Throwable>(), uncaught)

        val logs = ShadowLog.getLogsForTag(LOG_TAG).map { it.msg }
        // Equal counts mean one warning per GC event, so registering destroyed twice did not
        // produce two warnings per GC.
        assertEquals(logs.count { it == "Detected GC event..." }, logs.count { it == "$LOG_WARNING $destroyed" })
        assertFalse(logs.contains("$LOG_WARNING $alive"))
    }

    @Test
    fun monitorsKeepNoOwnerAliveAndTheDummyOnlyLogs() {
        listOf(LoopingMemoryMonitor(), DummyMemoryMonitor()).forEach { monitor ->
            val owner = monitorDroppedOwner(monitor)
            // Up to 50 rounds of GC plus 100 ms, stopping the gc calls once the reference is
            // cleared.
            repeat(50) { if (owner.get() != null) System.gc().also { Thread.sleep(100) } }
            assertNull(owner.get())
        }
        assertEquals(1, ShadowLog.getLogsForTag(LOG_TAG).count { it.msg.startsWith("DummyMemoryMonitor will not track ") })
    }

    /**
     * Kept in its own method so no local in the test still refers to the owner when the GC runs.
     */
    private fun monitorDroppedOwner(monitor: MemoryMonitor): WeakReference<LifecycleOwner> {
        val owner = object : LifecycleOwner {
            override val lifecycle = Lifecycle(this)
        }
        monitor.monitor(owner)
        return WeakReference(owner)
    }
}
