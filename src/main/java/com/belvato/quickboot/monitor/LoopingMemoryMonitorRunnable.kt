package com.belvato.quickboot.monitor

/**
 * Wraps a lambda as a Runnable; the lambda's return value is discarded.
 */
private class LoopingMemoryMonitorRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function()
    }
}
