/*
 * Shows one category of user messages for a single month as a paged list, and lets the user open
 * messages, pick another month or mark them all read. The month label `tvMonth` is the only place
 * the chosen month is stored. Each request parses it back into a Calendar, and falls back to the
 * previous month if parsing yields null. Requests go through `viewModel`, and the results come
 * back through the `@LiveDataMatch` methods, which feed the list or show dialogs. Opening a
 * message or marking all read sets RESULT_OK, so the caller that used `start` can react.
 */
package com.zalravo.shipping.user.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.perfect.DriverPerfectActivity
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.widget.pickerview.TimePickerUtil
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.bank.WisdomFamilyAddBankApplyActivity
import com.zalravo.plugin.wisdom.home.WisdomManageActivity
import com.zalravo.plugin.wisdom.home.WisdomPolishingActivity
import com.zalravo.shipping.R
import com.zalravo.shipping.user.message.adapter.UserMessageMainAdapter
import com.zalravo.shipping.user.message.model.MessageType
import com.zalravo.shipping.user.message.model.UserMessageHistoryModel
import com.zalravo.shipping.user.message.model.UserMessageType
import com.zalravo.shipping.user.message.model.rsp.RspReadTipsByType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper
import java.util.Calendar

class UserMessageHistoryActivity : BaseActivity<UserMessageHistoryModel>() {

    /**
     * The view lookups are lazy, so each `findViewById` runs on first access. These fields must
     * not be read before the layout from `getLayout` is in place.
     */
    private val imgBack: ImageView by lazy {
        findViewById(R.id.img_back)
    }
    private val viewMonth: View by lazy {
        findViewById(R.id.view_month)
    }
    private val tvMonth: TextView by lazy {
        findViewById(R.id.tv_month)
    }
    private val tvAllRead: TextView by lazy {
        findViewById(R.id.tv_all_read)
    }
    private val swipeRefreshMessageHistory: SwipeRefreshMoreLayout by lazy {
        findViewById(R.id.swipe_refresh_message_history)
    }

    /**
     * Reads the int that `start` stored, defaulting to `UserMessageType.系统消息` when the extra is
     * absent, and maps it back through `UserMessageType.get`. The same value is sent with every
     * history request and with mark-all-read.
     */
    private val type: UserMessageType by lazy {
        UserMessageType.get(
            intent.getIntExtra(
                EXTRA_MESSAGE_TYPE_INT,
                UserMessageType.系统消息.type
            )
        )
    }

    /**
     * Only wires up listeners here; data loading waits for `initData`.
     */
    override fun bindView(savedInstanceState: Bundle?) {

        bindClickEvent(imgBack)

        bindClickEvent(viewMonth)
        bindClickEvent(tvAllRead)
        initList()
    }

    override fun initData() {


        // Starts on the previous month. Subtracting from January rolls the year back as well,
        // since `Calendar.add` carries across fields.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }

        // `Calendar.MONTH` is zero-based, hence the +1. The month is not zero-padded, so month
        // index 8 is shown as "-9".
        tvMonth.text = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}"

