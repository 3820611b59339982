/*
 * Edits the monthly base salary and shows the hourly rates derived from it for normal, overtime,
 * weekend and holiday work. The field starts with the stored salary. After that, every edit
 * recomputes the four rates and saves a copy of the settings with the new salary.
 */
package com.galletec.xsgjbanjilugzijilu.ui.mine

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentWageSetupBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.IntentStarter
import com.ybkj.uibase.utils.setOnSingleClickListener

class WageSetupFragment : BaseFragment<FragmentWageSetupBinding>() {

    companion object {
        fun start(fragment: Fragment) {
            IntentStarter.create(fragment)
                .startFragment(WageSetupFragment::class.java)
        }
    }

    override fun onFragmentCreated() {
        mViewBinding.btnBack.setOnSingleClickListener {
            requireActivity().onBackPressed()
        }

        val salarySettings = DataRepository.salarySettings
        // toInt drops any fraction, so 5000.9 shows as 5000. The watcher is attached only after
        // this setText, so filling the field does not trigger a save.
        mViewBinding.etBaseSalary.setText(salarySettings.monthlySalary.toInt().toString())
        updateHourlyRates(salarySettings.monthlySalary)

        mViewBinding.etBaseSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // An empty or non-numeric field becomes 0.0, which is both shown and saved.
                val baseSalary = s.toString().toDoubleOrNull() ?: 0.0
                updateHourlyRates(baseSalary)
                DataRepository.saveWageConfig(
                    DataRepository.salarySettings.copy(monthlySalary = baseSalary)
                )
            }
        })
    }

    private fun updateHourlyRates(baseSalary: Double) {
        // The monthly salary is spread over 21.75 days of 8 hours. For 8700 this gives 50.00
        // normal, 75.00 overtime, 100.00 weekend and 200.00 holiday.
        val normal = baseSalary / 21.75 / 8.0
        mViewBinding.tvNormalHourly.text = "%.2f".format(normal)
        mViewBinding.tvOvertimeHourly.text = "%.2f".format(normal * 1.5)
        mViewBinding.tvWeekendHourly.text = "%.2f".format(normal * 2.0)
        mViewBinding.tvHolidayHourly.text = "%.2f".format(normal * 4.0)
    }
}
