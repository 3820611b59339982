/*
 * Holds wage settings and derives an hourly rate plus totals of the enabled subsidy and deduction
 * items. hourlyRate uses a positive customHourlyWage, otherwise it converts monthlySalary.
 */
package com.galletec.xsgjbanjilugzijilu.data

data class WageConfig(

    /** 月薪（元） */
    var monthlySalary: Double = 5000.0,

    /** 自定义直接输入时薪（元/小时），0 表示使用月薪折算 */
    var customHourlyWage: Double = 0.0,

    /** 考勤周期起始日 */
    var attendanceCycleStart: Int = 1,

    /** 工作日列表 */
    var workDays: List<Int> = listOf(1, 2, 3, 4, 5),

    /** 动态补贴项目列表 */
    val subsidyItems: MutableList<NamedAmount> = mutableListOf(),

    /** 动态扣款项目列表 */
    val deductionItems: MutableList<NamedAmount> = mutableListOf()

) {
    /** 综合时薪（元/小时）：月薪 ÷ 21.75 ÷ 8 */
    fun calculatedHourlyRate(): Double {
        // A zero or negative salary gives a rate of 0.0, never a negative one.
        if (monthlySalary <= 0) return 0.0
        // For example, 5000 / 21.75 / 8 ≈ 28.74 per hour.
        return monthlySalary / 21.75 / 8.0
    }

    /** 优先使用自定义时薪，否则用综合时薪 */
    fun hourlyRate(): Double = if (customHourlyWage > 0) customHourlyWage else calculatedHourlyRate()

    /** 已启用的扣款合计 */
    fun totalDeduction(): Double = deductionItems.filter { it.enabled }.sumOf { it.amount }

    /** 已启用的补贴合计 */
    fun totalSubsidy(): Double = subsidyItems.filter { it.enabled }.sumOf { it.amount }
}
