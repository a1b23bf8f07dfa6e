package com.zalravo.comm.data.role;

/**
 * The role of the logged-in member, read from its userType.
 */
public interface IRelation {

    /** 货主 */
    boolean isShipper();

    /** 个体船东/个体司机 */
    boolean isCarrier();

    /** 物流企业(承运商) */
    boolean isCys();

    /** 车老板/企业船东 */
    boolean isBoss();

    /** 加盟商 */
    boolean isFran();

    /** 认证管理VIP */
    boolean isSeniorVip();
}
