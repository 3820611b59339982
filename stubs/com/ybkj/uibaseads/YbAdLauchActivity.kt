// Stand-in for the maker's ad SDK (com.ybkj.uibaseads): shows no ads. The launch screen asks the
// user to agree to the terms and calls userDiDAgree() once they do; declining closes it.
package com.ybkj.uibaseads

import android.app.AlertDialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ybkj.uibase.base.TYMainActivity

abstract class YbAdLauchActivity<VB : ViewBinding> : TYMainActivity<VB>() {

    abstract fun getLaunchLogoTextColor(): Int
    abstract fun getLaunchProgressColor(): Int
    abstract fun getLaunchProgressTextColor(): Int
    abstract fun getLaunchProgressTrackColor(): Int
    abstract fun setLaunchLogoTextColor(launchLogoTextColor: Int)
    abstract fun setLaunchProgressColor(launchProgressColor: Int)
    abstract fun setLaunchProgressTextColor(launchProgressTextColor: Int)
    abstract fun setLaunchProgressTrackColor(launchProgressTrackColor: Int)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AlertDialog.Builder(this)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意用户协议与隐私政策后开始使用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> userDiDAgree() }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
    }

    open fun userDiDAgree() {}
}
