/*
 * Shows the current attendance-cycle start day and lets the user choose a new one from a bottom
 * sheet. onFragmentCreated wires the back and select buttons and fills the label from
 * DataRepository.salarySettings.attendanceCycleStart. showCycleSelector lists start days 1 to 28,
 * where each list index equals the day minus one, and keeps the highlighted row in a local
 * variable. Only Confirm writes the choice back into the settings and then refreshes the label;
 * Cancel drops it.
 */
package com.galletec.xsgjbanjilugzijilu.ui.home

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentPeriodSelectBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.IntentStarter
import com.ybkj.uibase.utils.setOnSingleClickListener

/**
 * 周期选择页：选择考勤周期的起始日
 */
class PeriodSelectFragment : BaseFragment<FragmentPeriodSelectBinding>() {

  companion object {
    fun start(fragment: Fragment) {
      IntentStarter.create(fragment).startFragment(PeriodSelectFragment::class.java)
    }
  }


  override fun onFragmentCreated() {
    mViewBinding.btnBack.setOnSingleClickListener { requireActivity().onBackPressed() }
    updateCycleLabel()

    mViewBinding.btnSelectCycle.setOnSingleClickListener {
      showCycleSelector()
    }
  }

  private fun updateCycleLabel() {
    val day = DataRepository.salarySettings.attendanceCycleStart
    // Day 1 covers the whole calendar month; any other day ends the cycle one day earlier next
    // month, so 15 gives "15号–下月14号".
    val label = if (day == 1) "1号–本月月底" else "${day}号–下月${day-1}号"
    mViewBinding.tvCurrentCycle.text = label
  }

  private fun showCycleSelector() {
    val dialog = BottomSheetDialog(requireContext())
    val view = LayoutInflater.from(requireContext())
      .inflate(R.layout.dialog_range_pick, null)
    dialog.setContentView(view)

    val rv = view.findViewById<RecyclerView>(R.id.cycleList)
    val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
    val btnConfirm = view.findViewById<TextView>(R.id.btnConfirm)

    // 可选日期列表 1-28
    val items = (1..28).map {
      val day = it
      // This uses the same wording as updateCycleLabel, so the picked row matches the label shown
      // after saving.
      if (day == 1) "1号–本月月底" else "${day}号–下月${day-1}号"
    }

    val currentStart = DataRepository.salarySettings.attendanceCycleStart
    // The stored day maps to its row, so day 10 highlights index 9; a value outside 1..28
    // highlights no row.
    var selectedIndex = currentStart - 1

    rv.layoutManager = LinearLayoutManager(requireContext())
    rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun getItemCount() = items.size
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tv = TextView(parent.context).apply {
          layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            (56 * resources.displayMetrics.density).toInt()
          )
          gravity = Gravity.CENTER
          textSize = 16f
          setPadding((16 * resources.displayMetrics.density).toInt(), 0, (16 * resources.displayMetrics.density).toInt(), 0)
        }
        return object : RecyclerView.ViewHolder(tv) {}
      }

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tv = holder.itemView as TextView
        tv.text = items[position]
        // Both branches set the background and text colour, because a recycled row would otherwise
        // keep the styling of the row it last showed.
        if (position == selectedIndex) {
          tv.setBackgroundResource(R.drawable.bg_cycle_on)
          tv.setTextColor(Color.WHITE)
        } else {
          tv.setBackgroundColor(0x00000000)
          tv.setTextColor(Color.parseColor("#999999"))
        }
        tv.setOnClickListener {
          val previousIndex = selectedIndex
          selectedIndex = position
          // Only the old and new rows are rebound, which moves the highlight without redrawing the
          // whole list.
          notifyItemChanged(previousIndex)
          notifyItemChanged(position)
        }
      }
    }

    btnCancel.setOnClickListener { dialog.dismiss() }
    btnConfirm.setOnClickListener {
      // copy keeps every other salary setting, and selectedIndex + 1 turns the row back into a day
      // number.
      DataRepository.saveWageConfig(DataRepository.salarySettings.copy(attendanceCycleStart = selectedIndex + 1))
      // The label is refreshed here because the page does not reread the settings on its own.
      updateCycleLabel()
      dialog.dismiss()
    }
    dialog.show()
  }
}
