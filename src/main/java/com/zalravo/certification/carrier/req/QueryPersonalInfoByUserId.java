package com.zalravo.certification.carrier.req;

import com.zalravo.comm.http.entity.ResultData;

/**
 * The member's personal information, as the personal-data download screen shows it and sends it
 * back with the download request. Filled by Gson from the keys of the same names; a value the
 * server omits is null.
 */
public class QueryPersonalInfoByUserId extends ResultData {

    /** 个人信息内容 */
    private String content;
    /** 姓名 */
    private String customerName;
    /** 手机号 */
    private String mobile;
    /** 头像 */
    private String headUrl;

    public String getContent() {
        return content;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
