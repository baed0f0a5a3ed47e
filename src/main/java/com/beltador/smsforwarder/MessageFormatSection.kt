/*
 * Builds the settings list item that wraps the message-format switches in a full-width ModernCard.
 * It only carries the three flags and their callbacks through to MessageFormatSectionContent,
 * which draws the rows; the state itself lives with the caller.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * List item of the settings tab that shows the "message format" card.
 */
internal class MessageFormatSection(
    private val showReceiverPhone: Boolean,
    private val onShowReceiverPhoneChange: (Boolean) -> Unit,
    private val showSenderPhone: Boolean,
    private val onShowSenderPhoneChange: (Boolean) -> Unit,
    private val highlightVerificationCode: Boolean,
    private val onHighlightVerificationCodeChange: (Boolean) -> Unit
) {
    /**
     * A fresh content object is built on each composition, so the card reflects the latest flags
     * and callbacks given here.
     */
    @Composable
    fun invoke(item: LazyItemScope) {
        // The six values go to the content in the same order the constructor takes them, so
        // swapping two of the same type would silently cross the switches.
        ModernCard(Modifier.fillMaxWidth()) {
            // Runs inside the card's content lambda, whose receiver scope is passed on as the
            // column scope.
            MessageFormatSectionContent(
                showReceiverPhone,
                onShowReceiverPhoneChange,
                showSenderPhone,
                onShowSenderPhoneChange,
                highlightVerificationCode,
                onHighlightVerificationCodeChange
            ).invoke(this)
        }
    }
}
