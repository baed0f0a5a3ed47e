/*
 * Drives MainActivity through Robolectric and the Compose test rule to check how configuration and
 * log data leave and re-enter the app: clipboard export with paste import, a Downloads file read
 * back through the document picker, the log tab's share and clear, and the storage helpers
 * underneath. Each test writes SharedPreferences directly and calls restart so the recreated
 * activity reads them. It then works the settings screens through the helpers and reads the stored
 * values back. ConsentGiven is ordered ahead of the activity rule, and every helper assumes the
 * app is already past the consent dialog.
 */
package com.beltador.smsforwarder

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class DataTransferTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = appPrefs(context)
    /**
     * Shared fixtures for the round-trip tests: two channels of different types and two rules that
     * each point at one of them by id, so the equality checks cover both channel types and the
     * rule-to-channel links.
     */
    private val channels = listOf(
        Channel("c1", "机器人", ChannelType.WEBHOOK, "http://127.0.0.1:9/hook"),
        Channel("c2", "备用手机", ChannelType.SMS, "13900000000"),
    )
    private val rules = listOf(KeywordConfig("k1", "验证码", "c1"), KeywordConfig("k2", "银行", "c2"))

    /**
     * Order 0 wraps the order 1 activity rule, so its setup is done before MainActivity is
     * launched.
     */
    @get:Rule(order = 0)
    val consent = ConsentGiven()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSettingsItem(title: String) {
        rule.onNode(tab("设置")).performClick()
        // Scrolls the settings list to the item before clicking, since an item off screen may not
        // be found by its text.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
    }

    private fun paste(text: String) {
        openSettingsItem("导入配置")
        rule.onNodeWithText("从粘贴导入").performClick()
        // An empty text skips the replacement and leaves the field as the dialog opened it, which
        // is how the blank case is tested.
        if (text.isNotEmpty()) rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithText("导入").performClick()
        // Waits so the import's toast and stored values are in place before the caller asserts.
        rule.waitForIdle()
    }

    private fun restart() {
        // Recreating the activity makes it read again what the test wrote to prefs behind its
        // back.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
    }

    @Test
    fun logTabShowsWhatAToggleLoggedAndClearsIt() {
        rule.onNode(tab("首页")).performClick()
        rule.onNodeWithText("开机自启动").performClick()
        // The boot switch brings up a dialog, which is closed with "知道了" before the log tab is
        // opened.
        rule.onNodeWithText("知道了").performClick()
        rule.onNode(tab("日志")).performClick()
        rule.onNodeWithText("已开启开机启动", substring = true).assertExists()
        rule.onNodeWithText("导出日志").performClick()
        // The share goes out wrapped in a chooser, so the log text is checked on the inner intent
        // carried in EXTRA_INTENT.
        val shared = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("已开启开机启动"))
        rule.onNodeWithText("清空日志").performClick()
        rule.onNodeWithText("已开启开机启动", substring = true).assertDoesNotExist()
        // Clearing empties the stored log, not only the list on screen.
        assertTrue(LogStore.read(context).isEmpty())
    }

    @Test
    fun exportThenPasteImportRoundTripsEverything() {
        saveChannels(prefs, channels)
        saveConfigs(prefs, rules)
        prefs.edit().putBoolean("show_sender_phone", true).putBoolean("battery_reminder_enabled", true)
            .putString("battery_reminder_channel_id", "c2").putInt("low_battery_threshold", 30)
            .putString("custom_sim1_phone", "13800000000").putBoolean("start_on_boot", true).commit()
        restart()
        openSettingsItem("导出配置")
        rule.onNodeWithText("复制到剪贴板").performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val json = clipboard.primaryClip!!.getItemAt(0).text.toString()

        // Everything is wiped except the consent flag. After the restart the import screen is
        // reachable without the consent dialog, and every value asserted below can only have come
        // from the pasted JSON.
        prefs.edit().clear().putBoolean("privacy_accepted", true).commit()
        restart()
        paste(json)

        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        assertEquals(channels, loadChannels(prefs))
        assertEquals(rules, loadConfigs(prefs))
        assertTrue(prefs.getBoolean("show_sender_phone", false))
        assertTrue(prefs.getBoolean("start_on_boot", false))
        assertEquals("c2", prefs.getString("battery_reminder_channel_id", null))
        assertEquals(30, prefs.getInt("low_battery_threshold", 0))
        assertEquals("13800000000", prefs.getString("custom_sim1_phone", null))
        rule.onNode(tab("通道")).performClick()
        // performScrollToNode fails if no node matches, so this also checks that an imported
        // channel is listed on the channels tab.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("备用手机"))
    }

    @Test
    fun savedDownloadsFileImportsBackThroughThePicker() {
        saveChannels(prefs, channels)
        restart()
        openSettingsItem("导出配置")
        rule.onNodeWithText("保存到下载目录").performClick()
        assertEquals("已保存到系统下载目录", ShadowToast.getTextOfLatestToast())
        // single fails unless the export left exactly one .json file in Downloads.
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles()!!.single { it.name.endsWith(".json") }
        assertEquals(channels, parseConfig(file.readText()).channels)

        // Only the channels are removed, so the assertion below sees them come back from the
        // picked file.
        prefs.edit().remove("channels").commit()
        openSettingsItem("导入配置")
        rule.onNodeWithText("从文件导入").performClick()
        val activity = shadowOf(rule.activity)
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands the picker result straight back to the activity with a file URI, as the system
        // picker would after a pick.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
        assertEquals(channels, loadChannels(prefs))
    }

    @Test
    fun blankOrBadPastedTextChangesNothing() {
        saveChannels(prefs, channels)
        restart()
        paste("")
        assertEquals("请粘贴配置文本", ShadowToast.getTextOfLatestToast())
        // The blank paste leaves the dialog open, so it is cancelled before the next paste opens
        // it again.
        rule.onNodeWithText("取消").performClick()
        paste("{\"channels\": []}")
        assertEquals("导入失败：配置格式不正确", ShadowToast.getTextOfLatestToast())
        // Neither rejected paste changed the channels stored beforehand.
        assertEquals(channels, loadChannels(prefs))
    }

    @Test
    fun storageAndParsingRules() {
        assertTrue(loadChannels(prefs).isEmpty())
        saveChannels(prefs, channels)
        assertEquals(channels, loadChannels(prefs))

        // parseConfig is expected to report an empty batteryReminderChannelId here rather than
        // null. The rules, customSim2Phone and highBatteryThreshold must come back as passed in.
        val json = buildConfigJson(channels, rules, true, false, true, false, true, false, true, null, 10, 90, null, "139", false)
        val config = parseConfig(json)
        assertEquals(rules, config.keywordConfigs)
        assertEquals("", config.batteryReminderChannelId)
        assertEquals("139", config.customSim2Phone)
        assertEquals(90, config.highBatteryThreshold)
        // Each input must raise JSONException: text that is not JSON, a top-level array instead of
        // an object, and an otherwise valid config without keywordConfigs. fail throws an
        // AssertionError, which this catch does not take, so an accepted input still fails the
        // test.
        for (bad in listOf("not json", "[]", JSONObject(json).apply { remove("keywordConfigs") }.toString())) {
            try {
                parseConfig(bad)
                fail("accepted: $bad")
            } catch (expected: JSONException) {
            }
        }

        LogStore.append(context, "first")
        LogStore.append(context, "second")
        // Index 0 holds the later entry, so read returns the log newest first.
        assertTrue(LogStore.read(context)[0].endsWith("second"))
        LogStore.clear(context)
        assertFalse(LogStore.read(context).isNotEmpty())
    }
}
