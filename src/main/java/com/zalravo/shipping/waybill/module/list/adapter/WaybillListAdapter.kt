/*
 * Renders the waybill list with two row layouts, chosen by each item's type. Ordinary rows get a
 * header, an info view, a remark, a return reason, a change tag and action buttons. Push rows show
 * route, price, company, grabbed progress and a countdown to the end of validity. Countdowns are
 * refreshed when a row is bound and again when it is attached, and they are stopped when it is
 * detached. Button visibility and the overflow list for the more button are rebuilt on every bind
 * from the item's button flags.
 */
package com.zalravo.shipping.waybill.module.list.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.refreshTimeSource
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.getDeliverProvincePort
import com.zalravo.shipping.waybill.bean.getDispatchProvincePort
import com.zalravo.shipping.waybill.bean.ex.formatDistance
import com.zalravo.shipping.waybill.bean.ex.formatFreightInvoice
import com.zalravo.shipping.waybill.bean.ex.formatPrice
import com.zalravo.shipping.waybill.module.list.widget.WaybillListHeaderView
import com.zalravo.shipping.waybill.module.list.widget.WaybillListInfoView
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * The adapter starts with no data; rows arrive through the library's data methods, and each item's
 * type picks its layout.
 */
class WaybillListAdapter : BaseMultiItemQuickAdapter<EWaybill, BaseViewHolder>(null) {

    companion object {
        const val TYPE_COMM = 0
        const val TYPE_PUSH = 1
    }

