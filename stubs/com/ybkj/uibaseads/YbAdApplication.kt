// Stand-in for the maker's ad SDK (com.ybkj.uibaseads): shows no ads. Its application only starts
// Koin with the app's modules.
package com.ybkj.uibaseads

import android.app.Application
import org.koin.core.context.startKoin
import org.koin.core.module.Module

abstract class YbAdApplication : Application() {

    abstract fun koinModules(): List<Module>

    override fun onCreate() {
        super.onCreate()
        startKoin { modules(koinModules()) }
    }
}