        // Triggers the refresh listener, which reads the label just set and requests page 1.
        swipeRefreshMessageHistory.onAutoRefresh()
    }

    /**
     * Created with the activity, so it already exists when `initList` attaches it in `bindView`.
     */
    private val adapter = UserMessageMainAdapter()

    private fun initList() {

        swipeRefreshMessageHistory.setAdapter(adapter, true)

        swipeRefreshMessageHistory.addItemDecorationSize(ResUtil.dp2px(8f))
        swipeRefreshMessageHistory.setEmptyView(
            CommEmptyView.creatorDef(this))
        swipeRefreshMessageHistory.addOnItemListener(onItemClickListener)
        swipeRefreshMessageHistory.addOnItemChildClickListener(object : OnItemChildClickListener(),
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The view type selects the row layout. Type 0 rows carry `tv_option` and type 1
                // rows carry `tv_again_apply`; other types and other child views are ignored.
                when (adapter.getItemViewType(position)) {
                    0 -> {
                        if (view.id == R.id.tv_option) {

                            // The cast assumes type 0 rows always hold an `RspUserMessageWrapper`.
                            // A different item type here would throw ClassCastException.
                            val item = adapter.data[position] as RspUserMessageWrapper

                            /*去认证平台*/
                            if (TextUtils.equals(
                                    item.data.informTemplateId, MessageType.MESSAGE_EXPIRED_CERTIFICATE
                                ) || TextUtils.equals("SLEF_100001", item.data.businessId)
                            ) {
                                DriverPerfectActivity.start(
                                    this@UserMessageHistoryActivity, "",
                                    "PIC_TYPE_ID_CARD")
                            }

                            /*去完善必要信息*/
                            else if (TextUtils.equals(
                                    item.data.informTemplateId, MessageType.MESSAGE_MEMBER_CERTIFICATE_FAILED)
                            ) {
                                WisdomPolishingActivity.startContentUI(this@UserMessageHistoryActivity)
                            }
                        }
                    }
                    1 -> {
                        if (view.id == R.id.tv_again_apply) {
                            WisdomManageActivity.startContentUI(this@UserMessageHistoryActivity)
                        }
                    }
                }
            }
        })
        swipeRefreshMessageHistory.setOnLoadListener(object : OnLoadingListener {
            // A refresh always requests page 1 whatever `nowPage` holds, so the list restarts from
            // the top of the selected month.
            override fun onRefreshUI(nowPage: Int) {
                // Re-derives the month from the label text instead of keeping a field, so a month
                // picked in the dialog is used automatically. If `toCalendar` returns null, this
                // falls back to the previous month, the same default as `initData`.
                val calendar =
                    StringUtil.toCalendar(
                        tvMonth.text.toString(), "yyyy-MM")
                        ?: Calendar.getInstance().apply {
                            add(Calendar.MONTH, -1)
                        }
                viewModel?.tipsHistoryInfo(
                    1, type, calendar[Calendar.YEAR].toString(),
                    (calendar[Calendar.MONTH] + 1).toString()
                )
            }

            // Load-more passes the layout's `nowPage` through unchanged, with the same type and
            // month as the refresh.
            override fun onLoadMoreUI(nowPage: Int) {
                val calendar =
                    StringUtil.toCalendar(
                        tvMonth.text.toString(), "yyyy-MM")
                        ?: Calendar.getInstance().apply {
                            add(Calendar.MONTH, -1)
                        }
                viewModel?.tipsHistoryInfo(
                    nowPage, type,
                    calendar[Calendar.YEAR].toString(),
                    (calendar[Calendar.MONTH] + 1).toString()
                )
            }

        })
    }

    /**
     * Attached in `initList` through `addOnItemListener`.
     */
    private val onItemClickListener = object : OnItemClickListener() {
        override fun onSimpleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // `getItem` may return a non-wrapper or null, so the `is` check skips such rows
            // entirely.
            val item = adapter.getItem(position)
            if (item is RspUserMessageWrapper) {
                // Marks the row as read locally and redraws only that position, without waiting
                // for the server. It sets RESULT_OK before navigating, so the caller can refresh
                // its counts even if the detail screen is backed out of.
                item.data.messageStatus = "1"
                adapter.notifyItemChanged(position)
                setResult(Activity.RESULT_OK)
                // Every listed type opens the same detail screen with `messageId`. Any other type
                // is still marked read and sets the result, but opens nothing.
                when (UserMessageType.get(item.data.informType)) {
                    UserMessageType.推荐信息, UserMessageType.议价信息, UserMessageType.运单信息 -> {
                        UserMessageDetailActivity.start(
                            this@UserMessageHistoryActivity, item.data.messageId)
                    }
                    UserMessageType.系统消息 -> {
                        UserMessageDetailActivity.start(
                            this@UserMessageHistoryActivity, item.data.messageId)
                    }
                    UserMessageType.我的余额 -> {
                        UserMessageDetailActivity.start(
                            this@UserMessageHistoryActivity, item.data.messageId)
                    }
                    UserMessageType.短信消息 -> {
                        UserMessageDetailActivity.start(
                            this@UserMessageHistoryActivity, item.data.messageId)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Calls super first; the `when` then only handles the three views bound in `bindView`.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {

            R.id.img_back -> {
                finish()
            }

            R.id.view_month -> {

                // Seeds the picker with the month currently shown, so the dialog opens on the
                // selection the list is using.
                val calendar = StringUtil.toCalendar(
                    tvMonth.text.toString(), "yyyy-MM")
                    ?: Calendar.getInstance().apply {
                        add(Calendar.MONTH, -1)
                    }
                TimePickerUtil.showMonth(
                    this,
                    "筛选信息时间",
                    calendar.timeInMillis
                ) { chooseYear: Int, chooseMonth: Int ->
                    tvMonth.text = "${chooseYear}-${chooseMonth}"
                    swipeRefreshMessageHistory.onAutoRefresh()
                }
            }
            R.id.tv_all_read -> {
                val builder = DialogBuilder()
                builder.setMessage("确认标记全部消息为已读吗？")
                // The request is sent only after the user confirms. The month is read from the
                // label inside the listener, so it uses the month shown at confirm time.
                builder.setOkListener { dialog, which ->
                    dialog.dismiss()
                    val calendar = StringUtil.toCalendar(
                        tvMonth.text.toString(), "yyyy-MM")
                        ?: Calendar.getInstance().apply {
                            add(Calendar.MONTH, -1)
                        }
                    viewModel?.readTipsByType(
                        type, "${calendar[Calendar.YEAR]}",
                        "${calendar[Calendar.MONTH] + 1}"
                    )
                }
                showDialog(builder)
            }
        }
    }

    override fun getLayout() = R.layout.user_message_history_activity

    /**
     * Handles the response by checking `success()` first, then `resultCode` against fixed codes,
     * and only after those checks the transport `code` "200". A response whose `resultCode`
     * matches one of the codes is handled by that branch even when `code` is "200". The final
     * branch shows `data.msg` instead of `resultMsg`.
     */
    @LiveDataMatch
    fun onHaveRelativeSuccess(data: BaseRsp<ResultData>) {
        if (data.success()) {
            commDialog(data.data?.resultMsg)
        } else {
            when {
                TextUtils.equals("0002", data.data?.resultCode) -> {
                    // "0002" and "0003" both open the same requirements dialog and differ only in
                    // the `isPaired` flag, false or true, passed on to the apply screen.
                    applyRelative(false)
                }
                TextUtils.equals("0003", data.data?.resultCode) -> {
                    applyRelative(true)
                }
                TextUtils.equals("0007", data.data?.resultCode) -> {
                    val builder = DialogBuilder()
                    builder.setCancelable(false)
                    builder.setTitle("提示")
                    builder.setMessage("该用户银行卡已失效，请先删除后再添加")
                    builder.setCancelText("知道了")
                    builder.setOKText("去删除")
                    builder.setCancelListener { dialog, which -> dialog.dismiss() }
                    // The bank list is opened before the dialog is dismissed; the dialog's `this`
                    // refers to the activity.
                    builder.setOkListener { dialog, which ->
                        WisdomBankListActivity.startContentUI(this)
                        dialog.dismiss()
                    }
                    showDialog(builder)
                }
                TextUtils.equals("0001", data.data?.resultCode) -> {
                    val builder = DialogBuilder()
                    builder.setCancelable(false)
                    builder.setTitle("提示")
                    builder.setMessage("该用户亲人卡在审核中，是否需要撤回修改？")
                    builder.setCancelText("等待审核")
                    builder.setOKText("撤回修改")
                    builder.setCancelListener { dialog, which -> dialog.dismiss() }
                    // Recall is sent from the OK button; its response arrives in
                    // `onReqRecallSuccess`.
                    builder.setOkListener { dialog, which ->
                        viewModel?.reqRecall()
                        dialog.dismiss()
                    }
                    showDialog(builder)
                }
                TextUtils.equals("200", data.code) -> {
                    commDialog(data.data?.resultMsg)
                }
                else -> {
                    commDialog(data.msg)
                }
            }
        }
    }

    /**
     * A one-button notice with centered text that only dismisses itself. A null `msg` is passed to
     * `setMessage` as is.
     */
    private fun commDialog(msg: String?) {
        val builder = DialogBuilder()
        builder.setTitle("温馨提示").setHideCancel(true).setGravity(Gravity.CENTER)
            .setOKTextColor(
                "知道了",
                R.color.text_blue
            )
            .setOkListener { dialog, which -> dialog.dismiss() }.setMessage(msg)
        showDialog(builder)
    }

    /**
     * Builds a multi-part message in which each piece gets one `ForegroundColorSpan` over its
     * whole length. The heading uses #333333, labels and plain text use #666666, and the
     * highlighted values use #FB6B40. SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour from spreading
     * onto text appended next to it.
     */
    private fun applyRelative(isPaired: Boolean) {
        val stringBuilder = SpannableStringBuilder()
        val first =
            SpannableString("添加亲人银行卡申请需要以下材料及注意事项：\n\n")
        first.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")), 0, first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var two =
            SpannableString("1、与本人关系为：")
        two.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, two.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var three =
            SpannableString("配偶")
        three.setSpan(
            ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, three.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var four =
            SpannableString("：结婚证，户口本，关系证明（需盖公安局公章）三者提供其一。关系证明需本人手持身份证照片。\n")
        four.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, four.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var five =
            SpannableString("2、与本人关系为：")
        five.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, five.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val six =
            SpannableString("父母、子女、兄弟姐妹")
        six.setSpan(
            ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, six.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val seven =
            SpannableString("：户口本，关系证明（需盖公安局公章）两者提供其一。关系证明需本人手持身份证照片。\n")
        seven.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, seven.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val eight =
            SpannableString("3、身份证正反面：")
        eight.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, eight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val nine =
            SpannableString("收款人与注册人本人的身份证正反面照片。\n")
        nine.setSpan(
            ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, nine.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val ten =
            SpannableString("4、银行卡：需提现亲属银行卡正面照片。")
        ten.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")), 0, ten.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // `SpannableStringBuilder.append` keeps each part's spans, so the colours survive
        // concatenation. The order of the appends is the order the user reads.
        stringBuilder.append(first).append(two).append(three).append(four).append(five)
            .append(six).append(seven).append(eight).append(nine).append(ten)

        // Left gravity suits the numbered multi-line text. Confirming dismisses the dialog and
        // then opens the apply screen with `isPaired`. There is no cancel button, so OK is the
        // only way out of the dialog.
        val builder = DialogBuilder()
        builder.setTitle("温馨提示").setHideCancel(true)
            .setOKTextColor("我知道了", R.color.text_blue)
            .setOkListener { dialog, which ->
                dialog.dismiss()
                WisdomFamilyAddBankApplyActivity.startUI(this, isPaired)
            }.setGravity(Gravity.LEFT)
            .setMessage(stringBuilder)
        showDialog(builder)
    }

    @LiveDataMatch
    fun onReqRecallSuccess(data: BaseRsp<ResultData>) {
        commDialog(data.data?.resultMsg)
    }

    /**
     * Receives each page for both refresh and load-more. The swipe layout decides whether to
     * replace or append and handles a null page.
     */
    @LiveDataMatch
    fun onTipsHistoryInfo(data: PageList<RspUserMessageWrapper?>?) {
        swipeRefreshMessageHistory.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onReadTipsByTypeSuccess(rsp: RspReadTipsByType) {
        showToast(rsp.resultMsg)
        if (rsp.success()) {
            setResult(Activity.RESULT_OK)
            swipeRefreshMessageHistory.onAutoRefresh()
        }
    }

    companion object {

        /**
         * Holds `UserMessageType.type` as an int; the `type` field turns it back into the enum.
         */
        private const val EXTRA_MESSAGE_TYPE_INT = "extra_message_type_int"

        @JvmStatic
        fun start(activity: Activity?, type: UserMessageType, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, UserMessageHistoryActivity::class.java)
            intent.putExtra(
                EXTRA_MESSAGE_TYPE_INT,
                type.type
            )
            activity.startActivityForResult(
                intent,
                requestCode
            )
        }
    }
}
