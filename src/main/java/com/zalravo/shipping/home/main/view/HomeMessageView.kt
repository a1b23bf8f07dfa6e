/*
 * Shows pending tasks as a vertically sliding ticker, one line per task. Data arrives through
 * setData, or from a content observer while the view is attached. The observer reloads the task
 * list whenever it reports a change, and both paths rebuild every child. Tapping a line passes its
 * task to onClickListener.
 */
package com.zalravo.shipping.home.main.view

import android.content.Context
import android.database.ContentObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import com.zalravo.comm.socket.ContentObserverListener
import com.zalravo.comm.socket.UriMatcherType
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.rsp.RspPendingTask

class HomeMessageView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {


    private val TAG = "HomeMessageView"

    init {
        // The interval is in milliseconds, so each message stays for six seconds before the next
        // one slides in from the bottom.
        flipInterval = 6000
        //设置进入和退出动画
        setInAnimation(context, R.anim.home_main_message_view_slide_in_bottom)
        setOutAnimation(context, R.anim.home_main_message_view_slide_out_top)
    }

    constructor(context: Context) : this(context, null)

    /**
     * One listener is shared by every row. It recovers the task from the view tag set in makeView
     * and ignores views whose tag is not a RspPendingTask.
     */
    private val clickListener = OnClickListener { v ->
        val item = v.tag as? RspPendingTask
        if (null != item) {
            onClickListener(item)
        }
    }

    /**
     * Defaults to a no-op, so clicks before a host assigns a handler are ignored.
     */
    var onClickListener: (RspPendingTask) -> Unit = {}

    private var pendingTaskArr: MutableList<RspPendingTask> = mutableListOf()

    /**
     * Keeps only tasks whose count is non-empty and not the literal "0". For example, counts "",
     * "0" and "3" leave only the "3" task.
     */
    fun setData(data: MutableList<RspPendingTask>) {
        pendingTaskArr = data.filter {
            it.taskCount.length > 0 && it.taskCount != "0"
        }.toMutableList()
        initView()
    }


    private fun initView() {
        if (isFlipping) {
            stopFlipping()
        }
        removeAllViews()
        for (item in pendingTaskArr) {
            addView(makeView(item))
        }
        if (childCount > 0) {
            startFlipping()
        }
        // Flipping was just started above, so a single message is stopped at once and stays still.
        // With no tasks, nothing is started.
        if (pendingTaskArr.size == 1) {
            stopFlipping()
        }
    }

    private fun makeView(item: RspPendingTask): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.home_main_message_item_view,
            this, false
        ).findViewById<TextView>(R.id.tv_message)
        view.text = item.taskTitle
        // The tag ties the row to its task for the shared click listener.
        view.tag = item
        view.setOnClickListener(clickListener)
        return view
    }

    /**
     * Held in a field so the same observer instance can be both registered and unregistered.
     */
    private val observable: ContentObserver = object : ContentObserverListener() {
        override fun onChangeNew(selfChange: Boolean) {
            setData(UriMatcherType.CornerMessageAdd.getDataList(context, RspPendingTask::class.java))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while the view is attached, and each new attach registers again.
        UriMatcherType.CornerMessageAdd.registerContentObserver(context, observable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        UriMatcherType.CornerMessageAdd.unregisterContentObserver(context, observable)
    }


}
