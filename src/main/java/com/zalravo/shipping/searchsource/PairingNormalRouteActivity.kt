/*
 * Shows a list of RspQueryShipRunLine entries in a RecyclerView and reloads it from the server on
 * every onResume, so changes made in PairingNormalRouteAddActivity appear when the user comes
 * back. The toolbar's right button flips an edit flag, copies it into the adapter and redraws
 * every row. Row buttons either open the add screen with that row's id, or confirm and send
 * ReqDeleteShipRunLine, reloading the list if it succeeds. The tvAdd button opens the add screen
 * with a null id.
 */
package com.zalravo.shipping.searchsource

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.adapter.PairingNormalRouteAdapter
import com.zalravo.shipping.searchsource.model.PairingCargoModel
import com.zalravo.shipping.searchsource.req.ReqDeleteShipRunLine
import com.zalravo.shipping.searchsource.req.ReqQueryShipRunLine
import com.zalravo.shipping.searchsource.req.RspQueryShipRunLine

class PairingNormalRouteActivity : BaseActivity<PairingCargoModel>() {

    companion object {

        @JvmStatic
        fun jumpPage(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, PairingNormalRouteActivity::class.java))
        }

    }

    private val mAdapter = PairingNormalRouteAdapter()
    /**
     * Kept in step with mAdapter.isEdit and starts false, so the list opens in view mode.
     */
    private var isEdit = false

    override fun getLayout(): Int {
        return R.layout.pairing_normal_route_activity;
    }

    override fun initData() {

    }

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<AppToolber>(R.id.appToolbar).setRightOnClickListener{
            // Each tap inverts the flag and sets the label to the action the next tap will
            // perform.
            isEdit = if (isEdit) {
                findViewById<AppToolber>(R.id.appToolbar).getTvRight().setText("编辑")
                false
            } else {
                findViewById<AppToolber>(R.id.appToolbar).getTvRight().setText("完成")
                true
            }
            mAdapter.isEdit = isEdit
            // A full redraw is used because the look of every row depends on the flag.
            mAdapter.notifyDataSetChanged()
        };
        mAdapter.bindToRecyclerView(findViewById(R.id.refresh_source))
        mAdapter.setOnItemChildClickListener{
            adapter, view, position ->
            val item = adapter.data[position] as RspQueryShipRunLine
            when(view.id) {
                R.id.img_edit -> {
                    // Passing the row's id opens the add screen on an existing entry.
                    PairingNormalRouteAddActivity.jumpPage(this, item.id)
                }
                R.id.img_delete -> {
                    val dialog = DialogBuilder();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认删除吗？");
                    // The delete request is sent only after the user confirms, and on success the
                    // whole list is fetched again instead of the row being removed locally.
                    dialog.setOkListener { dialog, _ ->
                        dialog.dismiss();
                        getViewModel(PairingCargoModel::class.java).execute(
                            ReqDeleteShipRunLine(item.id)
                        ) { rsp ->
                            if (rsp.success()) {
                                queryData();
                            } else {
                                showDialogToast(rsp.msg);
                            }

                        }
                    }
                    showDialog(dialog);
                }
            }
        }
        findViewById<RecyclerView>(R.id.refresh_source).run {
           layoutManager = LinearLayoutManager(this@PairingNormalRouteActivity)
           adapter = mAdapter
        }
        bindClickEvent(findViewById<TextView>(R.id.tvAdd))
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when(v.id) {
            R.id.tvAdd -> {
                // A null id opens the add screen for a new entry.
                PairingNormalRouteAddActivity.jumpPage(this, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also performs the first load, since onResume follows bindView.
        queryData()
    }

    private fun queryData() {
        getViewModel(BaseViewModel::class.java).execute(ReqQueryShipRunLine()) { rsp ->
            runOnUiThread {
                if (rsp.success()) {
                    // rootArray replaces all rows shown before.
                    mAdapter.setNewData(rsp.data?.rootArray)
                } else {
                    showDialogToast(rsp.msg);
                }
            }
        }

    }
}
