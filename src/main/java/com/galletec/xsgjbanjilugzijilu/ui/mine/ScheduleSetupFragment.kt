/*
 * Lets the user choose which of the seven weekdays are workdays, starting from the stored salary
 * settings and saving back after every tap. The current choice lives only in selectedDays.
 * renderDays rebuilds the whole day list from that set: selected days show the stored hourly rate
 * and a 1.0 multiplier, and other days show zeros. toggleDay flips one day, redraws the list, then
 * saves a copy of the settings holding the sorted day list.
 */
package com.galletec.xsgjbanjilugzijilu.ui.mine

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentScheduleSetupBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.IntentStarter
import com.ybkj.uibase.utils.setOnSingleClickListener

class ScheduleSetupFragment : BaseFragment<FragmentScheduleSetupBinding>() {

    companion object {
        fun start(fragment: Fragment) {
            IntentStarter.create(fragment)
                .startFragment(ScheduleSetupFragment::class.java)
        }
    }

    /**
     * Days are numbered 1 to 7, and day 1 matches the first name in weekdayNames. The linked set
     * drops any duplicate days in the stored list.
     */
    private val selectedDays = linkedSetOf<Int>()
    private val weekdayNames = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    override fun onFragmentCreated() {
        mViewBinding.btnBack.setOnSingleClickListener {
            requireActivity().onBackPressed()
        }
        // The set has to be filled before renderDays, or the first draw would show every day as
        // unselected.
        selectedDays += DataRepository.salarySettings.workDays
        renderDays()
    }

    private fun renderDays() {
        // Each toggle redraws every row. Without clearing first, the container would gain another
        // seven rows each time.
        mViewBinding.dayContainer.removeAllViews()
        // The rate is read once per render, so every selected row shows the same value.
        val rate = DataRepository.salarySettings.hourlyRate()
        (1..7).forEach { day ->
            val active = selectedDays.contains(day)
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(68))
            }
            row.addView(TextView(requireContext()).apply {
                // day 1 maps to index 0.
                text = weekdayNames[day - 1]
                textSize = 18f
                setTextColor(Color.parseColor("#181818"))
                // A zero width with weight 1 lets the name take the spare space, which pushes the
                // rate column and the icon to the right edge.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            })
            row.addView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.END
                addView(TextView(requireContext()).apply {
                    // String.format uses the default locale, so the decimal separator can differ
                    // by device.
                    text = if (active) String.format("%.2f元/小时", rate) else "0.00元/小时"
                    textSize = 14f
                    setTextColor(Color.parseColor("#181818"))
                })
                addView(TextView(requireContext()).apply {
                    text = if (active) "1.0倍工资" else "0.0倍工资"
                    textSize = 10f
                    setTextColor(Color.parseColor("#595959"))
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = dp(2) }
                })
            })
            row.addView(ImageView(requireContext()).apply {
                setImageResource(
                    if (active) R.drawable.ic_work_s
                    else R.drawable.ic_work_n
                )
                layoutParams = LinearLayout.LayoutParams(dp(16), dp(16)).apply {
                    marginStart = dp(16)
                }
            })
            // Each listener captures its own day value, so tapping a row toggles only that day.
            row.setOnClickListener { toggleDay(day) }
            mViewBinding.dayContainer.addView(row)
            // Dividers go only between rows, so seven rows get six dividers.
            if (day < 7) {
                mViewBinding.dayContainer.addView(View(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    setBackgroundColor(Color.parseColor("#EFEFEF"))
                })
            }
        }
    }

    private fun toggleDay(day: Int) {
        if (selectedDays.contains(day)) {
            selectedDays.remove(day)
        } else {
            selectedDays.add(day)
        }
        renderDays()
        // Runs after the redraw, so the screen already shows the new choice when it is saved.
        saveSelection()
    }

    private fun saveSelection() {
        // Sorting keeps the stored list ascending whatever the tap order: selecting 5 and then 2
        // saves [2, 5].
        DataRepository.saveWageConfig(
            DataRepository.salarySettings.copy(workDays = selectedDays.sorted())
        )
    }

    /**
     * The result is truncated, not rounded. At density 2.75, dp(68) gives 187 and dp(2) gives 5
     * (from 5.5).
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
