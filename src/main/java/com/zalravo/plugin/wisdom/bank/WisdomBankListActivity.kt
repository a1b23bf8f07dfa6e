/*
 * Lists the logged-in user's bank cards, and gives company users (user type "16" or "5") a second
 * tab for cards whose verification failed. initView and initData wire the tabs and the
 * SwipeRefreshMoreLayout and start an auto-refresh. Every refresh goes through loadBankList, which
 * picks the view-model query for the current tab, and the @LiveDataMatch callbacks feed results
 * back into the layout. Row actions share state kept in fields (currentTab, cId, changeState,
 * bankCid) between the tap and the later callback. Revealing a card number runs a chain:
 * getFaceInfo, onAuthSuccess, liveImage, faceRecognitionV2, faceRecognitionSuccess, then
 * queryBankCardNumber.
 */
package com.zalravo.plugin.wisdom.bank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.PhoneUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.lib_zstatistics.sdk.ZStatistics
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.adapter.WisdomBankAdapter
import com.zalravo.plugin.wisdom.bank.adapter.WisdomInvalidBankAdapter
import com.zalravo.plugin.wisdom.bank.modle.WisdomBankListModelV1
import com.zalravo.plugin.wisdom.bank.req.ReqQueryPaymentResult
import com.zalravo.plugin.wisdom.bank.req.RspQueryBankCardNumber
import com.zalravo.plugin.wisdom.bank.req.RspQueryPaymentResult
import com.zalravo.plugin.wisdom.bank.view.DeleteBankConfirmDialog
import com.zalravo.plugin.wisdom.req.bank.ReqChangeBankState
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.rsp.bank.RspInvalidBankList
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

/**
 * Receives tab clicks through View.OnClickListener and row-button clicks through
 * OnItemChildClickListener, and registers itself on every adapter it binds.
 */
