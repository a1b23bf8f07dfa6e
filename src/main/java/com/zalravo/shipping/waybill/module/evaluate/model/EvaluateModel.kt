/*
 * Wraps the evaluation endpoints for a screen. Each public method passes a request to execute and
 * turns the reply into a keyed setValue, a toast or an RxBus event. Failures reuse the success key
 * with null or no data, so observers detect failure by missing data rather than by a separate key.
 * upFile starts one independent upload per path and hands each uploaded URL to block.
 */
package com.zalravo.shipping.waybill.module.evaluate.model

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.CommServer
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.evaluate.bean.EvaluationBean
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluateAddV1
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluationList
import com.zalravo.shipping.waybill.module.evaluate.req.ReqQueryNotEvaluationCount
import com.zalravo.shipping.waybill.module.evaluate.req.ReqToEvaluationAdd
import com.zalravo.shipping.waybill.module.evaluate.req.ReqToEvaluationPage
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationAdd
import java.io.File

class EvaluateModel : BaseViewModel() {

    /**
     * 查询评价列表
     */
    fun getEvaluateList(reqEvaluationList: ReqEvaluationList) {
        execute(reqEvaluationList, object : IResult<BaseRsp<PageList<EvaluationBean>>> {
            override fun onSuccess(it: BaseRsp<PageList<EvaluationBean>>) {
                if (it.success()) {
                    setValue("getEvaluateListSuccess", it.data)
                } else {
                    // A failed reply still sends the success key, but with no value, so list
                    // observers must treat missing data as failure.
                    setValue("getEvaluateListSuccess")
                }
            }

            override fun onFail(e: HandleException) {
                // Network errors take the same path, so the list observer is answered on errors
                // too.
                setValue("getEvaluateListSuccess")
            }

        })
    }

    /**
     * 提交评价
     */
    fun evaluationAdd(req: ReqEvaluateAddV1) {
        execute(req) {
            if (it.success()) {
                setValue("evaluationAddSuccess")
            }
            // The server message is toasted on success and failure alike; only success emits the
            // key.
            showToast(it.msg)
        }
    }

    /**
     * 评价详情
     */
    fun toEvaluationPage(req: ReqToEvaluationPage) {
        execute(req) {
            if (it.success()) {
                // Only the nested detail info is emitted, and it is null when data is null.
                setValue("toEvaluationPageSuccess", it.data?.evaluationDetailInfo)
            } else {
                showToast(it.msg)
            }
        }
    }

    /**
     * 评价添加页
     */
    fun toEvaluationAdd(req: ReqToEvaluationAdd) {
        execute(req, object : IResult<BaseRsp<RspToEvaluationAdd>> {
            override fun onSuccess(it: BaseRsp<RspToEvaluationAdd>) {
                if (it.success()) {
                    setValue("toEvaluationAddSuccess", it.data)
                } else {
                    // An explicit null tells the add-page observer that loading ended without
                    // data.
                    setValue("toEvaluationAddSuccess", null)
                    showToast(it.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                setValue("toEvaluationAddSuccess", null)
                showToast(e?.msg)
            }

        })
    }

    /**
     * 查询未评价数量
     */
    fun queryNotEvaluationCount(req: ReqQueryNotEvaluationCount) {
        execute(req) {
            if (it.success()) {
                // The count goes out on the RxBus instead of setValue, and a failed reply posts
                // nothing.
                RxBusEventManager.postEvent(it.data)
            }
        }
    }

    fun upFile(file: List<String>, block: (url: String) -> Unit) {
        file.forEach {
            // Each path starts its own upload without waiting for the previous one; block runs
            // once per successful upload, so failed paths just yield fewer calls.
            upFile(it, block)
        }
    }

    private fun upFile(file: String, block: (url: String) -> Unit) {
        putDisposable(
            CommServer.getFileServer().update(File(file), object : IFileServer.OnFileUploaderListener {
                override fun onSuccess(tag: File, url: String) {
                    block.invoke(url)
                }

                override fun onFailure(tag: File, error: String) {
                    // A failed upload only shows its error in a toast; block is not called for it.
                    showToast(error)
                }

            })
        )
    }

}
