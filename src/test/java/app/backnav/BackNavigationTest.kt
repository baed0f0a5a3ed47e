/*
 * Instrumented tests of MainActivity's back handling and input-method cleanup, run with consent
 * already given so the main tabs are shown. The UI tests drive real back presses and lifecycle
 * moves through the activity scenario. The reflection test reads and plants InputMethodManager
 * fields directly. The dispatcher test works on the UI thread with callbacks that record their
 * names, then compares the recorded order.
 */
package app.backnav

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.compose.ComposeBackEntry
import app.compose.SetEnabledAction
import com.beltador.smsforwarder.ConsentGiven
import com.beltador.smsforwarder.MainActivity
import com.beltador.smsforwarder.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own back navigation and the input-method cleanup, through MainActivity. */
@RunWith(AndroidJUnit4::class)
class BackNavigationTest {
    /**
     * Order 0 puts consent in place before the compose rule at order 1 launches MainActivity.
     */
    @get:Rule(order = 0)
    val consent = ConsentGiven()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun backFromKeywordsTabShowsHomeTab() {
        rule.onNode(tab("关键词")).performClick()
        rule.onNodeWithText("关键词规则").assertExists()
        Espresso.pressBack()
        // Leaving the keywords tab removes its header, and the home tab's "权限状态" title shows
        // instead.
        rule.onNodeWithText("关键词规则").assertDoesNotExist()
        rule.onNodeWithText("权限状态").assertExists()
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun backOnHomeTabFinishesActivity() {
        // Espresso's pressBack throws when the press leaves the app, so the unconditional form is
        // needed to let the activity finish.
        Espresso.pressBackUnconditionally()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun destroyClearsDetachedServedViewOnlyThen() {
        // SDK 35 has mServedView, mNextServedView and mH, so the reflected fields are used.
        assertTrue(InputMethodCleanupObserver.fieldsLookup.value is ReflectedInputMethodFields)
        val imm = rule.activity.getSystemService(InputMethodManager::class.java)
        fun field(name: String) = InputMethodManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        val detached = View(rule.activity)
        // A view never attached to a window is planted as both served views, standing for a stale
        // reference the cleanup must drop.
        field("mServedView").set(imm, detached)
        field("mNextServedView").set(imm, detached)
        // Stopping the activity (state CREATED) must leave the planted view in place, since
        // cleanup belongs to destroy alone.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertSame(detached, field("mNextServedView").get(imm))
        // The window's removal clears the served views too: look right after ON_DESTROY, when the
        // activity clears its view models.
        var nextAfterDestroy: Any? = detached
        // View model closeables run while ON_DESTROY clears the store, so this reads the field at
        // that moment, before window removal could clear it anyway.
        ViewModelProvider(rule.activity)[Probe::class.java].addCloseable(AutoCloseable { nextAfterDestroy = field("mNextServedView").get(imm) })
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        assertNull(nextAfterDestroy)
    }

    class Probe : ViewModel()

    @Test
    fun dispatcherRules() {
        val calls = mutableListOf<String>()
        /**
         * The fallback runs only when no enabled callback is left.
         */
        val dispatcher = OnBackDispatcher { calls += "fallback" }
        fun entry(name: String) = ComposeBackEntry(true, mutableStateOf({ calls += name }))
        val lower = entry("lower")
        val upper = entry("upper")
        /**
         * Callbacks are added with the activity as lifecycle owner, which must happen on the main
         * thread.
         */
        rule.runOnUiThread {
            dispatcher.addCallback(rule.activity, lower)
            dispatcher.addCallback(rule.activity, upper)
            dispatcher.dispatchBack() // the topmost enabled callback wins
            // Disabling the upper entry lets the next dispatch reach the lower one.
            SetEnabledAction(upper, false)()
            dispatcher.dispatchBack() // a disabled one is skipped
            // removal is set when the entry is added; !! makes the test fail if addCallback did
            // not set it.
            lower.removal!!.run()
            dispatcher.dispatchBack() // a removed one is gone
        }
        assertEquals(listOf("upper", "lower", "fallback"), calls)
    }
}
