/*
 * Lets the user pick fuel types from two four-column grids, one fed by the diesel adapter and one
 * by the gas adapter, and returns the picks to the caller. initData fills each grid from the list
 * cached for the current user, or from the OilTypeUtils defaults when nothing is cached. The
 * submit button writes both full lists back under the same keys and finishes with RESULT_OK. Both
 * grids use GridSpacingItemDecoration for even gaps.
 */
package com.zalravo.shipping.oil

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.help.isLogin
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.plugin.driver.oil.adapter.OilFuelDieselAdapter
import com.zalravo.plugin.driver.oil.adapter.OilFuelGasAdapter
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.entity.RspOilType
import android.content.Intent

/**
 * 选择油卡类型界面
 */
class SelectFuelOilTypeActivity : BaseActivity<BaseViewModel>() {
    private val dieselAdapter = OilFuelDieselAdapter()
    private val gasTaxAdapter = OilFuelGasAdapter()

    override fun getLayout(): Int {
        return R.layout.oil_fuel_dialog
    }

    override fun bindView(bundle: Bundle?) {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // Builds the result as diesel, a comma, then gas. Diesel "A" and gas "B" give "A,B",
            // diesel only gives "A,", gas only gives "B", and neither gives an empty string.
            var tempSelectData = ""
            var tempDieselAdapterData = dieselAdapter.getTempData()
            var tempGasAdapterData = gasTaxAdapter.getTempData()
            if (!TextUtils.isEmpty(tempDieselAdapterData)) {
                tempSelectData = "$tempDieselAdapterData,"
            }

            if (!TextUtils.isEmpty(tempGasAdapterData)) {
                tempSelectData += tempGasAdapterData
            }

            // These keys must match the ones read in initData, or the next visit shows the
            // defaults instead of these lists.
            saveSearch("OilDieselType", dieselAdapter.data)
            saveSearch("OilGasTaxType", gasTaxAdapter.data)

            // The caller gets the picks only through the "tempSelectData" extra. tv_close finishes
            // without setting a result.
            var intent = Intent()
            intent.putExtra("tempSelectData", tempSelectData)
            setResult(RESULT_OK, intent)
            finish()
        }

        findViewById<RecyclerView>(R.id.diesel).apply {
            layoutManager = GridLayoutManager(this@SelectFuelOilTypeActivity, 4)
            adapter = dieselAdapter
            addItemDecoration(GridSpacingItemDecoration(4, 20))
        }.run {
            dieselAdapter.setOnItemClickListener { adapter, view, position ->
                dieselAdapter.setSelect(position)
            }
        }
        findViewById<RecyclerView>(R.id.gas_tax).apply {
            layoutManager = GridLayoutManager(this@SelectFuelOilTypeActivity, 4)
            adapter = gasTaxAdapter
            addItemDecoration(GridSpacingItemDecoration(4, 20))
        }.run {
            gasTaxAdapter.setOnItemClickListener { adapter, view, position ->
                gasTaxAdapter.setSelect(position)
            }
        }
    }

    override fun initData() {
        val savedOilGasTaxType = getSaveSearch("OilGasTaxType")
        val savedOilDieselTypeType = getSaveSearch("OilDieselType")

        // An empty list means either no cache entry or that the isLogin block did not run, and
        // both cases show the default list.
        if(savedOilGasTaxType.isEmpty()){
            gasTaxAdapter.setNewData(OilTypeUtils.creatGasTaxData())
        }
        else{
            gasTaxAdapter.setNewData(savedOilGasTaxType)
        }

        if(savedOilDieselTypeType.isEmpty()){
            dieselAdapter.setNewData(OilTypeUtils.creatDielesData())
        }
        else{
            dieselAdapter.setNewData(savedOilDieselTypeType)
        }
    }

    /**
     * 保存上次搜索
     */
    private fun saveSearch(typeName:String, data : List<RspOilType>){
        // The key is the user id followed by typeName, e.g. user id "42" and "OilDieselType" give
        // "42OilDieselType", so each user keeps separate lists.
        isLogin(this){
            AppCacheManager.putCache(
                String.format("%s${typeName}", CommServer.getUserServer().login.userId)
                , Gson().toJson(data))
        }
    }

    /**
     * 获取保存上次的搜索
     */
    private fun getSaveSearch(typeName:String):List<RspOilType>{
        var array: List<RspOilType> = emptyList()
        isLogin(this) {
            val json = AppCacheManager.getCache(
                String.format("%s${typeName}", CommServer.getUserServer().login.userId)
                , String::class.java
            )
            if (!TextUtils.isEmpty(json)) {
                // TypeToken keeps the generic element type so Gson builds RspOilType objects
                // rather than plain maps.
                val type = object : TypeToken<List<RspOilType>>() {}.type
                array = Gson().fromJson<List<RspOilType>>(json, type)
            }
        }
        return array
    }

    /**
     * Shares spacing pixels among spanCount columns so every cell loses the same width and
     * neighbouring cells end up exactly spacing apart.
     */
    inner class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            // With spanCount 4 and spacing 20, columns 0 to 3 get left 0, 5, 10, 15 and right 15,
            // 10, 5, 0. Each cell gives up 15 pixels, and every inner gap adds up to 20.
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap, so the grid starts flush with its top edge.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
