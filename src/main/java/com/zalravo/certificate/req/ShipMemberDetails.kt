/*
 * Holds one record of certification details for a user and their vehicle: identity card, driver's
 * licence, vehicle licence, road transport permit, trailer licence, authorisation letters and
 * receipt template, plus contact, address and vehicle size data. It adds no logic to ResultData,
 * only mutable properties that callers assign and read directly. Every property is a nullable
 * String that starts as null, including dates, dimensions, load, flags and statuses, so readers
 * must null-check and parse values themselves. Most documents follow one pattern of an image URL,
 * a risk-audit status and sometimes a matching text field, and nothing here keeps those values
 * consistent with each other.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Has no constructor parameters, so an instance can be created empty and filled one field at a
 * time, and any subset of fields may still be null when it is read.
 */
class ShipMemberDetails : ResultData() {

    /**
     * 住所地区县名称
     */
    var areaName: String? = null

    /**
     * 营业执照风险审核状态
     */
    var busiLicRiskAudit: String? = null

    /**
     * 营业执照图片
     */
    var busiLicUrl: String? = null

    /**
     * 道路运输经营许可证
     */
    var businessPermit: String? = null

    /**
     * 车身行驶证副本照片戴圈
     */
    var carBodyDrivingLicenseSupplement: String? = null

    /**
     * 车身行驶证照片戴圈是否有效
     */
    var carBodyDrivingLicenseSupplementFlag: String? = null

    /**
     * 车身行驶证照片戴圈是否有效文本
     */
    var carBodyDrivingLicenseSupplementFlagText: String? = null

    /**
     * 住所地市名称
     */
    var cityName: String? = null

    /**
     * 公司名称
     */
    var companyName: String? = null

    /**
     * 联系人姓名
     */
    var contacter: String? = null

    /**
     * 联系人电话
     */
    var contacterPhone: String? = null
    /**
     * Has no doc comment, unlike the fields around it. Like every field here it defaults to null,
     * so it stays null unless it is set explicitly.
     */
    var customerName: String? = null

    /**
     * 驾驶证认证状态
     */
    var driverLicAuditState: String? = null

    /**
     * 驾驶证风险审核状态
     */
    var driverLicRiskAudit: String? = null
    /**
     * Text companion to driverLicRiskAudit, following the pattern that triverPermitRiskAuditText
     * documents as a text description. The two are separate strings, and setting one never updates
     * the other.
     */
    var driverLicRiskAuditText: String? = null

    /**
     * 驾驶证图片
     */
    var driverLicUrl: String? = null

    /**
     * 驾驶证副页照片戴圈
     */
    var driverLicUrlSupplement: String? = null

    /**
     * 驾驶证副页照片戴圈是否有效
     */
    var driverLicUrlSupplementFlag: String? = null

    /**
     * 驾驶证副页照片戴圈是否有效文本
     */
    var driverLicUrlSupplementFlagText: String? = null

    /**
     * 行驶证照片带圈
     */
    var drivingLicenseSupplement: String? = null

    /**
     * 行驶证照片带圈有效状态
     */
    var drivingLicenseSupplementFlag: String? = null

    /**
     * 行驶证照片带圈有效状态文字描述
     */
    var drivingLicenseSupplementFlagText: String? = null

    /**
     * 身份证正面风险审核状态
     */
    var frontIdCardRiskAudit: String? = null
    /**
     * Text companion to frontIdCardRiskAudit. The class ties the two together only by name, so
     * code that shows one should also handle the case where the other is still null.
     */
    var frontIdCardRiskAuditText: String? = null

    /**
     * 身份证正面照
     */
    var frontIdCardUrl: String? = null

    /**
     * 身份证认证状态
     */
    var idCardAuditState: String? = null

    /**
     * 身份证有效期
     */
    var idCardEffectDate: String? = null

    /**
     * 身份证号码
     */
    var idCardNo: String? = null

    /**
     * 是否委托注册
     */
    var isEntrustRegister: String? = null

    /**
     * 法人身份证照片
     */
    var legalIdCardUrl: String? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    /**
     * 身份证反面风险审核状态
     */
    var negativeIdCardRiskAudit: String? = null
    /**
     * Text companion to negativeIdCardRiskAudit, in the same status-plus-text pattern used for the
     * front of the identity card.
     */
    var negativeIdCardRiskAuditText: String? = null

