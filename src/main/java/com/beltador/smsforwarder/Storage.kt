/*
 * Persists channels and keyword rules as JSON array strings under the "channels" and "configs"
 * keys of one private preferences file. Saving serialises the whole list and overwrites the stored
 * value. Loading parses it back and treats a missing key as an empty list. The channel type is
 * stored by enum name and must still name a ChannelType when read.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * 应用唯一的 SharedPreferences；通道与规则以 JSON 数组保存在其中。
 */
fun appPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("sms_forwarder", Context.MODE_PRIVATE)

fun channelsToJson(channels: List<Channel>): JSONArray = JSONArray().apply {
    channels.forEach {
        put(JSONObject().put("id", it.id).put("name", it.name).put("type", it.type.name).put("target", it.target))
    }
}

fun configsToJson(configs: List<KeywordConfig>): JSONArray = JSONArray().apply {
    configs.forEach {
        put(JSONObject().put("id", it.id).put("keyword", it.keyword).put("channelId", it.channelId))
    }
}

fun channelsFromJson(array: JSONArray): List<Channel> = (0 until array.length()).map {
    val o = array.getJSONObject(it)
    // valueOf throws IllegalArgumentException for a type name that ChannelType no longer has, and
    // getString throws JSONException for a missing field. Either one fails the whole load, not
    // just that entry.
    Channel(o.getString("id"), o.getString("name"), ChannelType.valueOf(o.getString("type")), o.getString("target"))
}

fun configsFromJson(array: JSONArray): List<KeywordConfig> = (0 until array.length()).map {
    val o = array.getJSONObject(it)
    KeywordConfig(o.getString("id"), o.getString("keyword"), o.getString("channelId"))
}

fun saveChannels(prefs: SharedPreferences, channels: List<Channel>) {
    // apply writes to disk in the background but updates the in-memory preferences at once, so a
    // loadChannels right after this already sees the new list.
    prefs.edit().putString("channels", channelsToJson(channels).toString()).apply()
}

fun saveConfigs(prefs: SharedPreferences, configs: List<KeywordConfig>) {
    prefs.edit().putString("configs", configsToJson(configs).toString()).apply()
}

fun loadChannels(prefs: SharedPreferences): List<Channel> =
    channelsFromJson(JSONArray(prefs.getString("channels", null) ?: "[]"))

fun loadConfigs(prefs: SharedPreferences): List<KeywordConfig> =
    configsFromJson(JSONArray(prefs.getString("configs", null) ?: "[]"))
