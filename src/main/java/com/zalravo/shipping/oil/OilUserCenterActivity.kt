/*
 * Shows the oil-card user center. initData sends a user-info request and an oil-card balance
 * request through a plain BaseViewModel and fills the header views from their callbacks. It then
 * wires a paged balance-record list to OilUserCenterModel: the layout calls queryShipBalanceList
 * for each page, and the model's results come back through the two @LiveDataMatch handlers. The
 * balance callback stores bookNo, which a click on view_details passes to
 * OilsRecordListActivityV2, so that click sends null until the balance request has succeeded.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.certificate.Utils
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.request.ReqUserBriefInfo
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.utils.imgloader.Options
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.adapter.OilShipBalanceListAdapter
import com.zalravo.shipping.oil.model.OilUserCenterModel
import com.zalravo.shipping.oil.model.request.EOilShipBalanceItem
import com.zalravo.shipping.oil.model.request.EOilcardMoney
import com.zalravo.shipping.oil.model.request.ReqAcquirerZyOilcardMoney

class OilUserCenterActivity : BaseActivity<OilUserCenterModel>() {

    // 查看明细时传递的 bookNo
    private var bookNo: String? = null

    override fun getLayout(): Int {
        return R.layout.driver_oil_center_activity
    }

    private val shipBalanceAdapter = OilShipBalanceListAdapter()

    override fun bindView(savedInstanceState: Bundle?) {
        // onSingleClick below handles clicks on this view by its id.
        bindClickEvent(findViewById<LinearLayout>(R.id.view_details))
    }

    override fun initData() {
        //查询用户信息
        getViewModel(BaseViewModel::class.java)
            .execute(ReqUserBriefInfo()) rspModelFun@{
                if (it.success()) {
                    findViewById<ImageView>(R.id.user_avatar).run {
                        // isNullOrEmpty covers both a missing data object and an empty path, so
                        // either case falls back to the default avatar.
                        if (it.data?.userHeadPic.isNullOrEmpty()) {
                            setImageResource(R.drawable.base_user_def)
                        } else {
                            // The stored path is turned into a full image URL. The default avatar
                            // serves as both placeholder and error image, and the image is cropped
                            // to a circle.
                            ImgUtil.loadUrl(
                                this,
                                HttpURLConfig.getUrlImage(it.data?.userHeadPic),
                                Options.creator().setCircle(true)
                                    .setError(R.drawable.base_user_def)
                                    .setPlaceholder(R.drawable.base_user_def)
                            )
                        }

                    }

                    findViewById<TextView>(R.id.user_name).text = it.data?.userName
                    findViewById<TextView>(R.id.user_phone).text = Utils.hideMobile(it.data?.mobile)

                } else {
                    showDialogToast(it.msg)
                }
            }

        // 查询油卡余额
        getViewModel(BaseViewModel::class.java).execute(ReqAcquirerZyOilcardMoney()) rspModelFun@{
            if (it.success()) {
                // A missing or non-numeric oilMoney becomes 0.0. For example, "12.5" shows "油品
                // 12.5", "100" shows "油品 100.0", and "abc" or null shows "油品 0.0".
                var doubleOrNull = (it.data?.oilMoney)?.toDoubleOrNull() ?: 0.0
                findViewById<TextView>(R.id.unconsumed_oil).text = "油品 ${doubleOrNull}"
                // bookNo is set only on success, so a failed balance request leaves it null.
                bookNo = it.data?.bookNo

            } else {
                showDialogToast(it.msg)
            }

        }

        // 初始化智运余额记录列表
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setAdapter(
            shipBalanceAdapter,
            true
        )
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setEmptyView(
            CommEmptyView.creatorDef(this)
        )
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setOnLoadListener2 {
            // it is the page the layout asks for, and each page requests 10 records.
            getViewModel()?.queryShipBalanceList(it, 10)
        }
        // This is called last so the adapter, empty view and load listener are all in place before
        // the first refresh.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
    }

    // 智运余额查询返回
    @LiveDataMatch(tag = "onShipBalanceListSuccess")
    fun onShipBalanceListSuccess(data: PageList<EOilShipBalanceItem>) {
        // A successful model result with this tag lands here, and the page goes straight to the
        // list layout.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onRefreshCompale(data)
    }

    // 智运余额查询返回失败
    @LiveDataMatch(tag = "onShipBalanceListError")
    fun onShipBalanceListError() {
        // A failed model result with this tag marks the layout's load as failed.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onLoadMoreFail()

    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view.id) {
            R.id.view_details -> {
                OilsRecordListActivityV2.startContentUI(this, bookNo)
            }
        }
    }

    companion object {

        /**
         * 打开油卡用户中心
         *
         * @param context
         */
        fun jumpPage(context: Context?) {
            if (context == null) return
            val intent = Intent(context, OilUserCenterActivity::class.java)
            context?.startActivity(intent)
        }

    }
}
