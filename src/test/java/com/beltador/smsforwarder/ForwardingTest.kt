/*
 * Checks forwarding end to end through the app's own receivers and service under Robolectric. A
 * hand-built SMS_RECEIVED broadcast feeds it, and a local HttpServer stands in for the webhook
 * target. The shadow SmsManager takes the SMS channels, and battery and boot broadcasts and
 * MainActivity's switch and test-send dialog are also covered. Settings are written straight into
 * prefs before each broadcast. Sends run in the background, so tests wait on a queue, a toast or
 * the count of log entries containing "已发送到通道", and they idle the main looper so posted work runs
 * before asserting.
 */
package com.beltador.smsforwarder

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Forwarding through the app's own receivers and service: SMS in, webhook/SMS out, battery reminders, boot. */
@RunWith(AndroidJUnit4::class)
class ForwardingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = appPrefs(app)

    @Before
    fun setUp() {
        // The manifest's SmsReceiver requires its sender to hold BROADCAST_SMS.
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS)
    }

    @Test
    fun webhookRuleForwardsMatchingSmsWithFormatSwitches() {
        val received = LinkedBlockingQueue<String>()
        // Port 0 takes any free port; the channel URL below is built from the port actually bound.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hook") { exchange ->
            received.put(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // Length -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            saveChannels(prefs, listOf(Channel("c1", "钉钉", ChannelType.WEBHOOK, "http://127.0.0.1:${server.address.port}/hook")))
            saveConfigs(prefs, listOf(KeywordConfig("k1", "验证码", "c1")))
            prefs.edit().putBoolean("forwarding_enabled", true).putBoolean("show_sender_phone", true)
                .putBoolean("show_receiver_phone", true).putString("custom_sim1_phone", "13800138000")
                .putBoolean("highlight_verification_code", true).commit()

            // Two parts of one long message arrive in one broadcast.
            receiveSms("10086", "您的验证码是 482913，", "5分钟内有效")

            // The forward arrives from a background send, so the body is awaited for up to ten
            // seconds; a null after that fails at the !!.
            val body = received.poll(10, TimeUnit.SECONDS)
            // The expected text follows the switches set above: a "【验证码】" line carrying the code,
            // the two parts joined with nothing between them, then a sender line and a receiver
            // line holding custom_sim1_phone.
            assertEquals(
                "【验证码】482913\n您的验证码是 482913，5分钟内有效\n发件人：10086\n本机号码：13800138000",
                JSONObject(body!!).getString("text")
            )
            // Exactly one send must be logged, so the two parts of one broadcast did not become
            // two forwards.
            awaitSends(1)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the port bound.
            server.stop(0)
        }
    }

    @Test
    fun smsRuleSendsThroughSmsManagerOnlyWhenOnAndMatched() {
        saveChannels(prefs, listOf(Channel("c1", "手机", ChannelType.SMS, "13900000000")))
        saveConfigs(prefs, listOf(KeywordConfig("k1", "快递", "c1")))

        // Forwarding off: nothing is sent.
        receiveSms("95555", "您的快递已到")
        // On, but no rule matches.
        prefs.edit().putBoolean("forwarding_enabled", true).commit()
        receiveSms("95555", "余额变动通知")
        // Neither the broadcast with forwarding off nor the unmatched one reached SmsManager.
        assertNull(smsManager().lastSentTextMessageParams)

        receiveSms("95555", "您的快递已到")
        awaitSends(1)
        val sent = smsManager().lastSentTextMessageParams
        assertEquals("13900000000", sent.destinationAddress)
        assertEquals("您的快递已到", sent.text)
    }

    @Test
    fun batteryRemindersAfterFirstReading() {
        saveChannels(prefs, listOf(Channel("c1", "甲", ChannelType.SMS, "10001"), Channel("c2", "乙", ChannelType.SMS, "10002")))
        prefs.edit().putBoolean("battery_reminder_enabled", true).putBoolean("low_battery_reminder_enabled", true)
            .putBoolean("high_battery_reminder_enabled", true).putBoolean("charging_reminder_enabled", true)
            .putInt("low_battery_threshold", 20).putInt("high_battery_threshold", 80)
            .putString("battery_reminder_channel_id", "c2").commit()
        // The service is created, not started, before any battery broadcast is sent.
        Robolectric.buildService(ForwardService::class.java).create().get()

        // The first reading after a switch change is only recorded.
        battery(50, charging = false)
        // The first reading sends nothing but sets last_charging_state_initialized; the count of
        // sends is still zero.
        assertTrue(prefs.getBoolean("last_charging_state_initialized", false))

        // 15 is below the threshold of 20, so one low reminder goes to the picked channel c2,
        // number 10002, and none to c1.
        battery(15, charging = false)
        awaitSends(1)
        assertEquals("10002", smsManager().lastSentTextMessageParams.destinationAddress)
        assertTrue(smsManager().lastSentTextMessageParams.text.contains("低电量"))

        // Still low: not repeated. Plugged in at 85%: charging and high reminders together.
        battery(14, charging = false)
        battery(85, charging = true)
        // Counts are cumulative over the log. 14% adds nothing, and the 85% charging reading adds
        // one message, bringing the total to two. That message holds both the charging start and,
        // since 85 is above 80, the high reminder.
        awaitSends(2)
        val text = smsManager().lastSentTextMessageParams.text
        assertTrue(text, text.contains("开始充电") && text.contains("高电量"))

        // No channel picked: every channel gets the reminder.
        prefs.edit().putString("battery_reminder_channel_id", "").commit()
        battery(85, charging = false)
        // With an empty channel id the stop-charging reminder goes to both channels: two more
        // sends, four in all.
        awaitSends(4)
        assertTrue(smsManager().lastSentTextMessageParams.text.contains("停止充电"))
    }

    @Test
    fun bootStartsServiceOnlyWhenBootStartAndForwardingOn() {
        prefs.edit().putBoolean("start_on_boot", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcasts are delivered on the main looper, so it is idled before checking whether a
        // service was started.
        idle()
        // Boot start alone is not enough; with forwarding_enabled unset, nothing is started.
        assertNull(shadowOf(app).nextStartedService)

        prefs.edit().putBoolean("forwarding_enabled", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(ForwardService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun smsManager() = shadowOf(app.getSystemService(SmsManager::class.java))

    private fun battery(percent: Int, charging: Boolean) {
        // A scale of 100 makes percent the battery level. Charging is sent as AC power, and not
        // charging as 0.
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, if (charging) BatteryManager.BATTERY_PLUGGED_AC else 0)
        )
        idle()
    }

    /** Waits for the background sends, then checks that exactly [count] were logged. */
    private fun awaitSends(count: Int) {
        fun sends() = LogStore.read(app).count { it.contains("已发送到通道") }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds until at least count sends are logged. On
        // timeout the loop ends quietly, and the assertion below reports the shortfall.
        while (sends() < count && System.currentTimeMillis() < end) Thread.sleep(20)
        // A further pause lets any extra sends land, so a surplus is caught as well as a
        // shortfall.
        Thread.sleep(200)
        idle()
        // The failure message is the whole log, to show what was actually sent.
        assertEquals(LogStore.read(app).toString(), count, sends())
    }

    /** Delivers an SMS_RECEIVED broadcast with one hand-built GSM deliver PDU (UCS-2) per part. */
    private fun receiveSms(from: String, vararg parts: String) {
        // Builds the semi-octet address: an odd-length number gets an F pad, and each digit pair
        // becomes one byte with its first digit in the low nibble. For "10086" this gives
        // "10086F", then "10", "08", "6F", then bytes 0x01, 0x80, 0xF6.
        val address = (from + if (from.length % 2 == 1) "F" else "").chunked(2)
            .map { ((it[1].digitToInt(16) shl 4) or it[0].digitToInt(16)).toByte() }.toByteArray()
        val pdus = parts.map { part ->
            val ud = part.toByteArray(Charsets.UTF_16BE)
            byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + address +
                byteArrayOf(0, 8, 0x52, 0x10, 0x31, 0x21, 0x43, 0x65, 0, ud.size.toByte()) + ud
        }
        app.sendBroadcast(
            Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", pdus.toTypedArray<Any>())
                .putExtra("format", "3gpp")
        )
        idle()
    }
}

/** The forwarding switch (home tab) and the test send (settings tab), through MainActivity. */
@RunWith(AndroidJUnit4::class)
class ForwardingScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Not annotated as a rule itself; it runs inside the chain below.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            appPrefs(app).edit().putBoolean("privacy_accepted", true).commit()
            saveChannels(appPrefs(app), listOf(Channel("c1", "甲", ChannelType.SMS, "10001"), Channel("c2", "乙", ChannelType.SMS, "10002")))
        }
    }).around(compose)

    @Test
    fun forwardingSwitchWithAndWithoutSmsPermission() {
        val prefs = appPrefs(app)
        compose.onNodeWithText("启用短信转发").performClick()
        // Without RECEIVE_SMS the switch only shows a permission dialog: nothing is stored and no
        // service starts.
        compose.onNodeWithText("需要短信权限").assertExists()
        assertFalse(prefs.getBoolean("forwarding_enabled", false))
        assertNull(shadowOf(app).nextStartedService)
        compose.onNodeWithText("取消").performClick()

        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        compose.onNodeWithText("启用短信转发").performClick()
        compose.waitForIdle()
        assertTrue(prefs.getBoolean("forwarding_enabled", false))
        // With the permission, one click stores the flag and starts ForwardService.
        assertEquals(ForwardService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        compose.onNodeWithText("启用短信转发").performClick()
        compose.waitForIdle()
        assertFalse(prefs.getBoolean("forwarding_enabled", true))
        assertEquals(ForwardService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // first() is the newest log entry.
        assertTrue(LogStore.read(app).first().contains("已关闭短信转发"))
    }

    @Test
    fun testSendDialogSendsThroughPickedChannel() {
        compose.onNode(tab("设置")).performClick()
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("测试发送"))
        compose.onNodeWithText("测试发送").performClick()
        // Channels are offered by name and type, so "乙（短信）" picks c2.
        compose.onNodeWithText("乙（短信）").performClick()
        compose.onNodeWithText("发送").performClick()

        val end = System.currentTimeMillis() + 10_000
        // The send and its toast happen in the background, so the loop idles the main looper until
        // a toast appears or ten seconds pass.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("测试消息已发送", ShadowToast.getTextOfLatestToast())
        assertEquals("10002", shadowOf(app.getSystemService(SmsManager::class.java)).lastSentTextMessageParams.destinationAddress)
        assertTrue(LogStore.read(app).first().contains("已发送到通道「乙」"))
        // The channel picker closes after a successful send.
        compose.onNodeWithText("乙（短信）").assertDoesNotExist()
    }
}
