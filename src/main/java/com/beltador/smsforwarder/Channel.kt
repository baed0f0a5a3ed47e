package com.beltador.smsforwarder

/**
 * 转发通道：WEBHOOK 的 target 是网址，SMS 的 target 是手机号码。
 */
data class Channel(
    val id: String,
    val name: String,
    val type: ChannelType,
    val target: String
)

/**
 * 关键词规则：短信内容包含 keyword 时转发到 channelId 对应的通道。
 */
data class KeywordConfig(
    val id: String,
    val keyword: String,
    val channelId: String
)

enum class ChannelType { WEBHOOK, SMS }

fun ChannelType.getChannelTypeLabel(): String = when (this) {
    ChannelType.WEBHOOK -> "Webhook"
    ChannelType.SMS -> "短信"
}
