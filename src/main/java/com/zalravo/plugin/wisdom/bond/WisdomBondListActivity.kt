/*
 * Shows a bond account's frozen bonds and its freeze/release records as two fragments in one
 * container, both created with the activity and both given the bookNo and fundMode from the
 * intent. A tab tap hides one fragment and shows the other, and showRecord remembers which one is
 * visible. The toolbar's right text toggles the filter panel. The panel's confirm button hides it
 * and passes the search widget's current filterData only to the visible fragment, while reset only
 * clears the widget and reloads nothing.
 */
package com.zalravo.plugin.wisdom.bond

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.widget.AppToolber
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.bond.fragment.WisdomBondAccountFragment
import com.zalravo.plugin.wisdom.bond.fragment.WisdomFreedAccountFragment
import com.zalravo.plugin.wisdom.bond.widget.WisdomBondSearchWidget

/**
 * 保证金 (from the wallet tab): two tabs, the frozen bonds (保证金账户) and the freeze/release
 * records of the account book (bookNo, fundMode); "筛选" opens the amount/time filter, which
 * reloads the tab shown.
 */
class WisdomBondListActivity : WisdomBaseActivity<BaseViewModel>() {

    /**
     * Intent keys shared by jumpPage, which writes the extras, and bindView, which reads them
     * back.
     */
    companion object {
        private const val BOOK_NO = "bookNo"
        private const val FUND_MODE = "fundMode"

        @JvmStatic
        fun jumpPage(context: Context, bookNo: String?, fundMode: String?) {
            val intent = Intent(context, WisdomBondListActivity::class.java)
            intent.putExtra(BOOK_NO, bookNo)
            intent.putExtra(FUND_MODE, fundMode)
            context.startActivity(intent)
        }
    }

    /**
     * Created together with the activity, so each rebuild makes new fragments that hold the data
     * given in bindView.
     */
    private val accountFragment = WisdomBondAccountFragment()
    private val freedFragment = WisdomFreedAccountFragment()
    /**
     * False means the bond account tab is shown; onSingleClick uses it to send a filter to the
     * visible fragment.
     */
    private var showRecord = false

    override fun getLayout(): Int = R.layout.wisdom_bond_list_activity

    override fun bindView(bundle: Bundle?) {
        val toolber = findViewById<AppToolber>(R.id.appToolber)
        toolber.setTitle("保证金")
        toolber.setRightText("筛选")
        toolber.setRightOnClickListener {
            val filter = findViewById<View>(R.id.ll_bond_filter)
            filter.visibility = if (filter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        val bookNo = intent.getStringExtra(BOOK_NO)
        val fundMode = intent.getStringExtra(FUND_MODE)
        // Data goes in before the fragments are added, so each already has its account book when
        // it first loads.
        accountFragment.setData(bookNo, fundMode)
        freedFragment.setData(bookNo, fundMode)
        val transaction = supportFragmentManager.beginTransaction()
        // After a rebuild the fragment manager restores the old fragments into the container;
        // removing them in the same transaction leaves only the new instances, which hold the
        // data, instead of two stacked copies.
        if (bundle != null) {
            supportFragmentManager.fragments.filter { it.id == R.id.fl_bond_container }
                .forEach { transaction.remove(it) }
        }
        // Both fragments are added and the record list starts hidden; selectTab then commits the
        // same state again and marks the tab titles.
        transaction
            .add(R.id.fl_bond_container, accountFragment)
            .add(R.id.fl_bond_container, freedFragment)
            .hide(freedFragment)
            .commit()
        bindClickEvent(findViewById(R.id.tv_bond_tab_account))
        bindClickEvent(findViewById(R.id.tv_bond_tab_record))
        bindClickEvent(findViewById(R.id.tv_bond_filter_reset))
        bindClickEvent(findViewById(R.id.tv_bond_filter_sure))
        selectTab(false)
    }

    override fun initData() {
    }

    override fun onSingleClick(v: View) {
        val search = findViewById<WisdomBondSearchWidget>(R.id.bond_search_widget)
        when (v.id) {
            R.id.tv_bond_tab_account -> selectTab(false)
            R.id.tv_bond_tab_record -> selectTab(true)
            // Reset only empties the fields; the lists keep their last filter until confirm is
            // pressed.
            R.id.tv_bond_filter_reset -> search.reset()
            R.id.tv_bond_filter_sure -> {
                findViewById<View>(R.id.ll_bond_filter).visibility = View.GONE
                // Only the visible tab reloads, so the hidden tab keeps its earlier filter until
                // it is confirmed again while that tab is shown.
                if (showRecord) {
                    freedFragment.refreshFilterData(search.filterData)
                } else {
                    accountFragment.refreshFilterData(search.filterData)
                }
            }
        }
    }

    private fun selectTab(record: Boolean) {
        showRecord = record
        findViewById<TextView>(R.id.tv_bond_tab_account).isSelected = !record
        findViewById<TextView>(R.id.tv_bond_tab_record).isSelected = record
        // Hide and show keep both fragments alive, so each keeps its loaded list when the user
        // switches tabs.
        val transaction = supportFragmentManager.beginTransaction()
        if (record) {
            transaction.hide(accountFragment).show(freedFragment)
        } else {
            transaction.hide(freedFragment).show(accountFragment)
        }
        transaction.commit()
    }
}
