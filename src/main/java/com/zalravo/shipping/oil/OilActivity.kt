/*
 * Screen listing petrol stations together with an oil-card balance and a banner, backed by
 * OilModel. Every filter change, whether from the tab, the fuel-type picker, the area dialog or a
 * location fix, writes into the single reqList and calls onAutoRefresh. The list layout then calls
 * the load listener with a page number, which stores it in reqList and asks the model for that
 * page. Replies come back to the @LiveDataMatch methods: pages and errors go to the list, images
 * to the banner and the balance to its label.
 */
package com.zalravo.shipping.oil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.cargo_owner.deliver.address.consignor.dialog.SelectCityListDialog
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.comm.widget.tablayout.CommonTabEntity
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.adapter.OilStationItemAdapter
import com.zalravo.shipping.oil.entity.EOilStationItem
import com.zalravo.shipping.oil.entity.PageListOil
import com.zalravo.shipping.oil.model.OilModel
import com.zalravo.shipping.oil.model.request.EOilcardMoney
import com.zalravo.shipping.oil.model.request.ReqOilStationList
import com.zalravo.shipping.oil.model.request.RspBannerImageData

/**
 * 优惠加油首页：附近油站与收藏油站列表（油品与地区筛选）、油卡余额、搜索、订单、个人中心。
 * Home's "优惠加油" menu and the wallet's oil row open it.
 */
class OilActivity : AbstractLifecycleActivity<OilModel>() {

