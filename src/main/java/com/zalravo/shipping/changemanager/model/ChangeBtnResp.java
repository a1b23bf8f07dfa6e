/*
 * Empty reply body for ChangeBtnReq, so only ResultData's inherited fields apply.
 */
package com.zalravo.shipping.changemanager.model;

import com.zalravo.comm.http.entity.ResultData;

public class ChangeBtnResp extends ResultData {
}
