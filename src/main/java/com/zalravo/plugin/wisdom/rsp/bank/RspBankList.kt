package com.zalravo.plugin.wisdom.rsp.bank

import com.zalravo.comm.http.entity.ResultData

class RspBankList : ResultData() {
    /**
     * Flag fields are read as "1" meaning yes. Any other value means not default or not the
     * driver's own account.
     */
    var isDefault: String = ""//是否默认  1 是 其它不默认
    var backgroundColor: String = ""//背景色
    var bankCardNo: String = ""//银行卡号
    var cardType: String = ""//存折类型
    var logo: String = ""//图标地址
    var bankName: String = ""//银行名称
    var cid: String = ""//卡片编码
    var isSelf: String = ""//是否司机自己账户 1是
    var status: String = ""//0.等待审核 1.已认证  2.已失效(云仓)
    var companyName: String = ""//别人的账户显示所属账户的公司名
    var addTime:String = ""//添加时间
}
