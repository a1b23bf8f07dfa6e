/*
 * Lets the user edit a list of demurrage time periods and returns the list to the calling screen
 * as JSON. start() opens the screen for a result and passes the current list as a JSON string
 * under "periodTime", which initData parses into the adapter. The toolbar's right button adds
 * rows, and the delete icon removes a row after the user confirms. Tapping a row's time opens
 * periodTimePickView, and the picker's listener writes the chosen range into the row saved in
 * index. tv_ok sends the list back only when every row has both a start and an end.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.list.adapter.PeriodTimeAdapter
import com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView
import com.zalravo.shipping.waybill.module.unload.model.DemurrageTime

import kotlinx.android.synthetic.main.way_bill_demurrage_time_activity.*

class WayBillDemurrageTimeActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    private val adapter = PeriodTimeAdapter()
    // Position of the row whose time picker is open. A tv_time tap sets it, and the picker
    // listener reads it, so the picker must be opened from a row before a selection can be written
    // anywhere.
    private var index = 0
    private var reminderMessageV1 = ""

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int, periodTime: String) {
            // The caller gets the edited list back in onActivityResult, with RESULT_OK and under
            // the same "periodTime" key.
            val intent = Intent(context, WayBillDemurrageTimeActivity::class.java)
            intent.putExtra("periodTime", periodTime)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayout() = R.layout.way_bill_demurrage_time_activity

    override fun bindView(b: Bundle?) {

        appToolber.tvRight.setOnClickListener {
            // Allows at most six rows. When six already exist, a tap shows a toast and adds
            // nothing.
            if (adapter.data.size < 6) {
                adapter.addData(DemurrageTime())
                adapter.notifyDataSetChanged()
            } else {
                showToast("滞期时间已达上限，无法继续添加。")
            }
        }

        tv_ok.setOnClickListener(this@WayBillDemurrageTimeActivity)
        rv_demurrage_time.layoutManager = LinearLayoutManager(this@WayBillDemurrageTimeActivity)
        rv_demurrage_time.addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(5f)))
        rv_demurrage_time.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                // The adapter is only ever filled with DemurrageTime items, from initData and the
                // toolbar button, so this cast matches its contents.
                val list = adapter.data as MutableList<DemurrageTime>
                when (v.id) {
                    R.id.iv_delete -> {
                        showDialog(DialogBuilder().apply {
                            setTitle("提示")
                            setMessage("确定删除该滞期时间。")
                            setCancelText("取消")
                            // The row is removed only on confirm. It uses the position captured
                            // when the icon was tapped.
                            setOKTextListener("确定") { dialog, _ ->
                                dialog.dismiss()
                                list.removeAt(position)
                                adapter.notifyDataSetChanged()
                            }
                        })
                    }
                    R.id.tv_time -> {
                        ViewUtil.setVisible(periodTimePickView, true)
                        periodTimePickView.setStart()
                        index = position
                    }
                }
            }
        })
        rv_demurrage_time.adapter = adapter
        periodTimePickView.mTimeSelectlistener = object : PeriodTimePickView.Listener {
            override fun onClickTime(startTime: String, endTime: String) {
                val start = StringUtil.toCalendar(startTime, "yyyy-MM-dd HH:mm")
                val end = StringUtil.toCalendar(endTime, "yyyy-MM-dd HH:mm")
                // The ranges are compared as parsed calendars. An end before the start is rejected
                // with a toast and leaves the row unchanged. An end equal to the start is
                // accepted.
                if (end?.before(start)!!) {
                    this@WayBillDemurrageTimeActivity.showToast("开始时间不能晚于结束时间")
                    return
                }

                // Writes the range into the row recorded by the last tv_time tap, then redraws the
                // list.
                adapter.data[index].demurrageTimeStart = startTime
                adapter.data[index].demurrageTimeEnd = endTime
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun initData() {
        // Parses the incoming JSON array. If parsing yields null, an empty list is used instead.
        val list = com.zalravo.comm.utils.json.JsonUtil.toJsonArray(intent.getStringExtra("periodTime"), DemurrageTime::class.java)
                ?: ArrayList()
        // Guarantees at least one row, so the screen never opens with nothing to fill in.
        if (list.isEmpty()) {
            list.add(DemurrageTime())
        }
        adapter.setNewData(list)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                val list = adapter.data as MutableList<DemurrageTime>
                // Accepts the list only when it is non-empty and no row has a blank start or end.
                // For example, with two rows where the second has only a start, the user gets the
                // "cannot be empty" toast. The reply is serialized with a different JsonUtil from
                // the one used to parse the input.
                if (list.firstOrNull { it.demurrageTimeStart.isNullOrEmpty() || it.demurrageTimeEnd.isNullOrEmpty() } == null && list.size != 0) {
                    val intent = Intent().apply {
                        putExtra("periodTime", com.zalravo.comm.utils.JsonUtil.toJson(list))
                    }
                    this@WayBillDemurrageTimeActivity.setResult(Activity.RESULT_OK, intent)
                    this@WayBillDemurrageTimeActivity.finish()
                } else this@WayBillDemurrageTimeActivity.showToast("滞期时间不能为空")
            }
        }
    }


}
