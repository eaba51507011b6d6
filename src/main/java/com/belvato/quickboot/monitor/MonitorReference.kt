package com.belvato.quickboot.monitor

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * The effective purpose of this is so that we can watch when an object is
 * being GC'ed. We can then examine the result and determine whether
 * we care about it being destroyed.
 */
class MonitorReference(lifecycleOwner: LifecycleOwner) {

    /**
     * Weak so monitoring never keeps the owner alive itself.
     */
    private val reference: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)

    /**
     * @return True if the lifecycle state is destroyed
     * @return False if the lifecycle state is not destroyed or the owner was collected
     */
    val potentialLeak: Boolean
        get() = reference.get()?.lifecycle?.currentState === Lifecycle.State.DESTROYED

    /**
     * Get the original object, this could be null
     */
    fun get(): LifecycleOwner? {
        return reference.get()
    }
}
