/*
 * Sums up the overtime records and opens the settings screens. The counts are computed on creation
 * and again in each onResume, so changes made on the pushed settings pages show up on return.
 * onResume also loads a native ad into the minenav container.
 */
package com.galletec.xsgjbanjilugzijilu.ui.mine

import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.ui.home.PeriodSelectFragment
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import com.ybkj.uibase.ybkj.YbAppTool
import com.ybkj.uibaseads.YbAdTool
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentProfileBinding

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

  override fun onFragmentCreated() {
    setupListeners()
    updateStats()
  }

  override fun onResume() {
    super.onResume()
    updateStats()
    YbAdTool.showMineADNative(requireActivity(), mViewBinding.minenav)
  }

  private fun updateStats() {
    val records = DataRepository.overtimeRecords
    // A record counts as a work day unless its shift is REST; REST records are counted as leave
    // below.
    mViewBinding.tvWorkRecordCount.text = "${records.count { it.shiftType != ShiftType.REST }}天"
    // This count is independent of the work-day count, so one record with extra hours counts in
    // both.
    mViewBinding.tvOvertimeRecordCount.text = "${records.count { it.extraOvertimeHours > 0 }}条"
    mViewBinding.tvLeaveRecordCount.text = "${records.count { it.shiftType == ShiftType.REST }}条"
  }

  private fun setupListeners() {
    // Any exception thrown while opening feedback is swallowed, so the tap just does nothing.
    mViewBinding.btnFeedback.setOnSingleClickListener { try { YbAppTool.showFeedBack(requireActivity()) } catch (_: Exception) {} }
    mViewBinding.btnAbout.setOnSingleClickListener { YbAppTool.showAbout(requireActivity()) }
    mViewBinding.btnSalarySettings.setOnSingleClickListener { WageSetupFragment.start(this) }
    mViewBinding.btnWorkDaySettings.setOnSingleClickListener { ScheduleSetupFragment.start(this) }
    mViewBinding.btnAttendanceCycle.setOnSingleClickListener { PeriodSelectFragment.start(this) }
  }
}
