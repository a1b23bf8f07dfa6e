/*
 * Builds a port picker from a search box, three child views and a confirm button, all inflated
 * from one layout: path1 shows the current selection, path2 shows stored history, and path3
 * browses ports or lists search results. Picks from path2 and path3 reach the chooseData list
 * through doOnClickPort or handleSearchResultSelect, or replace it wholesale through onChooseData,
 * and the affected children are then refreshed. In single mode a pick is reported to listener at
 * once; in multi mode picks accumulate until the confirm button reports them. Each reported
 * selection is also written to a JSON history of at most three paths kept in AppCacheManager.
 * Search queries go out through onSearchPortListener, and results come back through
 * onSearchResultUpdate.
 */
package com.zalravo.comm.ui.widget.port

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.ui.widget.bean.ESearchPort
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.json.JsonUtil

class ChoosePortView : ConstraintLayout {

    companion object {
        /**
         * Cache key for the history, stored as a JSON array of port paths; getHistory, saveHistory
         * and clearHistory all use it.
         */
        private const val CACHE_HISTORY_PORT = "cache_history_port"
    }

    /**
     * The initial false does not run the setter, so path1 and the confirm button keep their layout
     * defaults until multiMode is assigned.
     */
    var multiMode: Boolean = false
        set(value) {
            field = value
            findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.multiMode = value
            findViewById<TextView>(R.id.btn_sure)?.let { ViewUtil.setVisible(it, value) }
        }

    // 搜索回调（对外通知外部触发搜索请求）
    var onSearchPortListener: ((String) -> Unit)? = null

    /**
     * Current selection: each entry is one port path from the top level down, and its last element
     * is the port actually chosen; every comparison uses that last element. The list is only
     * mutated in place, never reassigned.
     */
    private val chooseData = ArrayList<List<EPort>>()

    /**
     * Receives chooseData itself, not a copy, so a caller that keeps the list will see later
     * changes to it.
     */
    var listener: (List<List<EPort>>) -> Unit = {}

    /** 最大可选数量，多选模式下有效 */
    var maxCount = 3

    /**
     * Copied onto path3 only inside setData, so it must be set before setData to take effect;
     * until then path3 uses the false set in initViews.
     */
    var isAddAll: Boolean = true

    /**
     * Each constructor inflates the same layout before initViews, because initViews finds every
     * child by id.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.source_choose_port_view, this)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.source_choose_port_view, this)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.source_choose_port_view, this)
        initViews()
    }

    private fun initViews() {

        // ── 搜索框逻辑 ────────────────────────────────────────────
        findViewById<EditText>(R.id.et_search_port)?.let { etSearch ->
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action is consumed; any other action returns false and
                    // gets the default handling.
                    doSearch()
                    true
                } else false
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Runs on every edit, including the setText("") calls in cancelSearch and the
                // clear icon, so the clear icon and the search/cancel button follow the current
                // text.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    this@ChoosePortView.findViewById<ImageView>(R.id.iv_clear_search)?.let {
                        ViewUtil.setVisible(it, text.isNotEmpty())
                    }
                    updateSearchButtonText()
                }
            })
        }
        findViewById<ImageView>(R.id.iv_clear_search)?.setOnClickListener {
            findViewById<EditText>(R.id.et_search_port)?.setText("")
            // Clearing the text alone only hides the buttons through the watcher; cancelSearch
            // also leaves path3's search mode and restores the other sections.
            cancelSearch()
        }
        findViewById<TextView>(R.id.tv_cancel_search)?.setOnClickListener {
            // 在搜索状态下时这里是取消，否则是"搜索"
            val inSearch = findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.isInSearchMode() == true
            // One button both starts and cancels a search, chosen by path3's mode at click time
            // rather than by the button's label.
            if (!inSearch) doSearch() else cancelSearch()
        }

        // ── path1：已选路径展示 ───────────────────────────────────
        findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.let { path1 ->
            path1.setChooseData(chooseData)
            path1.listener = (object : ChoosePortViewPath1.Listener {
                // A change made in path1 is shown by refreshing both path1 and path3 from
                // chooseData.
                override fun onChooseChange() {
                    findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.refreshData()
                    findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.refreshData()
                }
            })
        }

        // ── path2：历史 ───────────────────────────────────────────
        findViewById<ChoosePortViewPath2>(R.id.port_path_2)?.let { path2 ->
            path2.setChooseData(getHistory())
            path2.listener = (object : ChoosePortViewPath2.Listener {
                // The history is cleared in the cache and then read back, so path2 shows what is
                // actually stored.
                override fun onClear() {
                    clearHistory()
                    path2.setChooseData(getHistory())
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.refreshData()
                    findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.refreshData()
                }
            })
        }

        // ── path3 ─────────────────────────────────────────────────
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.apply {
            // Inside this apply block, bare names resolve to path3 first, so the isAddAll
            // assignment below sets path3's flag rather than this view's; setData overwrites it
            // later.
            this@ChoosePortView.findViewById<ChoosePortViewPath3>(R.id.port_path_3)
                .setChooseData(this@ChoosePortView.chooseData)
            /** 关闭全部地区 */
            isAddAll = false

