package com.zalravo.comm.data.role;

/**
 * Sub-states of a carrier's identity check, as AutoHelper.checkCarrierAutoStatus works them out.
 */
public enum CarrierStatus {
    /** 从未认证 */
    PERSON_0,
    /** 人脸没通过,换手机号未通过 */
    PERSON_2,
    PERSON_3,
    /** 人脸识别中 */
    PERSON_4,
    /** 换手机号审核中 */
    PERSON_5,
    /** 人脸通过,换手机号未认证 */
    PERSON_6,
    PERSON_7,
    /** 认证通过 */
    PERSON_9,
    PERSON_10,
    /** 风控 */
    RISK
}
