package com.zalravo.comm.data.role;

/**
 * The identity-check state a screen shows, as AutoHelper.checkViewStatus works it out.
 */
public enum ViewStatus {
    /** 未认证 */
    AUTO,
    /** 审核中 */
    CHECK,
    /** 认证通过 */
    AUTOED,
    /** 认证通过,资料未完善 */
    PASSCOMPLETE,
    /** 认证未通过 */
    NOPASS,
    /** 风控 */
    RISK,
    RISK_CHECK,
    RISK_REJECT,
    UNAUTO,
    PERSON1,
    PERSON2,
    PERSON3,
    PERSON4,
    PERSON5,
    PERSON6
}
