/*
 * Bottom dialog listing remembered accounts read from a JSON cache, letting the user pick one or
 * delete entries. Rows show the cached array in reverse order and are reversed back before saving,
 * so the cache keeps its own order. A text button toggles an edit mode held in the adapter, which
 * shows delete buttons and hides the selection marks, and picking works only outside edit mode.
 * Deleting calls the callback, and the row and cache change only when the callback runs the next
 * function it receives.
 */
package com.zalravo.shipping.user.login.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.utils.imgloader.Options
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.R
import com.zalravo.shipping.user.login.model.AccountInfo
import com.zalravo.shipping.waybill.util.Utils

class UserAccountRememberedDialog(currentAccount: AccountInfo?) : BaseDialog() {

    /**
     * For the system, which rebuilds a shown dialog after a rotation or restore; bindView closes
     * that copy, as the caller's callback and selection are gone.
     */
    constructor() : this(null)

    /**
     * Account whose row carries the selected mark, replaced when the user picks a row.
     */
    var selectData = currentAccount
    var callback: UserAccountRememberedDialog.Callback? = null

    private val mAdapter = UserAccountRememberedAdapter()

    interface Callback{
        fun onSelect(account: AccountInfo)
        // next removes the row and rewrites the cache, and the implementer decides whether and
        // when to call it, for example after a confirmation.
        fun onDel(userName: String,next: () -> Unit = {})

    }

    override fun getDialogType() = DialogType.bottom

    override fun getDialogLayout() = R.layout.user_account_remembered_dialog

    override fun getDialogTag() = "UserAccountRememberedDialog"

    override fun bindView(view: View, bundle: Bundle?) {
        if (bundle != null) {
            // Rebuilt by the system: closes at once, and the account list can be opened again.
            dismissAllowingStateLoss()
            return
        }
        // If parsing returns null, an empty list is used.
        val datas = JsonUtil.toJsonArray(AppCacheManager.getCache("remember_phone", String::class.java),
            AccountInfo::class.java)?: arrayListOf()
        mAdapter.bindToRecyclerView(view.findViewById(R.id.recycler_view))
        // Selecting an account is only possible outside of edit mode
        mAdapter.setOnItemClickListener { _, _, position ->
            if( TextUtils.equals("编辑",view.findViewById<TextView>(R.id.tv_edit).text)){
                selectData = mAdapter.getItem(position)
                callback?.onSelect(selectData!!)
                dismiss()
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
           val mItem =  mAdapter.getItem(position)
            when (view.id) {
                R.id.ll_del -> {
                    // Removal uses the position captured at click time, then saves the adapter's
                    // remaining data reversed back into cache order.
                    callback?.onDel(mItem?.username?:"",next={
                        mAdapter.remove(position)
                        AppCacheManager.putCache("remember_phone", JsonUtil.toJson(mAdapter.data.reversed()))
                    })
                }
            }
        }
        // Reversed so the last cached entry appears at the top.
        mAdapter.setNewData(datas.reversed())
        // Sets the adapter again and adds a vertical layout with 7dp gaps between rows.
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(7f)))
        }
        view.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val txt = view.findViewById<TextView>(R.id.tv_edit).text
            // The label's current text picks the branch, and both branches redraw every row so
            // that convert reads the new edit flag.
            when (txt) {
                "编辑" -> {
                    // The header check mark is hidden while editing.
                    view.findViewById<ImageView>(R.id.selected).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_edit).text = "完成"
                    mAdapter.edit = true
                    mAdapter.notifyDataSetChanged()
                }
                "完成" -> {
                    view.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_edit).text = "编辑"
                    mAdapter.edit = false
                    mAdapter.notifyDataSetChanged()
                }

            }


        }
    }
    inner  class UserAccountRememberedAdapter :
        BaseQuickAdapter<AccountInfo, BaseViewHolder>(R.layout.user_account_remembered_item) {

        /**
         * convert reads this for every row, so a change only shows after notifyDataSetChanged.
         */
        var edit = false
        override fun convert(helper: BaseViewHolder, item: AccountInfo) {
            val img = helper.getView<ImageView>(R.id.iv_user)
            // In this adapter library, setGone(id, true) makes the view visible, so delete buttons
            // appear only in edit mode.
            helper.setText(R.id.userName, item.username)
                .setText(R.id.userMobile, Utils.hideMobile(item.phone))
                .addOnClickListener(R.id.ll_del)
                .setGone(R.id.ll_del,edit)
            // Rows without an avatar URL load nothing.
            if (!TextUtils.isEmpty(item.headUrl)) {
                val url = item.headUrl?:""
                ImgUtil.loadUrl(
                    img, HttpURLConfig.getUrlImage(url), Options.creator().setCircle(true)
                        .setError(R.drawable.base_user_def)
                        .setPlaceholder(R.drawable.base_user_def)
                )
            }
            // The mark shows on the row whose phone equals selectData's phone, and never while
            // editing: that same row in edit mode is hidden.
            if(selectData!=null){
                helper.setGone(
                    com.zalravo.ui.R.id.selected,
                    TextUtils.equals(selectData?.phone, item.phone) && !edit
                )
            }else{
                // With no current account, no row shows the mark.
                helper.setGone(com.zalravo.ui.R.id.selected,false)

            }

        }

    }
}
