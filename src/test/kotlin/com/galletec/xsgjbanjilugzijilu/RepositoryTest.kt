/*
 * Calls DataRepository directly, with no screens. The per-record pay functions are given a fixed
 * rate of 30. The month-level checks first save records and monthly salaries, then read totals
 * back, so within a test the saves must come before the reads. A monthly salary of 5000 spread
 * over 21.75 days of 8 hours gives the fallback hourly rate, and a saved 8700 gives exactly 50.
 * The last test makes the repository load again from what it stored and checks that every saved
 * kind of data comes back unchanged.
 */
package com.galletec.xsgjbanjilugzijilu

import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.LeaveType
import com.galletec.xsgjbanjilugzijilu.data.NamedAmount
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.data.TaskEntry
import com.galletec.xsgjbanjilugzijilu.data.WageConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class RepositoryTest : AppTest() {

    private val repo = DataRepository

    /** Income, base and overtime pay of [r] at 30 per hour. */
    private fun pay(r: RecordEntry) = listOf(
        repo.calculateRecordIncome(r, 30.0), repo.calculateRecordBaseSalary(r, 30.0), repo.calculateRecordOvertimeSalary(r, 30.0))

    @Test
    fun dayTypesRatesAndWeekDayNames() {
        // Monday: 8 h at 1x + 2 h at 1.5x = 240 + 90.
        assertEquals(listOf(330.0, 240.0, 90.0), pay(RecordEntry(date = "2025/03/03", durationHours = 10, normalHours = 8, extraOvertimeHours = 2)))
        // Saturday: all 10.5 h at 2x.
        assertEquals(listOf(630.0, 0.0, 630.0), pay(RecordEntry(date = "2025/03/08", durationHours = 10, durationMinutes = 30, normalHours = 8, extraOvertimeHours = 2)))
        // Listed holidays, on a Wednesday and on a Saturday: all 8 h at 4x.
        for (date in listOf("2025/10/01", "2025/10/04")) {
            // A listed holiday outranks the weekend: the Saturday 4 October is paid at 4x like the
            // Wednesday, 8 x 4 x 30 = 960.
            assertEquals(listOf(960.0, 0.0, 960.0), pay(RecordEntry(date = date, durationHours = 8, normalHours = 8)))
        }
        // A leap day parses; the dash-separated date yields an empty name, so only the slash form
        // is understood.
        assertEquals(listOf("周一", "周六", "周日", "周四", ""),
            listOf("2025/03/03", "2025/03/08", "2025/03/09", "2024/02/29", "2025-03-03").map { repo.weekDayName(it) })
    }

    @Test
    fun restDeductions() {
        // Deduction for one leave record at 30 per hour, optionally with restDeductionSalary set.
        fun deduction(leave: LeaveType, restHours: Int, explicit: Double? = null) = repo.calculateRecordRestDeduction(
            RecordEntry(date = "2025/03/05", restHours = restHours, leaveType = leave, restDeductionSalary = explicit), 30.0)
        assertEquals(120.0, deduction(LeaveType.PERSONAL, 4), 0.0)
        assertEquals(0.0, deduction(LeaveType.VACATION, 4), 0.0)
        // An explicit restDeductionSalary replaces the hourly figure for both leave types, but
        // zero rest hours give no deduction even with one set.
        assertEquals(50.0, deduction(LeaveType.PERSONAL, 4, 50.0), 0.0)
        assertEquals(50.0, deduction(LeaveType.VACATION, 4, 50.0), 0.0)
        assertEquals(0.0, deduction(LeaveType.PERSONAL, 0, 50.0), 0.0)
        // A leave-only weekday earns nothing and loses the deduction: 0 - 4 * 30.
        assertEquals(-120.0, repo.calculateRecordIncome(
            RecordEntry(date = "2025/03/05", restHours = 4, leaveType = LeaveType.PERSONAL), 30.0), 0.0)
    }

    @Test
    fun monthFilterAndMonthlySalary() {
        // Four records of 10 h each with one hour of personal leave, in four different months.
        for (date in listOf("2025/01/06", "2025/10/08", "2025/11/03", "2025/12/01")) {
            repo.saveOvertime(RecordEntry(date = date, durationHours = 10, normalHours = 8, extraOvertimeHours = 2,
                restHours = 1, leaveType = LeaveType.PERSONAL))
        }
        // Only records whose year and month both match are returned.
        assertEquals(listOf("2025/01/06"), repo.getOvertimeByMonth(2025, 1).map { it.date })
        assertEquals(listOf("2025/10/08"), repo.getOvertimeByMonth(2025, 10).map { it.date })

        // About 28.7356 per hour, used for any month without a saved salary.
        val global = 5000 / 21.75 / 8
        assertEquals(5000.0, repo.getMonthlySalary(2025, 1), 0.0)
        assertEquals(global, repo.getMonthlyHourlyRate(2025, 1), 1e-9)
        repo.saveMonthlySalary(2025, 1, 8700.0)
        // A saved salary of 0 gives a rate of 0 instead of falling back to the default.
        repo.saveMonthlySalary(2025, 11, 0.0)
        assertEquals(8700.0, repo.getMonthlySalary(2025, 1), 0.0)
        // 8700 / 21.75 / 8 = 50.
        assertEquals(50.0, repo.getMonthlyHourlyRate(2025, 1), 1e-9)
        assertEquals(global, repo.getMonthlyHourlyRate(2025, 10), 1e-9)
        assertEquals(0.0, repo.getMonthlyHourlyRate(2025, 11), 0.0)
        // January at 50 per hour: 8 * 50 + 2 * 50 * 1.5 - 1 * 50 (rest).
        val jan = repo.getOvertimeByMonth(2025, 1).single()
        assertEquals(50.0, repo.calculateRestDeduction(jan), 1e-9)
        assertEquals(500.0, repo.calculateIncome(jan), 1e-9)
        // The month's income is the sum over its only record.
        assertEquals(500.0, repo.monthlyTotalIncome(2025, 1), 1e-9)
    }

    @Test
    fun incomeByRateShiftCountsAndItemAmounts() {
        // March gets 50 per hour; April falls back to the default rate.
        repo.saveMonthlySalary(2025, 3, 8700.0)
        listOf(
            RecordEntry(date = "2025/03/03", shiftType = ShiftType.DAY, durationHours = 3, overtimeRate = 1.5),
            RecordEntry(date = "2025/03/04", shiftType = ShiftType.NIGHT, durationHours = 2, durationMinutes = 30, overtimeRate = 1.5),
            RecordEntry(date = "2025/03/08", shiftType = ShiftType.DAY, durationHours = 4, restHours = 1, overtimeRate = 2.0),
            RecordEntry(date = "2025/04/01", shiftType = ShiftType.REST, durationHours = 6, overtimeRate = 1.5),
        ).forEach { repo.saveOvertime(it) }
        // 5.5 h * 1.5 * 50; (4 - 1) h * 2 * 50.
        assertEquals(5.5 to 412.5, repo.monthlyIncomeByRate(2025, 3, 1.5))
        // Records are grouped by their own overtimeRate field; hours include minutes (2.5 h on the
        // 4th) and the April record is left out by month.
        assertEquals(3.0 to 300.0, repo.monthlyIncomeByRate(2025, 3, 2.0))
        // A rate with no records gives zero hours and zero pay.
        assertEquals(0.0 to 0.0, repo.monthlyIncomeByRate(2025, 3, 4.0))
        val counts = repo.monthlyShiftCounts(2025, 3)
        // Every ShiftType has an entry, zeros included, since a missing key would read as null and
        // fail the comparison.
        assertEquals(listOf(2, 1, 0, 0, 0, 0), ShiftType.values().map { counts[it] }) // DAY, NIGHT, REST, ...

        repo.saveMonthlySubsidyItems(2025, 3, listOf(NamedAmount("全勤奖", 200.0, true), NamedAmount("夜班补贴", 80.0, false)))
        repo.saveMonthlyDeductionItems(2025, 3, listOf(NamedAmount("住宿费", 300.0, true)))
        fun amount(month: Int, category: String, name: String) = repo.getMonthlyItemAmount(2025, month, category, name)
        // The amount comes back whatever the third NamedAmount field is; an unknown name, an
        // unknown category or another month give 0.
        assertEquals(listOf(200.0, 80.0, 0.0, 300.0, 0.0, 0.0), listOf(amount(3, "subsidies", "全勤奖"),
            amount(3, "subsidies", "夜班补贴"), amount(3, "subsidies", "交通补贴"), amount(3, "deductions", "住宿费"),
            amount(3, "other", "全勤奖"), amount(4, "subsidies", "全勤奖")))
    }

    @Test
    fun tasks() {
        repo.saveTaskEntry(TaskEntry(id = 1, date = "2025/01/05", title = "领工资"))
        repo.saveTaskEntry(TaskEntry(id = 2, date = "2025/10/05", title = "交房租"))
        repo.saveTaskEntry(TaskEntry(id = 3, date = "2025/01/20", title = "体检"))
        // A second save with id 1 replaces the first entry instead of adding one.
        repo.saveTaskEntry(TaskEntry(id = 1, date = "2025/01/05", title = "领工资", completed = true))
        assertEquals(listOf(1L to true, 3L to false), repo.getTodoByMonth(2025, 1).map { it.id to it.completed })
        // Deleting by id removes the entry from every month it appears in.
        repo.deleteTaskEntry(1)
        assertEquals(listOf(3L), repo.getTodoByMonth(2025, 1).map { it.id })
        assertEquals(listOf("交房租"), repo.getTodoByMonth(2025, 10).map { it.title })
    }

    @Test
    fun dataSurvivesAReload() {
        val records = listOf(
            RecordEntry(date = "2025/03/03", shiftType = ShiftType.NIGHT, durationHours = 9, durationMinutes = 30,
                overtimeRate = 2.0, notes = "夜班", normalHours = 8, extraOvertimeHours = 1, restHours = 2,
                restDeductionSalary = 45.5, leaveType = LeaveType.PERSONAL),
            RecordEntry(date = "2025/03/04", durationHours = 8, normalHours = 8),
        ).map { repo.saveOvertime(it) }
        // Settings with lists filled in, so the reload has to restore nested values too.
        val settings = WageConfig(8700.0, 0.0, 5, listOf(1, 3, 5),
            mutableListOf(NamedAmount("全勤奖", 200.0, true)), mutableListOf(NamedAmount("水电费", 30.0, false)))
        repo.saveWageConfig(settings)
        val subsidies = listOf(NamedAmount("高温补贴", 150.0, true))
        val deductions = listOf(NamedAmount("食堂消费", 220.5))
        repo.saveMonthlySubsidyItems(2025, 3, subsidies)
        repo.saveMonthlyDeductionItems(2025, 3, deductions)
        repo.saveMonthlySalary(2025, 3, 6000.0)

        // The repository is set up again from the app, so the reads below only pass if everything
        // was stored and read back.
        forgetRepository()
        DataRepository.initialize(app)
        // overtimeRecords lists the newest record first, so the saved order is reversed.
        assertEquals(records.reversed(), repo.overtimeRecords)
        assertEquals(settings, repo.salarySettings)
        assertEquals(subsidies, repo.getMonthlySubsidyItems(2025, 3))
        assertEquals(deductions, repo.getMonthlyDeductionItems(2025, 3))
        assertEquals(6000.0, repo.getMonthlySalary(2025, 3), 0.0)
        // Ids go on after the largest loaded one.
        assertEquals(3L, repo.saveOvertime(RecordEntry(date = "2025/03/05")).id)
    }
}
