/*
 * Sends the boat owner's real-name person check for review with no parameters; the reply is typed
 * as BaseRsp of ResultData.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 *  船老板实名认证 - 人 - 提交审核
 */
public class carrierBossSubmit2Examing extends BaseNewRequest<BaseRsp<ResultData>> {

    public carrierBossSubmit2Examing() {
        super("mms-app/mms/upgrade/carrierBossSubmit2Examing");
    }

}
