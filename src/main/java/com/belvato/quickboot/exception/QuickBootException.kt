/*
 * Exception that carries only a message, with no cause attached.
 */
package com.belvato.quickboot.exception

class QuickBootException(message: String) : Exception(message)
