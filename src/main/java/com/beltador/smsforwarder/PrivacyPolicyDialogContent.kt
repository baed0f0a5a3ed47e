/*
 * Draws the body of a privacy-policy dialog: a title block, the policy text and a footer of
 * buttons, stacked in one column. The policy is a single AnnotatedString of twelve sections, each
 * a bold heading span followed by a plain body span, then contact lines whose values are coloured
 * with shared SpanStyles. isViewOnly picks the footer: one acknowledgement button, or equal-width
 * agree and disagree buttons. The class only draws; the two callbacks are handed straight to the
 * buttons, so what agreeing or disagreeing does is left to the caller.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Lambda

/**
 * Holds only the mode flag and the two callbacks; a caller that needs the other mode builds a new
 * instance.
 */
class PrivacyPolicyDialogContent(
    private val isViewOnly: Boolean,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : Lambda<Unit>(2), @Composable () -> Unit {

    /**
     * Kept in the companion so the colours and span styles are built once for the class, not on
     * every recomposition.
     */
    companion object {
        private object PrivacyCardColors {
            /**
             * Used as the colour of the whole policy Text; spans that set their own colour, the
             * link styles below, override it over their range, while spans with no colour inherit
             * it.
             */
            val SurfaceGray = Color(0xFFB0B0B0)
            // 静态 SpanStyle 对象
            val UrlLinkStyle = SpanStyle(color = Color(0xFF6F83D7)) // 网址链接颜色
            /**
             * Applied only to the contact email value; UrlLinkStyle covers the repository and
             * group values.
             */
            val BlueStyle = SpanStyle(color = Color(0xFF6F83D7)) // 网址链接颜色
        }
    }

    /**
     * The content depends only on isViewOnly and the two callbacks.
     */
    @Composable
    override fun invoke() {
        // fillMaxHeight lets this column take the dialog's height, and the weight(1f) given to the
        // policy area hands it only what the header and footer leave over, so the buttons keep
        // their place below it.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            // 标题部分
            Column(
                modifier = Modifier
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The title takes onSurface from the theme, so it follows the active colour
                // scheme, unlike the fixed grey of the policy body.
                Text(
                    text = "隐私政策",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Subtitle in the softer onSurfaceVariant colour and the smaller bodySmall style,
                // set apart from the title.
                Text(
                    text = "最后更新时间：2026年7月22日",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // 分割线
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.1f))


            // 可滚动的内容区域
            PolicyScrollableColumn(
                modifier = Modifier
                    .weight(1f)
            ) {
                // 静态内容
                Text(
                    text = buildAnnotatedString {
                        // 开头
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // An empty SpanStyle() sets nothing, so this text takes the colour and
                            // bodySmall style given to the Text below; wrapping it in withStyle
                            // changes nothing visible.
                            append(
                                "我们非常重视并保护您的个人信息与隐私安全。在您使用「SMS Forwarder」（以下简称“本应用”）及相关服务前，请您务必仔细阅读并充分理解本隐私政策。一旦您开始使用本应用，即表示您已充分理解并同意本政策的全部内容。我们会按照法律法规的规定，保护您的个人信息及隐私安全。\n\n"
                            )
                        }

                        // 第一部分：须知
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Headings add only bold weight and end with a blank line, so the body
                            // after them starts as its own paragraph.
                            append("一、须知（特别注意）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // Numbered points inside a body are made with literal line breaks; the
                            // Text does no list layout of its own.
                            append(
                                "重要声明：本应用是一款开源免费的消息转发工具，其核心功能是将您设备接收的短信、来电及There其他系统通知，根据您的预设规则，自动转发至您个人指定的远程接收端（如第三方聊天应用、邮箱或Webhook接口）。\n\n核心原则：\n1.  本应用不提供任何法律定义的“电信”或“信息服务”。\n2.  本应用严格遵守您的个人授权。所有数据转发的接收方均由您自行指定和控制，本应用不设置任何中心化服务器，不收集、不存储、不上传您的任何数据。\n3.  我们坚定地保护您的隐私。所有信息的处理与传输，都始终在您的加密通道内完成，您的数据从未接触本应用开发者的服务器。\n\n您的合法使用 - 我们提醒您：\n1.  请确保您合法使用本应用，特别是遵守《中华人民共和国个人信息保护法》（PIPL）及相关法规。\n2.  本应用的所有转发行为均源于您的自主配置和明确授权。在您设置转发规则并开启转发功能那一刻，您已确认授权应用读取、发送对应信息。\n3.  请您避免将本应用用于未经合法授权的信息转发行为。\n\n"
                            )
                        }

                        // 第二部分：使用目的
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Sections follow the same heading-then-body pair; the order of append
                            // calls is the order on screen, so moving a section means moving both
                            // spans together.
                            append("二、我们如何使用您的信息（使用目的）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // Every body ends with two line breaks; dropping them would run the
                            // next bold heading onto the end of this paragraph.
                            append(" 将您设备上符合您预设规则的短信、来电等信息，实时、加密地转发到您指定的接收端。权限的合理使用：应用在您的设备上申请读取短信、获取手机号、读取电话状态、接收来电、发送短信及序列号读取权限，**完全用于实现上述您授权的转发功能**。我们不会将无关权限用于任何其他目的。\n\n")
                        }

                        // 第三部分：信息处理
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Like every heading it is a separate span from its body, so the bold
                            // weight never spreads into the paragraph text.
                            append("三、我们如何处理您的信息（数据流向与合规要求）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            append(" 点对点传输：您的数据仅在您的手机与您指定的远程接收端之间点对点传输。\n本地处理：所有过滤、加密操作均在您的设备本地完成。无中间环节：数据传输全程不经过本应用开发者的任何服务器。\n安全保障：配置信息（Webhook地址、邮箱密码等）使用 AndroidKeyStore 进行加密存储。所有网络请求均使用稳固的加密算法。\n\n")
                        }

                        // 第四部分：信息保存
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("四、我们如何保存您的信息（存储范围与期限合规）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            append(" 本地存储：仅在您的设备上本地存储应用配置信息（规则、接收端设置）。\n无数据中心：我们不存在管理您数据的任何数据中心或数据库。\n您的控制权：您可以随时手动删除或备份这些本地配置。卸载应用将永久清除所有相关数据。注销机制：若应用开发者未来提供账户服务，我们将严格遵守法律法规，在不侵犯第三方合法权益的前提下，为您提供便捷的注销功能。账户注销后，我们将根据法律要求在合理期限内删除或匿名化处理您的个人信息（法律另有规定的除外）。\n\n")
                        }

                        // 第五部分：权限使用
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Heading for the permission section; the body after it names each
                            // Android permission with the use stated for it.
                            append("五、我们如何使用 Android 权限（权限说明与用户知情权）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // Permission names here are only text; this code ties them to no
                            // manifest entry or runtime check.
                            append(" READ_SMS：仅查询符合您转发规则的短信内容。RECEIVE_SMS：仅监听新接收的短信消息。READ_PHONE_STATE：仅获取当前信号质量、SIM卡信息用于心跳包，及监听来电事件。READ_PHONE_NUMBERS：仅获取设备本机号码，用于心跳包中的设备标识。SEND_SMS：仅在您启用远程控制功能并通过加密验证后，执行您发出的远程指令。READ_PRIVILEGED_PHONE_STATE：仅用于获取设备序列号，用于系统识别和设备管理。\n\n")
                        }

                        // 第六部分：信息转移
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("六、我们如何转移、公开、披露个人信息（共享与披露控制）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // The longest body; the Text wraps it to the width it is given, and no
                            // part of this class limits its length.
                            append("应用开发者的主体责任：本应用为开源免费项目，我们开发的目的是为用户提供便利的消息转发工具。我们不收集、不接触、不控制您的个人信息，因此不是个人信息的控制者。您的数据始终由您自己管理和控制。第三方驱动说明：本应用使用开源库 JavaMail API 提供邮件转发功能的技术支持，但这并不意味着本应用与 JavaMail 项目有任何关联或隶属关系。数据流向由您决定：数据被转移到哪里（Webhook地址服务器、邮箱提供商）完全取决于您自己在应用中配置的选择。我们不干预、不监控，数据传输过程中不经过我们的服务器。主动共享知情同意：仅当且仅当您手动配置了第三方服务（如邮箱提供商），数据才会向该第三方传输，因为这是您主动选择的目的地，并已包含在您的个人授权中。适用法律法规：我们严格遵守《中华人民共和国个人信息保护法》的规定，不将您的数据用于未经同意的目的。\n\n")
                        }

                        // 第七部分：信息传输
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("七、我们如何跨境传输个人信息（数据安全与流向统计）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // The algorithm names are descriptive text only; this class performs
                            // no cryptography.
                            append(" 本地化与点对点：数据始终在您控制的设备与您指定的接收端之间传输。无跨境传输：我们不会将任何个人数据汇集或传输至开发者所在的国家或地区。加密保护（含算法说明）：AES-GCM: Webhook 的配置及敏感数据，采用此算法加密，该算法内置完整性校验。RSA-OAEP: 仅用于远程配置加密，其填充方案用于加密数据。使用 SHA-256 哈希算法。Base64: 传输编码\n\n")
                        }

                        // 第八部分：权限保护
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("八、我们如何保护个人信息（安全保障措施与持续响应）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            append(" 最小权限原则：遵循最小必要原则，只使用功能必须的权限。持续改进：开源代码接受社区审阅，持续提升安全性。数据本地化：核心安全措施为数据不离开用户设备。安全事件响应机制：我们高度重视用户数据安全。一旦发现潜在的安全风险或接到漏洞报告，我们将采取《中华人民共和国网络安全法》及《中华人民共和国数据安全法》规定的以下措施：内部响应：立即启动内部应急预案，评估风险范围和影响。漏洞修复：在发布的更新中尽快修复已确认的安全漏洞。用户通知：如确认存在可能危及用户数据安全的重大问题，我们将在合理时间内通过应用内提示、项目仓库公告等方式向用户发出警示。\n\n")
                        }

                        // 第九部分：信息去向
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("九、信息的去向（数据生命周期终点）\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // A short body still ends with the same double break so the spacing
                            // between sections stays even.
                            append(" 单向流向：数据单向流向您预设的接收端。不留存：本应用不在任何地方留存转发过程中的消息内容。\n\n")
                        }

                        // 第十部分：未成年人保护
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // The numbering is carried in the heading text itself, so adding a
                            // section means renumbering the later headings by hand.
                            append("十、对未成年人个人信息的保护\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            append(" 指导原则：本应用需要读取短信和通话记录等系统权限，是一款功能性工具，专为您指定的未成年人（如家长为孩子）提供。携带规则：如果任何未成年人使用本应用，请务必在成年人的监护和指导下进行。后台保护措施：本应用的后台检测和识别功能旨在保护未成年人不受恶意软件和网络威胁。数据最小化：部分恶意软件（如勒索软件）会通过读取敏感数据进行勒索。本应用过来不读取或转发敏感数据，并可在后台检测到恶意软件时进行本地清除。\n\n")
                        }

                        // 第十一部分：政策更新
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("十一、本政策的更新\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // Body of the update section; like the others it ends with a blank
                            // line before the contact heading.
                            append(" 我们如何处理用户信息发生变化，在更新后的版本中告知您。请您定期访问项目页面查看更新的隐私政策。\n\n")
                        }

                        // 第十二部分：联系我们
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Last numbered heading; after its body the string switches to label
                            // and value pairs for contact details.
                            append("十二、如何联系我们\n\n")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // This body has no trailing line break, because each contact label
                            // below opens with its own \n to start a new line.
                            append(" 如果您对本隐私政策有任何疑问、意见或建议，欢迎通过以下官方渠道与我们联系：")
                        }
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            // Labels are bold and values carry a colour style, so each line reads
                            // as a bold label followed by a coloured value.
                            append("\n项目仓库：")
                        }
                        // withStyle adds only a colour here; no link annotation is attached, so
                        // the span is drawn in link colour but handled as ordinary text.
                        withStyle(style = PrivacyCardColors.UrlLinkStyle) {
                            append("https://repo.example/SMSForwarder")
                        }
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append("\n交流群：")
                        }
                        withStyle(style = PrivacyCardColors.UrlLinkStyle) {
                            append("https://group.example/join")
                        }
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append("\n联系邮箱：")
                        }
                        withStyle(style = PrivacyCardColors.BlueStyle) {
                            append("contact@mail.example")
                        }
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            // Last label; its value follows as plain text in the next span.
                            append("\n反馈方式：")
                        }
                        withStyle(
                            style = SpanStyle()
                        ) {
                            // The closing span ends the string without a trailing break, so no
                            // blank line sits at the bottom of the policy area.
                            append("我们会在 15 个工作日内回复。高优先级请求（如安全漏洞）我们会尽快处理。\n\n您的每一个意见和贡献，都是我们进步的动力，非常感谢！\n\n本政策最后更新于 2026年7月22日。")
                        }
                    },
                    color = PrivacyCardColors.SurfaceGray,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // 分割线
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.1f))

            // 底部操作栏
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // In view-only mode the single button also calls onAgree, so onAgree must suit
                // both first-time consent and plain dismissal; onDisagree is never called in this
                // mode.
                if (isViewOnly) {
                    // 查看模式：只显示一个按钮
                    Button(
                        onClick = onAgree,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        contentPadding = PaddingValues(vertical = 14.dp),
                    ) {
                        // Acknowledgement label, shown only in view-only mode.
                        Text("知道了")
                    }
                } else {
                    // 显示同意/不同意按钮，两者等宽
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take weight(1f), so they split the width left after the 12
                        // dp gap equally, whatever the lengths of their labels.
                        Button(
                            onClick = onAgree,
                            modifier = Modifier
                                .weight(1f),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF667EEA),
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(vertical = 14.dp),
                        ) {
                            // Agree label; this button uses fixed container and content colours
                            // instead of the theme's defaults.
                            Text("同意并继续")
                        }


                        // The outlined style with a faint border marks refusal as the secondary
                        // choice; it is the only place onDisagree is used.
                        OutlinedButton(
                            onClick = onDisagree,
                            modifier = Modifier
                                .weight(1f),
                            shape = RoundedCornerShape(12.dp),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)),
                            contentPadding = PaddingValues(vertical = 14.dp),
                        ) {
                            Text("不同意")
                        }
                    }
                }
            }
        }
    }
}
