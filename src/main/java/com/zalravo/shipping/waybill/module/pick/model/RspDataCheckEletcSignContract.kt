package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

/**
 * 电子合同签约状态查询结果返回
 */
data class RspDataCheckEletcSignContract(
  var customerSignState: String? = null,//	签约状态
  var contractSignState: String? = null,//	合同签约状态
  var unSignContractExistFlag: String? = null,//	是否存在还未签署的真实合同
  var contractSignTel: String? = null,//	合同签约联系电话
  var contractSignUser: String? = null,//	合同签约联系人
  var userList: MutableList<ElectUserInfo>? = null
) : ResultData()
