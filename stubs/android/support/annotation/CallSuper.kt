// Stand-in for the Android support library's annotation android.support.annotation.CallSuper,
// which no registry here serves.
package android.support.annotation

@Target(AnnotationTarget.FUNCTION)
annotation class CallSuper
