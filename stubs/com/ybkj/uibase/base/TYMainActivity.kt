// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had: a small working
// replacement holding only what this app calls.
package com.ybkj.uibase.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity whose content is the binding VB; onActivityCreated runs once it is set. */
abstract class TYMainActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBinding: VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(mViewBinding.root)
        onActivityCreated(savedInstanceState)
    }
}
