/*
 * Shows the contact part of the privacy policy: one intro sentence, then an icon beside the
 * contact address.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Body of the contact section: an intro line, an 8dp gap, then a row with an icon and the address.
 */
@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun PolicyContact() {
            // The function adds no layout of its own, so this text, the gap and the row stack only
            // inside the caller's column. The 20sp line height matches the other policy
            // paragraphs.
            Text("如果您对本隐私政策有任何疑问或建议，请通过以下方式联系我们：", style = MaterialTheme.typography.bodyMedium, lineHeight = 20.sp)
            Spacer(Modifier.height(8.dp))
            // Vertical centring lines the 18dp icon up with the single line of address text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The null description skips the decorative icon for screen readers, because the
                // address text is read instead.
                Icon(Icons.Default.Mail, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                // The 8dp gap between icon and address equals the gap above the row.
                Spacer(Modifier.width(8.dp))
                // The primary colour only marks the address visually. This Text has no click
                // handling.
                Text("support@mail.example", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
            }
        }
