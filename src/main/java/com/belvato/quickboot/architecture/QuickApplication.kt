/*
 * Contract for the app object; dependencies defaults to an empty Kodein that boot extends.
 */
package com.belvato.quickboot.architecture

import org.kodein.di.Kodein

interface QuickApplication {

    fun dependencies() = Kodein { }
}
