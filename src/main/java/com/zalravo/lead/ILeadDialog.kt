package com.zalravo.lead

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.doOnLayout

/**
 * 新手引导层: 全屏半透明浮层, 逐个展示 [DataItem] 的引导布局, 点击引导布局中的 nextId 进入下一个, 最后一个关闭。
 */
class ILeadDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    /** 引导布局展示且高亮控件完成布局后回调: 引导层, 当前项, 高亮控件在屏幕上的位置(没有高亮控件时为 null), 引导布局根视图 */
    fun interface OnLeadListener {
        fun onLead(dialog: ILeadDialog, item: DataItem, anchor: Rect?, root: View)
    }

    class DataItem(
        val layoutId: Int,
        val nextId: Int,
        val location: EnumLocation,
        val anchor: View?,
        val listener: OnLeadListener?
    )

    object Builder {
        @JvmStatic
        fun build(context: Context?): ILeadDialog = ILeadDialog(context!!)
    }

    private val items = ArrayList<DataItem>()
    private var index = 0
    private val container = FrameLayout(context)

    init {
        setCancelable(false)
        container.setBackgroundColor(Color.parseColor("#99000000"))
        setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun setData(item: DataItem): ILeadDialog {
        items.add(item)
        return this
    }

    /** 从第一项开始展示; 没有引导项时不展示 */
    fun showLead() {
        if (items.isEmpty()) return
        index = 0
        showItem()
        show()
    }

    private fun showItem() {
        val item = items[index]
        unfollow?.invoke()
        container.removeAllViews()
        val root = LayoutInflater.from(context).inflate(item.layoutId, container, false)
        container.addView(root)
        root.findViewById<View>(item.nextId)?.setOnClickListener {
            index++
            if (index < items.size) showItem() else dismiss()
        }
        val anchor = item.anchor
        if (anchor == null) {
            item.listener?.onLead(this, item, null, root)
            return
        }
        // Before its layout pass the anchor reads (0, 0) and no size: its place is handed on once it
        // has been laid out, brought into view first if its page scrolls it out of sight. The page
        // can still move (data filling rows above it): while this item shows, each move brings the
        // anchor back into view and hands on its new place.
        anchor.doOnLayout {
            anchor.post {
                if (root.parent !== container || !isShowing) return@post
                val placed = Rect()
                val follow = ViewTreeObserver.OnPreDrawListener {
                    anchor.requestRectangleOnScreen(Rect(0, 0, anchor.width, anchor.height), true)
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    val rect = Rect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
                    if (rect != placed) {
                        placed.set(rect)
                        item.listener?.onLead(this, item, rect, root)
                    }
                    true
                }
                follow.onPreDraw()
                val observer = anchor.viewTreeObserver
                observer.addOnPreDrawListener(follow)
                unfollow = { if (observer.isAlive) observer.removeOnPreDrawListener(follow) }
            }
        }
    }

    /** Stops following the anchor of the item shown last. */
    private var unfollow: (() -> Unit)? = null

    override fun dismiss() {
        unfollow?.invoke()
        super.dismiss()
    }
}
