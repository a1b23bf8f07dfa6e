/*
 * Queries one dictionary config by code. The no-argument constructor keeps the default code, while
 * LoginModel passes its own switch codes.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

// 查询单个字典配置 接口
public class ReqQuerySingleDictConfig extends BaseNewRequest<BaseRsp<Config>> {
    /**
     * dictCode : INSURANCE_MALL_SHOW
     */
    String dictCode = "INSURANCE_MALL_SHOW";

    public ReqQuerySingleDictConfig() {
        super("mms-app/dictConfig/querySingleDictConfig");
    }

    public ReqQuerySingleDictConfig(String dictCode) {
        super("mms-app/dictConfig/querySingleDictConfig");
        this.dictCode = dictCode;
    }
}
