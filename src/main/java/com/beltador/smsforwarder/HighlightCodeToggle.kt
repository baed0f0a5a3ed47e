/*
 * Handles the verification-code highlighting switch: it updates the Compose state, saves the flag
 * to preferences and logs an on or off message.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class HighlightCodeToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val highlightVerificationCodeState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        highlightVerificationCodeState.value = value
        prefs.edit().putBoolean("highlight_verification_code", highlightVerificationCodeState.value).apply()
        // The on message is used when the stored state is true and the off message when it is
        // false.
        val message = if (highlightVerificationCodeState.value) {
            "已开启突出显示验证码"
        } else {
            "已关闭突出显示验证码"
        }
        LogStore.append(context, message)
    }
}
