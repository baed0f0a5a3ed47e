package com.beltador.smsforwarder

import android.content.Context
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 运行日志：每条带时间戳，按写入顺序保存在独立的 SharedPreferences 中。
 */
object LogStore {
    private fun prefs(context: Context) = context.getSharedPreferences("sms_forwarder_logs", Context.MODE_PRIVATE)

    @Synchronized
    fun append(context: Context, message: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val entries = JSONArray(prefs(context).getString("entries", null) ?: "[]").put("[$time] $message")
        prefs(context).edit().putString("entries", entries.toString()).commit()
    }

    /** 最新的在前。 */
    @Synchronized
    fun read(context: Context): List<String> {
        val entries = JSONArray(prefs(context).getString("entries", null) ?: "[]")
        return (entries.length() - 1 downTo 0).map { entries.getString(it) }
    }

    @Synchronized
    fun clear(context: Context) {
        prefs(context).edit().remove("entries").commit()
    }
}
