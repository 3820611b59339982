/*
 * Leave categories, each holding a fixed Chinese label string.
 */
package com.galletec.xsgjbanjilugzijilu.data

enum class LeaveType(val label: String) {
    VACATION("休假"),
    PERSONAL("事假"),
    SICK("病假"),
    COMPENSATORY("调休");
}
