package com.belvato.quickboot.monitor

import android.arch.lifecycle.LifecycleOwner
import android.util.Log

class LoopingMemoryMonitor : MemoryMonitor {

    companion object {
        const val SLEEP_TIME = 1000L
        /**
         * 256 bytes of pressure per probe.
         */
        const val GC_PRESSURE_SIZE = 256
        const val THREAD_NAME = "Memory Monitor Thread"
        const val LOG_TAG = "QuickBoot/MemoryMonitor"
        const val LOG_WARNING = "Potential memory leak detected for object"
    }

    private val monitorThread: Thread = Thread(LoopingMemoryMonitorRunnable { loop() })

    private val references = mutableListOf<MonitorReference>()

    private var gcProbe: GCProbe = GCProbe(0)

    /**
     * Starts tracking the given owner, replacing any earlier reference to it
     */
    override fun monitor(lifecycleOwner: LifecycleOwner) {
        synchronized(references) {
            // Owners are compared by equals, so monitoring the same owner twice keeps a single
            // entry.
            references.removeAll { it.get() == lifecycleOwner }
            references.add(MonitorReference(lifecycleOwner))
        }
    }

    private fun check() {
        synchronized(references) {
            // Remove references which have been collected
            references.removeAll { it.get() == null }
            // Warnings are logged only in a cycle where the probe shows a collection has run,
            // since before that a destroyed owner may simply not have been collected yet.
            if (didCollectGarbage()) {
                Log.d(LOG_TAG, "Detected GC event...")
                references.forEach {
                    // Skip references that have been collected
                    val owner = it.get() ?: return@forEach
                    // If the object belongs to a LifecycleOwner which has been destroyed..
                    if (it.potentialLeak) {
                        // No one resurrected it so log something!
                        Log.e(LOG_TAG, "$LOG_WARNING $owner")
                    }
                }
            }
        }
    }

    private fun loop() {
        // The probe from construction has size zero; a real probe is built here on the monitor
        // thread.
        this.gcProbe = GCProbe(GC_PRESSURE_SIZE)
        try {
            while (!synchronized(stopFlagMonitor) { stopFlag }) {
                check()
                Thread.sleep(SLEEP_TIME)
            }
        } catch (e: InterruptedException) {
            // stop() interrupted the sleep: the loop ends here.
        }
    }

    private fun didCollectGarbage(): Boolean {
        return if (gcProbe.wasCollected) {
            // After the GC we need to add new pressure
            this.gcProbe = GCProbe(GC_PRESSURE_SIZE)
            true
        } else {
            false
        }
    }

    override fun start() {
        monitorThread.name = THREAD_NAME
        // A Thread starts only once, so a second start throws.
        monitorThread.start()
    }

    override fun stop() {
        synchronized(stopFlagMonitor) {
            stopFlag = true
            try {
                monitorThread.interrupt()
            } catch (t: Throwable) {
                Log.w(LOG_TAG, "Exception during stop...", t)
            }
        }
    }

    private val stopFlagMonitor: Any = Any()
    private var stopFlag: Boolean = false
}
