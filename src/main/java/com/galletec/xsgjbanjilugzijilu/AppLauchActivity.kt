/*
 * Launch screen built on an ad-aware base launch activity, which reads its logo-text and
 * progress-bar colors through the getter overrides below and can replace them through the matching
 * setters. Each color lives in a mutable field, so the getters return whatever the setters last
 * stored. When the user agrees, the screen hands off to MainActivity and closes itself.
 */
package com.galletec.xsgjbanjilugzijilu

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.galletec.xsgjbanjilugzijilu.databinding.ActivityLauchBinding
import com.ybkj.uibaseads.YbAdLauchActivity

class AppLauchActivity : YbAdLauchActivity<ActivityLauchBinding>() {
    /**
     * Starting colors are parsed once when the activity is constructed; the setter overrides are
     * the only code here that replaces them.
     */
    private var launchProgressColor = Color.parseColor("#01C7A6")
    private var launchProgressTrackColor = Color.parseColor("#33000000")
    private var launchProgressTextColor = Color.parseColor("#01C7A6")
    private var launchLogoTextColor = Color.parseColor("#01C7A6")

    override fun getLaunchLogoTextColor(): Int {
        return launchLogoTextColor
    }

    // 启动进度条颜色
    override fun getLaunchProgressColor(): Int {
        return launchProgressColor
    }

    // 启动进度条文字色
    override fun getLaunchProgressTextColor(): Int {
        return launchProgressTextColor
    }

    // 启动进度条背景色
    override fun getLaunchProgressTrackColor(): Int {
        return launchProgressTrackColor
    }

    /**
     * Only delegates to the base class and adds no setup of its own.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun setLaunchLogoTextColor(launchLogoTextColor: Int) {
        this.launchLogoTextColor = launchLogoTextColor
    }

    override fun setLaunchProgressColor(launchProgressColor: Int) {
        this.launchProgressColor = launchProgressColor
    }

    override fun setLaunchProgressTextColor(launchProgressTextColor: Int) {
        this.launchProgressTextColor = launchProgressTextColor
    }

    override fun setLaunchProgressTrackColor(launchProgressTrackColor: Int) {
        this.launchProgressTrackColor = launchProgressTrackColor
    }


    /**
     * The base handling runs first, then MainActivity is started; finish() takes this screen off
     * the back stack, so Back from MainActivity does not return here.
     */
    override fun userDiDAgree() {
        super.userDiDAgree()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
