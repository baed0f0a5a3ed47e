/*
 * Checks the settings tab's permission rows and SIM card item against Robolectric shadows. The
 * shadow application handles grants, PowerManager the battery exemption, and SubscriptionManager
 * the active SIMs. Grants are changed behind the activity's back, so backToFront runs a pause and
 * resume, letting the screen read them again before the assertions.
 */
package com.beltador.smsforwarder

import android.Manifest
import android.app.Application
import android.os.PowerManager
import android.provider.Settings
import android.telephony.SubscriptionManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** Permission rows and the SIM card item, through MainActivity's settings tab. */
@RunWith(AndroidJUnit4::class)
class PermissionsSimTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Order 0 wraps the activity rule, so its setup runs before MainActivity starts.
     */
    @get:Rule(order = 0)
    val consent = ConsentGiven()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use calls appPrefs anew.
     */
    private val prefs get() = appPrefs(app)

    /** Opens the settings tab and scrolls its list to the node with [text]. */
    private fun settingsAt(text: String) {
        compose.onNode(tab("设置")).performClick()
        compose.waitForIdle()
        // Fails if no node with the text can be scrolled to, so callers also use it as a presence
        // check.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    /** As when the app comes back to the front: onResume moves permissionUpdateTrigger. */
    private fun backToFront() {
        // Stepping down to STARTED pauses the activity; going back to RESUMED runs onResume again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    @Test
    fun permissionRowsAskAndFollowTheGrant() {
        settingsAt("忽略电池优化")
        // Nothing is granted at start.
        compose.onAllNodesWithText("已授权").assertCountEquals(0)
        // The first "授权" is the SMS row: it asks for both SMS permissions.
        compose.onAllNodesWithText("授权")[0].performClick()
        val asked = shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS), asked)
        // The battery row opens the system's exemption screen.
        compose.onAllNodesWithText("授权")[3].performClick()
        // The battery screen is started through the application, so it is read from the
        // application shadow.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        backToFront()
        // Text matching is exact by default, so "授权" does not count the "已授权" labels. That leaves
        // two rows granted and two still asking, four rows in all.
        compose.onAllNodesWithText("已授权").assertCountEquals(2)
        compose.onAllNodesWithText("授权").assertCountEquals(2)
    }

    @Test
    fun simListEditAndReset() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The card in slot 0 has a number; the one in slot 1 has an empty one.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("移动")
                .setNumber("13800000001").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setDisplayName("联通")
                .setNumber("").buildSubscriptionInfo(),
        )
        settingsAt("卡2：联通")
        compose.onNodeWithText("卡1：移动").assertExists()
        compose.onNodeWithText("13800000001").assertExists()
        // The empty number is shown as "未知号码".
        compose.onNodeWithText("未知号码").assertExists()

        // The first edit button belongs to the first card.
        compose.onAllNodesWithText("编辑")[0].performClick()
        // The field opens holding the detected number.
        compose.onNode(hasSetTextAction() and hasText("13800000001")).performTextReplacement("13900000009")
        compose.onNodeWithText("保存").performClick()
        assertEquals("13900000009", prefs.getString("custom_sim1_phone", null))
        compose.onNodeWithText("13900000009").assertExists()
        // The saved custom number replaces the detected one on the card.
        compose.onNodeWithText("13800000001").assertDoesNotExist()

        compose.onNodeWithText("重置").performClick()
        // Reset removes the key rather than storing an empty value, and the detected number is
        // shown again.
        assertFalse(prefs.contains("custom_sim1_phone"))
        compose.onNodeWithText("13800000001").assertExists()
    }

    @Test
    fun simCardSaysWhatIsMissing() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        settingsAt("SIM卡信息")
        compose.onNodeWithText("未授予读取手机状态权限").assertExists()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        backToFront()
        // With the permission granted but no active subscriptions set, the card switches to the
        // no-SIM message.
        compose.onNodeWithText("未检测到SIM卡").assertExists()
    }
}
