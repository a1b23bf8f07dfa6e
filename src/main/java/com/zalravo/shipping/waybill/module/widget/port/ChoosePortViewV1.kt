/*
 * Provides a port picker that coordinates three child path views around one shared list of chosen
 * port paths, each path being a list of EPort from the top level down to the picked port. Clicks
 * from path views 2 and 3 go through doOnClickPort, which edits that list, after which paths 1 and
 * 3 are refreshed. In single mode a click finishes the choice at once; in multi mode the list
 * builds up until the confirm button is pressed. Finished choices are written to a small cached
 * history that path view 2 displays.
 */
package com.zalravo.shipping.waybill.module.widget.port

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.R

class ChoosePortViewV1 : ConstraintLayout {

    private val CACHE_HISTORY_PORT = "cache_history_port"

    /**
     * Setting this also switches path view 1 to the same mode and shows the confirm button only in
     * multi mode, since single mode ends on the first click.
     */
    var multiMode = false
        set(value) {
            field = value
            findViewById<ChoosePortViewPathV1>(R.id.port_path_1).multiMode = value
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_sure), value)
        }

    /**
     * The same instance is handed to path views 1 and 3 in init, so it is always cleared and
     * refilled in place rather than replaced.
     */
    private val chooseData = mutableListOf<List<EPort>>()

    var listener: (List<List<EPort>>) -> Unit = {}

    var maxCount: Int = 3

    /**
     * Each constructor must inflate the layout before init, because init looks up the child views
     * by id.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.source_choose_port_view_v1, this)
        init()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        View.inflate(context, R.layout.source_choose_port_view_v1, this)
        init()
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        View.inflate(context, R.layout.source_choose_port_view_v1, this)
        init()
    }

    private fun init() {
        findViewById<ChoosePortViewPathV1>(R.id.port_path_1).apply {
            setChooseData(this@ChoosePortViewV1.chooseData)
            listener = object : ChoosePortViewPathV1.Listener {
                override fun onChooseChange() {
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV1>(R.id.port_path_1).refreshData()
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV3>(R.id.port_path_3).refreshData()
                }
            }
        }

        findViewById<ChoosePortViewPathV2>(R.id.port_path_2).apply {
            setChooseData(getHistory())
            listener = object : ChoosePortViewPathV2.Listener {
                override fun onClear() {
                    clearHistory()
                    setChooseData(getHistory())
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV1>(R.id.port_path_1).refreshData()
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV3>(R.id.port_path_3).refreshData()
                }
            }
        }

        findViewById<ChoosePortViewPathV3>(R.id.port_path_3).apply {
            setChooseData(this@ChoosePortViewV1.chooseData)
            listener = object : ChoosePortViewPathV3.Listener {
                override fun onChooseData(list: List<List<EPort>>) {
                    this@ChoosePortViewV1.chooseData.clear()
                    this@ChoosePortViewV1.chooseData.addAll(list)
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV1>(R.id.port_path_1).refreshData()
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV3>(R.id.port_path_3).refreshData()
                }

                override fun onChooseEPort(port: List<EPort>) {
                    doOnClickPort(port)
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV1>(R.id.port_path_1).refreshData()
                    this@ChoosePortViewV1.findViewById<ChoosePortViewPathV3>(R.id.port_path_3).refreshData()
                }
            }
        }

        // Confirm saves the current choices to history first and then passes them to the listener.
        findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    /**
     * In multi mode an empty path means the whole area was picked, so all choices are dropped and
     * nothing is added. Otherwise, picking the same final port again removes it as a toggle.
     */
    private fun doOnClickPort(item: List<EPort>) {
        if (multiMode) {
            //判断是否点了全国
            if (item.isEmpty()) {
                chooseData.clear()
                Toast.makeText(
                    context,
                    "您选择了全部地区，已经替换了所有下级地区",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (chooseData.isEmpty()) {
                    chooseData.add(item)
                    return
                } else {
                    //判断是否重复点击
                    val sameChoose = chooseData.find {
                        return@find isPortEquals(it.last(), item.last())
                    }
                    if (sameChoose != null) {
                        chooseData.remove(sameChoose)
                        return
                    }
                }

                //判断同一层级是否选中
                val sameParent = chooseData.find { list ->
                    return@find item.any {
                        isPortEquals(it, list.last())
                    }
                }
                if (sameParent != null) {
                    Toast.makeText(
                        context,
                        "【${item.last().portName}】已经替换了【${sameParent.last().portName}】",
                        Toast.LENGTH_LONG
                    ).show()
                    chooseData.remove(sameParent)
                }

                // Removes every existing choice whose path passes through the new final port,
                // meaning its descendants. Scanning from the end keeps the remaining indices valid
                // while items are removed.
                var isRemove = false
                for (index in chooseData.size - 1 downTo 0) {
                    val list = chooseData[index]
                    if (list.any { isPortEquals(it, item.last()) }) {
                        chooseData.remove(list)
                        isRemove = true
                    }
                }
                if (isRemove) {
                    Toast.makeText(
                        context,
                        "【${item.last().portName}】已经替换了所有下级地区",
                        Toast.LENGTH_LONG
                    ).show()
                }

                //判断已选个数
                if (chooseData.size >= maxCount) {
                    Toast.makeText(context, "最多可选择 $maxCount 个", Toast.LENGTH_LONG).show()
                    return
                }
                chooseData.add(item)
            }
        } else {
            // In single mode the click replaces everything, saves it to history and reports it at
            // once without the confirm button.
            chooseData.clear()
            chooseData.add(item)
            saveHistory(chooseData)
            listener(chooseData)
        }
    }

    /**
     * Ports match when parentId, id, portCode and portName are all equal, not by object identity.
     */
    private fun isPortEquals(item1: EPort, item2: EPort): Boolean {
        return item1.parentId == item2.parentId &&
                item1.id == item2.id &&
                item1.portCode == item2.portCode &&
                item1.portName == item2.portName
    }

    /**
     * Empty paths are dropped. Any history entry with the same final port as a new choice is
     * removed, the new choices go first, and only the first three are kept. Example: history
     * [X,Y,Z] and choice [Y] give [Y,X,Z].
     */
    private fun saveHistory(eCityList: List<List<EPort>>?) {
        val choose = eCityList?.filter { it.isNotEmpty() } ?: emptyList<List<EPort>>()
        val historyList = getHistory().toMutableList()
        choose.forEach {
            val findEPort = it.last()
            val historyItem = historyList.find {
                return@find isPortEquals(it.last(), findEPort)
            }
            historyItem?.let {
                historyList.remove(it)
            }
        }
        val saveList = mutableListOf<List<EPort>>()
        saveList.addAll(choose)
        saveList.addAll(historyList)
        val keptList = if (saveList.size > 3) saveList.subList(0, 3) else saveList
        AppCacheManager.putCache(CACHE_HISTORY_PORT, JsonUtil.toJson(keptList))
    }

    private fun clearHistory() {
        AppCacheManager.putCache(CACHE_HISTORY_PORT, "[]")
    }

    /**
     * Reads the cached JSON, falling back to "[]", and parses it as a list of paths. Any exception
     * gives an empty list.
     */
    private fun getHistory(): List<List<EPort>> {
        try {
            val json = AppCacheManager.getCache(CACHE_HISTORY_PORT, String::class.java, "[]")
            return Gson().fromJson(json, object : TypeToken<List<List<EPort>>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Replaces the current choices with a copy of the given list, or leaves none when it is null,
     * and passes the source ports to path view 3.
     */
    fun setData(
        originalData: List<EPort>?,
        chooseData: List<List<EPort>>?
    ) {
        this.chooseData.clear()
        if (chooseData != null) {
            this.chooseData.addAll(chooseData)
        }
        findViewById<ChoosePortViewPathV3>(R.id.port_path_3).setData(originalData)
    }

    companion object {

    }
}
