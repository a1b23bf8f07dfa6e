/*
 * Add-member response payload that declares nothing beyond ResultData.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

class AddMemberAppResp : ResultData()
