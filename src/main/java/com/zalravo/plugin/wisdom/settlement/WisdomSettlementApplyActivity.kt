/*
 * Hosts three tabbed lists of settlement applications, each a WisdomSettlementApplyFragment
 * created with a status code "1", "2" or "3". The codes pair with the tab titles by position.
 * SlidingTabLayout links the titles and fragments to the view pager. Activity results are passed
 * on to every fragment.
 */
package com.zalravo.plugin.wisdom.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.settlement.fragment.WisdomSettlementApplyFragment

class WisdomSettlementApplyActivity : BaseActivity<BaseViewModel>() {

    override fun getLayout(): Int {
        return R.layout.wisdom_settlement_apply_activity
    }

    override fun bindView(bundle: Bundle?) {

    }

    override fun initData() {
        // The position of each title must match the position of its fragment below: "待结算" goes
        // with "1", "申请记录" with "2" and "已结算" with "3".
        val mTitles = arrayOf("待结算", "申请记录", "已结算")
        val fragments = ArrayList<Fragment>()
        val fragment1 = WisdomSettlementApplyFragment.instance("1")
        val fragment2 =WisdomSettlementApplyFragment.instance("2")
        val fragment3 =WisdomSettlementApplyFragment.instance("3")
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        // This activity is passed in as the host, so the tab layout can build the pager's fragment
        // adapter from its fragment manager.
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById(R.id.viwepager), mTitles, this, fragments)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives each result, whichever one started the request, so each
        // fragment has to check requestCode itself.
        supportFragmentManager.fragments.forEach{
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        @JvmStatic
        fun jumpPage(context: Context?) {
            // With a null context nothing is started.
            if (context == null) return
            val intent = Intent(context, WisdomSettlementApplyActivity::class.java)
            context?.startActivity(intent)
        }

    }

}
