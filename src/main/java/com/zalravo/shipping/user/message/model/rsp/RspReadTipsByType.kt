/*
 * Empty answer to readTipsByType; nothing beyond ResultData's own fields comes back.
 */
package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.ResultData

class RspReadTipsByType : ResultData()
