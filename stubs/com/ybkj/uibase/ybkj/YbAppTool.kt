// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had. The maker's
// feedback server is not rebuilt: feedback is typed into a field and goes nowhere.
package com.ybkj.uibase.ybkj

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText

object YbAppTool {

    /** Shows the app's name and version. */
    fun showAbout(activity: Activity) {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        AlertDialog.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setMessage("版本 $version")
            .setPositiveButton("确定", null)
            .show()
    }

    /** Shows a text field for feedback. */
    fun showFeedBack(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("意见反馈")
            .setView(EditText(activity).apply { hint = "请输入您的意见" })
            .setPositiveButton("提交", null)
            .setNegativeButton("取消", null)
            .show()
    }
}