    init {
        addItemType(TYPE_COMM, R.layout.waybill_list_item_comm)
        addItemType(TYPE_PUSH, R.layout.waybill_list_item_push)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 先判断当前holder,获取绑定的位置
        val position = holder.adapterPosition
        // 判断是否存在数据
        if (position in 0 until data.size) {
            // 从数据集合中获取位置的数据
            val mData = data[position]
            // 获取该附近是否存在CountdownView布局
            val countdownView = holder.getView<CountdownView?>(R.id.tv_count_down)
            // 存在则表明为即时任务的item
            if (countdownView != null) {
                //  更新时间（后台返回时间-当前时间）
                refreshCountdownView(holder, mData)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The view is null on ordinary rows, hence the safe call; push rows stop their countdown
        // once they leave the window.
        holder.getView<CountdownView>(R.id.tv_count_down)?.stop()
    }

    override fun convert(helper: BaseViewHolder, item: EWaybill) {
        if (helper.itemViewType == TYPE_PUSH) {
            convertPush(helper, item)
        } else {
            convertComm(helper, item)
        }
    }

    private fun convertComm(helper: BaseViewHolder, item: EWaybill) {
        helper.getView<WaybillListHeaderView>(R.id.header_view).setData(item)
        helper.addOnClickListener(R.id.view_waybill_id)
            .addOnClickListener(R.id.tv_change_tag)
        // In this library, setGone(id, true) makes the view visible and false makes it gone, so
        // the remark shows only when orderMark has text.
        helper.setGone(R.id.tvOrderRemark, !TextUtils.isEmpty(item.orderMark))
        helper.setText(R.id.tvOrderRemark, "运单标识：" + item.orderMark)
        helper.getView<WaybillListInfoView>(R.id.info_view).setData(item)
        refreshBtn(helper, item)
        // The return-reason block shows only when backReason or handleContent has text, and then
        // it shows both joined in one line.
        if (TextUtils.isEmpty(item.backReason) && TextUtils.isEmpty(item.handleContent)) {
            if (!TextUtils.isEmpty(item.adjustmentContent)) {

                helper.setGone(R.id.rl_backReason_new, false)
            } else {
                helper.setGone(R.id.rl_backReason_new, false)
            }
        } else {
            helper.setGone(R.id.rl_backReason_new, true)
            helper.setText(R.id.backReason_new, "${item.backReason}${item.handleContent}")
        }
        if (TextUtils.isEmpty(item.changeTag)) {
            helper.setGone(R.id.tv_change_tag, false)
        } else {
            helper.setGone(R.id.tv_change_tag, true)
                .setText(R.id.tv_change_tag, item.changeTag)
        }
    }

    private fun convertPush(helper: BaseViewHolder, item: EWaybill) {
        helper.getView<WaybillListHeaderView>(R.id.header_view).setData(item)
        helper.addOnClickListener(R.id.view_waybill_id)
        // Only user types 16 and 5 see the estimated management fee; the same flag is applied
        // again in the keyword branch below.
        val hasAccess =
            TextUtils.equals("16", CommServer.getUserServer().login.userType) || TextUtils.equals(
                "5",
                CommServer.getUserServer().login.userType
            )
        helper.setGone(R.id.tv_manager_money, hasAccess)
        helper.setText(R.id.tv_start, item.despatchWharf)
            .setText(R.id.tv_end, item.deliverWharf)
            .setText(R.id.tv_price, item.formatPrice())
            .setText(R.id.tv_price_type, item.formatFreightInvoice())
            .setText(R.id.tv_cargo_remark, item.goodsDescription)
            .setText(R.id.tv_company, item.consignorCompany)
            .setText(R.id.tv_count_down_msg, "距有效期结束还剩")
            .setGone(R.id.tv_count_down_msg, !StringUtil.isTrue(item.timeOutFlag))
            .setText(R.id.tv_journey, item.formatDistance())
            .setText(R.id.tv_manager_money, "预计管理费${item.enterprisesManageFee}元")
            .setGone(R.id.iv_oil, TextUtils.equals("1", item.oilIncludeFlag))
            .setGone(R.id.tvOrderRemark, !TextUtils.isEmpty(item.orderMark))
            .setText(R.id.tvOrderRemark, "运单标识：" + item.orderMark)
        // per first holds the remaining share of the total weight, and per_str is that share
        // rounded half-up to two decimals for the progress bar.
        var per = NumUtil.div(
            StringUtil.toDoubleRoundDown(item.remainWeight, 4),
            StringUtil.toDoubleRoundDown(item.weight, 4),
            4
        )
        var df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.HALF_UP
        var per_str = df.format(per)
        // per is then reused for the grabbed share. For weight 100, remainWeight 30 and
        // cargoCategory 1, per_str is 0.3 and the bar shows 30, while the text reads 已抢70%  还剩30吨.
        per = NumUtil.div(
            StringUtil.toDoubleRoundDown(item.weight, 4)
                .minus(StringUtil.toDoubleRoundDown(item.remainWeight, 4)),
            StringUtil.toDoubleRoundDown(item.weight, 4),
            4
        )
        // The unit follows cargoCategory: 吨 for 1 and 3, 立方 for 2, and no unit for any other
        // value.
        val remainUni = when {
            TextUtils.equals(item.cargoCategory, "1") || TextUtils.equals(
                item.cargoCategory,
                "3"
            ) -> "吨"
            TextUtils.equals(item.cargoCategory, "2") -> "立方"
            else -> ""
        }
        val remainSS = SpannableStringBuilder()
        val preRemainSS = SpannableString("已抢${df.format(per * 100)}%  还剩")
        val remainWeightSS = SpannableString(item.remainWeight)
        val remainUnitSS = SpannableString(remainUni)
        // Only the remaining amount is colored red; the prefix and the unit keep the view's own
        // text color.
        remainWeightSS.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),
            0,
            remainWeightSS.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        remainSS.append(preRemainSS)
            .append(remainWeightSS)
            .append(remainUnitSS)
        // A hugeFlag of 1 shows the batch row and the company. The keyword branch below sets
        // tv_company visibility again and decides last.
        helper.setGone(R.id.ll_batch, TextUtils.equals(item.hugeFlag, "1"))
            .setGone(R.id.tv_company, TextUtils.equals(item.hugeFlag, "1"))
            .setText(R.id.tv_batch_count, remainSS)
            .setText(R.id.tv_time, "${item.despatchStart} 至 ${item.despatchEnd}")
        helper.getView<ProgressBar>(R.id.progressbar1).progress =
            per_str.toDoubleOrNull()?.times(100)?.roundToInt() ?: 0

        // A keywordShowFlag of 0 hides price, company, fee and oil icon and shows
        // province-and-port text in place of the wharves. Any other value restores the wharves and
        // those views.
        if (TextUtils.equals("0", item.keywordShowFlag)) {
            helper.setGone(R.id.tv_company, false)
                .setGone(R.id.tv_price, false)
                .setGone(R.id.tv_price_type, false)
                .setText(R.id.tv_start, item.getDispatchProvincePort())
                .setText(R.id.tv_end, item.getDeliverProvincePort())
                .setGone(R.id.tv_manager_money, false)
                .setGone(R.id.iv_oil, false)
        } else {
            helper.setText(R.id.tv_start, item.despatchWharf)
                .setText(R.id.tv_end, item.deliverWharf)
                .setGone(
                    R.id.iv_oil,
                    TextUtils.equals("1", item.oilIncludeFlag) && !TextUtils.equals(
                        "0",
                        item.keywordShowFlag
                    )
                )
                .setGone(R.id.tv_price, true)
                .setGone(R.id.tv_price_type, true)
                .setGone(R.id.tv_company, TextUtils.equals(item.hugeFlag, "1"))
                .setGone(R.id.tv_manager_money, hasAccess)
        }

        // Push rows always contain the countdown, so it is refreshed on every bind as well as on
        // attach.
        refreshCountdownView(helper, item)
    }

    /**
     * 刷新即时运单的时间
     */
    private fun refreshCountdownView(helper: BaseViewHolder, item: EWaybill) {
        // Ordinary rows lack tv_count_down, so this runs only for push rows: from convertPush, and
        // from onViewAttachedToWindow after a null check.
        val countdownView = helper.getView<CountdownView>(R.id.tv_count_down)
        // A missing or non-numeric validityPeriod counts as 0, which gives a negative remaining
        // time.
        val inTime = item.validityPeriod?.toLongOrNull() ?: 0
        // Remaining time is the deadline minus the cached system time; for 5000 and 2000 it is
        // 3000, in the same unit as those values.
        val time = inTime - CommServer.getCacheServer().systemTime
        countdownView.refreshTimeSource(time)
    }

    /**
     * 处理按钮
     */
    private fun refreshBtn(helper: BaseViewHolder, item: EWaybill) {
        // 先隐藏更多按钮
        helper.setGone(R.id.btn_more, false)
        // 计数， 从0 条开始， item的按钮，
        var index = 0
        // index counts shown buttons in call order, and first records whether the solid primary
        // style is still unused.
        var first = true
        // Holds the labels of buttons that overflow past the third, in call order, for the more
        // button's menu.
        val moreDataSource = arrayListOf<String>()
        // Each call handles one button. A null or false flag hides it, and a true flag either
        // shows it in one of three slots or sends its label to the overflow.
        val action: (viewId: Int, isShow: Boolean?, content: String) -> Unit =
            { viewId: Int, show: Boolean?, content: String ->
                if (show == true) {
                    // The fourth and later true flags hide their own button and show btn_more
                    // instead; with five true flags, three buttons show and two labels go to
                    // moreDataSource.
                    if (++index >= 4) {
                        moreDataSource.add(content)
                        helper.setGone(viewId, false).setGone(R.id.btn_more, true)
                            .addOnClickListener(R.id.btn_more)
                    } else {
                        helper.setGone(viewId, true).addOnClickListener(viewId)
                        // Only the first shown button gets the solid style and the rest get the
                        // outline style; both are reset on every bind because rows are recycled.
                        if (first) {
                            //  第一条是蓝色实心的按钮，第2~3 是蓝色描边的按钮
                            first = false
                            helper.setBackgroundRes(
                                viewId,
                                R.drawable.base_btn_ship_blue_solid_6radius_selector
                            )
                                .setTextColor(
                                    viewId,
                                    ResUtil.getResColor(R.color.white)
                                )
                        } else {
                            helper.setBackgroundRes(
                                viewId,
                                R.drawable.base_btn_shape_blue_stroke_6radius
                            )
                                .setTextColor(viewId, ResUtil.getResColor(R.color.theme_blue))
                        }
                    }
                } else {
                    helper.setGone(viewId, false)
                }
            }
        // The order of the calls below sets display priority, and a null buttonDto hides every
        // button.
        val btnButton = item.buttonDto
        // 回单议价确认
        action(
            R.id.btn_hui_dan_yi_jia_que_ren,
            btnButton?.backOrderConfirm,
            "回单议价确认"
        )
        //可申请费用
        action(
            R.id.btn_qi_hang_fei,
            btnButton?.payMoneyApplyButton,
            "费用申请"
        )

        // 确认卸货
        action(R.id.btn_que_ren_xie_huo, btnButton?.receiveGoods, "确认卸货")
        // 确认发货
        action(R.id.btn_que_ren_fa_huo, btnButton?.deliverGoods, "确认发货")
        // 付款信息
        action(R.id.btn_fu_kuan_xin_xi, btnButton?.paymentInfo, "费用进度")
        // 运单状态
        action(R.id.btn_yun_dan_zhuang_tai, btnButton?.orderStatus, "运单状态")
        // 运单违约
        action(R.id.btn_yun_dan_weiyue, btnButton?.breachApply, "违约申请")
        // 运单发货调整
        action(R.id.btn_yun_dan_fahuotiaozheng, btnButton?.deliverGoodsEdit, "发货调整")
        // 运单卸货调整
        action(R.id.btn_yun_dan_xiehuotiaozheng, btnButton?.receiveGoodsEdit, "卸货调整")

        // 运单变更
        action(R.id.btn_change_waybill, btnButton?.changeButton, "运单变更")
        // 关注货主
        action(R.id.btn_change_waybill, btnButton?.attentionFlagButton, "关注货主")
        // 取消关注
        action(R.id.btn_change_waybill, btnButton?.cancelAttentionFlagButton, "取消关注")
        // 指派承运
        action(R.id.btn_wait_appoint, btnButton?.waitAppointFlag, "指派承运")
        // 撤回申请
        action(R.id.btn_withdraw, btnButton?.payBackButton, "撤回申请")
        // 变更地址
        action(R.id.btn_change_address, btnButton?.changeOrder, "变更地址")

        // The tag carries the overflow labels to whoever handles the btn_more click, and it is
        // cleared so a recycled row does not keep an old list.
        if (moreDataSource.isNotEmpty()) {
            helper.getView<View>(R.id.btn_more).tag = moreDataSource
        } else {
            helper.getView<View>(R.id.btn_more).tag = null
        }
    }
}
