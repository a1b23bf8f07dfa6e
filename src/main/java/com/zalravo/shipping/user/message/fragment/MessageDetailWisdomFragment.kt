/*
 * Shows one tips detail, passed as a JSON string under the "data" argument, and reacts to
 * responses about adding a relative's bank card. initView parses the argument into detail, fills
 * the title and message, and shows the option button only for template id "283". Tapping that
 * button opens WisdomManageActivity. The LiveDataMatch handlers turn each response into a dialog:
 * a plain notice, the materials list from applyRelative, or a prompt that leads to the bank list
 * or to viewModel.reqRecall.
 */
package com.zalravo.shipping.user.message.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.ui.dialog.DialogBuilder.DialogInterface
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.bank.WisdomFamilyAddBankApplyActivity
import com.zalravo.plugin.wisdom.home.WisdomManageActivity
import com.zalravo.shipping.R
import com.zalravo.shipping.user.message.model.MessageDetailWisdomModel
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail

class MessageDetailWisdomFragment : AbstractLifecycleFragment<MessageDetailWisdomModel>(), View.OnClickListener {


    override fun getLayout(): Int {
        return R.layout.user_message_detail_wisdom_fragment
    }

    private var mTvTitle: TextView? = null
    private var mTvMessage: TextView? = null
    private var mTvOption: TextView? = null
    /**
     * Starts as an empty RspTipsDetail, so onClick can read informTemplateId even when no argument
     * was parsed.
     */
    private var detail: RspTipsDetail = RspTipsDetail()
    override fun initData(view: View) {
        initView(view)
    }

    override fun onClick(v: View) {
        // Uses the same template id check as initView, so a click does nothing for messages whose
        // button is hidden.
        if ("283" == detail.informTemplateId) {
            // context is null once the fragment is detached, and in that case the tap is ignored.
            context?.let {
                WisdomManageActivity.startContentUI(it)
            }
        }
    }

