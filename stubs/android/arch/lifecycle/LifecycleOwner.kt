// Stand-in for LifecycleOwner of the Android architecture components (android.arch.lifecycle),
// which no registry here serves; only the members QuickBoot calls.
package android.arch.lifecycle

interface LifecycleOwner {
    val lifecycle: Lifecycle
}
