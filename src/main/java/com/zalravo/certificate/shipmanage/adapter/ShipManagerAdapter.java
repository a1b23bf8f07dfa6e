/*
 * Binds each ShippingBean into a ship_management_item row. It sets the time and name, registers
 * child click ids for the host to handle, and shows or hides the business-time renewal strip. It
 * then picks a single status label by priority: frozen, risk audit, certificate expiry, and
 * finally examine status. A last check on isShowBtn can force the urge row back on after the
 * status logic has run.
 */
package com.zalravo.certificate.shipmanage.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.bean.ShippingBean;
import com.zalravo.comm.CommServer;

//单船管理和挂靠船舶adapter
public class ShipManagerAdapter extends BaseQuickAdapter<ShippingBean, BaseViewHolder> {

    /**
     * Computed once in the constructor from the login's user type ("16" or "5"), so a login change
     * after the adapter is built is not reflected.
     */
    protected boolean company;

    public ShipManagerAdapter() {
        super(R.layout.ship_management_item);
        company = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());

    }


    @Override
    protected void convert(BaseViewHolder helper, ShippingBean item) {
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_ship_name, item.getShippingNm());
        helper.addOnClickListener(R.id.tvUrgeExamine);//去完善
        helper.addOnClickListener(R.id.tv_state);//船舶状态
        helper.addOnClickListener(R.id.tv_update);//经营激活/更新
        // The supplement button is shown only when showSupplementLicenseBtn is "1".
        helper.addOnClickListener(R.id.tv_supplement).setGone(R.id.tv_supplement, TextUtils.equals("1", item.getShowSupplementLicenseBtn()));
        helper.setGone(R.id.tv_business_time, item.isBusinessDate()).setText(R.id.tv_business_time, item.getBusinessDatFormat());
        // businessStatus "1" (expiring soon) labels the button 更新 and "2" (expired) labels it 激活;
        // any other value hides the whole ly_update strip.
        if (TextUtils.equals("1", item.getBusinessStatus())) {
            helper.setText(R.id.tv_update, "更新").setGone(R.id.ly_update, true).setText(R.id.tv_business_toast, "经营时间即将过期，请及时更新证明材料");
        } else if (TextUtils.equals("2", item.getBusinessStatus())) {
            helper.setText(R.id.tv_update, "激活").setGone(R.id.ly_update, true).setText(R.id.tv_business_toast, "经营时间已过期，请更新证明材料");
        } else {
            helper.setGone(R.id.ly_update, false);
        }
        String examineStatus = item.getExamineStatus();
        String freezeType = item.getFreezeType();//1:冻结
        String riskAudit = item.getRiskAudit();//1、2:风险通过 3:风险解除中
        // Reset on every bind because rows are recycled; only examineStatus "3" shows it again
        // further down.
        helper.setGone(R.id.tv_perfect, false);

        // A frozen ship wins over every other state; the risk and expiry branches below are
        // reached only when freezeType is not "1".
        if (TextUtils.equals(freezeType, "1")) {
            helper.setText(R.id.tv_state, "已冻结");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_orange));
            helper.setGone(R.id.rlUrge, false);
        } else if (TextUtils.equals(riskAudit, "1") || TextUtils.equals(riskAudit, "2")) {
            if (TextUtils.equals(freezeType, "1")) {//冻结与风险通过同时存在时，优先展示冻结状态
                helper.setText(R.id.tv_state, "已冻结");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_orange));
                helper.setGone(R.id.rlUrge, false);
            } else {
                helper.setText(R.id.tv_state, "风险通过");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_orange));
            }
        } else if (TextUtils.equals(riskAudit, "3")) {
            helper.setText(R.id.tv_state, "风险解除中");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_orange));
            helper.setGone(R.id.rlUrge, true);
        } else {
            String expireFlag = item.getExpireFlag();
            // An expireFlag of "1" or "0" overrides the examine status entirely, so an approved
            // ship with an expired certificate shows the red expiry text instead.
            if (TextUtils.equals(expireFlag, "1") || TextUtils.equals(expireFlag, "0")) {//证件过期状态
                helper.setText(R.id.tv_state, "证件即将过期或已过期");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.red));
                helper.setGone(R.id.rlUrge, false);
            } else if (TextUtils.equals(examineStatus, "0")) {
                //待审核
                helper.setText(R.id.tv_state, "待审核");
                helper.setGone(R.id.rlUrge, true);
            } else if (TextUtils.equals(examineStatus, "1")) {
                //已通过
                helper.setText(R.id.tv_state, "已通过");
                helper.setTextColor(R.id.tv_state, Color.GREEN);
                helper.setGone(R.id.rlUrge, false);
            } else if (TextUtils.equals(examineStatus, "2")) {
                //未通过
                helper.setText(R.id.tv_state, "未通过");
                helper.setGone(R.id.tvcxtj, true);
                helper.setGone(R.id.tvUrgeExamine, false);
                helper.setGone(R.id.rlUrge, true);
            } else if (TextUtils.equals(examineStatus, "3")) {
                //待完善
                helper.setText(R.id.tv_state, "");
                helper.setGone(R.id.tvcxtj, false);
                helper.setGone(R.id.tvUrgeExamine, false);
                helper.setGone(R.id.rlUrge, true);
                // The click on tv_perfect is registered only in this branch, together with making
                // it visible.
                helper.setGone(R.id.tv_perfect, true).addOnClickListener(R.id.tv_perfect);
            }else {
                helper.setGone(R.id.rlUrge, false);
            }
        }
        // Applied after all status branches, so "1" shows rlUrge even where a branch above hid it,
        // and relabels tvUrgeExamine as 去完善.
        if(TextUtils.equals(item.getIsShowBtn(),"1")){
            helper.setGone(R.id.rlUrge, true);
            helper.setText(R.id.tvUrgeExamine,"去完善");
        }
    }
}
