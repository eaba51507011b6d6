package com.belvato.quickboot.monitor

import java.lang.ref.WeakReference

/**
 * Detects when the garbage collector has run by putting pressure on it
 * @param pressureSize Size of the byte range to put pressure on the GC, tune according to heap size
 */
class GCProbe(pressureSize: Int) {
    /**
     * Held weakly so only a collection can clear it.
     */
    private var reference: WeakReference<ByteArray>

    init {
        // Stuff up the heap so the GC can not be lazy
        reference = WeakReference(ByteArray(pressureSize))
    }

    /**
     * After a GC operation, the reference should be dead and cleared
     * before this check is made
     */
    val wasCollected get() = reference.get() == null
}
