/*
 * Adapts a Kotlin lambda to Runnable, running it on each run call.
 */
package com.belvato.quickboot.monitor

internal class LoopingMemoryMonitorRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        // The result is discarded; exceptions propagate to run's caller.
        function()
    }
}
