/*
 * Hosts a port picker built from three inflated child views, and keeps the working selection as a
 * list of port paths, each inner list ending with the port actually picked. Clicks from the second
 * and third child views go through doOnClickPort, which edits that selection; then the first and
 * third child views are told to refresh. In single mode a click replaces the selection and commits
 * it at once. In multi mode picks build up until the confirm button commits them. Committing puts
 * the picks at the front of a cached history of at most three paths, and that history is handed to
 * the second child view.
 */
package com.zalravo.shipping.source.module.list.widget.port

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.source.R
import com.zalravo.shipping.source.bean.EPort

class ChoosePortView : ConstraintLayout {

    /**
     * 多选模式
     */
    var multiMode = false
        set(value) {
            // Besides storing the flag, this forwards it to the first child view and shows the
            // confirm button only in multi mode, because single mode commits on click.
            field = value
            path1.multiMode = value
            ViewUtil.setVisible(btnSure, value)
        }

    /**
     * 已选择的港口
     */
    private val chooseData = mutableListOf<List<EPort>>()

    /**
     * Receives the live selection list itself, not a copy made here, on each commit from the
     * confirm button or a single-mode click; the default does nothing.
     */
    var listener: (List<List<EPort>>) -> Unit = { }

    /**
     * 多选的最大数量
     */
    var maxCount = 3

    companion object {
        /**
         * Key under which the history is cached as a JSON array of port paths.
         */
        private const val CACHE_HISTORY_PORT = "cache_history_port"
    }

    /**
     * Each getter calls findViewById on every access, so none may be read before a constructor has
     * inflated the layout.
     */
    private val path1: ChoosePortViewPath1
        get() = findViewById(R.id.port_path_1)
    private val path2: ChoosePortViewPath2
        get() = findViewById(R.id.port_path_2)
    private val path3: ChoosePortViewPath3
        get() = findViewById(R.id.port_path_3)
    private val btnSure: TextView
        get() = findViewById(R.id.btn_sure)

    /**
     * All three constructors repeat the same wiring: inflate, give the shared selection to the
     * first and third child views and the cached history to the second, then attach the listeners.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.source_choose_port_view, this)
        path1.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath1.Listener {
                override fun onChooseChange() {
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path2.run {
            setChooseData(getHistory())
            listener = (object : ChoosePortViewPath2.Listener {
                override fun onClear() {
                    clearHistory()
                    // Re-reads after clearing so the second child view receives the cache's
                    // now-empty history.
                    setChooseData(getHistory())
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path3.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath3.Listener {

                override fun onChooseData(list: List<List<EPort>>) {
                    // The property is a val, so its contents are swapped in place and the list
                    // object already handed to the child views stays the same.
                    this@ChoosePortView.chooseData.clear()
                    this@ChoosePortView.chooseData.addAll(list)
                    path1.refreshData()
                    path3.refreshData()
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }

            })
        }

        // History is saved before the listener runs, so the cache already holds this selection
        // when the caller reacts.
        btnSure.setOnClickListener {
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.source_choose_port_view, this)


        path1.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath1.Listener {
                override fun onChooseChange() {
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path2.run {
            setChooseData(getHistory())
            listener = (object : ChoosePortViewPath2.Listener {
                override fun onClear() {
                    clearHistory()
                    setChooseData(getHistory())
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path3.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath3.Listener {

                override fun onChooseData(list: List<List<EPort>>) {
                    this@ChoosePortView.chooseData.clear()
                    this@ChoosePortView.chooseData.addAll(list)
                    path1.refreshData()
                    path3.refreshData()
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }

            })
        }

        btnSure.setOnClickListener {
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.source_choose_port_view, this)

        path1.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath1.Listener {
                override fun onChooseChange() {
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path2.run {
            setChooseData(getHistory())
            listener = (object : ChoosePortViewPath2.Listener {
                override fun onClear() {
                    clearHistory()
                    setChooseData(getHistory())
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }
            })
        }

        path3.run {
            setChooseData(chooseData)
            listener = (object : ChoosePortViewPath3.Listener {

                override fun onChooseData(list: List<List<EPort>>) {
                    this@ChoosePortView.chooseData.clear()
                    this@ChoosePortView.chooseData.addAll(list)
                    path1.refreshData()
                    path3.refreshData()
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    path1.refreshData()
                    path3.refreshData()
                }

            })
        }

        btnSure.setOnClickListener {
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    /**
     * 数据初始化
     * @param originalData 数据
     * @param chooseData 已选择的
     */
    fun setData(originalData: List<EPort>?, chooseData: List<List<EPort>>?) {
        // Clears in place for the same reason as in the path3 listener; a null argument leaves the
        // selection empty.
        this.chooseData.clear()
        if (chooseData != null) this.chooseData.addAll(chooseData)
        // Only the third child view receives the source data.
        path3.setData(originalData)
    }

