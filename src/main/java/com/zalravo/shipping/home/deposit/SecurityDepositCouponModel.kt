/*
 * Runs the deposit coupon list query and the government config name query through the base view
 * model's execute, and reports each outcome by a string key passed to setValue. For the list, a
 * non-success response and a transport failure are handled alike: the message is shown as a dialog
 * toast and then onQueryListError is posted, so each request yields one success or one error
 * signal. The config query posts only on success.
 */
package com.zalravo.shipping.home.deposit

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.home.deposit.req.ReqQueryGovernmentConfigNames
import com.zalravo.shipping.home.deposit.req.ReqQuerySecurityDepositReleaseList
import com.zalravo.shipping.home.deposit.req.RspGovernmentConfigItem
import com.zalravo.shipping.home.deposit.req.RspSecurityDepositReleaseItem

/**
 * 保证金抵用券数据模型
 */
class SecurityDepositCouponModel : BaseViewModel() {

    /**
     * 查询保证金抵用券列表
     */
    fun queryList(req: ReqQuerySecurityDepositReleaseList) {
        execute(req, object : IResult<BaseRsp<PageList<RspSecurityDepositReleaseItem>>> {
            override fun onSuccess(p: BaseRsp<PageList<RspSecurityDepositReleaseItem>>) {
                if (p.success()) {
                    // The key matches the name of the search screen's @LiveDataMatch method
                    // onQueryListSuccess, which hands the page to the list.
                    setValue("onQueryListSuccess", p.data)
                } else {
                    showDialogToast(p.msg)
                    setValue("onQueryListError")
                }
            }

            override fun onFail(p: HandleException) {
                showDialogToast(p.msg)
                setValue("onQueryListError")
            }
        })
    }

    /**
     * 查询政府配置名称列表
     */
    fun queryGovernmentConfig(businessType: Int = 2) {
        execute(ReqQueryGovernmentConfigNames(businessType), object : IResult<BaseRsp<PageList<RspGovernmentConfigItem>>> {
            override fun onSuccess(p: BaseRsp<PageList<RspGovernmentConfigItem>>) {
                if (p.success()) {
                    setValue("onQueryGovernmentConfigSuccess", p.data)
                }
            }

            // Failures are dropped with no toast and no key posted, so an observer hears nothing
            // when the config query fails.
            override fun onFail(p: HandleException) {
            }
        })
    }
}
