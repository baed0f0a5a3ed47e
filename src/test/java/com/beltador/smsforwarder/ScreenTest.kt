/*
 * Works MainActivity's channel, keyword and settings tabs through Compose semantics and checks
 * both what is listed and what is stored. start seeds channels and rules, then recreates the
 * activity so they load. listed scrolls a match into view and returns the first one, and type
 * fills the last field carrying a label. After each action, loadChannels, loadConfigs and prefs
 * read the stored state back, so the screen and the storage are checked together.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = appPrefs(context)
    /**
     * Two fixture channels of different types, c1 and c2, which rules point at by id.
     */
    private val hook = Channel("c1", "机器人", ChannelType.WEBHOOK, "http://127.0.0.1:9/hook")
    private val phone = Channel("c2", "备用手机", ChannelType.SMS, "13900000000")

    @get:Rule(order = 0)
    val consent = ConsentGiven()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun start(channels: List<Channel>, configs: List<KeywordConfig> = emptyList()) {
        saveChannels(prefs, channels)
        saveConfigs(prefs, configs)
        // Recreated so the activity loads the channels and rules just written.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
    }

    /** The first list row that matches, scrolled into view. */
    private fun listed(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // Fails if no row matches; scrolling first brings an off-screen row into view.
        rule.onNode(hasScrollAction()).performScrollToNode(matcher)
        // Edit and delete icons repeat on every row, so several nodes can match; the first is
        // used.
        return rule.onAllNodes(matcher).onFirst()
    }

    private fun type(label: String, text: String) {
        // Fields are found by their label. With an edit dialog open over a tab's add form, both
        // fields match and the last one is used.
        rule.onAllNodes(hasText(label) and hasSetTextAction()).onLast().performTextReplacement(text)
    }

    @Test
    fun addChannelRefusesBlankThenAddsWithPickedType() {
        rule.onNode(tab("通道")).performClick()
        rule.onNodeWithText("添加通道").performScrollTo().performClick()
        // A blank form is refused with a toast and nothing is stored.
        assertEquals("请填写通道名称和目标", ShadowToast.getTextOfLatestToast())
        assertTrue(loadChannels(prefs).isEmpty())
        type("通道名称", "转发手机")
        // The type starts as "Webhook"; clicking it and then "短信" makes the new channel an SMS
        // one.
        rule.onNodeWithText("Webhook").performClick()
        rule.onNodeWithText("短信").performClick()
        type("目标地址", "13700000000")
        rule.onNodeWithText("添加通道").performScrollTo().performClick()
        listed(hasText("转发手机")).assertExists()
        val saved = loadChannels(prefs).single()
        // The pair checks both the type and the target of the only stored channel.
        assertEquals(ChannelType.SMS to "13700000000", saved.type to saved.target)
    }

    @Test
    fun editChannelSavesOrDiscards() {
        start(listOf(hook))
        rule.onNode(tab("通道")).performClick()
        listed(hasContentDescription("编辑")).performClick()
        type("通道名称", "不保存")
        // Cancelling discards the typed name, and storage is unchanged.
        rule.onNodeWithText("取消").performClick()
        assertEquals(listOf(hook), loadChannels(prefs))
        listed(hasContentDescription("编辑")).performClick()
        type("通道名称", "新名字")
        rule.onNodeWithText("保存").performClick()
        listed(hasText("新名字")).assertExists()
        // Only the name changes; the id, type and target stay as they were.
        assertEquals(listOf(hook.copy(name = "新名字")), loadChannels(prefs))
    }

    @Test
    fun deleteChannelAlsoDropsItsRules() {
        start(listOf(hook, phone), listOf(KeywordConfig("k1", "验证码", "c1"), KeywordConfig("k2", "银行", "c2")))
        rule.onNode(tab("通道")).performClick()
        // The first delete icon is on hook, c1.
        listed(hasContentDescription("删除")).performClick()
        rule.onNodeWithText("机器人").assertDoesNotExist()
        assertEquals(listOf(phone), loadChannels(prefs))
        // k1 pointed at c1 and was removed with it; k2 on c2 stays.
        assertEquals(listOf("k2"), loadConfigs(prefs).map { it.id })
    }

    @Test
    fun addRuleRefusesBlankThenSavesForPickedChannel() {
        start(listOf(hook, phone))
        rule.onNode(tab("关键词")).performClick()
        rule.onNodeWithText("添加规则").performScrollTo().performClick()
        assertEquals("请输入关键词并选择通道", ShadowToast.getTextOfLatestToast())
        type("关键词", "快递")
        // "机器人" is the channel shown at first; clicking it and then "备用手机" picks c2 instead.
        rule.onNodeWithText("机器人").performClick()
        rule.onNodeWithText("备用手机").performClick()
        rule.onNodeWithText("添加规则").performScrollTo().performClick()
        listed(hasText("快递")).assertExists()
        val saved = loadConfigs(prefs).single()
        assertEquals("快递" to "c2", saved.keyword to saved.channelId)
    }

    @Test
    fun editAndDeleteRule() {
        // k2 points at a channel id that no stored channel has.
        start(listOf(hook), listOf(KeywordConfig("k1", "验证码", "c1"), KeywordConfig("k2", "银行", "gone")))
        rule.onNode(tab("关键词")).performClick()
        // A rule whose channel is gone stays listed and says so.
        listed(hasText("通道已删除")).assertExists()
        listed(hasContentDescription("编辑")).performClick()
        type("关键词", "动态码")
        rule.onNodeWithText("保存").performClick()
        // Editing changes only the keyword; the id, the channel and the rule's place in the list
        // are kept.
        assertEquals(KeywordConfig("k1", "动态码", "c1"), loadConfigs(prefs).first())
        // The first delete icon is on k1, which leaves only k2.
        listed(hasContentDescription("删除")).performClick()
        rule.onNodeWithText("动态码").assertDoesNotExist()
        assertEquals(listOf("k2"), loadConfigs(prefs).map { it.id })
    }

    @Test
    fun settingsSwitchesBatteryCardAndChannelPick() {
        start(listOf(hook, phone))
        rule.onNode(tab("设置")).performClick()
        // The first toggle on the settings tab is the show_receiver_phone switch, and flipping it
        // is logged.
        rule.onAllNodes(isToggleable())[0].performClick()
        assertTrue(prefs.getBoolean("show_receiver_phone", false))
        assertTrue(LogStore.read(context).first().endsWith("已开启显示本机号码"))

        val list = rule.onNode(hasScrollAction())
        list.performScrollToNode(hasText("启用电池提醒"))
        // No threshold is shown until battery reminders and the low reminder are on; the low
        // threshold then starts at 20%.
        rule.onNodeWithText("电量阈值", substring = true).assertDoesNotExist()
        rule.onNodeWithText("启用电池提醒").performClick()
        rule.onNodeWithText("电量不足提醒").performClick()
        rule.onNodeWithText("电量阈值：20%").assertExists()
        // A tap on the 5% stop gives the slider a value a hair under 5.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        list.performScrollToNode(slider)
        rule.onNode(slider).performTouchInput { click(percentOffset(0.1f, 0.5f)) }
        rule.onNodeWithText("电量阈值：5%").assertExists()
        // The value is rounded rather than cut, so the tap stores 5 and not 4.
        assertEquals(5, prefs.getInt("low_battery_threshold", 0))
        list.performScrollToNode(hasText("电池提醒发送通道"))
        rule.onNodeWithText("电池提醒发送通道").performClick()
        rule.onAllNodesWithText("备用手机").onLast().performClick()
        assertEquals("c2", prefs.getString("battery_reminder_channel_id", null))
        // Picking a channel leaves the low reminder switch on.
        assertTrue(prefs.getBoolean("low_battery_reminder_enabled", false))
    }

    @Test
    fun bootSwitchShowsTipThatOpensAppSettings() {
        rule.onNodeWithText("开机自启动").performClick()
        assertTrue(prefs.getBoolean("start_on_boot", false))
        rule.onNodeWithText("去设置").performClick()
        // The tip closes once its button is used, and the app details settings screen is started.
        rule.onNodeWithText("去设置").assertDoesNotExist()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
    }

    @Test
    fun statesSurviveTabSwitchAndRestart() {
        rule.onNode(tab("关键词")).performClick()
        // Typed into the add form but never saved.
        type("关键词", "未保存")
        rule.onNode(tab("设置")).performClick()
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.onNode(tab("关键词")).performClick()
        // The unsaved text survives leaving and re-entering the tab.
        rule.onNodeWithText("未保存").assertExists()
        rule.activityRule.scenario.recreate()
        rule.onNode(tab("设置")).performClick()
        // The second toggle is still on after the activity is recreated.
        rule.onAllNodes(isToggleable())[1].assertIsOn()
    }
}
