/*
 * Renders a fixed Chinese-language tip: boot auto-start also needs the app's auto-start permission
 * turned on in system settings, followed by the usual menu path.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun BootTipText(scope: ColumnScope) {
            // The blank line separates the explanation from the settings path, and
            // onSurfaceVariant gives the tip muted, secondary styling.
            Text(
                "要让开机自启动正常工作，您还需要在系统设置中开启应用的自启动权限。\n\n" +
                    "通常在：设置 → 应用管理 → 短信转发助手 → 权限管理/自启动管理",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
