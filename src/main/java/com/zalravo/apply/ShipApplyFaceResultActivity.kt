/*
 * Shows the outcome of a failed face check for a ship application and lets the user retry or
 * acknowledge it. initData reads the resultCode extra and picks a title, a list of tips and a
 * label for the tv3 button; the inner FaceAdapter renders each tip into a face_item row. Clicking
 * tv2 asks ShipApplyModel to update the examine type for applyId, and onUpdateExamineType, marked
 * with LiveDataMatch, then opens ShipApplyListActivity and closes this screen. Clicking tv3 either
 * just closes the screen or returns the button label to the caller that started it through
 * jumpPage.
 */
package com.zalravo.apply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.apply.model.ShipApplyModel
import com.zalravo.apply.req.ReqUpdateExamineType
import com.zalravo.certificate.R
import com.zalravo.comm.ui.BaseActivity

class ShipApplyFaceResultActivity : BaseActivity<ShipApplyModel>() {

    /**
     * Read from the launching intent on first access in initData; a missing extra is null and
     * falls into the else branch there.
     */
    private val resultCode: String? by lazy { intent.getStringExtra(RESULT_CODE) }

    private val applyId: String? by lazy { intent.getStringExtra("applyId") }

    override fun getLayout(): Int {
        return R.layout.ship_apply_face_result_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        // Both buttons are routed to onSingleClick; no other view ids are handled there.
        bindClickEvent(findViewById(R.id.tv2))
        bindClickEvent(findViewById(R.id.tv3))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // mAdapter is declared below but is initialized when the activity is constructed, so it
        // already exists when bindView runs.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tv2 -> viewModel?.updateFace(ReqUpdateExamineType(applyId))
            R.id.tv3 -> {
                // The branch depends on the label set in initData: the MC300183 label only closes
                // the screen, and any other label is returned to the caller.
                if (findViewById<TextView>(R.id.tv3).text.toString() == "我知道了") {
                    finish()
                } else {
                    // The extra is added to this activity's own launching intent, so the result
                    // also carries the resultCode and applyId extras it was started with.
                    intent.putExtra(RESULT_STR, findViewById<TextView>(R.id.tv3).text.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // Example: "MC300183" gives one tip and the close-only label; any other code, or null,
        // gives five tips and the retry label.
        when (resultCode) {
            // daily face recognition limit exceeded
            "MC300183" -> {
                findViewById<TextView>(R.id.tv1).text = "人脸识别错误已超出今日限制"
                mAdapter.setNewData(listOf("人脸识别失败，已超出今日限制，请联系平台客服处理！"))
                findViewById<TextView>(R.id.tv3).text = "我知道了"
            }
            else -> {
                findViewById<TextView>(R.id.tv1).text = "人脸识别未成功，船舶添加失败"
                mAdapter.setNewData(listOf("请在光线充足的环境下进行操作", "采集过程中保持正对着手机", "做动作时不要太快", "如多次人脸识别失败，可联系平台客服人工处理", "请确保本人操作"))
                findViewById<TextView>(R.id.tv3).text = "重做人脸识别"
            }
        }
    }

    @LiveDataMatch()
    fun onUpdateExamineType() {
        ShipApplyListActivity.jumpPage(this)
        finish()
    }

    companion object{
        const val RESULT_CODE = "resultCode"
        const val REQUEST_CODE = 18
        const val RESULT_STR = "RESULT_STR"

        @JvmStatic
        fun jumpPage(activity: Activity?, resultCode: String, applyId: String) {
            if (activity == null) return
            val intent = Intent(activity, ShipApplyFaceResultActivity::class.java)
            intent.putExtra(RESULT_CODE, resultCode)
            intent.putExtra("applyId", applyId)
            activity?.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val mAdapter = FaceAdapter()
    /**
     * Binds each tip string into the tv1 view of its row.
     */
    inner class FaceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.face_item) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.tv1, item)
        }
    }
}
