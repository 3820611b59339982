/*
 * Robolectric tests of the profile tab and the settings screens it opens: its record counts, its
 * about and feedback dialogs, the wage, work-day and attendance-cycle screens. Each test starts
 * the main activity, switches to tab index 3, clicks a button and takes the fragment that was
 * started with openStarted. Settings changed in the UI are then checked in
 * DataRepository.salarySettings, which the screens write to. The work-day test goes on to the home
 * tab to check that the change reaches the calendar strip.
 */
package com.galletec.xsgjbanjilugzijilu

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.ui.home.DashboardFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.PeriodSelectFragment
import com.galletec.xsgjbanjilugzijilu.ui.mine.ProfileFragment
import com.galletec.xsgjbanjilugzijilu.ui.mine.ScheduleSetupFragment
import com.galletec.xsgjbanjilugzijilu.ui.mine.WageSetupFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class SettingsTest : AppTest() {

    /**
     * Tab index 3 must hold a ProfileFragment, or the cast below throws.
     */
    private fun openMine(): Pair<MainActivity, ProfileFragment> {
        val main = startMain().get()
        main.switchToTab(3)
        idle()
        return main to shownTab(main) as ProfileFragment
    }

    /** Texts of a view and its descendants, depth first. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** In the open bottom sheet, clicks the list row whose text is [row], then [button]. */
    private fun pick(row: String, button: Int = R.id.btnConfirm) {
        // The bottom sheet is taken to be the most recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.cycleList)!!
        // single throws unless exactly one laid-out row has this text, so a row scrolled out of
        // the RecyclerView cannot be picked.
        click((0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == row })
        click(sheet.findViewById<View>(button)!!)
    }

    @Test
    fun mineCountsAndLinks() {
        // All five records share one date. The expected counts are 3 work days for the three
        // non-rest shifts, 2 overtime records for the two entries with extra hours (DAY 2, MORNING
        // 1) and 2 leave records for the two REST entries, so work days are counted per entry, not
        // per distinct date.
        val shifts = listOf(ShiftType.DAY to 2, ShiftType.NIGHT to 0, ShiftType.MORNING to 1, ShiftType.REST to 0, ShiftType.REST to 0)
        for ((shift, extra) in shifts) DataRepository.saveOvertime(RecordEntry(date = "2025/03/03", shiftType = shift, extraOvertimeHours = extra))
        val (main, mine) = openMine()
        val b = mine.mViewBinding
        assertEquals(listOf("3天", "2条", "2条"),
            listOf(b.tvWorkRecordCount, b.tvOvertimeRecordCount, b.tvLeaveRecordCount).map { it.text.toString() })

        click(b.btnAbout)
        // The about dialog's title is the app's label.
        assertEquals("小时工加班记录", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        click(b.btnFeedback)
        assertEquals("意见反馈", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)

        // Each of these three buttons must start its own setup fragment.
        click(b.btnSalarySettings)
        openStarted(main, WageSetupFragment::class.java)
        click(b.btnWorkDaySettings)
        openStarted(main, ScheduleSetupFragment::class.java)
        click(b.btnAttendanceCycle)
        openStarted(main, PeriodSelectFragment::class.java)
    }

    @Test
    fun wageSettings() {
        val (main, mine) = openMine()
        click(mine.mViewBinding.btnSalarySettings)
        val b = openStarted(main, WageSetupFragment::class.java).mViewBinding
        fun rates() = listOf(b.tvNormalHourly, b.tvOvertimeHourly, b.tvWeekendHourly, b.tvHolidayHourly).map { it.text.toString() }
        // Default 5000: 5000 / 21.75 / 8 = 28.7356 -> 43.10, 57.47, 114.94.
        assertEquals("5000", b.etBaseSalary.text.toString())
        assertEquals(listOf("28.74", "43.10", "57.47", "114.94"), rates())

        // 8700 / 21.75 / 8 = 50, and the multipliers 1.5, 2 and 4 give 75, 100 and 200. Editing
        // the text alone recalculates the rates and saves the salary.
        b.etBaseSalary.setText("8700")
        assertEquals(listOf("50.00", "75.00", "100.00", "200.00"), rates())
        assertEquals(8700.0, DataRepository.salarySettings.monthlySalary, 0.0)

        // Empty input counts as zero rather than being rejected.
        b.etBaseSalary.setText("")
        assertEquals(listOf("0.00", "0.00", "0.00", "0.00"), rates())
        assertEquals(0.0, DataRepository.salarySettings.monthlySalary, 0.0)
    }

    @Test
    fun workDaysMarkRestOnHome() {
        val controller = startMain()
        val main = controller.get()
        main.switchToTab(3)
        idle()
        click((shownTab(main) as ProfileFragment).mViewBinding.btnWorkDaySettings)
        val days = openStarted(main, ScheduleSetupFragment::class.java).mViewBinding.dayContainer
        // Rows and dividers alternate, so day d (Monday = 1) is child 2 * (d - 1).
        click(days.getChildAt(2 * (3 - 1)))
        click(days.getChildAt(2 * (7 - 1)))
        // The app numbers days with Monday = 1, unlike Calendar, where Sunday = 1. The days left
        // out are therefore 3 (Wednesday) and 6 (Saturday).
        assertEquals(listOf(1, 2, 4, 5, 7), DataRepository.salarySettings.workDays)

        backTo(controller)
        main.switchToTab(0)
        idle()
        val home = (shownTab(main) as DashboardFragment).mViewBinding
        // Last month through the month picker, so that no day of it is in the future.
        val last = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        click(home.btnViewDetail)
        // The picker's row text is year-month, as in 2025-02 for February 2025.
        pick(String.format("%04d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1))

        val strip = home.calendarStrip
        // The strip has one child per day of the month.
        assertEquals(last.getActualMaximum(Calendar.DAY_OF_MONTH), strip.childCount)
        // The days are 1-based, and a day counts as marked when any text in its view contains 休息.
        val marked = (1..strip.childCount).filter { "休息" in texts(strip.getChildAt(it - 1)) }
        val expected = (1..strip.childCount).filter {
            // last is reused here, so its day of month changes on each step.
            last.set(Calendar.DAY_OF_MONTH, it)
            last.get(Calendar.DAY_OF_WEEK) in listOf(Calendar.WEDNESDAY, Calendar.SATURDAY)
        }
        assertEquals(expected, marked)
    }

    @Test
    fun attendanceCycle() {
        val (main, mine) = openMine()
        click(mine.mViewBinding.btnAttendanceCycle)
        val b = openStarted(main, PeriodSelectFragment::class.java).mViewBinding
        assertEquals("1号–本月月底", b.tvCurrentCycle.text.toString())

        click(b.btnSelectCycle)
        pick("5号–下月4号")
        assertEquals(5, DataRepository.salarySettings.attendanceCycleStart)
        assertEquals("5号–下月4号", b.tvCurrentCycle.text.toString())

        click(b.btnSelectCycle)
        pick("3号–下月2号", R.id.btnCancel)
        assertEquals(5, DataRepository.salarySettings.attendanceCycleStart)
        assertEquals("5号–下月4号", b.tvCurrentCycle.text.toString())
    }
}
