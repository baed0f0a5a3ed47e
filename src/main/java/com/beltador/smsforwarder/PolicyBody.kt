package com.beltador.smsforwarder

import androidx.compose.runtime.Composable

// 隐私政策正文：依次渲染各个 PolicySection 段落。
@Suppress("LambdaIdiom", "SpellCheckingInspection")
@Composable internal fun MainActivityLambda31() = with(`ComposableSingletons$MainActivityKt`) {
            PolicySection("概述", lambda_28)
            PolicySection("核心原则", lambda_29)
            PolicySection("信息收集与使用", lambda_30)
            PolicySection("权限说明", lambda_31)
            PolicySection("数据存储", lambda_32)
            PolicySection("您的权利", lambda_33)
            PolicySection("第三方服务", lambda_34)
            PolicySection("政策更新", lambda_35)
            PolicySection("联系我们", lambda_36)
        }
