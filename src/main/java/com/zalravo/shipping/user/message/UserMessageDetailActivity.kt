/*
 * start passes a message id, and onCreate asks the view model for that message's detail. When the
 * detail arrives in onToTipsDetailSuccess, it is kept, its time is shown, and a fragment chosen by
 * template id is placed in fy_content with the whole detail handed over as JSON under "data". The
 * voice button reads the kept detail's app content aloud through the plugin server and does
 * nothing before a detail has loaded.
 */
package com.zalravo.shipping.user.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.UserMessageDetailActivityBinding
import com.zalravo.shipping.user.message.fragment.MessageDetailCargoInfoFragment
import com.zalravo.shipping.user.message.fragment.MessageDetailLookFragment
import com.zalravo.shipping.user.message.fragment.MessageDetailWisdomFragment
import com.zalravo.shipping.user.message.fragment.MessageDetailOrderInfoFragment
import com.zalravo.shipping.user.message.fragment.MessageFreightReconciliationFragment
import com.zalravo.shipping.user.message.fragment.MessageShipAuditFailFragment
import com.zalravo.shipping.user.message.model.MessageType
import com.zalravo.shipping.user.message.model.UserMessageDetailModel
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail

/** 消息详情：按消息模板显示对应的详情页 */
class UserMessageDetailActivity : AbstractLifecycleActivity<UserMessageDetailModel>() {

    companion object {

        private const val EXTRA_MESSAGE_ID_STRING = "extra_message_id_string"

        @JvmStatic
        fun start(context: Context, messageId: String?) {
            val intent = Intent(context, UserMessageDetailActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE_ID_STRING, messageId)
            // Starting an activity from a non-Activity context such as an application or a service
            // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: UserMessageDetailActivityBinding

    /**
     * Stays null until a non-null detail arrives; the voice button depends on it.
     */
    private var detail: RspTipsDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserMessageDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilStatus.initStatus(this, Color.WHITE)
        binding.appToolber.setTitle("消息详情")
        //语音播报
        binding.btnVoice.setOnClickListener {
            // If no plugin server is returned, the tap does nothing.
            detail?.let { AMainServer.getPluginServer()?.readText(it.informAppContent) }
        }
        // A missing id is sent as an empty string rather than null.
        viewModel?.toTipsDetail(intent.getStringExtra(EXTRA_MESSAGE_ID_STRING) ?: "")
    }

    @LiveDataMatch
    fun onToTipsDetailSuccess(data: RspTipsDetail?) {
        // A null result leaves the content area empty and the voice button inactive.
        if (data == null) {
            return
        }
        detail = data
        binding.tvTime.text = data.messageTime
        val fragment = createFragment(data.informTemplateId)
        // The fragment gets the detail serialised to JSON rather than as an object, so each
        // fragment must parse the "data" string back itself.
        fragment.arguments = Bundle().also { it.putString("data", JsonUtil.toJson(data)) }
        // replace drops any earlier fragment, so a repeated result swaps the content.
        // commitAllowingStateLoss does not throw when the response arrives after the activity has
        // saved its state, but the change may then be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.fy_content, fragment).commitAllowingStateLoss()
    }

    /** Listed templates have their own detail; 283 the re-apply notice; any other the plain notice. */
    private fun createFragment(templateId: String): Fragment {
        // The branches are checked top to bottom, so an id found in CARRIER opens the order info
        // page even if a later branch would also match it.
        return when {
            MessageType.CARRIER.contains(templateId) -> MessageDetailOrderInfoFragment()
            MessageType.GOODS_DETAILS.contains(templateId)
                    || MessageType.CARGO_RECOMMEND == templateId
                    || MessageType.CARGO_HUGE_RECOMMEND == templateId -> MessageDetailCargoInfoFragment()
            MessageType.FREIGHT_RECONCILICATION == templateId -> MessageFreightReconciliationFragment()
            MessageType.MESSAGE_VEHICLE_AUDIT_FAILED == templateId
                    || MessageType.MESSAGE_VEHICLE_AUDIT_RISK == templateId -> MessageShipAuditFailFragment()
            MessageType.WISDOM_APPLY_RELATIVE_REFUSE == templateId -> MessageDetailWisdomFragment()
            else -> MessageDetailLookFragment()
        }
    }
}
