/*
 * A bottom dialog for choosing between the personal identity and one of a list of companies.
 * select keeps the choice in two places, selfSelected and each item's isSelect flag, and both the
 * rows and the personal option go through it. show restores the choice from the cached identity
 * mode before opening. Confirm reports either the logged-in user or the chosen company to the
 * callback.
 */
package com.zalravo.shipping.home.main.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvidor.lib.AppCacheManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.CommServer
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.SelectUserIdentityDialogBinding
import com.zalravo.shipping.home.main.req.EUserIdentity

/**
 * 切换身份: 个人(当前登录用户) 或所属企业之一, 确定后回调所选 id 与名称
 */
class SelectUserIdentityDialog(context: Context?) : Dialog(context!!, R.style.MyDialogStyleBottom) {

    interface Callback {
        fun submitData(userId: String?, name: String?)
    }

    private val binding = SelectUserIdentityDialogBinding.inflate(layoutInflater)
    private var callback: Callback? = null
    /**
     * True when the personal identity is chosen. It starts true, so confirm reports the logged-in
     * user until something else is picked.
     */
    private var selfSelected = true

    private val adapter = object : BaseQuickAdapter<EUserIdentity, BaseViewHolder>(R.layout.select_user_identity_item) {
        override fun convert(helper: BaseViewHolder, item: EUserIdentity) {
            helper.setText(R.id.tv, item.userName)
            helper.getView<android.view.View>(R.id.iv_select).isSelected = item.isSelect
        }
    }

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.tvBusiness.text = "企业身份"
        binding.tvSelf.text = "个人身份"
        binding.tvCanecl.text = "取消"
        adapter.setOnItemClickListener { _, _, position -> select(position) }
        binding.tvSelf.setOnClickListener { select(-1) }
        binding.ivSelectSelf.setOnClickListener { select(-1) }
        binding.tvCanecl.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            val chosen = adapter.data.firstOrNull { it.isSelect }
            // Falling back to the login when no item is flagged means confirm always reports an
            // identity. With no login, both values are null.
            if (selfSelected || chosen == null) {
                val login = CommServer.getUserServer().login
                callback?.submitData(login?.userId, login?.userName)
            } else {
                // A company is reported by its shipOwnerId, not by a user id.
                callback?.submitData(chosen.shipOwnerId, chosen.userName)
            }
        }
    }

    fun setSubmitCallback(callback: Callback) {
        this.callback = callback
    }

    /** -1 为个人身份 */
    private fun select(position: Int) {
        selfSelected = position < 0
        // Only the item at position is flagged; -1 matches no index and so clears every flag.
        adapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
        binding.ivSelectSelf.isSelected = selfSelected
        adapter.notifyDataSetChanged()
    }

    /** 当前为企业模式时选中缓存的企业, 否则选中个人身份 */
    fun show(list: MutableList<EUserIdentity>?) {
        val data = list ?: mutableListOf()
        val company = AppCacheManager.getCache("IDENTITI_MODE_VALUE", String::class.java, "")
        val companyMode = AppCacheManager.getCache("IDENTITI_MODE", String::class.java, "") == "2"
        adapter.setNewData(data)
        // Cached mode "2" picks the first item whose name equals the cached value. When none
        // matches, indexOfFirst gives -1 and the personal identity is chosen.
        select(if (companyMode) data.indexOfFirst { it.userName == company } else -1)
        show()
    }
}
