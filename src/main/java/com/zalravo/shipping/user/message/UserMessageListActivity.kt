/*
 * Shows one category of user messages as a paged, pull-to-refresh list, with bulk mark-as-read, an
 * edit mode for selecting and deleting messages, and row taps that open detail or follow-up
 * screens. Callers launch it through the companion start methods, which write intent extras that
 * the lazy properties read back on first use. onCreate wires the toolbar buttons and list
 * listeners before initData raises the refresh flag, and page requests go to the view model with
 * the fixed type and readType. The @LiveDataMatch methods take the request results and update the
 * adapter rows, the activity result and the dialogs. The edit flag and the per-row canEdit and
 * isSelected fields hold the edit-mode state that the listeners share.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.perfect.DriverPerfectActivity
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.bank.WisdomFamilyAddBankApplyActivity
import com.zalravo.plugin.wisdom.home.WisdomManageActivity
import com.zalravo.plugin.wisdom.home.WisdomPolishingActivity
import com.zalravo.shipping.R
import com.zalravo.shipping.user.message.adapter.UserMessageMainAdapter
import com.zalravo.shipping.user.message.model.MessageType
import com.zalravo.shipping.user.message.model.UserMessageListModel
import com.zalravo.shipping.user.message.model.UserMessageType
import com.zalravo.shipping.user.message.model.req.ReqBatchDelete
import com.zalravo.shipping.user.message.model.req.UserMessageReadType
import com.zalravo.shipping.user.message.model.rsp.RspReadTipsByType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper

/** 消息列表页*/
class UserMessageListActivity : AbstractLifecycleActivity<UserMessageListModel>() {

    companion object {

        /**
         * Launches for a result, so the caller gets the RESULT_OK that this screen sets once every
         * loaded message is read or a mark-all-read succeeds; it writes no only-history extra, so
         * readType resolves to 全部.
         */
        @JvmStatic
        fun start(activity: Activity, title: String, type: UserMessageType, requestCode: Int, canSetRead: Boolean = true) {
            activity.startActivityForResult(Intent(activity, UserMessageListActivity::class.java).also {
                it.putExtra(EXTRA_TITLE_STRING, title)
                it.putExtra(EXTRA_MESSAGE_TYPE_INT, type.type)
                it.putExtra(EXTRA_CAN_SET_READ_BOOLEAN, canSetRead)
            }, requestCode)
        }

        @JvmStatic
        @JvmOverloads
        fun start(fragment: Fragment, title: String, type: UserMessageType, canSetRead: Boolean = true, onlyHistory: Boolean = false) {
            fragment.startActivity(Intent(fragment.context, UserMessageListActivity::class.java).also {
                it.putExtra(EXTRA_TITLE_STRING, title)
                it.putExtra(EXTRA_MESSAGE_TYPE_INT, type.type)
                it.putExtra(EXTRA_CAN_SET_READ_BOOLEAN, canSetRead)
                it.putExtra(EXTRA_ONLY_HISTORY_BOOLEAN, onlyHistory)
            })
        }

        /**
         * These keys are shared by both start methods and the lazy properties below, so a renamed
         * key has to change in every one of those places.
         */
        private const val EXTRA_TITLE_STRING = "extra_title_string"

        private const val EXTRA_MESSAGE_TYPE_INT = "extra_message_type_int"

        private const val EXTRA_CAN_SET_READ_BOOLEAN = "extra_can_set_read_boolean"

        private const val EXTRA_ONLY_HISTORY_BOOLEAN = "extra_only_history_boolean"

        /**
         * onActivityResult reloads the list only when a result with this code comes back as
         * RESULT_OK.
         */
        private const val REQUEST_HISTORY_CODE = 101
    }

    private val appToolbar by lazy {
        findViewById<AppToolber>(com.zalravo.libtools.R.id.appToolber)
    }

    private val swipeRefreshMoreLayout by lazy {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
    }

