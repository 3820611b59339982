/*
 * Lists the shift kinds, each carrying its Chinese display label.
 */
package com.galletec.xsgjbanjilugzijilu.data

/**
 * 排班类型枚举
 */
enum class ShiftType(val label: String) {
    DAY("白班"),
    NIGHT("夜班"),
    REST("休息"),
    MORNING("早班"),
    MIDDLE("中班"),
    EVENING("晚班")
}
