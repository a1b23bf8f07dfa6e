/*
 * Lets the user pick permissions for one ship owner and submit them. Loading runs in a fixed
 * order: the role permission list fills the adapter first, then that owner's held permissions are
 * fetched and matched against the rows to preselect them. Row taps and the select-all icon flip
 * isSelect directly on the adapter's items and then redraw. The commit button sends the selected
 * ids through ShipownerModel, and the screen closes when that succeeds.
 */
package com.zalravo.shipping.shipowner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.R

class ShipownerAssignPermissionActivity : AbstractLifecycleActivity<ShipownerModel>() {
    private val mAdapter = ShipownerAssignPermissionAdapter()

    private var shipOwnerId: String? = null

    /**
     * True only when every row is selected. It is recomputed after row taps and after held
     * permissions load, but it keeps its previous value when the list is empty.
     */
    private var isAllSelect = false

    companion object {
        @JvmStatic
        fun startContentUI(context: Context, shipOwnerId: String) {
            val intent = Intent(context, ShipownerAssignPermissionActivity::class.java)
            intent.putExtra("shipOwnerId", shipOwnerId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.shipowner_assign_permission_activity)
        intiView()
        initListener()
    }

    private fun intiView() {
        shipOwnerId = intent.getStringExtra("shipOwnerId")
        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val rspPermission: RspPermission = adapter!!.data[position] as RspPermission
            var data = mAdapter.data
            rspPermission.isSelect = !rspPermission.isSelect
            mAdapter.notifyItemChanged(position)
            // Stops at the first unselected row. For rows selected, unselected, selected, the flag
            // becomes false at the second row, so only a fully selected list leaves it true.
            for (item in data) {
                if (!item.isSelect) {
                    isAllSelect = false
                    break
                } else {
                    isAllSelect = true
                }
            }
            findViewById<ImageView>(R.id.iv_select_all).isSelected = isAllSelect
        }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@ShipownerAssignPermissionActivity)
            addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(10f)))
        }

        // Starts the load chain. The held-permission query waits for this list so that it has rows
        // to mark.
        getViewModel(ShipownerModel::class.java).queryRolePermissionList()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            val data = mAdapter.data
            // Toggles based on the icon's current selected state, not on isAllSelect, and this
            // path does not update that field.
            if (findViewById<ImageView>(R.id.iv_select_all).isSelected) {
                for (item in data) {
                    item.isSelect = false
                }
            } else {
                for (item in data) {
                    item.isSelect = true
                }
            }
            findViewById<ImageView>(R.id.iv_select_all).isSelected =
                !findViewById<ImageView>(R.id.iv_select_all).isSelected

            mAdapter.notifyDataSetChanged()
        }
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            val permissionsIds = arrayListOf<String>()
            val data = mAdapter.data
            for (item in data) {
                // A null permissionId is sent as the string "null", because toString on a null
                // value produces that text.
                if (item.isSelect) permissionsIds.add(item.permissionId.toString())
            }
            getViewModel(ShipownerModel::class.java).addPermissionList(
                EAddPermission(
                    permissionsIds,
                    shipOwnerId
                )
            )
        }
    }

    /*********************************   观察者   *****************************************/

    @LiveDataMatch
    fun onQueryRolePermissionListSuccess(data: List<RspPermission>) {
        // The held-permission query is sent only after the rows are set, so
        // onQueryUserPermissionSuccess has items to compare against.
        mAdapter.setNewData(data)
        getViewModel(ShipownerModel::class.java).queryUserPermission(
            EHasPermission(
                shipOwnerId
            )
        )
    }

    @LiveDataMatch
    fun onQueryUserPermissionSuccess(data: List<RspPermission>) {
        val list = mAdapter.data

        //赋值
        for (item in list) {
            // contains uses data-class equality, so a row counts as held only when its
            // permissionId, name and isSelect all match an entry in data.
            if (data.contains(item)) {
                item.isSelect = true
            }
        }
        //全选
        for (item in list) {
            if (!item.isSelect) {
                isAllSelect = false
                break
            } else {
                isAllSelect = true
            }
        }
        findViewById<ImageView>(R.id.iv_select_all).isSelected = isAllSelect
        mAdapter.notifyDataSetChanged()
    }

    @LiveDataMatch
    fun onAddPermissionList() {
        // Closes the screen once the add request reports success.
        finish()
    }
}
