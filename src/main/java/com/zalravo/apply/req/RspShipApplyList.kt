/*
 * Holds one row of the paged ship application list that the list request returns, and is
 * Parcelable so rows can travel between Android components.
 */
package com.zalravo.apply.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RspShipApplyList(var applyId: String? = null,   //id
                            var memberName: String? = null,//申请人
                            var mobile: String? = null,   //申请人手机号
                            var shippingNm: String? = null,//船名
                            var certList: List<String>? = null,        //认证列表
                            var shippingOwner: String? = null,//船主ID
                            var ownRelation: String? = null,//申请人与船主的关系
                            var shippingId: String? = null, //船ID
                            var applyState: String? = null,  //申请状态
                            var createdTime: String? = null,  //申请时间
                            var examineType: String? = null  //审核状态
) : Parcelable
