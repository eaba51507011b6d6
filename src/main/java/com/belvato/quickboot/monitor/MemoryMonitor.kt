/*
 * Contract for monitors that start, stop and track lifecycle owners.
 */
package com.belvato.quickboot.monitor

import android.arch.lifecycle.LifecycleOwner

interface MemoryMonitor {
    fun start()
    fun stop()
    fun monitor(lifecycleOwner: LifecycleOwner)
}
