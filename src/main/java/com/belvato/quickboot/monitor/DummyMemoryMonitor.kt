package com.belvato.quickboot.monitor

import android.arch.lifecycle.LifecycleOwner
import android.util.Log

/**
 * A [DummyMemoryMonitor] simply prints logs to logcat and does not care about actual leaks
 */
class DummyMemoryMonitor: MemoryMonitor {
    companion object {
        const val LOG_TAG = "QuickBoot/MemoryMonitor"
    }

    override fun monitor(lifecycleOwner: LifecycleOwner) {
        // Only logs each owner; no reference to it is kept.
        Log.d(LOG_TAG, "DummyMemoryMonitor will not track $lifecycleOwner")
    }

    override fun start() {
    }

    override fun stop() {
    }
}
