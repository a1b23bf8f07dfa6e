/*
 * Hosts two application list fragments behind a two-tab CommonTabLayout. bindView builds the
 * fragments and the tab entries in matching order, so tab 0 shows ShipApplyListFragmentV1 and tab
 * 1 shows ShipApplyListFragmentV2, both swapped into the fyContent container. It then selects tab
 * 1, so V2 is the first list the user sees. initData does nothing, and jumpPage starts the screen
 * with a plain startActivity, so no result comes back.
 */
package com.zalravo.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.apply.fragment.ShipApplyListFragmentV1
import com.zalravo.apply.fragment.ShipApplyListFragmentV2
import com.zalravo.certificate.R
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.tablayout.CommonTabEntity
import java.util.ArrayList

class ShipApplyListActivity : BaseActivity<BaseViewModel>(){


    override fun getLayout(): Int {
        return R.layout.ship_apply_list_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        val fragments = arrayListOf<Fragment>()
        fragments.add(ShipApplyListFragmentV1.newFragment())
        fragments.add(ShipApplyListFragmentV2.newFragment())

        val list = ArrayList<CustomTabEntity>(2)
        val entity = CommonTabEntity()
        entity.title = "已处理"
        val pendingEntity = CommonTabEntity()
        pendingEntity.title = "待处理"
        list.add(entity)
        list.add(pendingEntity)
        // setTabData pairs list[i] with fragments[i], so both lists must keep the same length and
        // order.
        findViewById<CommonTabLayout>(R.id.common_tab_layout).setTabData(
                list,
                this,
                R.id.fyContent,
                fragments
        )
        // Set after setTabData so that the tab exists; index 1 is pendingEntity, backed by
        // ShipApplyListFragmentV2.
        findViewById<CommonTabLayout>(R.id.common_tab_layout).currentTab = 1
    }

    override fun initData() {
    }

    companion object{
        @JvmStatic
        fun jumpPage(context: Context?){
            if (context == null) return
            Intent(context, ShipApplyListActivity::class.java).run {
                context?.startActivity(this)
            }
        }
    }
}
