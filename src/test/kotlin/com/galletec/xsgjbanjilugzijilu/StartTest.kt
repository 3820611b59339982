/*
 * Starts the app as the launcher would and checks the four tabs of the main screen. startApp reads
 * the launcher activity from the package manager, builds it, accepts the agreement dialog and
 * expects that activity to finish, then takes the main activity it started. The test then visits
 * each tab in order, checking the fragment shown and reading the label from the tab's indicator
 * view.
 */
package com.galletec.xsgjbanjilugzijilu

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galletec.xsgjbanjilugzijilu.ui.calendar.MonthViewFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.DashboardFragment
import com.galletec.xsgjbanjilugzijilu.ui.mine.ProfileFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTabHost

class StartTest : AppTest() {

    /** Starts the launcher activity that the manifest names, agrees, and opens the main screen. */
    fun startApp(): MainActivity {
        // The launcher class comes from the manifest's launch intent, so the test follows whatever
        // activity the manifest names.
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(launchIntent.component!!.className) as Class<AppLauchActivity>
        // setup() takes the activity through to resumed, so the agreement dialog is already
        // showing when it is read.
        val launch = Robolectric.buildActivity(launcherClass, launchIntent).setup().get()
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(agreement.isShowing)
        // Accepting must make the launch activity finish itself. The activity it started is then
        // built as the main screen.
        click(agreement.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(launch.isFinishing)
        return followStart(launch, MainActivity::class.java).get()
    }

    @Test
    fun agreeingOnTheLaunchScreenOpensTheMainScreenWithItsTabs() {
        val main = startApp()
        idle()
        val home = shownTab(main) as DashboardFragment
        val b = home.mViewBinding
        // Robolectric's TabHost keeps the tab specs itself, so the indicators are read from them.
        val host = Shadow.extract<ShadowTabHost>(main.mViewBinding.tabHost)
        val screens = listOf(DashboardFragment::class, MonthViewFragment::class, ReportFragment::class, ProfileFragment::class)
        // Tab index i must show the fragment of screens[i]. Child 1 of the indicator is read as
        // the tab's text label.
        val labels = screens.mapIndexed { i, screen ->
            main.switchToTab(i)
            idle()
            assertTrue(screen.isInstance(shownTab(main)))
            val indicator = Shadow.extract<ShadowTabHost.ShadowTabSpec>(host.currentTabSpec).indicatorAsView
            // The ImageView is looked up by resource name rather than by a generated R id.
            assertNotNull(indicator.findViewById<ImageView>(app.resources.getIdentifier("ivTabIcon", "id", app.packageName)))
            ((indicator as ViewGroup).getChildAt(1) as TextView).text.toString()
        }
        // The labels are Home, Calendar, Statistics and Mine, in tab order.
        assertEquals(listOf("首页", "日历", "统计", "我的"), labels)
        println("Main screen tabs: ${labels.joinToString(" | ")}")
        // home was taken before the loop switched tabs, and its binding is still read here. These
        // lines only print values and assert nothing.
        println("Home: month ${b.btnViewDetail.text}, income ${b.tvTotalIncome.text}, " +
            "overtime pay ${b.tvMonthHours.text}, records ${b.tvMonthDays.text}")
    }
}
