/*
 * Shows a fixed menu of four message kinds, and tapping one opens UserMessageListActivity for that
 * kind. Unread counts come from the view model's queryAllMsgCount and arrive in
 * onRspAllMsgSuccess. They are fetched again whenever a list returns RESULT_OK, and that result is
 * passed on to this screen's caller.
 */
package com.zalravo.shipping.user.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.R
import com.zalravo.shipping.user.message.adapter.UserMessageMainAdapterV2
import com.zalravo.shipping.user.message.model.UserMessageMainModelV2
import com.zalravo.shipping.user.message.model.UserMessageType
import com.zalravo.shipping.user.message.model.rsp.RspAllMsgCount
import com.zalravo.user.message.entity.MessageMenuItem

/** 消息中心：各类消息及其未读数量 */
class UserMessageMainActivityV2 : AbstractLifecycleActivity<UserMessageMainModelV2>() {

    companion object {

        private const val REQUEST_LIST_CODE = 102

        /** The caller gets RESULT_OK back when messages were read here, to refresh its unread mark. */
        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, UserMessageMainActivityV2::class.java), requestCode)
        }
    }

    private val adapter = UserMessageMainAdapterV2()

    /** The kinds in menu order. */
    private val types = listOf(UserMessageType.系统消息, UserMessageType.运单信息, UserMessageType.我的余额, UserMessageType.推荐信息)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_message_main_activity_v2)
        UtilStatus.initStatus(this, Color.WHITE)
        findViewById<AppToolber>(R.id.appToolber).setTitle("消息中心")
        val recyclerView = findViewById<RecyclerView>(R.id.rv_message_menu)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The title is the enum constant's name, and the count stays empty until the request
        // answers.
        adapter.setNewData(types.map { MessageMenuItem(it.name, R.drawable.ship_icon_notice, "") })
        adapter.setOnItemClickListener { _, _, position ->
            UserMessageListActivity.start(this, types[position].name, types[position], REQUEST_LIST_CODE)
        }
        viewModel?.queryAllMsgCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A list that marked messages read: recount, and tell the home screen.
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK) {
            // Once set, the result stays RESULT_OK when this screen finishes, even if later lists
            // return nothing.
            setResult(Activity.RESULT_OK)
            viewModel?.queryAllMsgCount()
        }
    }

    @LiveDataMatch
    fun onRspAllMsgSuccess(rsp: RspAllMsgCount?) {
        if (rsp == null) {
            return
        }
        val counts = listOf(rsp.systemMsgNum, rsp.waybillMsgNum, rsp.balanceMsgNum, rsp.recommendMsgNum)
        // Pairs item i with the i-th count, and a null count shows empty. For example,
        // waybillMsgNum "3" makes the 运单信息 row show "3". The index stays within the four counts
        // because the adapter holds four items.
        adapter.data.forEachIndexed { index, item -> item.count = counts[index] ?: "" }
        adapter.notifyDataSetChanged()
    }
}
