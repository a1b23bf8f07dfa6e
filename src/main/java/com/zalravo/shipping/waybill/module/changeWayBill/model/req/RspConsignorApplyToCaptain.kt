/*
 * Holds one pay application record received as a ResultData and carries it between Android
 * components as a Parcelable. writeToParcel writes all 23 constructor fields in declaration order.
 * Creator reads them back positionally in that same order, so adding or moving a field means
 * changing both. payNodeTypeTxt turns the payNodeType code into its label, and imgList wraps the
 * extraCertFileList paths as EImage objects.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import android.os.Parcel
import android.os.Parcelable

import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.ResultData

/**
 * 贸易委托方申请款源
 * */
data class RspConsignorApplyToCaptain(
    // 运单id
    var orderId: String = "",
    var detailId: String = "",
    var payApplyId: String = "",
    // 款源节点
    // 1 -船舶订金；5 - 卸货滞期费；6 - 装货滞期费
    var payNodeType: String = "",

    // 装货港：
    var despatchWharf: String = "",
    // 卸货港：
    var deliverWharf: String = "",
    // 货物简称：
    var allCargoName: String = "",
    // 平板价格
    var pbCarrierNotaxMoney: String = "",
    // 申请金额
    var noTaxPayMoney: String = "",

    // 驳回原因
    var backReason: String = "",
    var mOrderQueryType: String = "",
    // 承运人油款
    var noTaxOilMoney: String = "",
    var isCarrierOilFlag: String = "",
    var extraFlag: String = "",
    var payReason: String = "",
    var updateReason: String = "",
    var payNo: String = "",
    // 自加证件图片
    var extraCertFileList: List<String>? = null,
    var extraAddFileList: List<String>? = null,
    var centralizedSix: String? = null,
    var carrierCheckMoney: String? = null,

    // 下单公司userId
    var consignorUserId: String? = null,

    var noTaxPayMoneyAll: String? = null,

    ) : ResultData(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RspConsignorApplyToCaptain> = Creator()
    }

    /**
     * Recomputed on each read from payNodeType; for example "4" gives 尾款 and "5" gives 卸货滞期费.
     */
    val payNodeTypeTxt: String get() {
        when (payNodeType) {
            "1" -> {
                return "船舶订金"
            }
            "2" -> {
                return "启航费"
            }
            "3" -> {
                return "卸货费"
            }
            "4" -> {
                return "尾款"
            }
            "5" -> {
                return "卸货滞期费"
            }
            "6" -> {
                return "装货滞期费"
            }
        }
        // Any other code, including the default empty string, yields an empty label.
        return ""
    }

    /**
     * Builds a fresh list on each call from extraCertFileList only, and a null list gives an empty
     * result. Each path becomes an EImage with null as its first argument.
     */
    fun imgList(): ArrayList<EImage> {
        var imgList = ArrayList<EImage>()
        extraCertFileList?.forEach {
            imgList.add(EImage(null, it))
        }
        return imgList
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract that createFromParcel reads back: the 17 non-null strings
     * come first, then the two lists, then the four nullable strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(detailId)
        parcel.writeString(payApplyId)
        parcel.writeString(payNodeType)
        parcel.writeString(despatchWharf)
        parcel.writeString(deliverWharf)
        parcel.writeString(allCargoName)
        parcel.writeString(pbCarrierNotaxMoney)
        parcel.writeString(noTaxPayMoney)
        parcel.writeString(backReason)
        parcel.writeString(mOrderQueryType)
        parcel.writeString(noTaxOilMoney)
        parcel.writeString(isCarrierOilFlag)
        parcel.writeString(extraFlag)
        parcel.writeString(payReason)
        parcel.writeString(updateReason)
        parcel.writeString(payNo)
        // writeStringList records a null list as null, so createStringArrayList returns null
        // rather than an empty list on the reading side.
        parcel.writeStringList(extraCertFileList)
        parcel.writeStringList(extraAddFileList)
        parcel.writeString(centralizedSix)
        parcel.writeString(carrierCheckMoney)
        parcel.writeString(consignorUserId)
        parcel.writeString(noTaxPayMoneyAll)
    }

    class Creator : Parcelable.Creator<RspConsignorApplyToCaptain> {
        /**
         * Arguments are positional and follow the constructor order. A null read for any of the
         * first 17 strings becomes "" so those fields stay non-null, while the two lists and the
         * last four strings keep null.
         */
        override fun createFromParcel(parcel: Parcel): RspConsignorApplyToCaptain {
            return RspConsignorApplyToCaptain(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RspConsignorApplyToCaptain?> {
            return arrayOfNulls(size)
        }
    }
}
