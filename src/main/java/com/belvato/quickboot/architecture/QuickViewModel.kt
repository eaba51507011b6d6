/*
 * Contract splitting a view model into an input side and an output side.
 */
package com.belvato.quickboot.architecture

interface QuickViewModel<Input, Output> {
    val input: Input
    val output: Output
}
