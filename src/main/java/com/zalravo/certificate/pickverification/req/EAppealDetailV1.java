/*
 * Response body whose result field holds a single EAppealDetail.
 */
package com.zalravo.certificate.pickverification.req;

import com.zalravo.comm.http.entity.ResultData;

public class EAppealDetailV1 extends ResultData {

    public EAppealDetail result;
}
