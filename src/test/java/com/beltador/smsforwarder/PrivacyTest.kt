/*
 * Covers the consent gate in front of MainActivity: agreeing or refusing on first start, viewing
 * the policy later, and revoking consent. There is no ConsentGiven rule here, so the activity
 * starts without privacy_accepted and shows the dialog. The later tests store the flag and restart
 * to get past it. Agreeing and revoking are both logged and change the flag, while refusing or
 * revoking finishes the activity.
 */
package com.beltador.smsforwarder

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PrivacyTest {
    private val prefs = appPrefs(ApplicationProvider.getApplicationContext())

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** A new start shows the consent dialog once more, beside any the closing activity still shows. */
    private fun assertNextStartAsks(shownNow: Int) = ActivityScenario.launch(MainActivity::class.java).use {
        rule.onAllNodesWithText("同意并继续").assertCountEquals(shownNow + 1)
    }

    private fun restart() {
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
    }

    @Test
    fun firstStartAgreeStoresConsentAndShowsHome() {
        rule.onNodeWithText("不同意").assertExists()
        rule.onNodeWithText("同意并继续").performClick()
        assertTrue(prefs.getBoolean("privacy_accepted", false))
        // first() is the newest log entry.
        assertTrue(LogStore.read(rule.activity).first().endsWith("已同意隐私政策"))
        rule.onNodeWithText("启用短信转发").assertExists()
        restart()
        // The stored consent keeps the dialog away after a restart.
        rule.onNodeWithText("同意并继续").assertDoesNotExist()
    }

    @Test
    fun firstStartDisagreeClosesAppAndAsksAgain() {
        rule.onNodeWithText("不同意").performClick()
        assertTrue(rule.activity.isFinishing)
        assertFalse(prefs.contains("privacy_accepted"))
        // The finishing activity still shows its dialog, so two are expected.
        assertNextStartAsks(1)
    }

    @Test
    fun viewOnlyPolicyOpensAndCloses() {
        prefs.edit().putBoolean("privacy_accepted", true).commit()
        restart()
        rule.onNode(tab("设置")).performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("查看隐私政策"))
        rule.onNodeWithText("查看隐私政策").performClick()
        // When opened from settings the policy has no disagree button, only "知道了".
        rule.onNodeWithText("不同意").assertDoesNotExist()
        rule.onNodeWithText("知道了").performClick()
        rule.onNodeWithText("知道了").assertDoesNotExist()
        assertTrue(prefs.getBoolean("privacy_accepted", false))
    }

    @Test
    fun revokeClearsConsentAndNextStartAsksAgain() {
        prefs.edit().putBoolean("privacy_accepted", true).commit()
        restart()
        rule.onNode(tab("设置")).performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("撤回隐私同意"))
        rule.onNodeWithText("撤回隐私同意").performClick()
        assertTrue(rule.activity.isFinishing)
        assertFalse(prefs.contains("privacy_accepted"))
        assertTrue(LogStore.read(rule.activity).first().endsWith("已撤回隐私同意"))
        // Revoking left no dialog on screen, so only the new start's dialog is counted.
        assertNextStartAsks(0)
    }
}