    companion object {
        /**
         * Request code for the fuel-type picker, matched in onActivityResult.
         */
        private const val REQUEST_OIL_TYPE = 0x11

        @JvmStatic
        fun startContentUI(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, OilActivity::class.java))
        }
    }

    private val stationAdapter = OilStationItemAdapter()

    /** Page, sort, position and filters of the station list; each load sends it again. */
    private val reqList = ReqOilStationList()

    /**
     * Lazy, so the lookup runs on first use in initView, after setContentView; an earlier access
     * would find no view.
     */
    private val swipeRefreshMoreLayout: SwipeRefreshMoreLayout by lazy {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtilStatus.initStatus(this, Color.parseColor("#ff5086fc"))
        setContentView(R.layout.driver_oil_activity)
        initView()
        // Banner and balance are requested once here; later list refreshes do not repeat them.
        viewModel?.queryOilBanner()
        viewModel?.queryAcquirerZyOilcardMoney()
        // The first load runs without a position; location may start a second one once a fix
        // arrives.
        swipeRefreshMoreLayout.onAutoRefresh()
        location()
    }

    private fun initView() {
        // The banner shows only once showBanner has images for it.
        findViewById<Banner>(R.id.banner).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_oil_search).setOnClickListener { OilSearchActivity.startContentUI(this) }
        findViewById<View>(R.id.cl_oil_search).setOnClickListener { OilSearchActivity.startContentUI(this) }
        findViewById<TextView>(R.id.iv_dingdan).setOnClickListener { OilOrderActivity.startContentUI(this) }
        findViewById<TextView>(R.id.iv_person).setOnClickListener { OilUserCenterActivity.jumpPage(this) }
        findViewById<TextView>(R.id.iv_code).setOnClickListener { OilEncodeActivity.startContentUI(this) }
        findViewById<TextView>(R.id.tv_oil_money).setOnClickListener { OilsCardTypeListActivity.startContentUI(this) }
        findViewById<TextView>(R.id.tv_oil_type).setOnClickListener {
            // The chosen fuel types come back in onActivityResult under REQUEST_OIL_TYPE.
            startActivityForResult(Intent(this, SelectFuelOilTypeActivity::class.java), REQUEST_OIL_TYPE)
        }
        findViewById<TextView>(R.id.tv_area_filter).setOnClickListener {
            SelectCityListDialog().setData(viewModel) { dialog, pro, city, area ->
                dialog.dismiss()
                reqList.stationProvince = pro?.areaName
                reqList.stationCity = city?.areaName
                reqList.stationDistrict = area?.areaName
                // The flag is set to 1 whenever a province is chosen and is cleared together with
                // it.
                reqList.selectedStationFlag = if (pro == null) null else "1"
                // The label shows the most specific level chosen: a province and a city without a
                // district shows the city name, and no choice shows 全部地区.
                findViewById<TextView>(R.id.tv_area_filter).text =
                    listOfNotNull(pro, city, area).lastOrNull()?.areaName ?: "全部地区"
                swipeRefreshMoreLayout.onAutoRefresh()
            }.show(this)
        }

        // Tab 1 lists the stations the user marked as favourite: ReqOilStationList takes code "100" for it.
        val codes = arrayOf<String?>(null, "100")
        findViewById<CommonTabLayout>(R.id.common_tab_layout).run {
            setTabData(ArrayList<CustomTabEntity>(2).apply {
                add(CommonTabEntity().apply { title = "附近油站" })
                add(CommonTabEntity().apply { title = "收藏油站" })
            })
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab position indexes codes directly, so codes needs one entry per tab;
                    // position 0 clears the code.
                    reqList.code = codes[position]
                    swipeRefreshMoreLayout.onAutoRefresh()
                }

                override fun onTabReselect(position: Int) {}
            })
        }

        swipeRefreshMoreLayout.run {
            setAdapter(stationAdapter, true)
            addItemDecorationSize(ResUtil.dp2px(0.5f))
            setEmptyView(R.layout.base_list_empty_view)
            setOnLoadListener2 { nowPage ->
                reqList.nowPage = nowPage
                // The whole reqList, filters included, is sent for every page, so a filter change
                // applies from the next load on.
                viewModel?.onRefreshUI(this@OilActivity, reqList)
            }
            addOnItemListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The cast relies on the adapter holding only EOilStationItem entries.
                    val item = adapter.getItem(position) as EOilStationItem
                    OilStationDetailActivity.startContentUI(this@OilActivity, item.stationId)
                }
            })
        }
    }

    /** One fix; with it the list is loaded again sorted around the ship's position. */
    private fun location() {
        // With GPS off no fix is requested and reqList keeps no position.
        if (!LocationUtil.isOpenGPS(this)) return
        LocationUtil.getSingleLocationClient(this, object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // Error code 0 is AMap's success; any other fix leaves the list as it is.
                if (aMapLocation == null || aMapLocation.errorCode != 0) return
                reqList.mobileLat = aMapLocation.latitude.toString()
                reqList.mobileLng = aMapLocation.longitude.toString()
                swipeRefreshMoreLayout.onAutoRefresh()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OIL_TYPE && resultCode == Activity.RESULT_OK) {
            // Null data or a missing extra gives an empty string. Trailing commas are dropped, so
            // "A,B," becomes "A,B"; an empty result clears the filter and shows 全部油品.
            val oilTypes = data?.getStringExtra("tempSelectData").orEmpty().trimEnd(',')
            reqList.oilFuelValues = oilTypes
            findViewById<TextView>(R.id.tv_oil_type).text = if (oilTypes.isEmpty()) "全部油品" else oilTypes
            swipeRefreshMoreLayout.onAutoRefresh()
        }
    }

    @LiveDataMatch
    fun onPageList(page: PageListOil<EOilStationItem>?) {
        // A null page is handled like a failed load.
        if (page == null) {
            swipeRefreshMoreLayout.onLoadMoreFail()
        } else {
            swipeRefreshMoreLayout.onRefreshCompale(page)
        }
    }

    @LiveDataMatch
    fun onPageListError() {
        swipeRefreshMoreLayout.onLoadMoreFail()
    }

    @LiveDataMatch
    fun showBanner(list: List<RspBannerImageData>?) {
        val banner = findViewById<Banner>(R.id.banner)
        // A null or empty list hides the banner again after an earlier reply showed it.
        if (list.isNullOrEmpty()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
            .isAutoPlay(true)
            .setDelayTime(5000)
            .setImageLoader(object : ImageLoader() {
                override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                    // Each item passed to setImages arrives here as path, so the cast holds for
                    // this list.
                    val data = path as RspBannerImageData
                    Glide.with(context).load(HttpURLConfig.getUrlImage(data.bannerImgNm)).into(imageView)
                }
            })
            .setOnBannerListener { position ->
                val url = list[position].bannerLink
                // position indexes the same list given to setImages; a null or empty link does
                // nothing.
                if (!url.isNullOrEmpty()) OilHelpWebActivity.startContentUI(this, url)
            }
            .setImages(list)
            .start()
    }

    @LiveDataMatch
    fun onAcquirerZyOilcardMoneySuccess(data: EOilcardMoney?) {
        // Null data or a null amount shows 0.00元.
        findViewById<TextView>(R.id.tv_oil_money).text = "${data?.oilMoney ?: "0.00"}元"
    }
}
