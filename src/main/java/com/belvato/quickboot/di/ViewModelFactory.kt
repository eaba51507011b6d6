/*
 * Builds ViewModels by asking the given Kodein container for an instance bound to the requested
 * class, so each ViewModel class needs a binding there.
 */
package com.belvato.quickboot.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.direct

class ViewModelFactory(private val kodein: Kodein): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            kodein.direct.Instance(TT(modelClass))
}
