// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had: a fragment tab host
// that keeps each tab's fragment and hides or shows it on a tab change, so a tab keeps its state.
package com.ybkj.uibase.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class Tab(val tag: String, val fragmentClass: Class<out Fragment>, val args: Bundle?)

    private val tabs = mutableListOf<Tab>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var shownTag: String? = null
    private var tabChangeListener: OnTabChangeListener? = null

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        fragmentManager = manager
        this.containerId = containerId
        super.setOnTabChangedListener(this)
    }

    override fun setOnTabChangedListener(listener: OnTabChangeListener?) {
        tabChangeListener = listener
    }

    fun addTab(tabSpec: TabSpec, fragmentClass: Class<out Fragment>, args: Bundle?) {
        // The fragments go into the container; the tab content itself is an empty view.
        tabSpec.setContent { View(context) }
        tabs.add(Tab(tabSpec.tag, fragmentClass, args))
        addTab(tabSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tabs added before the host is attached show the current one now.
        showTab(currentTabTag)
    }

    override fun onTabChanged(tabId: String) {
        if (isAttachedToWindow) showTab(tabId)
        tabChangeListener?.onTabChanged(tabId)
    }

    private fun showTab(tag: String?) {
        val tab = tabs.find { it.tag == tag } ?: return
        if (tab.tag == shownTag) return
        val transaction = fragmentManager.beginTransaction()
        shownTag?.let { fragmentManager.findFragmentByTag(it) }?.let { transaction.hide(it) }
        val existing = fragmentManager.findFragmentByTag(tab.tag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, tab.fragmentClass.name)
            fragment.arguments = tab.args
            transaction.add(containerId, fragment, tab.tag)
        }
        shownTag = tab.tag
        transaction.commitNowAllowingStateLoss()
    }
}
