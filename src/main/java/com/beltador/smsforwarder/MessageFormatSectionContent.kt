/*
 * Draws the body of the message-format card: a bold title, then three rows, each with an icon, a
 * title and hint, and a switch. Every switch is driven by one constructor flag and reports taps
 * through its paired callback. The class keeps no state of its own, so the caller must recompose
 * it with the new values.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content of the "message format" card: one row with a switch per display option.
 */
internal class MessageFormatSectionContent(
    private val showReceiverPhone: Boolean,
    private val onShowReceiverPhoneChange: (Boolean) -> Unit,
    private val showSenderPhone: Boolean,
    private val onShowSenderPhoneChange: (Boolean) -> Unit,
    private val highlightVerificationCode: Boolean,
    private val onHighlightVerificationCodeChange: (Boolean) -> Unit
) {
    /**
     * Stateless: each switch shows the value passed in and reports taps through its callback, so
     * the owner must feed the new value back or the switch stays where it was.
     */
    @Composable
    fun invoke(modernCardScope: ColumnScope) {
        // Shared by the icon-to-text gap and the gap between rows, so changing it moves both.
        val spacing = 12.dp
        // The 20dp padding on every side keeps the rows clear of the card edge and matches the
        // padding of the SIM card.
        Column(modifier = Modifier.padding(20.dp)) {
            // This card heading is bold titleLarge, the same style the SIM card uses for its
            // heading.
            Text(
                "消息格式",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // The 16dp gap under the heading is wider than the 12dp between rows, so the title
            // reads as separate from the options.
            Spacer(Modifier.height(16.dp))
            // Centers the icon and switch against the two-line label block.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // No content description, because the label text beside the icon already names the
                // option for accessibility.
                Icon(Icons.Outlined.Phone, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(spacing))
                // Weight 1 gives the labels all the width left after the icon and switch, so long
                // descriptions wrap instead of pushing the switch off the row.
                Column(modifier = Modifier.weight(1f)) {
                    // The option name is in medium weight, and the bodySmall hint under it is in
                    // the muted onSurfaceVariant colour.
                    Text(
                        "显示本机号码",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        "转发时显示接收短信的本机号码",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The tapped value, the opposite of showReceiverPhone, goes to the callback, and
                // nothing here stores it.
                Switch(showReceiverPhone, onShowReceiverPhoneChange)
            }
            // The same gap sits before the third row and none follows it, so the card ends on its
            // padding.
            Spacer(Modifier.height(spacing))
            // The sender-number row is laid out exactly like the receiver row, with centred items,
            // a weighted label column and the switch at the end.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.Person, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(spacing))
                // This column is weighted like the first row's labels, so all three switches line
                // up at the card's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "显示发送者号码",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        "转发时显示短信发送者号码",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Shows showSenderPhone and sends the flipped value to onShowSenderPhoneChange;
                // the switch moves only when the caller passes the new flag back.
                Switch(showSenderPhone, onShowSenderPhoneChange)
            }
            Spacer(Modifier.height(spacing))
            // The verification-code row has the same layout as the other two, with the key icon.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.VpnKey, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(spacing))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "突出显示验证码",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        "自动识别并突出显示短信验证码",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Driven by highlightVerificationCode. This card only reports the toggle, and the
                // code detection that the hint describes is not done here.
                Switch(highlightVerificationCode, onHighlightVerificationCodeChange)
            }
        }
    }
}
