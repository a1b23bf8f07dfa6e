/*
 * Turns a user's string status codes into one ViewStatus for display. checkViewStatus first asks
 * the user's relation for its role. Shippers, cys, boss and fran accounts, and userType "16", are
 * judged directly from examineType. All other users go through checkCarrierAutoStatus, which
 * reduces verifyStatus and examineType to a CarrierStatus that is then mapped to a ViewStatus. On
 * both paths the risk check comes first, and the profile-completeness check can downgrade an
 * approved result to PASSCOMPLETE.
 */
package com.zalravo.comm.data.role;

import android.text.TextUtils;

import com.zalravo.comm.data.entity.EUser;

public final class AutoHelper {

    /**
     * 比较两个状态,获取真正的结果
     */
    public static ViewStatus checkViewStatus(EUser user) {
        IRelation relation = user.getRelation();
        // userType "16" takes the same path as the named roles even when none of the relation
        // checks match.
        if (relation.isShipper() || relation.isCys() || relation.isBoss() || relation.isFran() || TextUtils.equals("16", user.getUserType())) {
            // Risk is checked before VIP and examine state, so a user who fails isRiskAudit gets
            // RISK whatever the other codes are.
            if (!user.isRiskAudit())
                return ViewStatus.RISK;
            // 认证管理VIP
            if (relation.isSeniorVip())
                return ViewStatus.AUTOED;
            // examineType "0" gives CHECK. "1" gives AUTOED, or PASSCOMPLETE when the profile is
            // incomplete. "2" gives NOPASS. Null or any other code gives AUTO.
            if (TextUtils.equals("0", user.getExamineType()))
                return ViewStatus.CHECK;
            else if (TextUtils.equals("1", user.getExamineType())) {
                if (!user.isCompletePercent())
                    return ViewStatus.PASSCOMPLETE;
                return ViewStatus.AUTOED;
            }
            if (TextUtils.equals("2", user.getExamineType()))
                return ViewStatus.NOPASS;
            return ViewStatus.AUTO;


        } else {
            CarrierStatus status = checkCarrierAutoStatus(user);
            if (CarrierStatus.RISK == status) {
                // This branch runs only when isRiskAudit failed. riskAudit "3" shows RISK_CHECK,
                // "2" shows RISK_REJECT, and any other failing code shows RISK.
                if (TextUtils.equals("3", user.getRiskAudit()))
                    return ViewStatus.RISK_CHECK;
                else if (TextUtils.equals("2", user.getRiskAudit()))
                    return ViewStatus.RISK_REJECT;
                return ViewStatus.RISK;
            }
            if (CarrierStatus.PERSON_0 == status)
                return ViewStatus.AUTO;
            if (CarrierStatus.PERSON_2 == status)
                return ViewStatus.PERSON3;
            if (CarrierStatus.PERSON_6 == status)
                return ViewStatus.UNAUTO;
            if (CarrierStatus.PERSON_4 == status)
                return ViewStatus.PERSON1;
            if (CarrierStatus.PERSON_7 == status)
                return ViewStatus.PERSON4;
            if (CarrierStatus.PERSON_9 == status) {
                if (!user.isCompletePercent())
                    return ViewStatus.PASSCOMPLETE;
                return ViewStatus.PERSON5;
            }
            if (CarrierStatus.PERSON_10 == status)
                return ViewStatus.PERSON6;
            // Reached for PERSON_5 (verifyStatus "1" with examineType "1"), which then shows
            // PASSCOMPLETE or PERSON2 depending on profile completeness.
            if (!user.isCompletePercent())
                return ViewStatus.PASSCOMPLETE;
            return ViewStatus.PERSON2;
        }
    }

    /**
     * 获取认证子状态
     */
    public static CarrierStatus checkCarrierAutoStatus(EUser user) {
        // 风控单独设置
        if (!user.isRiskAudit())
            return CarrierStatus.RISK;
        // The checks below run in order and the first match wins, so reordering them changes
        // results for overlapping code pairs.
        String examineType = user.getExamineType(),
                verifyStatus = user.getVerifyStatus();

        // 从未认证
        if (TextUtils.equals("0", verifyStatus) || TextUtils.isEmpty(verifyStatus)) {
            // Only examineType "3" returns here. A never-verified user with another examineType
            // falls through to the later checks.
            if (TextUtils.equals("3", examineType))// 换手机号过来的
                return CarrierStatus.PERSON_0;
        }
        // 等同于已人脸识别
        if (TextUtils.equals("1", verifyStatus) && TextUtils.equals("1", examineType)) {
            // 换手机号审核中
            return CarrierStatus.PERSON_5;
        }
        // examineType "0" returns PERSON_4 only when verifyStatus is "1", "2" or empty. With
        // verifyStatus "0" it matches nothing below and ends as PERSON_0.
        if (TextUtils.equals("1", verifyStatus) || TextUtils.equals("2", verifyStatus) || TextUtils.isEmpty(verifyStatus)) {
            if (TextUtils.equals("0", examineType)) {
                // 人脸识别中
                return CarrierStatus.PERSON_4;
            }
        }
        if (TextUtils.equals("1", verifyStatus) && TextUtils.equals("3", examineType)) {
            // 人脸通过,换手机号未认证
            return CarrierStatus.PERSON_6;
        }
        if (TextUtils.equals("2", verifyStatus) && TextUtils.equals("2", examineType)) {
            // 人脸没通过,换手机号未通过
            return CarrierStatus.PERSON_2;
        }

        // These final checks ignore verifyStatus. For example, verifyStatus "2" with examineType
        // "1" gives PERSON_9, which checkViewStatus shows as PERSON5 when the profile is complete.
        // Any examineType other than "1" or "2" ends as PERSON_0.
        if (TextUtils.equals("2", examineType))
            return CarrierStatus.PERSON_2;
        if (TextUtils.equals("1", examineType))
            return CarrierStatus.PERSON_9;
        return CarrierStatus.PERSON_0;
    }
}
