// Stand-in for ViewModel of the Android architecture components (android.arch.lifecycle), which no
// registry here serves.
package android.arch.lifecycle

abstract class ViewModel
