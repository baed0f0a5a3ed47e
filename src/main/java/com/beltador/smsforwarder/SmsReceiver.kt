/*
 * Forwards incoming SMS when the forwarding switch is on. The receiver joins the message parts
 * into one body and keeps every keyword rule whose keyword occurs in that body. It then maps each
 * rule's channel id to a stored channel and hands one formatted text to ChannelSender for all of
 * them. Channels and rules are read from preferences on every broadcast, so edits made in the app
 * apply to the next message. buildForwardText chooses its optional lines from preference switches,
 * using findVerificationCode and receiverPhone to fill them.
 */
package com.beltador.smsforwarder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Telephony
import android.telephony.SubscriptionManager

/**
 * 收到短信：转发开启时，内容包含某条规则关键词的短信发往该规则的通道。
 */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other broadcasts sent to this receiver are ignored, so only real incoming-SMS intents
        // reach the parsing below.
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val prefs = appPrefs(context)
        // The flag defaults to false, so nothing is forwarded until the switch has been saved as
        // on.
        if (!prefs.getBoolean("forwarding_enabled", false)) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        if (messages.isNullOrEmpty()) return
        // 长短信分成多段到达，按顺序拼回一条。
        val sender = messages[0].displayOriginatingAddress ?: ""
        val body = messages.joinToString("") { it.displayMessageBody ?: "" }
        val channels = loadChannels(prefs)
        // Matching is a case-sensitive substring test, and an empty keyword matches every message.
        // A rule whose channel id is not among the loaded channels is dropped by mapNotNull. Two
        // rules naming the same channel put that channel in the list twice.
        val targets = loadConfigs(prefs).filter { body.contains(it.keyword) }
            .mapNotNull { config -> channels.find { it.id == config.channelId } }
        if (targets.isEmpty()) return
        LogStore.append(context, "收到来自 $sender 的短信，匹配 ${targets.size} 条规则")
        val text = buildForwardText(context, prefs, intent, sender, body)
        // goAsync keeps the broadcast pending after onReceive returns. The completion callback
        // calls finish to release it once ChannelSender reports back.
        val pending = goAsync()
        ChannelSender.sendAll(context.applicationContext, targets, text) { pending.finish() }
    }
}

/** 按设置拼出转发内容：验证码在前，其后是正文、发件人、本机号码。 */
internal fun buildForwardText(context: Context, prefs: SharedPreferences, intent: Intent, sender: String, body: String): String {
    val lines = mutableListOf<String>()
    if (prefs.getBoolean("highlight_verification_code", false)) {
        // The label line is added only when a code is found; otherwise the body is the first line.
        findVerificationCode(body)?.let { lines += "【验证码】$it" }
    }
    lines += body
    if (prefs.getBoolean("show_sender_phone", false)) lines += "发件人：$sender"
    if (prefs.getBoolean("show_receiver_phone", false)) {
        receiverPhone(context, prefs, intent)?.let { lines += "本机号码：$it" }
    }
    return lines.joinToString("\n")
}

/** 先找“验证码/code”后面的 4-8 位数字，找不到再取正文里第一段 4-8 位数字。 */
internal fun findVerificationCode(body: String): String? =
    Regex("(?i)(?:验证码|校验码|code)\\D{0,10}(\\d{4,8})(?!\\d)").find(body)?.groupValues?.get(1)
        ?: Regex("(?<!\\d)\\d{4,8}(?!\\d)").find(body)?.value

/** 接收短信的 SIM 卡号码：自定义号码优先，其次是系统提供的号码。 */
private fun receiverPhone(context: Context, prefs: SharedPreferences, intent: Intent): String? {
    // The platform subscription extra is read first, then the "subscription" extra, and -1 means
    // neither was present.
    val subId = intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, intent.getIntExtra("subscription", -1))
    val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
    var slot = intent.getIntExtra(SubscriptionManager.EXTRA_SLOT_INDEX, intent.getIntExtra("slot", -1))
    // Without a slot extra, the slot is taken from the active subscription. A SecurityException,
    // thrown when the phone-state permission is missing, leaves it at -1.
    if (slot < 0 && subId >= 0) {
        slot = try {
            subscriptionManager?.getActiveSubscriptionInfo(subId)?.simSlotIndex ?: -1
        } catch (e: SecurityException) {
            -1
        }
    }
    // Any slot other than 1, including the unknown -1, reads the SIM 1 custom number.
    val custom = prefs.getString(if (slot == 1) "custom_sim2_phone" else "custom_sim1_phone", null)
    if (!custom.isNullOrBlank()) return custom
    if (subId < 0 || subscriptionManager == null) return null
    return try {
        @Suppress("DEPRECATION")
        val number = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) subscriptionManager.getPhoneNumber(subId)
        else subscriptionManager.getActiveSubscriptionInfo(subId)?.number
        number?.takeIf { it.isNotBlank() }
    } catch (e: SecurityException) {
        null
    }
}
