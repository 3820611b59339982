// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had: opens a fragment
// in FragmentContainerActivity, with string extras the fragment reads from its activity's intent.
package com.ybkj.uibase.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ybkj.uibase.base.FragmentContainerActivity

class IntentStarter private constructor(private val fragment: Fragment) {

    private val intent = Intent(fragment.requireContext(), FragmentContainerActivity::class.java)

    fun putString(key: String, value: String): IntentStarter = apply { intent.putExtra(key, value) }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        fragment.startActivity(intent.putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name))
    }

    companion object {
        fun create(fragment: Fragment) = IntentStarter(fragment)
    }
}
