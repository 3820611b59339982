/*
 * Opens one work record for editing, or starts a new one on a date, and saves it back through
 * DataRepository. onFragmentCreated reads the id and date extras, copies a stored record's fields
 * into the fields and pickers, draws the chips and mode tabs, and wires the listeners. The
 * listeners only change those fields and redraw. saveRecord later reads the same fields and
 * pickers, builds one RecordEntry for overtime or for leave, saves it and finishes the activity.
 * The chip list must be built, and the picker ranges set, before any stored value is shown.
 */
package com.galletec.xsgjbanjilugzijilu.ui.home

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.LeaveType
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentRecordEditBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.IntentStarter
import com.ybkj.uibase.utils.setOnSingleClickListener

/**
 * Adds a record for a day (id 0) or edits a stored one (its id), in overtime or leave mode.
 */
class RecordEditFragment : BaseFragment<FragmentRecordEditBinding>() {

    companion object {
        /**
         * Both extras travel as strings. onFragmentCreated parses the id back with toLongOrNull,
         * so a missing or garbled id becomes 0, a new record.
         */
        private const val KEY_ID = "record_id"
        private const val KEY_DATE = "record_date"

        private const val COLOR_ACCENT = "#01C7A6"
        private const val COLOR_TEXT = "#181818"
        private const val COLOR_GREY_TEXT = "#595959"
        private const val COLOR_GREY_BG = "#F5F6F8"

        /** id 0 with a "yyyy/MM/dd" date (or "" for today) starts a new record on that day. */
        fun start(fragment: Fragment, id: Long, date: String) {
            IntentStarter.create(fragment)
                .putString(KEY_ID, id.toString())
                .putString(KEY_DATE, date)
                .startFragment(RecordEditFragment::class.java)
        }

        /** Edits the stored record with this id. */
        fun start(fragment: Fragment, id: Long) {
            // With an empty date, an existing record uses its own date. If the id is not found,
            // the new record falls back to today.
            start(fragment, id, "")
        }
    }

    // The stored record being edited, null for a new one
    private var editing: RecordEntry? = null
    private var date = ""
    private var selectedShift = ShiftType.DAY
    private var leaveMode = false
    /**
     * Starts at 8 for a new record and stays within 0 to 24 through the minus and plus buttons.
     */
    private var normalHours = 8
    private var leaveType = LeaveType.VACATION

    /**
     * Empty until onFragmentCreated fills it, so refreshChips draws nothing before that.
     */
    private var chips: List<Pair<TextView, ShiftType>> = emptyList()

    override fun onFragmentCreated() {
        val b = mViewBinding
        val id = requireActivity().intent.getStringExtra(KEY_ID)?.toLongOrNull() ?: 0L
        val givenDate = requireActivity().intent.getStringExtra(KEY_DATE) ?: ""

        chips = listOf(
            b.chipDay to ShiftType.DAY,
            b.chipNight to ShiftType.NIGHT,
            b.chipRest to ShiftType.REST,
            b.chipMorning to ShiftType.MORNING,
            b.chipMiddle to ShiftType.MIDDLE,
            b.chipEvening to ShiftType.EVENING
        )

        // Ranges are set before any stored value is assigned below, because a NumberPicker clamps
        // its value into its current range and would otherwise cut stored hours down.
        b.pickerOvertimeHours.minValue = 0
        b.pickerOvertimeHours.maxValue = 24
        b.pickerOvertimeMinutes.minValue = 0
        b.pickerOvertimeMinutes.maxValue = 59
        b.pickerLeaveHours.minValue = 0
        b.pickerLeaveHours.maxValue = 24
        b.pickerLeaveMinutes.minValue = 0
        b.pickerLeaveMinutes.maxValue = 59

        // An unknown id is treated like a new record
        val record = if (id != 0L) DataRepository.getOvertime(id) else null
        editing = record
        if (record != null) {
            date = record.date
            selectedShift = record.shiftType
            // Same leave test as the home and calendar lists
            leaveMode = record.restHours > 0 && record.durationHours == 0 && record.durationMinutes == 0
            normalHours = record.normalHours
            // The hours picker shows only the extra hours, since saveRecord adds normalHours back.
            // A record with 8 normal and 2 extra hours stores durationHours 10, and the picker
            // shows 2.
            b.pickerOvertimeHours.value = record.extraOvertimeHours
            b.pickerOvertimeMinutes.value = record.durationMinutes
            leaveType = record.leaveType
            // The leave minutes picker is never filled, as minutes of leave are not stored.
            b.pickerLeaveHours.value = record.restHours
            b.etNotes.setText(record.notes)
        } else {
            // A stored record's date wins over the date extra. A new record takes the extra, or
            // today when it is empty.
            date = givenDate.ifEmpty { DataRepository.todayDateString() }
        }

        refreshChips()
        refreshMode()
        b.tvNormalHours.text = normalHours.toString()
        b.tvLeaveTypeCurrent.text = leaveType.label

        chips.forEach { (chip, shift) ->
            chip.setOnSingleClickListener {
                selectedShift = shift
                refreshChips()
            }
        }

        // Switching mode keeps the values in both panels; only saveRecord decides which of them
        // are stored.
        b.tabOvertime.setOnSingleClickListener {
            leaveMode = false
            refreshMode()
        }
        b.tabLeave.setOnSingleClickListener {
            leaveMode = true
            refreshMode()
        }

        b.btnNormalMinus.setOnSingleClickListener {
            // Zero is the floor: at 0 a minus tap changes nothing, just as 24 caps the plus button
            // below.
            if (normalHours > 0) {
                normalHours--
                b.tvNormalHours.text = normalHours.toString()
            }
        }
        b.btnNormalPlus.setOnSingleClickListener {
            if (normalHours < 24) {
                normalHours++
                b.tvNormalHours.text = normalHours.toString()
            }
        }

        b.btnLeaveTypeSelector.setOnSingleClickListener { showLeaveTypePicker() }

        b.btnBack.setOnSingleClickListener { requireActivity().finish() }
        b.btnCancel.setOnSingleClickListener { requireActivity().finish() }
        b.btnSave.setOnSingleClickListener { saveRecord() }
    }

