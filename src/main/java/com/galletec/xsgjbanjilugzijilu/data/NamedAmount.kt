/*
 * Mutable named amount with a switch; by default the amount is 0.0 and the switch is off.
 */
package com.galletec.xsgjbanjilugzijilu.data

data class NamedAmount(
    var name: String,
    var amount: Double = 0.0,
    var enabled: Boolean = false
)
