/*
 * Holds message template ids as string constants and groups some of them into lists that classify
 * a message by id. Ids are compared as strings, as the ship audit fragment does with
 * MESSAGE_VEHICLE_AUDIT_FAILED, so a value must equal the incoming id text exactly. The four lists
 * come from Arrays.asList, so they are fixed-size and add or remove throws
 * UnsupportedOperationException. No id appears in more than one list, so a membership check never
 * matches two groups at once.
 */
package com.zalravo.shipping.user.message.model;

import java.util.Arrays;
import java.util.List;

/**
 * Declared final and holds only static members, so it serves as a namespace for the constants and
 * is not meant to be extended.
 */
public final class MessageType {
    /**
     * Declaring an id here does not put it in any group; list membership has to be added
     * separately in the lists at the end.
     */
    public static final String MESSAGE_MEMBER_AUDIT_FAILED = "4";                   // 个人、会员、车辆审核失败
    public static final String MESSAGE_MEMBER_AUDIT_SUCCESS = "3";                  // 会员审核成功
    public static final String MESSAGE_VEHICLE_AUDIT_SUCCESS = "7";                    // 车辆审核成功
    public static final String MESSAGE_VEHICLE_AUDIT_FAILED = "347";                    // 车辆审核失败
    /**
     * Of the ids from here to MESSAGE_EXPIRED_CERTIFICATE, none belongs to a list, so USER checks
     * never match 348, 5, 274 or 309.
     */
    public static final String MESSAGE_VEHICLE_AUDIT_RISK = "348";                      // 车辆审核风险
    public static final String MESSAGE_MEMBER_LOCAKED = "5";                        // 账户冻结
    public static final String MESSAGE_MEMBER_CERTIFICATE_FAILED = "274";
    public static final String MESSAGE_MEMBER_NORMAL = "6";                         // 账户解冻
    public static final String MESSAGE_EXPIRED_CERTIFICATE = "309";                         // (服务中心) 证件过期通知提醒

    // 接单
    public static final String MESSAGE_ORDER_CONSIGNOR_DELIST = "39";
    /**
     * Both this id and MESSAGE_ORDER_CONSIGNOR_DELIST above are in CARRIER, as is
     * MESSAGE_ORDER_CARRIER_DELIST_SHIP below.
     */
    public static final String MESSAGE_ORDER_CARRIER_DELIST = "40";
    public static final String MESSAGE_ORDER_CARRIER_DELIST_SHIP = "16";
    public static final String MESSAGE_SHIPPER_APPOINT_PRIMARY_CARRIER = "21";         // （服务中心）专属协议：货主指定承运商A（普通订单）
    public static final String MESSAGE_SHIPPER_APPOINT_SENIOR_CARRIER = "20";          // （服务中心）专属服务：货主指定承运商
    public static final String MESSAGE_SHIPPER_APPOINT_NEW_CARRIER = "22";             // （服务中心）专属服务：货主指定承运商B（普通订单）
    public static final String MESSAGE_SHIPPER_APPOINT_ORDERMODEL_0 = "23";             // （服务中心）同行抢单
    public static final String MESSAGE_SHIPPER_APPOINT_ORDERMODEL_1 = "24";             // （服务中心）专属协议：货主指定承运商系统推送（二级货主）
    /**
     * In CARRIER, together with both back-order reject ids below.
     */
    public static final String ORDER_EXPECT_TOAST = "186";
    public static final String MESSAGE_BACK_ORDER_REGECT_CARRIER = "53";        // 承运方拒绝退单
    public static final String MESSAGE_BACK_ORDER_REGECT_CONSIGNOR = "52";

    /**
     * These four ids make up GOODS_DETAILS, in the same order.
     */
    public static final String INTELLIGENT_PAIRING_PUSH = "90";
    public static final String INTELLIGENT_PAIRING_HUGE_PUSH = "91";
    public static final String SOURCE_ATTENTION_NOMAL = "529";
    public static final String SOURCE_ATTENTION_BATCH = "530";

    /**
     * Of this pair only UNLOADING_REMINDER is in CARRIER.
     */
    public static final String TRACK_EXCEPTION = "635";
    public static final String UNLOADING_REMINDER = "638";

    public static final String MESSAGE_MATCHMAKING_SUCCESS = "78";                  // 智能配对成功通知
    public static final String MESSAGE_CANCEL_ORDER = "19";                         // 安全锁卡超限推送
    /**
     * Unlike the two ids above, which are in CARRIER, this one belongs to no list.
     */
    public static final String MESSAGE_DAI_ZHIPAI = "556";

    /**
     * All six reconsider ids from here to BACK_ORDER_RECONSIDER_OWNER_AGREE are in CARRIER.
     */
    public static final String BACK_ORDER_RECONSIDER_CARRIER_AGREE = "129";              // 承运方发起的退单：货主同意退单
    public static final String BACK_ORDER_RECONSIDER_CARRIER_REFUSE = "125";             // 承运方发起的退单：货主拒绝
    public static final String BACK_ORDER_RECONSIDER_CONSIGNOR_BEGIN_RECONSIDER = "126";
    public static final String BACK_ORDER_RECONSIDER_REBEGIN = "127";                    // 承运方发起的退单：货主重新申请
    public static final String BACK_ORDER_RECONSIDER_PLATEFORM_BEGIN = "128";            // 承运方发起的退单：平台介入
    public static final String BACK_ORDER_RECONSIDER_OWNER_AGREE = "146";            // 货主发起的退单：货主同意退单

