// Stand-in for GenericLifecycleObserver of the Android architecture components
// (android.arch.lifecycle), which no registry here serves.
package android.arch.lifecycle

interface GenericLifecycleObserver {
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?)
}
