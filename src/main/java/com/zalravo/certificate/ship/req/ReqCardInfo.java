/*
 * Asks for certificate information with no parameters; the reply is typed as BaseRsp of CardInfo.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.certificate.ship.bean.CardInfo;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 获取证件信息
 */
public class ReqCardInfo extends BaseNewRequest<BaseRsp<CardInfo>> {

    public ReqCardInfo() {
        super("mms-app/shipSelf/getCardInfo");
    }


}