    /**
     * Created with the activity; every row in it is treated as an RspUserMessageWrapper, whose
     * canEdit and isSelected flags hold the edit-mode state.
     */
    private val adapter = UserMessageMainAdapter()

    /**
     * A missing title extra falls back to the string resource, so the header is never set from
     * null.
     */
    private val title by lazy {
        intent.getStringExtra(EXTRA_TITLE_STRING)
                ?: ResUtil.getResString(R.string.user_message_list_title)
    }

    /**
     * A missing type extra falls back to the 系统消息 type value before the UserMessageType lookup.
     */
    private val type by lazy {
        UserMessageType[intent.getIntExtra(EXTRA_MESSAGE_TYPE_INT, UserMessageType.系统消息.type)]
    }

    private val canSetRead by lazy {
        intent.getBooleanExtra(EXTRA_CAN_SET_READ_BOOLEAN, true)
    }

    /**
     * Only-history launches request 已读 messages; every other launch requests 全部.
     */
    private val readType by lazy {
        if (intent.getBooleanExtra(EXTRA_ONLY_HISTORY_BOOLEAN, false)) UserMessageReadType.已读 else UserMessageReadType.全部
    }

    //region 1、初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_message_list_activity)
        // initList must run before initData, so the adapter and the load listener are attached
        // before the refresh flag is raised.
        initToolBar()
        initList()
        initData()
    }

    private fun initToolBar() {
        //状态栏处理
        UtilStatus.initStatus(this, Color.WHITE)
        //标题
        findViewById<TextView>(R.id.view_title).text = title
        //返回键
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        //标记已读
        findViewById<TextView>(R.id.tv_all_read).setOnClickListener(rightBtnClickListener)
        //编辑
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(editClickListener)
        //全选
        findViewById<TextView>(R.id.tv_select_all).setOnClickListener(selectAllClickListener)
        //删除
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(deleteClickListener)
    }

    private fun initList() {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.message_recycler_empty, null)
        // -1 is MATCH_PARENT in both directions, so the empty placeholder fills the list area.
        emptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        swipeRefreshMoreLayout.setAdapter(adapter, true)
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(8f))
        swipeRefreshMoreLayout.setEmptyView(emptyView)
        swipeRefreshMoreLayout.addOnItemChildClickListener(object : OnItemChildClickListener(), BaseQuickAdapter.OnItemChildClickListener {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // View type 0 rows carry the selection control and the option button; type 1 rows
                // react only to their re-apply button.
                when (adapter.getItemViewType(position)) {
                    0 -> {
                        when (view.id) {
                            // Flips the selection of this row alone and redraws only that
                            // position; the delete listener later collects the flagged rows.
                            R.id.rb_select -> {
                                val item = adapter.data[position] as RspUserMessageWrapper
                                item.isSelected = !item.isSelected
                                adapter.notifyItemChanged(position)
                            }
                            // Chooses the follow-up screen from the message template id, or from a
                            // fixed businessId; a message matching none of these does nothing.
                            R.id.tv_option -> {
                                val item = adapter.data[position] as RspUserMessageWrapper
                                when {
                                    TextUtils.equals(item.data.informTemplateId, MessageType.MESSAGE_EXPIRED_CERTIFICATE) -> {
                                        DriverPerfectActivity.start(this@UserMessageListActivity, "", "PIC_TYPE_ID_CARD")
                                    }
                                    // Checked only when the template id is not the
                                    // expired-certificate one, and leads to the same ID-card
                                    // screen.
                                    TextUtils.equals("SLEF_100001", item.data.businessId) -> {
                                        DriverPerfectActivity.start(this@UserMessageListActivity, "", "PIC_TYPE_ID_CARD")
                                    }
                                    TextUtils.equals(item.data.informTemplateId, MessageType.MESSAGE_MEMBER_CERTIFICATE_FAILED) -> {
                                        WisdomPolishingActivity.startContentUI(this@UserMessageListActivity)
                                    }
                                }
                            }
                        }
                    }
                    // Only the tv_again_apply child opens the manage screen; taps on other
                    // children of type 1 rows are ignored.
                    1 -> {
                        if (view.id == R.id.tv_again_apply) {
                            WisdomManageActivity.startContentUI(this@UserMessageListActivity)
                        }
                    }
                }
            }
        })
        swipeRefreshMoreLayout.addOnItemListener(onItemClickListener)
        // Refresh and load-more send the same request and differ only in the page number the
        // layout passes in.
        swipeRefreshMoreLayout.setOnLoadListener(object : OnLoadingListener {
            override fun onRefreshUI(nowPage: Int) {
                viewModel?.tipsInfo(nowPage, type, readType)
            }

            override fun onLoadMoreUI(nowPage: Int) {
                viewModel?.tipsInfo(nowPage, type, readType)
            }
        })
    }

    /**
     * Called from onCreate and again after a successful return with REQUEST_HISTORY_CODE, so both
     * paths go through the same refresh flag.
     */
    private fun initData() {
        swipeRefreshMoreLayout.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match; a cancelled return leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_HISTORY_CODE) {
            initData()
        }
    }
