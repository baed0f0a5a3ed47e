/*
 * Shows the third-party part of the privacy policy: a tinted notice box about forwarding targets,
 * then an SDK heading and one paragraph. Like the other policy bodies, it adds no outer layout, so
 * the caller's column stacks the box, the gap, the heading and the paragraph.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 隐私政策「第三方服务」段落：转发目标提示块 + 第三方 SDK 说明
@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun PolicyThirdParty() {
            // Modifier order matters here. Clipping before background rounds the 8% primary tint
            // to 12dp corners, and padding after background keeps the tint under the inner 16dp
            // margin.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f))
                    .padding(16.dp),
            ) {
                // Top alignment keeps the icon level with the first line of this multi-line notice
                // instead of centring it on the whole paragraph.
                Row(verticalAlignment = Alignment.Top) {
                    // The null description lets screen readers skip the icon, since the text
                    // beside it carries the meaning. The 20dp size matches the 20sp line height at
                    // default font scale.
                    Icon(Icons.Default.Link, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
                    // After this 10dp gap, the text takes the rest of the row's width and wraps
                    // within it.
                    Spacer(Modifier.width(10.dp))
                    // Medium weight sets this forwarding-target warning apart from the plain
                    // bodyMedium paragraphs that follow.
                    Text(
                        "关于转发目标：如果您配置了 Webhook 或其他第三方服务作为转发目标，短信内容会发送到该第三方。请您谨慎选择转发目标，并确保了解其隐私政策。我们不对第三方的数据处理负责。",
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                    )
                }
            }
            // A 12dp gap separates the notice box from the SDK heading.
            Spacer(Modifier.height(12.dp))
            // The 6dp bottom padding is the only gap between heading and paragraph, and the
            // SemiBold titleSmall style sets the heading apart from the body text.
            Text(
                "第三方 SDK",
                modifier = Modifier.padding(bottom = 6.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // Uses the same bodyMedium style and 20sp line height as the notice, so both
            // paragraphs have matching line spacing.
            Text(
                "当前版本未集成任何第三方 SDK（包括统计、广告、崩溃分析等）。",
                style = MaterialTheme.typography.bodyMedium,
                lineHeight = 20.sp,
            )
        }
