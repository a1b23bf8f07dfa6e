/*
 * Shows one statement list fragment, chosen by the tab extra, and passes searches to it. search is
 * a function set when the fragment is picked, so both the keyboard search action and the search
 * button reach the same setPlateNumber. A trimmed empty entry is passed on as well.
 */
package com.zalravo.plugin.wisdom.budget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity

/**
 * 收支明细搜索: the statement tab the user came from (0 all, 1 income, 2 expense), filtered by the
 * plate / ship number typed in.
 */
class WisdomBudgetSearchActivity : WisdomBaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Written by start and read in bindView; a missing value reads as 0, the all tab.
         */
        private const val TAB = "tab"

        @JvmStatic
        fun start(context: Context, tab: Int) {
            context.startActivity(Intent(context, WisdomBudgetSearchActivity::class.java).putExtra(TAB, tab))
        }
    }

    private val etSearch: EditText by lazy { findViewById(R.id.et_search) }

    /**
     * The list of the tab; it loads everything once shown, and reloads for each search.
     */
    private var search: (String) -> Unit = {}

    override fun getLayout(): Int = R.layout.wisdom_budget_search_activity

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById(R.id.tv_search))
        bindClickEvent(findViewById(R.id.tv_cancel))
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        etSearch.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(etSearch.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Any value other than 1 or 2 shows the all list.
        val fragment: Fragment = when (intent.getIntExtra(TAB, 0)) {
            1 -> WisdomBudgetIncomeFragment.newFragmnet().also { f -> search = { f.setPlateNumber(it) } }
            2 -> WisdomBudgetExpenditureFragment.newFragmnet().also { f -> search = { f.setPlateNumber(it) } }
            else -> WisdomBudgetAllFragment.newFragmnet().also { f -> search = { f.setPlateNumber(it) } }
        }
        // commitNow attaches the fragment before bindView returns, ahead of any search from the
        // user.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitNow()
    }

    override fun initData() {
    }

    override fun onSingleClick(v: android.view.View) {
        // The base handling runs first, then the search or cancel action.
        super.onSingleClick(v)
        when (v.id) {
            R.id.tv_search -> search(etSearch.text.toString().trim())
            R.id.tv_cancel -> finish()
        }
    }
}
