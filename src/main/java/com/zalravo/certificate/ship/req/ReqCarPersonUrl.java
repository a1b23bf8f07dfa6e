/*
 * Requests the identity card and person-with-vehicle image URLs; it has no fields, and the reply
 * is typed as BaseRsp of CardPersonUrl.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.certificate.ship.bean.CardPersonUrl;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 获取身份证相关信息
 */
public class ReqCarPersonUrl extends BaseNewRequest<BaseRsp<CardPersonUrl>> {
    public ReqCarPersonUrl() {
        super("mms-app/mms/upgrade/queryIdCardUrlAndPersonCarUrl");
    }
}