    // Selected chip: teal with white text; the others grey with dark text
    private fun refreshChips() {
        chips.forEach { (chip, shift) ->
            val on = shift == selectedShift
            chip.setBackgroundColor(Color.parseColor(if (on) COLOR_ACCENT else COLOR_GREY_BG))
            chip.setTextColor(if (on) Color.WHITE else Color.parseColor(COLOR_TEXT))
        }
    }

    private fun refreshMode() {
        val b = mViewBinding
        // The panels use GONE so the hidden one takes no space, while the indicators use INVISIBLE
        // so the tab row keeps its layout.
        b.layoutOvertimeMode.visibility = if (leaveMode) View.GONE else View.VISIBLE
        b.layoutLeaveMode.visibility = if (leaveMode) View.VISIBLE else View.GONE
        b.indicatorOvertime.visibility = if (leaveMode) View.INVISIBLE else View.VISIBLE
        b.indicatorLeave.visibility = if (leaveMode) View.VISIBLE else View.INVISIBLE
        styleTab(b.tvTabOvertime, !leaveMode)
        styleTab(b.tvTabLeave, leaveMode)
    }

    private fun styleTab(tv: TextView, on: Boolean) {
        tv.setTextColor(Color.parseColor(if (on) COLOR_ACCENT else COLOR_GREY_TEXT))
        tv.setTypeface(null, if (on) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun showLeaveTypePicker() {
        // The dialog lists labels in values() order, so the tapped index maps straight back to the
        // same enum entry.
        val types = LeaveType.values()
        AlertDialog.Builder(requireContext())
            .setTitle("请假类型")
            .setItems(types.map { it.label }.toTypedArray()) { _, which ->
                leaveType = types[which]
                mViewBinding.tvLeaveTypeCurrent.text = leaveType.label
            }
            .show()
    }

    private fun saveRecord() {
        val b = mViewBinding
        // Same rates DataRepository pays by day type
        val rate = when (DataRepository.getDayType(date)) {
            DataRepository.DayType.WEEKDAY -> 1.5
            DataRepository.DayType.WEEKEND -> 2.0
            DataRepository.DayType.HOLIDAY -> 4.0
        }
        // copy keeps an edited record's id and restDeductionSalary; a new one goes in with id 0
        val base = editing ?: RecordEntry()
        // Both branches store leaveType, so a leave type picked earlier stays on an overtime
        // record too.
        val entry = if (leaveMode) {
            // Leave: rest hours only, no worked time (leave minutes have no field and are not stored)
            base.copy(
                date = date,
                shiftType = selectedShift,
                durationHours = 0,
                durationMinutes = 0,
                overtimeRate = rate,
                notes = b.etNotes.text.toString(),
                normalHours = 0,
                extraOvertimeHours = 0,
                restHours = b.pickerLeaveHours.value,
                leaveType = leaveType
            )
        } else {
            // For 8 normal hours, 3 extra and 30 minutes, the record stores durationHours 11,
            // durationMinutes 30 and extraOvertimeHours 3.
            val extra = b.pickerOvertimeHours.value
            base.copy(
                date = date,
                shiftType = selectedShift,
                durationHours = normalHours + extra,
                durationMinutes = b.pickerOvertimeMinutes.value,
                overtimeRate = rate,
                notes = b.etNotes.text.toString(),
                normalHours = normalHours,
                extraOvertimeHours = extra,
                restHours = 0,
                leaveType = leaveType
            )
        }
        // The activity finishes right after the save, with no check on its result.
        DataRepository.saveOvertime(entry)
        requireActivity().finish()
    }
}
