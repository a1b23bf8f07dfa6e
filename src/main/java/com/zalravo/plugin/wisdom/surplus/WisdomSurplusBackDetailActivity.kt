/*
 * Shows a progress screen whose whole content comes from Intent extras. One of the two start
 * helpers packs the state text, a remark and, optionally, a jump flag into the Intent. bindView
 * reads these back, picks the toolbar title from the flag, then restyles a fixed set of layout
 * views (top background, step icons, step text colours, state markers) for the matching state.
 * Each branch only changes views away from their layout defaults, and the 转出成功 branch swaps only
 * the top background. Nothing is loaded from the model.
 */
package com.zalravo.plugin.wisdom.surplus

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.AppToolber
import com.zalravo.plugin.wisdom.R

class WisdomSurplusBackDetailActivity: BaseActivity<WisdomSurplusModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context?, state: String?, userRemark : String?) {
            // A null context makes the call do nothing, with no error and no screen opened.
            if (context == null) return
            val intent = Intent(context, WisdomSurplusBackDetailActivity::class.java)
            intent.putExtra("state", state)
            intent.putExtra("userRemark", userRemark)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context?, state: String?, userRemark : String?, jumpFlag : String?) {
            if (context == null) return
            val intent = Intent(context, WisdomSurplusBackDetailActivity::class.java)
            intent.putExtra("state", state)
            intent.putExtra("userRemark", userRemark)
            intent.putExtra("jumpFlag", jumpFlag)
            context?.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_surplus_detail_activity
    }

    override fun bindView(bundle: Bundle?) {
        val state = intent.getStringExtra("state")
        val userRemark = intent.getStringExtra("userRemark")
        val jumpFlag = intent.getStringExtra("jumpFlag")
        // TextUtils.equals accepts nulls: a missing jumpFlag compares false and falls to the else
        // title. "1" picks the first title, and any other value, such as "2", picks the second.
        if(TextUtils.equals(jumpFlag,"1")){
            findViewById<AppToolber>(R.id.appToolbar).setTitle("运费对账状态")
        }else {
            findViewById<AppToolber>(R.id.appToolbar).setTitle("结余退回进度")
        }
        // Branches match the exact state strings. A null state or any other text matches none, so
        // every view keeps its layout default.
        when(state){
            "审核中" -> {
                //审核中
                findViewById<ImageView>(R.id.iv_top).setBackgroundResource(R.drawable.bg_surplus_state1)
                // The review step gets a blue marker. Both later steps (bank and success) get the
                // "_else" icons and #999999 text, and their state markers are hidden.
                findViewById<ImageView>(R.id.iv_examine_state).setImageResource(R.drawable.icon_blue)

                findViewById<ImageView>(R.id.iv_bank).setImageResource(R.drawable.icon_surplus_bank_else)
                findViewById<ImageView>(R.id.iv_success).setImageResource(R.drawable.icon_surplus_success_else)
                findViewById<TextView>(R.id.tv_back).setTextColor(Color.parseColor("#999999"))
                findViewById<TextView>(R.id.tv_success).setTextColor(Color.parseColor("#999999"))
                findViewById<ImageView>(R.id.iv_bank_state).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_success_state).visibility=View.GONE
            }
            "审核驳回" ->{
                //审核驳回
                findViewById<ImageView>(R.id.iv_top).setBackgroundResource(R.drawable.bg_surplus_state4)
                // The review step is marked red. The later steps' text is greyed and their markers
                // hidden, but their icons are not swapped here.
                findViewById<ImageView>(R.id.iv_examine_state).setImageResource(R.drawable.icon_red)
                findViewById<TextView>(R.id.tv_back).setTextColor(Color.parseColor("#999999"))

                // Only this branch writes userRemark into tv_remark. If the remark extra is
                // missing, setText(null) leaves the field empty. Other states keep tv_remark's
                // layout text.
                findViewById<TextView>(R.id.tv_success).setTextColor(Color.parseColor("#999999"))

                //备注
                findViewById<TextView>(R.id.tv_remark).setText(userRemark)
                findViewById<ImageView>(R.id.iv_bank_state).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_success_state).visibility=View.GONE
            }
            "转出失败" ->{
                //转出失败
                findViewById<ImageView>(R.id.iv_top).setBackgroundResource(R.drawable.bg_surplus_state3)
                // The review step is left at its layout default and the bank marker turns red. The
                // success step is greyed and its marker hidden, while its icon is left unchanged.
                findViewById<TextView>(R.id.tv_success).setTextColor(Color.parseColor("#999999"))
                findViewById<ImageView>(R.id.iv_success_state).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_bank_state).setImageResource(R.drawable.icon_red_v1)
            }
            "转出成功"->{
                //转出成功
                findViewById<ImageView>(R.id.iv_top).setBackgroundResource(R.drawable.bg_surplus_state5)
            }
            "银行付款中"->{
                //银行付款中
                findViewById<ImageView>(R.id.iv_top).setBackgroundResource(R.drawable.bg_surplus_state2)
                // The bank step is shown as current with a blue marker. The success step gets the
                // "_else" icon and grey text, and its marker is hidden.
                findViewById<TextView>(R.id.tv_success).setTextColor(Color.parseColor("#999999"))
                findViewById<ImageView>(R.id.iv_success).setImageResource(R.drawable.icon_surplus_success_else)
                findViewById<ImageView>(R.id.iv_success_state).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_bank_state).setImageResource(R.drawable.icon_blue)
            }
        }
    }

    /**
     * All setup happens in bindView from the extras, so there is nothing to load here.
     */
    override fun initData() {
    }
}
