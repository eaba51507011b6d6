/*
 * Empty singleton returned by Quick.configure, holding no settings yet.
 */
package com.belvato.quickboot

object QuickConfiguration