    /**
     * 身份证反面照
     */
    var negativeIdCardUrl: String? = null

    /**
     * 非法人授权书风险审核状态
     */
    var nonLegalAuthRiskAudit: String? = null

    /**
     * 非法人授权书图片
     */
    var nonLegalAuthUrl: String? = null

    /**
     * 非法定代表人身份证风险审核状态
     */
    var nonLegalIdCardRiskAudit: String? = null

    /**
     * 非法定代表人身份证图片
     */
    var nonLegalIdCardUrl: String? = null

    /**
     * 未通过原因
     */
    var notPassReason: String? = null

    /**
     * 个人车辆授权书风险审核状态
     */
    var personCarRiskAudit: String? = null
    /**
     * Text companion to personCarRiskAudit. It is independent of personCarUrl, so a status or text
     * may be present while the image URL is null, or the other way round.
     */
    var personCarRiskAuditText: String? = null

    /**
     * 个人车辆授权书图片
     */
    var personCarUrl: String? = null

    /**
     * 风险审核状态
     */
    var plantainRiskAudit: String? = null

    /**
     * 图片
     */
    var plantainUrl: String? = null

    /**
     * 车牌号
     */
    var plateNumber: String? = null

    /**
     * 车牌颜色
     */
    var plateNumberColor: String? = null

    /**
     * 住所地省名称
     */
    var provinceName: String? = null

    /**
     * 资质证号码
     */
    var qualificateNo: String? = null

    /**
     * 回单模板风险审核状态
     */
    var receiptTemplateRiskAudit: String? = null

    /**
     * 回单模板图片
     */
    var receiptTemplateUrl: String? = null

    /**
     * 注册渠道
     */
    var registerChannel: String? = null

    /**
     * 注册系统
     */
    var registerSystem: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 道路运输证号码
     */
    var roadCertificateNum: String? = null

    /**
     * 道路运输证有效期
     */
    var roadTransportDate: String? = null

    /**
     * 道路运输许可证风险审核状态
     */
    var roadTransportPermitRiskAudit: String? = null
    /**
     * Text companion to roadTransportPermitRiskAudit. It sits alongside the separate supplement
     * flag and its text below, so this permit carries two independent status-and-text pairs.
     */
    var roadTransportPermitRiskAuditText: String? = null

    /**
     * 道路运输许可证照片戴圈
     */
    var roadTransportPermitSupplement: String? = null

    /**
     * 道路运输许可证照片戴圈是否有效
     */
    var roadTransportPermitSupplementFlag: String? = null

    /**
     * 道路运输许可证照片戴圈是否有效文本
     */
    var roadTransportPermitSupplementFlagText: String? = null

    /**
     * 道路运输许可证图片
     */
    var roadTransportPermitUrl: String? = null

    /**
     * 新挂车行驶证风险审核状态
     */
    var trailerNewRiskAudit: String? = null
    /**
     * Text companion to trailerNewRiskAudit, in the same pattern as the other risk-audit text
     * fields, and it likewise defaults to null.
     */
    var trailerNewRiskAuditText: String? = null

    /**
     * 新挂车行驶证图片
     */
    var trailerNewUrl: String? = null

    /**
     * 运政编号
     */
    var transportNo: String? = null

    /**
     * 运输许可证风险审核状态
     */
    var transportRiskAudit: String? = null

    /**
     * 运输许可证图片
     */
    var transportUrl: String? = null

    /**
     * 行车许可证风险审核状态
     */
    var triverPermitRiskAudit: String? = null

    /**
     * 行车许可证风险审核状态文本描述
     */
    var triverPermitRiskAuditText: String? = null

    /**
     * 行车许可证图片
     */
    var triverPermitUrl: String? = null

    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 用户名称
     */
    var userNm: String? = null

    /**
     * 用户类型
     */
    var userType: String? = null

    /**
     * 车辆标识
     */
    var vehicleFlag: String? = null

    /**
     * 车辆高度
     */
    var vehicleHeight: String? = null

    /**
     * 车辆id
     */
    var vehicleId: String? = null

    /**
     * 车辆长度
     */
    var vehicleLength: String? = null

    /**
     * 车辆核定载重
     */
    var vehicleLoad: String? = null

    /**
     * 车辆类型
     */
    var vehicleType: String? = null

    /**
     * 车辆宽度
     */
    var vehicleWidth: String? = null

}
