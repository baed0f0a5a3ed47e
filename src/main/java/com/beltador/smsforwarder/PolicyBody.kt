/*
 * Lays out the privacy policy as nine titled sections in a fixed order, each body taken from the
 * object opened with with; the call order is the order on screen.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.Composable

// 隐私政策正文：依次渲染各个 PolicySection 段落。
@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun PolicyBody() = with(`ComposableSingletons$MainActivityKt`) {
            PolicySection("概述", policyOverview)
            PolicySection("核心原则", policyPrinciples)
            PolicySection("信息收集与使用", policyDataUse)
            PolicySection("权限说明", policyPermissions)
            PolicySection("数据存储", policyStorage)
            PolicySection("您的权利", policyRights)
            PolicySection("第三方服务", policyThirdParty)
            PolicySection("政策更新", policyUpdates)
            PolicySection("联系我们", policyContact)
        }