            // 对外暴露搜索回调
            onSearchListener = { query ->
                this@ChoosePortView.onSearchPortListener?.invoke(query)
            }

            listener = (object : ChoosePortViewPath3.Listener {
                override fun onChooseData(datas: List<List<EPort>>) {
                    // A bulk choice from path3 replaces the whole selection in place and bypasses
                    // doOnClickPort's cap and replacement rules.
                    this@ChoosePortView.chooseData.clear()
                    this@ChoosePortView.chooseData.addAll(datas)
                    this@ChoosePortView.findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.refreshData()
                    this@ChoosePortView.findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.refreshData()
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    this@ChoosePortView.findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.refreshData()
                    this@ChoosePortView.findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.refreshData()
                }

                override fun onChooseSearchResult(result: ESearchPort) {
                    // 从搜索结果点击：选择该地区
                    handleSearchResultSelect(result)
                }

                override fun onSearchBack() {
                    cancelSearch()
                }
            })
        }

        // ── 确定按钮 ──────────────────────────────────────────────
        findViewById<TextView>(com.zalravo.comm.R.id.btn_sure)?.setOnClickListener {
            // Saves the multi-mode selection to history before reporting it.
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    // ── 搜索逻辑 ──────────────────────────────────────────────

    /** 根据输入内容更新按钮显示：空→隐藏，有内容→显示 */
    private fun updateSearchButtonText() {
        // Example: the text "  " trims to empty, so the button is hidden and its label is left as
        // it was. The text "sh" shows the button, labelled 搜索 outside search mode or 取消 inside it.
        val text = findViewById<EditText>(R.id.et_search_port)?.text?.toString()?.trim() ?: ""
        val inSearch = findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.isInSearchMode() == true
        findViewById<TextView>(R.id.tv_cancel_search)?.let {
            ViewUtil.setVisible(it, text.isNotEmpty())
        }
        // 有内容时按钮文字：搜索模式显示"取消"，普通模式显示"搜索"
        if (text.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_cancel_search)?.text =
                if (inSearch) "取消" else "搜索"
        }
    }

    private fun doSearch() {
        val query = findViewById<EditText>(R.id.et_search_port)?.text?.toString()?.trim() ?: ""
        // A blank or whitespace-only query starts no search.
        if (query.isEmpty()) return
        // 进入 path3 搜索模式
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.enterSearchMode(query)
        // 隐藏 path1 / path2，显示 path3 搜索结果列表
        findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.visibility = View.GONE
        findViewById<ChoosePortViewPath2>(R.id.port_path_2)?.visibility = View.GONE
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.visibility = View.VISIBLE
        // The confirm button is hidden during a search; cancelSearch and handleSearchResultSelect
        // restore it according to multiMode.
        findViewById<TextView>(R.id.btn_sure)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_cancel_search)?.text = "取消"
    }

    private fun cancelSearch() {
        findViewById<EditText>(R.id.et_search_port)?.setText("")
        findViewById<ImageView>(R.id.iv_clear_search)?.let { ViewUtil.setVisible(it, false) }
        // 隐藏取消按钮
        findViewById<TextView>(R.id.tv_cancel_search)?.let { ViewUtil.setVisible(it, false) }
        findViewById<TextView>(R.id.tv_cancel_search)?.text = "搜索"

        // The search box is reset even when no search is active. The layout is restored only when
        // path3 really is in search mode, so a second call just resets the box again.
        val path3 = findViewById<ChoosePortViewPath3>(R.id.port_path_3) ?: return
        if (!path3.isInSearchMode()) return
        path3.exitSearchMode()
        // 恢复 path1 / path2
        findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.visibility = View.VISIBLE
        findViewById<ChoosePortViewPath2>(R.id.port_path_2)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.btn_sure)?.let { ViewUtil.setVisible(it, multiMode) }
    }

    /**
     * 从搜索结果点击：选择该地区，多选模式下退出搜索模式
     */
    private fun handleSearchResultSelect(result: ESearchPort) {
        // 多选模式且已达上限时，拦截
        if (multiMode && chooseData.size >= maxCount) {
            // The cap is checked before the duplicate test below, so at the limit even re-picking
            // a port that is already chosen shows this message.
            android.widget.Toast.makeText(context, "最多选择 $maxCount 个", android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        // 将 ESearchPort 转换为 EPort
        val ePort = result.toEPort()

        // Single mode: the result replaces the selection and is saved at once. The listener call
        // is posted, so it runs after path3's callback has returned.
        if (!multiMode) {
            // 单选模式：替换已选数据
            chooseData.clear()
            chooseData.add(listOf(ePort))
            saveHistory(chooseData)

            post {
                listener(chooseData)
            }
        } else {
            // 多选模式：添加到已选数据
            val exists = chooseData.any { list ->
                list.isNotEmpty() && isPortEquals(list.last(), ePort)
            }
            // Duplicates are detected by the last port of each path. Unlike doOnClickPort, a
            // repeat is not removed here, and no ancestors or descendants are replaced.
            if (!exists) {
                chooseData.add(listOf(ePort))
            }

            // UI 操作延迟到下一帧
            post {
                // 清空搜索框
                findViewById<EditText>(R.id.et_search_port)?.setText("")
                findViewById<ImageView>(R.id.iv_clear_search)?.let { ViewUtil.setVisible(it, false) }
                findViewById<TextView>(R.id.tv_cancel_search)?.let { ViewUtil.setVisible(it, false) }
                findViewById<TextView>(R.id.tv_cancel_search)?.text = "搜索"

                // 退出搜索状态
                findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.exitSearchMode()

                // 恢复 path1 / path2，显示底部确定按钮
                findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.visibility = View.VISIBLE
                findViewById<ChoosePortViewPath2>(R.id.port_path_2)?.visibility = View.VISIBLE
                // The confirm button is restored here because doSearch hid it; only path1 is
                // refreshed in this branch.
                findViewById<TextView>(R.id.btn_sure)?.let { ViewUtil.setVisible(it, multiMode) }

                // 刷新已选路径展示
                findViewById<ChoosePortViewPath1>(R.id.port_path_1)?.refreshData()
            }
        }
    }

    /**
     * 更新搜索结果
     */
    fun onSearchResultUpdate(results: List<ESearchPort>?) {
        // Passes the results for a query raised through onSearchPortListener on to path3,
        // including null.
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.updateSearchResult(results)
    }

    /**
     * Compares four fields instead of using equals, so two separately built EPort objects for the
     * same port still match, for example one read back from the history JSON.
     */
    private fun isPortEquals(port1: EPort, port2: EPort): Boolean =
        port1.parentId == port2.parentId && port1.id == port2.id &&
                port1.portCode == port2.portCode && port1.portName == port2.portName

    /**
     * Multi-mode rules, in order: an empty path means all regions and clears everything;
     * re-picking a chosen port removes it; picking a descendant replaces its chosen ancestor;
     * picking an ancestor removes all chosen descendants; finally the new path is added unless
     * maxCount is reached. Example: with [[A,A1],[B]], a pick of [A] matches no leaf and contains
     * no chosen leaf; the loop then drops [A,A1] because it contains A, which leaves [[B],[A]].
     */
    private fun doOnClickPort(item: List<EPort>) {
        // 不是多选：直接替换并回调
        if (!multiMode) {
            chooseData.clear()
            chooseData.add(item)
            saveHistory(chooseData)
            listener(chooseData)
            return
        }

        // 选择了全部地区，清空
        if (item.isEmpty()) {
            // The all-regions choice is not stored itself; the selection simply becomes empty.
            chooseData.clear()
            Toast.makeText(context, "您选择了全部地区，已经替换了所有下级地区", Toast.LENGTH_LONG).show()
            return
        }

        // 已选集合为空，直接添加
        if (chooseData.isEmpty()) {
            chooseData.add(item)
            return
        }

        // 重复选择了，删除（通过 parentId+id+portCode+portName 比较，不依赖 equals）
        val existedItem =
            chooseData.find { it -> isPortEquals(item.last(), it.last()) }
        // Example: with [[A,A1]], picking [A,A1] again finds the same leaf A1 and deselects it.
        if (existedItem != null) {
            chooseData.remove(existedItem)
            return
        }

        // 二级，替换当前
        val replaceItem =
            chooseData.find { chooseItem -> item.find { isPortEquals(it, chooseItem.last()) } != null }
        // Example: with [[A,A1]], a pick of [A,A1,A2] contains A1, so [A,A1] is dropped in favour
        // of the deeper path.
        if (replaceItem != null) {
            Toast.makeText(
                context, "【${item.last().portName}】已经替换了【${replaceItem.last().portName}】",
                Toast.LENGTH_LONG
            ).show()
            chooseData.remove(replaceItem)
        }

        // 三级，替换所有下级
        var replaceAll = false
        // Walks backwards so that removing an entry never shifts an index that is still to be
        // visited.
        for (idx in chooseData.size - 1 downTo 0) {
            val chooseItem = chooseData[idx]
            val anyItem = chooseItem.find { isPortEquals(it, item.last()) }
            if (anyItem != null) {
                chooseData.remove(chooseItem)
                replaceAll = true
            }
        }
        if (replaceAll) {
            Toast.makeText(
                context, "【${item.last().portName}】已经替换了所有下级地区",
                Toast.LENGTH_LONG
            ).show()
        }

        // 最多选择 maxCount 个
        if (chooseData.size >= maxCount) {
            // The limit is tested after the removals above, so replacing an ancestor or its
            // descendants frees room for the new path.
            Toast.makeText(context, "最多可选择 $maxCount 个", Toast.LENGTH_LONG).show()
            return
        }

        // 添加
        chooseData.add(item)
    }

    private fun saveHistory(datas: List<List<EPort>>?) {
        // Empty paths (the all-regions choice) are never stored, and a null argument counts as an
        // empty selection.
        val currentChooseDatas = datas?.filter { it.isNotEmpty() } ?: emptyList()
        val historyDatas = getHistory().toMutableList()
        // 移除已存在的重复原始数据（通过 parentId+id+portCode+portName 比较，不依赖 equals）
        for (l in currentChooseDatas) {
            val item = l.last()
            val find = historyDatas.find { isPortEquals(it.last(), item) }
            // Example: with history [X,Y,Z] and selection [Y], this leaves [X,Z], and [Y,X,Z] is
            // stored; a five-path selection would store only its first three paths.
            if (find != null) historyDatas.remove(find)
        }
        // 添加到头部
        val tempData = ArrayList<List<EPort>>()
        tempData.addAll(currentChooseDatas)
        tempData.addAll(historyDatas)
        // 如果大于3条数据，移除多余
        var realData: List<List<EPort>> = tempData
        // Keeps at most three paths, newest first.
        if (tempData.size > 3) realData = tempData.subList(0, 3)

        AppCacheManager.putCache(
            CACHE_HISTORY_PORT, JsonUtil.toJson(realData)
        )
    }

    private fun clearHistory() {
        // Stores an empty JSON array rather than removing the key, so getHistory parses it to an
        // empty list.
        AppCacheManager.putCache(CACHE_HISTORY_PORT, "[]")
    }

    private fun getHistory(): List<List<EPort>> {
        return try {
            val historyData =
                AppCacheManager.getCache(CACHE_HISTORY_PORT, String::class.java, "[]")
            // The TypeToken keeps the nested generic type, so Gson builds lists of EPort rather
            // than untyped maps.
            val listType = object : TypeToken<List<List<EPort>>>() {}.type
            Gson().fromJson(historyData, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to read or parse the cache gives an empty history instead of breaking
            // the view.
            emptyList()
        }
    }

    /** 设置数据
     * @param originalData 原始省市数据
     * @param chooseData 选择数据
     */
    fun setData(originalData: List<EPort>?, chooseData: List<List<EPort>>?) {
        // Replaces the contents in place, so the list object handed to path1 and path3 in
        // initViews stays current.
        this.chooseData.clear()
        chooseData?.let { this.chooseData.addAll(it) }
        // Overrides the isAddAll = false made in initViews with the current isAddAll value before
        // the data is loaded.
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.isAddAll = isAddAll
        // path3 gets the flag before its data, so the data load sees the intended isAddAll.
        findViewById<ChoosePortViewPath3>(R.id.port_path_3)?.setData(originalData)
    }

}
