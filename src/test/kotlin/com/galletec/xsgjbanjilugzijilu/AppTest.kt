package com.galletec.xsgjbanjilugzijilu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.WageConfig
import com.ybkj.uibase.base.FragmentContainerActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Base of the app's tests: each test gets the app as MyApplication starts it, and leaves the
 * process-wide state (Koin, the repository object) as a new process would find it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetProcessState() {
        stopKoin()
        forgetRepository()
    }

    /** Drops the repository's memory, as a restart of the app would; the stored data stays. */
    fun forgetRepository() {
        val repo = DataRepository::class.java
        fun field(name: String) = repo.getDeclaredField(name).apply { isAccessible = true }
        field("initialized").setBoolean(DataRepository, false)
        field("appContext").set(DataRepository, null)
        field("salarySettings").set(DataRepository, WageConfig())
        field("nextId").setLong(DataRepository, 1L)
        DataRepository.overtimeRecords.clear()
        for (name in listOf("monthlySubsidies", "monthlyDeductions", "monthlySalaryMap")) {
            (field(name).get(DataRepository) as MutableMap<*, *>).clear()
        }
    }

    /** Runs what is posted to the main thread, with the clock moved past the click debounce. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Opens the main screen; the controller moves it back to the front after another screen. */
    fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** The tab screen that the main screen shows. */
    fun shownTab(main: MainActivity): Fragment = main.supportFragmentManager.fragments.single { it.isVisible }

    /** Comes back to the main screen, as after a screen opened from it finishes. */
    fun backTo(main: ActivityController<MainActivity>) {
        main.pause().stop().restart().start().resume()
        idle()
    }

    /** Opens the screen that [from] started through IntentStarter, in its host activity. */
    fun <T : Fragment> openStarted(from: Activity, type: Class<T>): T {
        val host = followStart(from, FragmentContainerActivity::class.java).get()
        idle()
        return type.cast(host.supportFragmentManager.fragments.single())!!
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> followStart(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }
}