    private fun initView(view: View) {
        mTvTitle = view.findViewById(R.id.tv_title)
        mTvMessage = view.findViewById(R.id.tv_message)
        mTvOption = view.findViewById(R.id.tv_option)
        mTvOption?.setOnClickListener(this)
        val data = arguments?.getString("data")
        // With no argument, the texts keep the layout's defaults and the option button keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(data)) {
            val any = JsonUtil.toJsonObject(data, RspTipsDetail::class.java)
            // If parsing returns null, the empty default detail is shown instead.
            if (any != null) {
                detail = any
            }
            mTvTitle?.text = detail.informAppTitle
            mTvMessage?.text = detail.informAppContent
            if ("283" == detail.informTemplateId) {
                mTvOption?.text = "重新申请"
                mTvOption?.visibility = View.VISIBLE
            } else {
                mTvOption?.visibility = View.GONE
                mTvOption?.text = ""
            }
        }
    }

    @LiveDataMatch
    fun onHaveRelativeSuccess(data: BaseRsp<ResultData>) {
        val success = data.success()
        // Branch order matters: success wins over any result code, result codes are checked before
        // the top-level "200" code, and data.msg is the last fallback. For example, a failed
        // response with resultCode "0003" opens the materials dialog with sj true. A response with
        // an unmatched resultCode and code "200" shows resultMsg.
        if (success) {
            commDialog(data.data?.resultMsg)
        } else if (TextUtils.equals("0002", data.data?.resultCode)) {
            applyRelative(false)
        } else if (TextUtils.equals("0003", data.data?.resultCode)) {
            applyRelative(true)
        } else if (TextUtils.equals("0007", data.data?.resultCode)) {
            // The dialog is not cancelable, so the user must either dismiss it or open the bank
            // card list.
            val builder = DialogBuilder()
            builder.setCancelable(false)
            builder.setTitle("提示")
            builder.setMessage("该用户银行卡已失效，请先删除后再添加")
            builder.setCancelText("知道了")
            builder.setOKText("去删除")
            builder.setCancelListener { di: DialogInterface, which: Int ->
                di.dismiss()
            }
            builder.setOkListener { di: DialogInterface, which: Int ->
                WisdomBankListActivity.startContentUI(context)
                di.dismiss()
            }
            showDialog(builder)
        } else if (TextUtils.equals("0001", data.data?.resultCode)) {
            // Offers to withdraw the pending application. The OK button calls reqRecall, and the
            // call is skipped when viewModel is null.
            val builder = DialogBuilder()
            builder.setCancelable(false)
            builder.setTitle("提示")
            builder.setMessage("该用户亲人卡在审核中，是否需要撤回修改？")
            builder.setCancelText("等待审核")
            builder.setOKText("撤回修改")
            builder.setCancelListener { di: DialogInterface, which: Int ->
                di.dismiss()
            }
            builder.setOkListener { di: DialogInterface, which: Int ->
                viewModel?.reqRecall()
                di.dismiss()
            }
            showDialog(builder)
        } else if (TextUtils.equals("200", data.code)) {
            commDialog(data.data?.resultMsg)
        } else {
            commDialog(data.msg)
        }
    }

    @LiveDataMatch
    fun onReqRecallSuccess(data: BaseRsp<ResultData>) {
        commDialog(data.data?.resultMsg)
    }

    private fun commDialog(msg: String?) {
        val builder = DialogBuilder()
        builder.setTitle("温馨提示").setHideCancel(true).setGravity(Gravity.CENTER)
                .setOKTextColor("知道了", R.color.text_blue)
                .setOkListener { dialog, _ -> dialog.dismiss() }.setMessage(msg)
        showDialog(builder)
    }

    /**
     * Builds the materials list as colored segments: the intro in #333333, the numbered items in
     * #666666, and the relationship names and ID photo line in #FB6B40. Each span covers exactly
     * its own segment. sj is passed unchanged to WisdomFamilyAddBankApplyActivity when the user
     * confirms; it is false for resultCode "0002" and true for "0003".
     */
    private fun applyRelative(sj: Boolean) {
        val sb = SpannableStringBuilder()
        val span0 = SpannableString("添加亲人银行卡申请需要以下材料及注意事项：\n\n")
        span0.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, span0.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span1 = SpannableString("1、与本人关系为：")
        span1.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = SpannableString("配偶")
        span2.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span3 = SpannableString("：结婚证，户口本，关系证明（需盖公安局公章）三者提供其一。关系证明需本人手持身份证照片。\n")
        span3.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span4 = SpannableString("2、与本人关系为：")
        span4.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span5 = SpannableString("父母、子女、兄弟姐妹")
        span5.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, span5.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span6 = SpannableString("：户口本，关系证明（需盖公安局公章）两者提供其一。关系证明需本人手持身份证照片。\n")
        span6.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span6.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span7 = SpannableString("3、身份证正反面：")
        span7.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span7.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span8 = SpannableString("收款人与注册人本人的身份证正反面照片。\n")
        span8.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, span8.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span9 = SpannableString("4、银行卡：需提现亲属银行卡正面照片。")
        span9.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, span9.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Appending SpannableStrings to the builder keeps their color spans, so the dialog shows
        // the segments in this order with their own colors.
        sb.append(span0)
                .append(span1)
                .append(span2)
                .append(span3)
                .append(span4)
                .append(span5)
                .append(span6)
                .append(span7)
                .append(span8)
                .append(span9)

        val builder = DialogBuilder()
        builder.setTitle("温馨提示").setHideCancel(true)
                .setOKTextColor("我知道了", R.color.text_blue)
                .setOkListener { dialog, _ ->
                    dialog.dismiss()
                    // The apply screen opens after the dialog is dismissed, and only while the
                    // fragment is still attached to an activity.
                    activity?.let { act ->
                        WisdomFamilyAddBankApplyActivity.startUI(act, sj)
                    }
                }.setGravity(Gravity.LEFT)
                .setMessage(sb)
        showDialog(builder)
    }
}
