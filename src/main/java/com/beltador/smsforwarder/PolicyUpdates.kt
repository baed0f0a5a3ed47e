/*
 * Shows the policy-update section as one paragraph, placed by the caller's layout, since the
 * function adds no container of its own.
 */
package com.beltador.smsforwarder

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Body of the policy-update section. Its 20sp line height matches the other policy paragraphs.
 */
@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun PolicyUpdates() {
            Text(
                "我们可能会不时更新本隐私政策。重大变更时，我们会通过应用内通知或其他方式告知您。建议您定期查看本政策以了解最新信息。",
                style = MaterialTheme.typography.bodyMedium,
                lineHeight = 20.sp,
            )
        }
