/*
 * Shows a dialog that cannot be cancelled, with a message taken from its arguments. Before
 * display, 400 hotline numbers outside bracketed code blocks become the online-service keyword,
 * and each keyword turns into a blue link. Tapping a link dismisses the dialog and opens online
 * service. The confirm button only dismisses. hasOnlineServiceEntry uses the same checks to
 * predict whether a link will appear.
 */
package com.zalravo.comm.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.zalravo.comm.R
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.SpannableHepler

/**
 * @description 船舶账户异常提示弹窗（仅展示确定按钮）
 */
class ShipAccountAbnormalDialog : BaseDialog() {
    /**
     * When set, this callback takes precedence over the PluginServer fallback. It is a plain
     * property, not stored in arguments, so it must be assigned on the instance after newInstance.
     */
    var onOnlineServiceClick: (() -> Unit)? = null

    override fun getDialogTag(): String = DIALOG_TAG

    override fun isCancelable(): Boolean = false

    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun getDialogLayout(): Int = R.layout.ship_account_abnormal_dialog

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        reAdjustView(25, 0)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = buildMessageContent(message)
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 构建展示内容：先把提示里的 400 热线号码收敛为“在线客服”，再把“在线客服”变为可点击蓝色跳转文字。
     * 只处理 400 开头的热线号码，不影响账号、金额、合同号等其他连续数字内容。
     */
    private fun buildMessageContent(msg: String): CharSequence {
        // An empty message, including one from missing arguments, is returned unchanged.
        if (msg.isEmpty()) return msg
        val normalizedMsg = replaceHotline(msg)
        return spanOnlineServiceClickable(normalizedMsg)
    }

    /**
     * 使用正则将提示里的 400 热线号码替换为“在线客服”。
     * 前后不能有字母、数字、下划线，避免误识别签约编号、金额、合同号等业务文本。
     */
    private fun replaceHotline(msg: String): String =
        if (!containsHotline(msg)) {
            msg
        } else {
            // Match ranges refer to the original msg, so isInCodeBlock checks against msg. Matches
            // inside a code block return their own text and stay as they are.
            HOTLINE_REGEX.replace(msg) { matchResult ->
                if (isInCodeBlock(msg, matchResult.range.first)) {
                    matchResult.value
                } else {
                    KEYWORD_ONLINE_SERVICE
                }
            }
        }

    /**
     * 将“在线客服”四个字设为蓝色可点击，其余普通文字走黑色。
     * 蓝色：#3c75ed
     */
    private fun spanOnlineServiceClickable(msg: String): CharSequence {
        if (!msg.contains(KEYWORD_ONLINE_SERVICE)) return msg
        // A message with n keyword occurrences splits into n+1 pieces, and the keyword is appended
        // after every piece except the last. Empty pieces, which come from a leading, trailing or
        // repeated keyword, are skipped.
        val items = msg.split(KEYWORD_ONLINE_SERVICE)
        val helper = SpannableHepler()
        items.forEachIndexed { index, item ->
            if (item.isNotEmpty()) {
                helper.append(SpannableHepler.Txt(item, "#333333"))
            }
            if (index < items.size - 1) {
                helper.append(SpannableHepler.Txt(KEYWORD_ONLINE_SERVICE, "#3c75ed") {
                    dismiss()
                    openOnlineService()
                })
            }
        }
        return helper.builder()
    }

    /**
     * 通过宿主注入的回调优先跳转在线客服；未注入时降级走公共模块 PluginServer。
     */
    private fun openOnlineService() {
        // invoke returns Unit, which is never null, so the fallback runs only when no callback is
        // set.
        onOnlineServiceClick?.invoke() ?: run {
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
    }

    private val message: String
        get() = arguments?.getString(ARG_MESSAGE).orEmpty()

    companion object {

        /** 文本关键字“在线客服” */
        const val KEYWORD_ONLINE_SERVICE = "\u5728\u7ebf\u5ba2\u670d"
        private const val ARG_MESSAGE = "arg_message"

        /**
         * 是否存在可点亮为跳转入口的文案。
         * 文案包含“在线客服”或代码块外的 400 热线号码时返回 true。
         */
        @JvmStatic
        fun hasOnlineServiceEntry(msg: String?): Boolean =
            !msg.isNullOrEmpty() && (msg.contains(KEYWORD_ONLINE_SERVICE) || containsHotline(msg))

        private const val DIALOG_TAG = "ShipAccountAbnormalDialog"
        // Matches 400 followed by seven digits, each of which may be preceded by one hyphen or
        // whitespace, for example 4001234567 or 400-123-4567. The lookarounds reject numbers
        // joined to word characters, such as 14001234567.
        private val HOTLINE_REGEX = Regex("(?<![0-9A-Za-z_])400(?:[-\\s]?\\d){7}(?![0-9A-Za-z_])")
        private const val BRACKET_START = '\u3010'
        private const val BRACKET_END = '\u3011'

        private fun containsHotline(msg: String): Boolean =
            HOTLINE_REGEX.findAll(msg).any { matchResult ->
                !isInCodeBlock(msg, matchResult.range.first)
            }

        /**
         * 【】包围的内容为代码块，内部的电话号码不应替换为“在线客服”
         */
        private fun isInCodeBlock(text: String, index: Int): Boolean {
            val start = text.lastIndexOf(BRACKET_START, index)
            if (start < 0) return false
            val end = text.lastIndexOf(BRACKET_END, index)
            // The index counts as inside a block when the nearest BRACKET_START at or before it is
            // later than the nearest BRACKET_END, and a BRACKET_END also follows. For example,
            // with BRACKET_START at 0 and a number at 2, start is 0 and end is -1, so the result
            // is true only if a closing bracket comes later. An unclosed bracket does not count.
            return end < start && text.indexOf(BRACKET_END, index) >= 0
        }

        /**
         * 创建弹窗实例
         * @param message 弹窗提示内容
         */
        @JvmStatic
        fun newInstance(message: String): ShipAccountAbnormalDialog {
            return ShipAccountAbnormalDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                }
            }
        }
    }
}
