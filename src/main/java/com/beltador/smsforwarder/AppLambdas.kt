package com.beltador.smsforwarder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Fixed pieces of the app frame and its dialogs, referenced by `ComposableSingletons$MainActivityKt`.

@Composable
fun MainActivityLambda1() = Text("短信转发助手")

@Composable
fun MainActivityLambda47() = Icon(Icons.Filled.Home, contentDescription = null)

@Composable
fun MainActivityLambda48() = Icon(Icons.Filled.Key, contentDescription = null)

@Composable
fun MainActivityLambda49() = Icon(Icons.Filled.Send, contentDescription = null)

@Composable
fun MainActivityLambda50() = Icon(Icons.Filled.Settings, contentDescription = null)

@Composable
fun MainActivityLambda51() = Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)

@Composable
fun MainActivityLambda52() = Text("首页")

@Composable
fun MainActivityLambda53() = Text("关键词")

@Composable
fun MainActivityLambda54() = Text("通道")

@Composable
fun MainActivityLambda60() = Text("设置")

@Composable
fun MainActivityLambda61() = Text("日志")

@Composable
fun MainActivityLambda66() = Text("需要短信权限")

@Composable
fun MainActivityLambda68() = Text("开启转发需要接收短信权限，请先授权。")

@Composable
fun MainActivityLambda69() = Text("去授权")

@Composable
fun MainActivityLambda70() = Text("取消")

@Composable
fun MainActivityLambda71() = Text("开机自启动")

@Composable
fun MainActivityLambda72() = Text("去设置")

@Composable
fun MainActivityLambda81() = Text("知道了")

@Composable
fun MainActivityLambda83() = Text("编辑通道")

@Composable
fun MainActivityLambda39() = Text("通道名称")

@Composable
fun MainActivityLambda40() = Text("目标地址")

@Composable
fun MainActivityLambda36() = Text("保存")

@Composable
fun MainActivityLambda37() = Text("取消")

@Composable
fun MainActivityLambda41() = Text("编辑规则")

@Composable
fun MainActivityLambda42() = Text("关键词")

@Composable
fun MainActivityLambda43() = Text("保存")

@Composable
fun MainActivityLambda67() = Text("粘贴配置")

@Composable
fun MainActivityLambda78() = Text("导入")

@Composable
fun MainActivityLambda14() = Text("配置内容")