    /**
     * 点击了港口
     */
    private fun doOnClickPort(item: List<EPort>) {
        if (multiMode) {
            // An empty path clears every pick and is not itself added.
            if (item.isEmpty()) {
                chooseData.clear()
                Toast.makeText(context, "您选择了全部地区，已经替换了所有下级地区", Toast.LENGTH_LONG).show()
            } else {
                if (chooseData.isNotEmpty()) {
                    // 取消选择
                    val chooseWithParent = chooseData.firstOrNull { port -> isPortEquals(port.last(), item.last()) }
                    // Clicking a port already picked, matched by the last element of each path,
                    // deselects it and stops there.
                    if (chooseWithParent != null) {
                        chooseData.remove(chooseWithParent)
                        return
                    }

                    // 替换选择的父级
                    chooseData.firstOrNull { port -> item.any { isPortEquals(it, port.last()) } }
                            ?.let {
                                // Example: with [[A]] picked, clicking [A,B] finds A inside the
                                // new path, so [A] is removed and replaced. Only the first
                                // matching pick is removed.
                                Toast.makeText(context, "【${item.last().portName}】已经替换了【${it.last().portName}】", Toast.LENGTH_LONG).show()
                                chooseData.remove(it)
                            }

                    //查找所有的子级并删除
                    var hasReplace = false
                    // Walks backwards so removals don't shift indices not yet visited. Example:
                    // with [[A,B],[A,C]] picked, clicking [A] removes both, because each contains
                    // A, and later adds [A].
                    for (i in chooseData.size - 1 downTo 0) {
                        val port = chooseData[i]
                        if (port.firstOrNull { p -> isPortEquals(p, item.last()) } != null) {
                            chooseData.remove(port)
                            hasReplace = true
                        }
                    }

                    if (hasReplace) {
                        Toast.makeText(context, "【${item.last().portName}】已经替换了所有下级地区", Toast.LENGTH_LONG).show()
                    }


                    // 添加选择
                    if (chooseData.size >= maxCount) {
                        // The limit is checked after the removals above, so at the limit a click
                        // can still drop replaced picks while adding nothing.
                        Toast.makeText(context, "最多可选择 $maxCount 个", Toast.LENGTH_LONG).show()
                        return
                    }
                    chooseData.add(item)
                } else {
                    // With nothing picked there is nothing to deselect or replace, so the path is
                    // added directly.
                    chooseData.add(item)
                }
            }
        } else {
            // Single mode keeps exactly one path and commits immediately, saving history and
            // notifying the listener.
            chooseData.clear()
            chooseData.add(item)
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    private fun isPortEquals(port1: EPort, port2: EPort): Boolean {
        // All four fields must match; two ports differing only in name count as different.
        if (port1.parentId != port2.parentId) return false
        if (port1.id != port2.id) return false
        if (port1.portCode != port2.portCode) return false
        if (port1.portName != port2.portName) return false
        return true
    }

    /**
     * 保存历史
     */
    private fun saveHistory(eCityList: List<List<EPort>>?) {
        // Empty paths are dropped because the matching below reads each path's last element.
        val data = eCityList?.filter { !it.isNullOrEmpty() } ?: listOf()
        val history = getHistory().toMutableList()
        // Removes the first older entry that ends at the same port as each new pick, so a
        // re-picked port moves to the front instead of appearing twice.
        data.forEach { item ->
            val find = history.firstOrNull { isPortEquals(it.last(), item.last()) }
            if (find != null) history.remove(find)
        }
        val list = mutableListOf<List<EPort>>()
        list.addAll(data)
        list.addAll(history)
        AppCacheManager.putCache(CACHE_HISTORY_PORT, list.let {
            // Keeps the newest three. Example: history [X,Y,Z] saved with picks [Y,W] becomes
            // [X,Z], then [Y,W,X,Z], and [Y,W,X] is stored. This cap is fixed and does not follow
            // maxCount.
            val finalHistory = if (it.size > 3) it.subList(0, 3) else it
            JsonUtil.toJson(finalHistory)
        })
    }

    private fun clearHistory() {
        // Writes an empty JSON array, which getHistory parses as an empty list.
        AppCacheManager.putCache(CACHE_HISTORY_PORT, "[]")
    }

    private fun getHistory(): List<List<EPort>> {
        return try {
            // "[]" is the default when nothing is cached, so a first run yields an empty list.
            val cache = AppCacheManager.getCache(CACHE_HISTORY_PORT, String::class.java, "[]")
            val data: List<List<EPort>> = Gson().fromJson(cache, object : TypeToken<List<List<EPort>>>() {}.type)
            data
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

}
