/*
 * Request with no body fields whose response wraps an ECompanyMemberDetail; only the endpoint path
 * is set.
 */
package com.zalravo.certificate.company.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqCompanyMemberDetail extends BaseNewRequest<BaseRsp<ECompanyMemberDetail>> {

    public ReqCompanyMemberDetail() {
        super("/mms-app/mms/upgrade/getMemberDetail");
    }
}
