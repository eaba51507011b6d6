/*
 * Container that binds MemoryMonitor to one LoopingMemoryMonitor, created lazily on first lookup
 * and shared by every later lookup.
 */
package com.belvato.quickboot.internal

import com.belvato.quickboot.monitor.LoopingMemoryMonitor
import com.belvato.quickboot.monitor.MemoryMonitor
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

val internalKodein: Kodein = Kodein {
    bind<MemoryMonitor>() with singleton { LoopingMemoryMonitor() }
}