class WisdomBankListActivity : BaseActivity<WisdomBankListModelV1>(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read once when the activity is constructed; the user-type checks and the name shown in the
     * face-verification prompt all use this snapshot.
     */
    private val eLogin = CommServer.getUserServer().login

    override fun getLayout(): Int = R.layout.wisdom_bank_list_activity

    /**
     * Card id held between a row tap and the confirm callback that acts on it; it is cleared to an
     * empty string when the valid list comes back empty.
     */
    private var cId: String? = null
    /**
     * 0 is the valid-card tab and 1 is the invalid-card tab; only company users can move it off 0,
     * and non-company users are reset to 0.
     */
    private var currentTab = 0
    private var isDefault: String? = null
    private var validAdapter: WisdomBankAdapter = WisdomBankAdapter()
    private var invalidAdapter: WisdomInvalidBankAdapter = WisdomInvalidBankAdapter()
    /**
     * Records which adapter is attached, so that bindListAdapter(force = false) can skip rebinding
     * when the right type is already in place.
     */
    private var boundAdapter: BaseQuickAdapter<*, *>? = null


    /**
     * Both stay empty until onQueryUserSuccess fills them, so a payment query sent before that
     * carries an empty realName.
     */
    private var realName = ""
    private var companyName = ""

    /**
     * Card whose number is fetched once face recognition succeeds; set when that card's look
     * button is tapped.
     */
    private var bankCid = ""

    /**
     * Last state sent to editBankState; onChangeStateSuccess picks its toast from it, so "1" gives
     * the set-default text and anything else gives the delete text.
     */
    private var changeState = ""

    /**
     * Evaluated on every call rather than cached, so every tab check follows eLogin.userType as it
     * stands at that moment.
     */
    private fun isCompanyUser(): Boolean {
        return TextUtils.equals("16", eLogin.userType) ||
                TextUtils.equals("5", eLogin.userType)
    }

    override fun bindView(p0: Bundle?) {
        initView()
    }

    override fun initData() {
        // The user info request comes first; its callback rebinds the tabs and adapter with the
        // name, while the auto-refresh below triggers the load listener.
        getViewModel()?.getUserInfo()
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
            .onAutoRefresh()
    }

    /**
     * Runs once from bindView; updateEnterpriseTabsVisible binds the first adapter before the load
     * listener is attached.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_tab_valid).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab_invalid).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_bank_top).setOnClickListener {
            WisdomAddBankUtil.addBank(this, "0")
        }
        updateEnterpriseTabsVisible()
        // Both pull-to-refresh and onAutoRefresh end up here, so loadBankList is the single place
        // the list query is chosen.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).setOnLoadListener2{
            loadBankList()
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
    }

    /**
     * Example: a company user on tab 1 calls queryInvalidCardList; a personal user always calls
     * queryCardBank, whatever currentTab holds.
     */
    private fun loadBankList() {
        if (isCompanyUser() && currentTab == 1) {
            getViewModel()?.queryInvalidCardList()
        } else {
            getViewModel()?.queryCardBank()
        }
    }

    /**
     * Built fresh on every bind because its content depends on the tab: the invalid tab shows a
     * no-data text and hides the add button, while other cases show an add-card prompt.
     */
    private fun initListEmpty(): View {
        val layoutInflater = layoutInflater.inflate(R.layout.wisdom_bank_list_empty, null)
        val tvAddBank = layoutInflater.findViewById<TextView>(R.id.tv_add_bank)
        val tvEmpty = layoutInflater.findViewById<TextView>(R.id.tv_empty_tip)
        if (isCompanyUser() && currentTab == 1) {
            tvAddBank.visibility = View.GONE
            tvEmpty.text = "暂无数据"
        } else {
            tvAddBank.visibility = View.VISIBLE
            tvEmpty.text = "您还没有添加银行卡"
            tvAddBank.setOnClickListener {
                WisdomAddBankUtil.addBank(this, "0")
                ZStatistics.onViewClick(this, "#tvAddBank")
            }
        }
        return layoutInflater
    }

    /**
     * Does nothing for non-company users or when the tab is already selected, so tapping the
     * active tab does not reload. The forced rebind puts in a new, empty adapter before the query,
     * so rows from the other tab are not shown while it loads.
     */
    private fun switchTab(tab: Int) {
        if (!isCompanyUser()) {
            return
        }
        if (currentTab == tab) return
        currentTab = tab
        updateTabUI()
        updateHeaderByTab()
        bindListAdapter(force = true)
        loadBankList()
    }

    /**
     * The selected tab gets the filled background and white text, and the other tab gets the
     * outline background and blue text.
     */
    private fun updateTabUI() {
        val isValid = currentTab == 0
        findViewById<TextView>(R.id.tv_tab_valid).setBackgroundResource(
            if (isValid) R.drawable.wisdom_bank_tab_valid_selected else R.drawable.wisdom_bank_tab_valid_normal
        )
        findViewById<TextView>(R.id.tv_tab_valid).setTextColor(
            Color.parseColor(if (isValid) "#FFFFFF" else "#5086FC")
        )
        findViewById<TextView>(R.id.tv_tab_invalid).setBackgroundResource(
            if (isValid) R.drawable.wisdom_bank_tab_invalid_normal else R.drawable.wisdom_bank_tab_invalid_selected
        )
        findViewById<TextView>(R.id.tv_tab_invalid).setTextColor(
            Color.parseColor(if (isValid) "#5086FC" else "#FFFFFF")
        )
    }

    /**
     * Non-company users always get the debit-card header; company users get one header per tab.
     * Only the invalid tab hides the top add-bank button.
     */
    private fun updateHeaderByTab() {
        if (!isCompanyUser()) {
            findViewById<TextView>(R.id.tv_account_title).text = "我的借记卡"
            findViewById<TextView>(R.id.tv_account_desc).text =
                "平台支持每天最多绑定3张，支持删除后重新添加新卡"
            ViewUtil.setVisible(findViewById<TextView>(R.id.tv_add_bank_top), true)
            return
        }

        if (currentTab == 0) {
            findViewById<TextView>(R.id.tv_account_title).text = "企业对公银行账户"
            findViewById<TextView>(R.id.tv_account_desc).text = "平台支持每天最多绑定5张卡"
            ViewUtil.setVisible(findViewById<TextView>(R.id.tv_add_bank_top), true)
        } else {
            findViewById<TextView>(R.id.tv_account_title).text = "银行卡打款验证失败"
            findViewById<TextView>(R.id.tv_account_desc).text = "请核对以下银行卡信息，信息有误可删除卡片再重新添加"
            ViewUtil.setVisible(findViewById<TextView>(R.id.tv_add_bank_top), false)
        }
    }

    /**
     * With force false, an adapter of the right type is kept. On the invalid tab only its fallback
     * company name is refreshed, because the name can arrive after the first bind. Otherwise a new
     * adapter instance replaces the old one, and the empty view and both click listeners are
     * attached again.
     */
    private fun bindListAdapter(force: Boolean) {
        val needInvalidAdapter = isCompanyUser() && currentTab == 1
        if (!force) {
            if (needInvalidAdapter && boundAdapter is WisdomInvalidBankAdapter) {
                (boundAdapter as WisdomInvalidBankAdapter).setFallbackCompanyName(companyName)
                return
            }
            if (!needInvalidAdapter && boundAdapter is WisdomBankAdapter) {
                return
            }
        }
        // Clears any decorations already on the RecyclerView before the new adapter is attached,
        // so the new list does not carry over those of the previous one.
        clearListItemDecorations()
        if (needInvalidAdapter) {
            invalidAdapter = WisdomInvalidBankAdapter()
            invalidAdapter.setFallbackCompanyName(companyName)
            invalidAdapter.setHeaderFooterEmpty(false, false)
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
                .setAdapter(invalidAdapter, false)
            boundAdapter = invalidAdapter
        } else {
            validAdapter = WisdomBankAdapter()
            validAdapter.setHeaderFooterEmpty(false, false)
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
                .setAdapter(validAdapter, false)
            boundAdapter = validAdapter
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
            .setEmptyView(initListEmpty())
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).addOnItemListener(this)
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
            .addOnItemChildClickListener(this)
    }

    /**
     * Returns quietly if no RecyclerView is found under the layout.
     */
    private fun clearListItemDecorations() {
        val rv = findRecyclerView(findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout))
            ?: return
        // Removes from the last index down to 0, so removing one entry never shifts the indexes
        // still to be removed.
        for (i in rv.itemDecorationCount - 1 downTo 0) {
            rv.removeItemDecorationAt(i)
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView found in child order, or null if the
     * subtree has none.
     */
    private fun findRecyclerView(root: View): RecyclerView? {
        if (root is RecyclerView) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val found = findRecyclerView(root.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * Called from initView and again after user info arrives. The second call uses force false, so
     * an adapter of the right type is not replaced, and a non-company user has currentTab forced
     * back to 0.
     */
    private fun updateEnterpriseTabsVisible() {
        if (isCompanyUser()) {
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.ll_bank_tabs), true)
            // Brings the tab row in front of its siblings, and the toolbar title is blanked so the
            // tabs take its place.
            findViewById<LinearLayout>(R.id.ll_bank_tabs).bringToFront()
            findViewById<AppToolber>(R.id.appToolber).setTitle("")
            findViewById<AppToolber>(R.id.appToolber).tvTitle?.visibility = View.INVISIBLE
            updateTabUI()
        } else {
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.ll_bank_tabs), false)
            findViewById<AppToolber>(R.id.appToolber).setTitle(getString(R.string.wisdom_bank_list_title))
            findViewById<AppToolber>(R.id.appToolber).tvTitle?.visibility = View.VISIBLE
            currentTab = 0
        }
        updateHeaderByTab()
        bindListAdapter(force = false)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    /**
     * Only the two tab views are registered with this listener; each one maps to its tab index.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_tab_valid -> switchTab(0)
            R.id.tv_tab_invalid -> switchTab(1)
        }
    }

    companion object {

        /**
         * A null context returns without starting anything.
         */
        @JvmStatic
        fun startContentUI(context: Context?) {
            if (context == null) return
            val intent = Intent(context, WisdomBankListActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Result of queryBankOrder, started by the delete button on a valid card. Its three callbacks
     * call the service number, start adding a bank card, or delete the card. Deleting sends state
     * "3" for cId and records it in changeState so the success toast uses the delete text.
     */
    @LiveDataMatch
    fun onBankOrderSuccess(resultCode: String) {
        DeleteBankConfirmDialog(resultCode, {
            val phone = "400-000-0000"
            PhoneUtil.callPhone(this, phone)
        }, {
            WisdomAddBankUtil.addBank(this, "0")
        }, {
            val req = ReqChangeBankState()
            req.setCardId(cId)
            req.setState("3")
            changeState = "3"
            getViewModel()?.editBankState(req)
        }).show(this)
    }

    /**
     * Prefers businessLicenseName and falls back to memberName when it is empty. The same value
     * goes into both realName and companyName, and then the tabs and adapter are refreshed so the
     * invalid adapter gets the company name.
     */
    @LiveDataMatch
    fun onQueryUserSuccess(user: EUser) {
        val name = if (TextUtils.isEmpty(user.businessLicenseName)) {
            user.memberName
        } else {
            user.businessLicenseName
        }
        realName = name
        companyName = name
        updateEnterpriseTabsVisible()
    }

    /**
     * Ignores results while a company user is on the invalid tab, so a valid-list response that
     * arrives after a tab switch does not fill the wrong list. A null result is dropped.
     */
    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>?) {
        if (isCompanyUser() && currentTab == 1) return
        if (data != null) {
            if (data.rootArray != null && data.rootArray?.size != 0) {
                // nowPage is set to 1 so the layout treats each result as a first page.
                data.nowPage = 1
                findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
                    .onRefreshCompale(data)
            } else {
                // With no cards, the remembered card id and default flag are cleared, so no action
                // can target a card that is no longer listed.
                cId = ""
                isDefault = ""
                data.nowPage = 1
                findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
                    .onRefreshCompale(data)
            }

        }
    }

    @LiveDataMatch
    fun onQueryInvalidBankListSuccess(data: PageList<RspInvalidBankList>?) {
        // Mirror of the valid-list guard: only accepted for a company user still on tab 1.
        if (!isCompanyUser() || currentTab != 1 || data == null) return
        data.nowPage = 1
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryBankListError() {
        // Any list error puts the layout into its load-more-failed state.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
    }

    /**
     * Bus event posted under the add-bank source; only the "onAddBankSuccess" payload triggers a
     * refresh.
     */
    @RxBusEvent(from = "添加银行卡")
    fun onAddBankSuccess(type: String) {
        if (TextUtils.equals("onAddBankSuccess", type)) {
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
        }
    }

    /**
     * Face session parameters are cached here by onAuthSuccess so that liveImage, which runs after
     * the permission check, can pass them on.
     */
    private var faceId = ""
    private var orderNo = ""
    private var sign = ""
    private var nonce = ""
    private var userId = ""


    @LiveDataMatch
    fun onAuthSuccess(faceInfo: FaceInfo) {
        // faceId falls back to an empty string when it is null; the other fields are copied as
        // they are.
        faceId = faceInfo.faceId ?: ""
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        liveImage()
    }


    @LiveDataMatch
    fun onAuthFailed(msg: String) {
        showCommDialog(msg)
    }

    /**
     * Non-cancelable, with only an OK button, and OK also finishes the activity, so every auth or
     * face-recognition failure routed here closes the screen.
     */
    fun showCommDialog(message: String) {
        val dialog = DialogBuilder()
        dialog.setCancelable(false)
        dialog.setHideCancel(true)
        dialog.setMessageGravity(message, Gravity.CENTER)
        dialog.setOkListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            finish()
        }
        showDialog(dialog)
    }


    /**
     * On success the number of the card saved in bankCid is fetched. The result code "MC300183"
     * shows the limit message, and any other failure opens WisdomFaceFailedActivity.
     */
    @LiveDataMatch
    fun faceRecognitionSuccess(data: BaseRsp<FaceRegionBean>) {
        if (data.success()) {
            getViewModel().queryBankCardNumber(bankCid);
        } else {

            if (TextUtils.equals(data.data?.resultCode, "MC300183")) {
                showCommDialog("已超过今日检测次数限制，请明天再来！")
            } else {
                WisdomFaceFailedActivity.start(this, 1)
            }
        }
    }

    @LiveDataMatch
    fun faceRecognitionFailed(msg: String) {
        showCommDialog(msg)
    }

    /**
     * Asks for camera and storage permissions and then runs face verification with the cached
     * session values. The SDK's success and failure callbacks both send the same
     * ReqFaceRecognition with orderNo, so the server's reply in faceRecognitionSuccess decides the
     * outcome.
     */
    private fun liveImage() {

        PermissionUtil.checkPermissions(
            this,
            "云帆货联需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务",
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            ),
            object : PermissionCallBack() {
                override fun onHasPermission() {
                    FaceVerifyManager()
                        .setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(this@WisdomBankListActivity, object :
                            FaceVerifyManager.FaceVerifyListener {
                            override fun onLoginSuccess(result: WbFaceVerifyResult) {
                                //上传回调
                                val req = ReqFaceRecognition(orderNo)
                                getViewModel()?.faceRecognitionV2(req)
                            }

                            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                                //上传回调
                                val req = ReqFaceRecognition(orderNo)
                                getViewModel()?.faceRecognitionV2(req)
                            }
                        })
                }
            });
    }

    /**
     * Status "4" opens the amount check screen with the card id and realName. "1" or "2" shows the
     * pending message with the service number. "3" shows the failure message, and any other status
     * shows resultMsg as it is.
     */
    @LiveDataMatch
    fun onQueryPaymentResultSuccess(data: RspQueryPaymentResult) {
        if (TextUtils.equals("4", data.status)) {
            WisdomBankCheckMoneyActivity.start(this, data.cardId, realName)
        } else if (TextUtils.equals("2", data.status) || TextUtils.equals("1", data.status)) {
            val ssb = SpannableStringBuilder()
            val ss = SpannableString("银行支付结果未返回，请您稍后再试")
            val phoneText = SpannableString("\n")
            val phone = SpannableString("如有疑问请您联系")
            val phoneNumber = SpannableString("400-000-0000")
            // The color span covers the whole number, from index 0 to its length, and is exclusive
            // at both ends so it does not spread to appended text.
            phoneNumber.setSpan(
                ForegroundColorSpan(Color.parseColor("#5086FC")),
                0,
                phoneNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(ss)
                .append(phoneText)
                .append(phone)
                .append(phoneNumber)
            showPaymentResult(ssb)
        } else if (TextUtils.equals("3", data.status)) {
            val ssb = SpannableStringBuilder()
            val ss = SpannableString("银行系统返回打款失败信息，")
            val failText = SpannableString("请您核对银行卡账户信息后重新绑定！")
            // The second sentence is colored orange over its whole length, while the first
            // sentence keeps the default color.
            failText.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF602E")),
                0,
                failText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val phoneText = SpannableString("\n")
            val phone = SpannableString("如有疑问请您联系")
            val phoneNumber = SpannableString("400-000-0000")
            phoneNumber.setSpan(
                ForegroundColorSpan(Color.parseColor("#5086FC")),
                0,
                phoneNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(ss)
                .append(failText)
                .append(phoneText)
                .append(phone)
                .append(phoneNumber)
            showPaymentResult(ssb)
        } else {
            // Fallback for unknown statuses: the server's resultMsg is shown without styling.
            val ssb = SpannableStringBuilder()
            val ss = SpannableString(data.resultMsg)
            ssb.append(ss)
            showPaymentResult(ssb)
        }
    }


    /**
     * Unlike showCommDialog, OK only dismisses the dialog and the activity stays open.
     */
    private fun showPaymentResult(ssb: SpannableStringBuilder) {
        val dialog = DialogBuilder()
        dialog.setMessage(ssb)
        dialog.setHideCancel(true)
        dialog.setOkListener { dialogInterface, _ -> dialogInterface.dismiss() }
        showDialog(dialog)
    }

    /**
     * Reloads the list after the change so the new default or the removed card shows up.
     */
    @LiveDataMatch
    fun onChangeStateSuccess() {
        showToast(if (TextUtils.equals("1", changeState)) "设置成功" else "删除成功")
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
            .onAutoRefresh()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row type follows the tab: company users on tab 1 get RspInvalidBankList items, and
        // all other cases are cast to RspBankList.
        if (isCompanyUser() && currentTab == 1) {
            val item = adapter.data[position] as RspInvalidBankList
            when (view.id) {
                // Asks for confirmation and then deletes just this one invalid card by its id;
                // changeState is reset to an empty string.
                R.id.tv_delete_card -> showDialog(
                    DialogBuilder()
                        .setTitle("提示")
                        .setMessageGravity("确定删除该无效银行卡?", Gravity.CENTER)
                        .setOKTextColor("确定", R.color.color_5086fc)
                        .setCancelTextColor("取消", R.color.color_5086fc)
                        .setOkListener { dialog, _ ->
                            dialog.dismiss()
                            changeState = ""
                            getViewModel()?.deleteInvalidCardList(listOf(item.id))
                        }
                )
            }
            return
        }
        val item = adapter.data[position] as RspBankList
        when (view.id) {
            // Sends the card id together with the activity's realName, which is qualified because
            // the request also has a realName property.
            R.id.tvGOVerification -> getViewModel(WisdomBankListModelV1::class.java)
                .queryPaymentResult(ReqQueryPaymentResult().apply {
                    cardId = item.cid
                    realName = this@WisdomBankListActivity.realName
                })

            // bankCid is stored before the dialog appears, so the face-recognition chain knows
            // which card number to fetch once it succeeds.
            R.id.tvLook -> {
                val dialog = DialogBuilder()
                dialog.setTitle("提示")
                dialog.setMessage("当前功能只有实名本人（" + eLogin.memberName + "）才能使用，请确保本人操作。")
                dialog.setHideCancel(true)
                bankCid = item.cid
                dialog.setOKTextListener("马上去人脸识别") { dialog, _ ->
                    dialog.dismiss()
                    getViewModel()?.getFaceInfo()
                }
                showDialog(dialog)
            }

            // Deleting does not happen here: the order query comes first, and onBankOrderSuccess
            // shows the dialog that performs the delete.
            R.id.tv_delete_card -> {
                cId = item.cid
                getViewModel()?.queryBankOrder(cId)
            }

            // Rows with status "2" ignore the tap. A card that is already default ("1") cannot be
            // chosen again, and the user is told to pick another card. Otherwise, after
            // confirmation, state "1" is sent for cId.
            R.id.ll_set_default_card -> {
                if (TextUtils.equals("2", item.status)) return
                cId = item.cid
                isDefault = item.isDefault
                if (TextUtils.equals("1", isDefault)) {
                    showToast("默认银行卡至少需保留一张，请选择其他卡片，更换默认卡")
                } else {
                    val dialog = DialogBuilder().setTitle("提示")
                        .setMessageGravity("确定将该卡设为默认卡？", Gravity.CENTER)
                        .setOKTextColor("确定", R.color.color_5086fc)
                        .setCancelTextColor("取消", R.color.color_5086fc)
                        .setOkListener { dialog, _ ->
                            dialog.dismiss()
                            val req = ReqChangeBankState()
                            req.setCardId(cId)
                            req.setState("1")
                            changeState = "1"
                            getViewModel()?.editBankState(req)
                        }
                    showDialog(dialog)
                }
            }
        }
    }

    /**
     * Shows the fetched number, or an empty message when it is null, and the button copies it to
     * the clipboard under the label given.
     */
    @LiveDataMatch
    fun onQueryBankCardNumberSuccess(data: RspQueryBankCardNumber) {
        val dialog = DialogBuilder()
        dialog.setTitle("提示")
        dialog.setMessage(data.bankCardNumber ?: "")
        dialog.setOKTextListener("复制卡号") { dialog, _ ->
            dialog.dismiss()
            UtilTool.setCopyText(
                this,
                "银行卡号",
                data.bankCardNumber ?: "".trim()
            )
            showToast("复制成功")

        }
        showDialog(dialog)
    }

    /**
     * Only RESULT_OK with request code 1 does anything: it restarts the face flow by requesting
     * new face info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    getViewModel()?.getFaceInfo()
                }

            }
        }
    }
}
