package com.beltador.smsforwarder

import android.content.Context
import android.telephony.SmsManager
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 按通道类型发送一条消息：WEBHOOK 以 JSON {"text": ...} POST 到网址，SMS 用 SmsManager 发到号码。
 * 会阻塞，只在后台线程调用。每次发送与失败都写入日志。
 */
object ChannelSender {
    fun send(context: Context, channel: Channel, text: String): Boolean = try {
        when (channel.type) {
            ChannelType.WEBHOOK -> postWebhook(channel.target, text)
            ChannelType.SMS -> sendSms(context, channel.target, text)
        }
        LogStore.append(context, "已发送到通道「${channel.name}」")
        true
    } catch (e: Exception) {
        LogStore.append(context, "发送到通道「${channel.name}」失败：${e.message ?: e.javaClass.simpleName}")
        false
    }

    /** 在一个后台线程里依次发往每个通道。 */
    fun sendAll(context: Context, channels: List<Channel>, text: String, onDone: () -> Unit = {}) {
        Thread {
            channels.forEach { send(context, it, text) }
            onDone()
        }.start()
    }

    private fun postWebhook(url: String, text: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(JSONObject().put("text", text).toString().toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code")
        } finally {
            connection.disconnect()
        }
    }

    @Suppress("DEPRECATION")
    private fun sendSms(context: Context, number: String, text: String) {
        val smsManager = context.getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()
        // 70 个字符（UCS-2 单条上限）以内一定是一条短信；更长的按系统拆分后分条发送。
        if (text.length <= 70) {
            smsManager.sendTextMessage(number, null, text, null, null)
        } else {
            smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(text), null, null)
        }
    }
}
