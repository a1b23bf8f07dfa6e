/*
 * Holds shared integer codes, string keys and two switch checks used across the certificate
 * screens. The integer codes serve as picture-type markers and activity request codes. For
 * example, ShipVerifiedActivity opens its editable preview with editPic and branches on
 * ID_CARD_FRONT and ID_CARD_REVERSE. Values repeat between groups, so a code only identifies
 * something together with the screen that reads it.
 */
package com.zalravo.certificate

import android.text.TextUtils
import com.calvidor.lib.AppCacheManager

object Constant {
    const val editPic = 99;
    const val deletePic = 2;
    const val selectPic = 1;

    /**
     * Same values as selectPic and deletePic; code may use either spelling.
     */
    const val SELECTPIC = 1
    const val DELETEPIC = 2

    const val APP_ID = "YOUR_APP_ID"

    const val SHIP_IDCARD_FRONT = 10//船员身份证正面
    const val SHIP_IDCARD_BACK = 11//船员身份证反面
    const val SHIP_CAR_PIC = 12//船员证照
    const val SHIP_SIZE_PIC = 0//运力船舶尺寸照
    const val SHIP_OPERATION = 3//运力船舶营运证

    //人残险凭证
    const val  PROOF1_SELECT=10000
    const val  PROOF1_DELETE=10003
    const val  PROOF1QINS_SELECT=10010
    const val  PROOF1QINS_DELETE=10013
    const val  PROOF2_SELECT=10001
    const val  PROOF2_DELETE=10004
    const val  PROOF3_SELECT=10002
    const val  PROOF3_DELETE=10005


    const val IDENTITI_MODE = "IDENTITI_MODE"
    const val IDENTITI_MODE_VALUE = "IDENTITI_MODE_VALUE"

    /**
     * ID_CARD_FRONT and ID_CARD_REVERSE share the values 1 and 2 with SELECTPIC, DELETEPIC and the
     * vehicle codes below. ShipVerifiedActivity also tests flagPic against the plain literals 1
     * and 2.
     */
    const val ID_CARD_FRONT = 1//身份证正面
    const val ID_CARD_REVERSE = 2//身份证反面
    const val COMPANY_BUSINESS_LICENSE = 100//营业执照
    const val COMPANY_WATERWAY_BUSINESS_LICENSE = 101//水路经营许可证
    const val COMPANY_LEGAL_ID_CARD = 102//企业法人身份证正面
    const val COMPANY_LEGAL_ID_CARD_BACK = 105//企业法人身份证反面
    const val COMPANY_POWER_OF_ATTORNEY = 103//授权委托书
    const val COMPANY_REGISTER_ID_CARD = 104//被登记人身份证正面
    const val COMPANY_REGISTER_ID_CARD_BACK = 106//被登记人身份证反面

    const val AIRWORTHINESS_CERTIFICATE = 1//车辆 适航证
    const val TEST_CERTIFICATE = 2//车辆 测试检验证书
    const val PROVIDER_SELECTPIC = 3//车辆 各类供应商 选择图片
    const val COMPETENCY_CERTIFICATE = 4//车辆 经营许可证
    const val ANNUAL_REVIEW_CERTIFICATE = 5//车辆 年审证
    const val FRONT_PIC = 6
    const val PERSON_CAR_PIC = 7
    const val LEASE_CERTIFICATE = 8//租赁证
    const val SHIP_AIS_PIC = 9 //船舶图片
    const val DRIVERS_LICENCE_PIC = 10 //驾驶证

    const val LEASE_CERTIFICATE_DELETE = 153


    const val KEYLICENCE = "YOUR_LICENCE_KEY"

    const val  FAREN_LICENSE=130

    const val MODEL_SELF = "1"//自主开票
    const val MODEL_COMPANY = "2"//企业开票

    //版本号
    const val OPENAPIAPPVERSION = "1.0.0"

    /**
     * True only when the cached AUTH_IDCARD_UPLOAD_SWITCH value is exactly the string "1". A
     * missing entry yields the default "", so the result stays false until the cache holds "1".
     */
    fun isIDCardTakePhote(): Boolean {
      return  TextUtils.equals("1",AppCacheManager.getCache("AUTH_IDCARD_UPLOAD_SWITCH", String::class.java, ""))
    }

    /**
     * Same check for LICENSE_LOCAL_UPLOAD_SWITCH: any cached value other than "1", including none,
     * gives false.
     */
    fun isTakePhote(): Boolean {
      return  TextUtils.equals("1",AppCacheManager.getCache("LICENSE_LOCAL_UPLOAD_SWITCH", String::class.java, ""))
    }
    const val BOSS_ADD_DRIVER="BOSS_ADD_DRIVER"
    const val BOSS_ADD_VEHICLE="BOSS_ADD_VEHICLE"

}
