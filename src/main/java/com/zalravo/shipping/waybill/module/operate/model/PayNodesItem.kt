/*
 * Models one payment node, deriving an enabled check and a state label from its apply state and
 * readable flag.
 */
@file:JvmName("PayNodesItemKt")

package com.zalravo.shipping.waybill.module.operate.model

import android.text.TextUtils

class PayNodesItem {
  /**序列ID*/
  var index: String? = null
  /** 节点类型 **/
  var payNodeType: String? = null
  /**节点类型名称*/
  var payNodeTypeName: String? = null
  /***申请状态 1 已申请 */
  var payApplyState: String? = null
  /**能否点击*/
  var readableFlag: Boolean = true
  /***申请编号*/
  var payNo: String? = null
  var isSelect:Boolean = false

  /**
   * True only when payApplyState is "2" and readableFlag is set; a null state gives false.
   */
  val isEnable
    get() =
      TextUtils.equals("2", payApplyState) && readableFlag
}

/**
 * Only state "1" reads 已申请; null or any other value reads 未申请.
 */
val PayNodesItem.payApplyStateTxt: String
    get() = (if (TextUtils.equals("1", payApplyState)) "已申请" else "未申请")
