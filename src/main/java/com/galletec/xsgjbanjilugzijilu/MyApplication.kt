/*
 * Application entry point that gives the ad-enabled base application its Koin modules and prepares
 * shared data on startup. After the base onCreate, DataRepository is given the application. A
 * lifecycle callback then restyles the window of each activity as it is created: a transparent
 * status bar, a white navigation bar and dark bar icons. The other lifecycle callbacks are empty.
 */
package com.galletec.xsgjbanjilugzijilu

import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.ybkj.uibaseads.YbAdApplication

import org.koin.core.module.Module

class MyApplication : YbAdApplication() {

    override fun koinModules(): List<Module> {
        return listOf(
            ServiceModule.viewModule,
            ServiceModule.netModule
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity is created, so the repository is
        // initialized before the screens start.
        DataRepository.initialize(this)

        registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
                // 设置状态栏透明、导航条白色，并设置状态栏/底部导航条图标为深色
                activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
                activity.window.navigationBarColor = android.graphics.Color.WHITE
                // The new flags are OR-ed into the existing visibility bits, so flags set earlier
                // are kept.
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            override fun onActivityStarted(activity: android.app.Activity) {}
            override fun onActivityResumed(activity: android.app.Activity) {}
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {}
        })
    }
}
