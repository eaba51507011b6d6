/*
 * Checks that enableMemoryMonitor(false) starts no monitor thread, while enableMemoryMonitor(true)
 * leaves exactly one live thread with the monitor's name.
 */
package com.belvato.quickboot.monitor

import com.belvato.quickboot.Quick
import com.belvato.quickboot.monitorThreads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationsTest {

    @Test
    fun enableMemoryMonitorStartsTheSharedMonitorOnlyWhenTrue() {
        Quick.configure().enableMemoryMonitor(false)
        // Checked first, since a thread started by the true call would be counted here too.
        assertEquals(0, monitorThreads().size)

        Quick.configure().enableMemoryMonitor(true)
        assertTrue(monitorThreads().single().isAlive)
    }
}
