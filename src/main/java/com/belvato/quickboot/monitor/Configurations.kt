/*
 * Configuration switch: passing true starts the shared MemoryMonitor from the internal container,
 * and passing false does nothing; the same configuration comes back for chaining.
 */
package com.belvato.quickboot.monitor

import com.belvato.quickboot.QuickConfiguration
import com.belvato.quickboot.internal.internalKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

fun QuickConfiguration.enableMemoryMonitor(enable: Boolean): QuickConfiguration = apply {
    if (enable) internalKodein.direct.instance<MemoryMonitor>().start()
}