    /**
     * These three ids are in CARRIER; the two risk access ids below are not.
     */
    public static final String HUO_YUN_MSG = "413";                     // 货运力榜成功推送
    public static final String ZHI_PAI_MSG = "411";                     // 指派车辆提醒
    public static final String HUO_YUN_ZHI_PAI_MSG = "414";                     // （货运力榜）指派车辆提醒
    public static final String ADD_RISE_ACCESS = "370";                     // 新增了风险准入车辆
    public static final String MY_RISE_ACCESS = "369";                     // 我新增的风险准入车辆通过

    /**
     * These names spell out the id they hold, so changing a value means renaming the constant too;
     * the same holds for MESSAGE_879, MESSAGE_880 and the FOUR_HUNDRED and FIVE_HUNDRED names
     * below.
     */
    public static final String MSG_377 = "377";                     // 原地缴纳罚款推送
    public static final String MSG_378 = "378";                     // 车辆脱离车组推送

    public static final String MESSAGE_879 = "879";                     // 送货完成车主推
    public static final String MESSAGE_880 = "880";                     // 送货完成货主推

    public static final String FOUR_HUNDRED_NINE_EIGHT = "498";
    public static final String FOUR_HUNDRED_NINE_NINE = "499";
    public static final String FIVE_HUNDRED = "500";                  // 解除班车车辆remoteUrl模块点击页面（跳转发布班车）
    public static final String FIVE_HUNDRED_AND_ONE = "501";          // 解除班车车辆remoteUrl模块点击页面（开放首页）

    public static final String UN_SHIPMENT = "633";     // 有新的订单待发车！

    // 锁车推送
    public static final String CAR_PERSON_FROZEN = "349";                     // 司机个险
    /**
     * None of the four lock ids from CAR_PERSON_FROZEN to RISE_FROZEN is in a list.
     */
    public static final String SHIP_FROZEN = "350";                     // 司机Boss
    public static final String CAR_FROZEN = "351";                     // 车辆冻结
    public static final String RISE_FROZEN = "352";                     // 车+人

    public static final String WISDOM_APPLY_RELATIVE = "282";           // 智慧货源申请关联
    public static final String WISDOM_APPLY_RELATIVE_REFUSE = "283";    // 智慧货源申请关联拒绝

    public static final String CARGO_RECOMMEND = "801";
    public static final String CARGO_HUGE_RECOMMEND = "802";

    public static final String FREIGHT_RECONCILICATION = "586";    // 运费支付提醒
 
    /**
     * USER matches exactly five ids, "4", "6", "3", "7" and "347"; "5" and "274" are left out.
     */
    public static final List<String> USER = Arrays.asList(MESSAGE_MEMBER_AUDIT_FAILED, MESSAGE_MEMBER_NORMAL, MESSAGE_MEMBER_AUDIT_SUCCESS, MESSAGE_VEHICLE_AUDIT_SUCCESS, MESSAGE_VEHICLE_AUDIT_FAILED);
    /**
     * CARRIER holds 23 ids drawn from the order, back-order, reconsider, assignment and unloading
     * constants above; order does not matter for contains checks.
     */
    public static final List<String> CARRIER = Arrays.asList(MESSAGE_ORDER_CONSIGNOR_DELIST, MESSAGE_ORDER_CARRIER_DELIST, MESSAGE_SHIPPER_APPOINT_SENIOR_CARRIER,
        MESSAGE_SHIPPER_APPOINT_PRIMARY_CARRIER, MESSAGE_SHIPPER_APPOINT_NEW_CARRIER, MESSAGE_SHIPPER_APPOINT_ORDERMODEL_0,
        MESSAGE_SHIPPER_APPOINT_ORDERMODEL_1,
        MESSAGE_CANCEL_ORDER, MESSAGE_BACK_ORDER_REGECT_CONSIGNOR, MESSAGE_BACK_ORDER_REGECT_CARRIER, MESSAGE_MATCHMAKING_SUCCESS,
        MESSAGE_ORDER_CARRIER_DELIST_SHIP, BACK_ORDER_RECONSIDER_CARRIER_REFUSE, BACK_ORDER_RECONSIDER_CONSIGNOR_BEGIN_RECONSIDER,
        BACK_ORDER_RECONSIDER_REBEGIN, BACK_ORDER_RECONSIDER_PLATEFORM_BEGIN, BACK_ORDER_RECONSIDER_CARRIER_AGREE,
        ORDER_EXPECT_TOAST, BACK_ORDER_RECONSIDER_OWNER_AGREE, HUO_YUN_MSG, ZHI_PAI_MSG, HUO_YUN_ZHI_PAI_MSG, UNLOADING_REMINDER);

    /**
     * Four ids: both intelligent pairing pushes ("90", "91") and both source attention ids ("529",
     * "530").
     */
    public static final List<String> GOODS_DETAILS = Arrays.asList(INTELLIGENT_PAIRING_PUSH, INTELLIGENT_PAIRING_HUGE_PUSH, SOURCE_ATTENTION_NOMAL, SOURCE_ATTENTION_BATCH);

    /**
     * Listed refuse-first, the reverse of declaration order, which contains ignores.
     */
    public static final List<String> WISDOM_RELATIVE = Arrays.asList(WISDOM_APPLY_RELATIVE_REFUSE, WISDOM_APPLY_RELATIVE);
}
