package com.beltador.smsforwarder

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// Clears the custom phone number of the given SIM slot, both in state and in preferences.
internal class SimCardResetPhoneAction(
    private val index: Int,
    private val prefs: SharedPreferences,
    private val customSim1PhoneState: MutableState<String?>,
    private val customSim2PhoneState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Slot index is zero-based: 0 clears SIM 1, and any other index, even an out-of-range one,
        // clears SIM 2.
        if (index + 1 == 1) {
            customSim1PhoneState.value = null
            prefs.edit().remove("custom_sim1_phone").apply()
        } else {
            customSim2PhoneState.value = null
            prefs.edit().remove("custom_sim2_phone").apply()
        }
    }
}