//endregion

    //region 2、事件

    @RxBusEvent(from = "添加亲人卡被拒绝 重新申请")
    fun onRxWisdomApplyRelativeRefused(data: String) {
        // Reacts only to this exact payload string; any other value posted to the event is
        // ignored.
        if (TextUtils.equals("WisdomApplyRelativeRefused", data)) {
            WisdomManageActivity.startContentUI(this@UserMessageListActivity)
        }
    }

    /** 右上角按钮点击事件*/
    private val rightBtnClickListener = View.OnClickListener {
        // Asks for confirmation first; only the OK button sends the read-all request for the
        // current type, and its outcome is handled in onReadTipsByTypeSuccess.
        val builder = DialogBuilder().also {
            it.setMessage("确认标记全部消息为已读吗？")
            it.setOkListener { di, _ ->
                di.dismiss()
                viewModel?.readTipsByType(type)
            }
        }
        showDialog(builder)
    }


    /** 编辑界面*/
    private var edit = true
    /**
     * edit being true means the list is not in edit mode yet, so this tap enters it; the flag is
     * flipped at the end of each tap.
     */
    private val editClickListener = View.OnClickListener {
        if (edit) {
            findViewById<TextView>(R.id.tv_edit).text = "取消"
            findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.VISIBLE
            adapter.data.forEach { it.canEdit = true }
            adapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tv_edit).text = "编辑"
            // Leaving edit mode also clears every selection, so a later edit session starts with
            // nothing selected.
            findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.GONE
            adapter.data.forEach {
                it.canEdit = false
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
        edit = !edit
    }
    /** 全选*/
    private val selectAllClickListener = View.OnClickListener {
        // Only ever selects; it never clears selections, and it marks rows even when the list is
        // not in edit mode.
        adapter.data.forEach { it.isSelected = true }
        adapter.notifyDataSetChanged()
    }

    /** 删除*/
    private val deleteClickListener = View.OnClickListener {
        // Each selected messageId is followed by a comma, so ids "a" and "b" give "a,b," with a
        // trailing comma.
        var ids = ""
        adapter.data.forEach {
            if (it.isSelected) {
                ids += it.data.messageId + ","
            }
        }
        // With nothing selected a toast is shown and no dialog or request is made.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择要删除的消息")
            return@OnClickListener
        }
        // The id string is captured when delete is tapped, so changing the selection while the
        // dialog is open does not change what gets sent.
        var req = ReqBatchDelete("2", ids)
        val builder = DialogBuilder().also {
            it.setMessage("确定删除消息吗？")
            it.setOkListener { di, _ ->
                di.dismiss()
                viewModel?.batchDelete(req)
            }
        }
        showDialog(builder)
    }


    private val onItemClickListener = object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Marks the tapped message as read only in the local row and redraws it; no request is
            // made here.
            val data = (adapter.getItem(position) as RspUserMessageWrapper).data
            data.messageStatus = "1"
            adapter.notifyItemChanged(position)
            // RESULT_OK is set only when no loaded row still has status "0"; with three rows of
            // which two are "0", tapping one leaves one unread and sets no result.
            if (adapter.data.count { (it as? RspUserMessageWrapper)?.data?.messageStatus == "0" } == 0) {
                setResult(Activity.RESULT_OK)
            }
            // Only these six message types open the detail screen; every other type is marked read
            // but opens nothing.
            when (UserMessageType[data.informType]) {
                UserMessageType.我的余额,
                UserMessageType.短信消息,
                UserMessageType.系统消息,
                UserMessageType.运单信息,
                UserMessageType.议价信息,
                UserMessageType.推荐信息 -> UserMessageDetailActivity.start(this@UserMessageListActivity, data.messageId)
                else -> Unit
            }
        }

    }

    //endregion

    //region 3、请求结果
    @LiveDataMatch
    fun onHaveRelativeSuccess(data: BaseRsp<ResultData>) {
        // The checks run in order: success first, then the result codes, then a code of "200", and
        // the response msg as the fallback.
        when {
            data.success() -> commDialog(data.data?.resultMsg)
            // 0002 and 0003 show the same notice and differ only in the only flag passed to the
            // apply screen.
            TextUtils.equals("0002", data.data?.resultCode) -> applyRelative(false)
            TextUtils.equals("0003", data.data?.resultCode) -> applyRelative(true)
            // A non-cancelable dialog whose OK button opens the bank card list and whose cancel
            // button just closes it.
            TextUtils.equals("0007", data.data?.resultCode) -> {
                val builder = DialogBuilder()
                builder.setCancelable(false)
                builder.setTitle("提示")
                builder.setMessage("该用户银行卡已失效，请先删除后再添加")
                builder.setCancelText("知道了")
                builder.setOKText("去删除")
                builder.setCancelListener { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setOkListener { dialog, _ ->
                    WisdomBankListActivity.startContentUI(this@UserMessageListActivity)
                    dialog.dismiss()
                }
                showDialog(builder)
            }
            // A non-cancelable dialog whose OK button calls reqRecall on the view model before
            // closing.
            TextUtils.equals("0001", data.data?.resultCode) -> {
                val builder = DialogBuilder()
                builder.setCancelable(false)
                builder.setTitle("提示")
                builder.setMessage("该用户亲人卡在审核中，是否需要撤回修改？")
                builder.setCancelText("等待审核")
                builder.setOKText("撤回修改")
                builder.setCancelListener { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setOkListener { dialog, _ ->
                    viewModel?.reqRecall()
                    dialog.dismiss()
                }
                showDialog(builder)
            }
            TextUtils.equals("200", data.code) -> commDialog(data.data?.resultMsg)
            else -> commDialog(data.msg)
        }
    }

    @LiveDataMatch
    fun onHandleBatchDeletSeuccess(rsp: ResultData) {
        // On success the toast is shown and the list reloads through auto refresh; on failure the
        // message appears as a dialog toast and the rows stay as they are.
        if (rsp.success()) {
            showToast(rsp.resultMsg)
            swipeRefreshMoreLayout.onAutoRefresh()
        } else {
            showDialogToast(rsp.resultMsg)
        }
    }

    /** 通用提示弹窗*/
    private fun commDialog(msg: String?) {
        // A single-button dialog with centred text; a null msg is passed to setMessage as it is.
        val builder = DialogBuilder()
        builder.setTitle("温馨提示")
                .setHideCancel(true)
                .setGravity(Gravity.CENTER)
                .setOKTextColor("知道了", R.color.text_blue)
                .setOkListener { di, _ -> di.dismiss() }
                .setMessage(msg)
        showDialog(builder)
    }

    private fun applyRelative(only: Boolean) {
        // Builds the notice from pieces that each carry one colour span over their whole length,
        // so after appending each colour covers exactly its own text.
        val sb = SpannableStringBuilder()
        val content = SpannableString("添加亲人银行卡申请需要以下材料及注意事项：\n\n")
        content.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val gx1 = SpannableString("1、与本人关系为：")
        gx1.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, gx1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val gx1Desc = SpannableString("配偶")
        gx1Desc.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, gx1Desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val gx1Mas = SpannableString("：结婚证，户口本，关系证明（需盖公安局公章）三者提供其一。关系证明需本人手持身份证照片。\n")
        gx1Mas.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, gx1Mas.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val gx2 = SpannableString("2、与本人关系为：")
        gx2.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, gx2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val gx2Desc = SpannableString("父母、子女、兄弟姐妹")
        gx2Desc.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, gx2Desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val gx2Mas = SpannableString("：户口本，关系证明（需盖公安局公章）两者提供其一。关系证明需本人手持身份证照片。\n")
        gx2Mas.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, gx2Mas.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val idCard = SpannableString("3、身份证正反面：")
        idCard.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, idCard.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val idCardDesc = SpannableString("收款人与注册人本人的身份证正反面照片。\n")
        idCardDesc.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, idCardDesc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val bCard = SpannableString("4、银行卡：")
        bCard.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, bCard.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Unlike the other highlighted descriptions, this last one keeps the #666666 label colour.
        val bCardDesc = SpannableString("需提现亲属银行卡正面照片。")
        bCardDesc.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, bCardDesc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Append order sets reading order: heading, then the four numbered items, each a label
        // followed by its description.
        sb.append(content)
                .append(gx1)
                .append(gx1Desc)
                .append(gx1Mas)
                .append(gx2)
                .append(gx2Desc)
                .append(gx2Mas)
                .append(idCard)
                .append(idCardDesc)
                .append(bCard)
                .append(bCardDesc)
        // OK first closes the dialog and then opens the apply screen with the only flag; left
        // gravity keeps the multi-line list aligned.
        val builder = DialogBuilder()
        builder.setTitle("温馨提示")
                .setHideCancel(true)
                .setOKTextColor("我知道了", R.color.text_blue)
                .setOkListener { di, _ ->
                    di.dismiss()
                    WisdomFamilyAddBankApplyActivity.startUI(this, only)
                }
                .setGravity(Gravity.LEFT)
                .setMessage(sb)
        showDialog(builder)
    }

    @LiveDataMatch
    fun onReqRecallSuccess(data: BaseRsp<ResultData>) {
        commDialog(data.data?.resultMsg)
    }

    @LiveDataMatch
    fun onTipsInfo(data: PageList<RspUserMessageWrapper>?) {
        // The layout gets the page first, so any rows it adds are already in adapter.data when the
        // edit-mode fix-up below runs.
        swipeRefreshMoreLayout.onRefreshCompale(data)
        // edit being false means edit mode is on, so newly loaded rows are made editable to match
        // the rows already shown.
        if (!edit) {
            adapter.data.forEach { it.canEdit = true }
            adapter.notifyDataSetChanged()
        }
        data?.let {
            // Load-more ends once the current page reaches the total: with totalPage 3 and nowPage
            // 3 it ends; null data skips this check.
            if (it.totalPage <= it.nowPage) {
                adapter.loadMoreEnd(true)
            }
        }
    }

    @LiveDataMatch
    fun onReadTipsByTypeSuccess(rsp: RspReadTipsByType) {
        // The toast is shown whatever the outcome; only on success are the loaded rows marked "1"
        // and RESULT_OK set for the caller.
        showToast(rsp.resultMsg)
        if (rsp.success()) {
            setResult(Activity.RESULT_OK)
            adapter.data.forEach {
                it.data.messageStatus = "1"
            }
            adapter.notifyDataSetChanged()
        }
    }
//endregion
}
