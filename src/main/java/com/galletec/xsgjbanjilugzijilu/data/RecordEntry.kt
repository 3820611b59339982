/*
 * Parcelable work record storing duration as hours plus minutes beside separate normal, overtime
 * and rest hour counts; its methods turn these into display text and totals, subtracting rest only
 * in effectiveNormalHours and totalHours.
 */
package com.galletec.xsgjbanjilugzijilu.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 记录条目
 * 包含：date(日期)、normalHours(本次工时)、extraOvertimeHours(额外加班时长)、
 *       restHours(休息时长)、restDeductionSalary(扣除休息工资)、leaveType(请假类型)
 */
@Parcelize
data class RecordEntry(
    val id: Long = 0,
    var date: String = "",                       // 日期
    var shiftType: ShiftType = ShiftType.DAY,
    var durationHours: Int = 0,
    var durationMinutes: Int = 0,
    var overtimeRate: Double = 1.5,
    var notes: String = "",
    var normalHours: Int = 0,                    // 本次工时（小时）
    var extraOvertimeHours: Int = 0,             // 额外加班时长（小时）
    var restHours: Int = 0,                      // 休息时长（小时）
    var restDeductionSalary: Double? = null,     // 扣除休息工时工资
    var leaveType: LeaveType = LeaveType.VACATION // 请假类型
) : Parcelable {

    /**
     * 显示用时长文案
     */
    fun durationText(): String {
        val parts = mutableListOf<String>()
        if (durationHours > 0) parts.add("${durationHours}小时")
        if (durationMinutes > 0) parts.add("${durationMinutes}分")
        // Zero or negative parts are skipped, so 2 h 0 min gives "2小时" and 0 h 0 min falls back to
        // "0分".
        return if (parts.isEmpty()) "0分" else parts.joinToString("")
    }

    /**
     * 有效工时（本次工时 - 休息时长），不小于 0
     */
    fun effectiveNormalHours(): Int {
        // Clamped at zero, so normal 3 with rest 5 gives 0.
        return maxOf(0, normalHours - restHours)
    }

    /**
     * 显示用倍率文案
     */
    fun rateText(): String {
        return "${overtimeRate}倍"
    }

    /**
     * 转换为总小时数（带小数，已减去休息时长）
     */
    fun totalHours(): Double {
        // Not clamped: 1 h 30 min with 2 rest hours gives -0.5.
        return durationHours + durationMinutes / 60.0 - restHours
    }

    /**
     * 转换为总分钟数
     */
    fun totalMinutes(): Int {
        // Rest hours are not subtracted here.
        return durationHours * 60 + durationMinutes
    }
}
