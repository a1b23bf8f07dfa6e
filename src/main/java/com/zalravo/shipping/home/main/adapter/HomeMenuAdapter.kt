/*
 * Renders the home menu entries as list rows, each with an icon, a title and a corner badge on the
 * menu background view. onCreateViewHolder creates one badge per holder and stores it in that
 * view's tag. convert reads the tag back on every bind and picks the badge text or hides it by
 * matching the item's exact title. Rows are recycled, so each branch sets the badge state again on
 * every bind.
 */
package com.zalravo.shipping.home.main.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.rsp.HomeMenuItem
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class HomeMenuAdapter : BaseQuickAdapter<HomeMenuItem, BaseViewHolder>(R.layout.home_menu_item_layout) {

    /**
     * 为菜单背景绑定 Badge，并存入 tag，供 [convert] 设置角标。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only holders whose layout has menuViewBg get a badge; convert skips badge work when the
        // tag is not a Badge.
        holder.getView<View>(R.id.menuViewBg)?.let { top ->
            val badge = QBadgeView(mContext)
                .bindTarget(top)
            badge.setBadgeBackground(ResUtil.getResDrawable(R.drawable.file_home_read_size_bg))
            badge.setBadgeTextSize(10f, true)
            badge.setBadgeGravity(Gravity.END or Gravity.TOP)
            badge.setGravityOffset(0f, 0f, true)
            badge.setShowShadow(true)
            top.tag = badge
        }
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenuItem) {
        helper.setBackgroundRes(R.id.imageViewMenu, item.menuIcon)
        helper.setText(R.id.textViewMenu, item.menuTitle)
        // The row's current layout position is written back onto the item on every bind.
        item.index = helper.layoutPosition
        val imageViewMenuCount = helper.getView<View>(R.id.menuViewBg)

        val tag = imageViewMenuCount.tag
        if (tag is Badge) {
            // The match is on the exact title string, so any other title falls into the count
            // branch.
            when (item.menuTitle) {
                "优惠加油" -> {
                    if (item.showOilConsumptionBadge) {
                        tag.setBadgeBackground(ResUtil.getResDrawable(R.drawable.file_home_read_size_bg_consume))
                        tag.setBadgeText("去消费")
                    } else {
                        tag.hide(false)
                    }
                }
                "保障金/运力券" -> {
                    // Unlike the default branch, menuCount is shown as-is, with no numeric parsing
                    // and no 99+ cap.
                    if (!TextUtils.isEmpty(item.menuCount)) {
                        tag.setBadgeBackground(ResUtil.getResDrawable(R.drawable.file_home_read_size_bg_consume))
                        tag.setBadgeText(item.menuCount)
                    } else {
                        tag.hide(false)
                    }
                }
                "我要找货" -> {
                    tag.setBadgeBackground(ResUtil.getResDrawable(R.drawable.file_home_read_size_bg))
                    // This branch never hides the badge.
                    tag.setBadgeText("新")
                }
                else -> {
                    tag.setBadgeBackground(ResUtil.getResDrawable(R.drawable.file_home_read_size_bg))
                    // A null or non-numeric count becomes 0 and hides the badge; for example "150"
                    // shows "99+", "5" shows "5", and "abc" or "0" hides it.
                    val cnt = item.menuCount?.toIntOrNull() ?: 0
                    when {
                        cnt > 99 -> tag.setBadgeText("99+")
                        cnt <= 0 -> tag.hide(false)
                        else -> tag.setBadgeText(cnt.toString())
                    }
                }
            }
        }
    }
}
