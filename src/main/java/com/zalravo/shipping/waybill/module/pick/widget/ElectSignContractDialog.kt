/*
 * Shows a modal dialog asking the user to sign a transport contract, in one of three modes chosen
 * from the response: typing a mobile number, showing the already assigned signer, or picking a
 * signer from a list whose first entry is a "sign myself" option. Both buttons act on their
 * current label text, so each mode switch sets the labels together with the panel visibility.
 * Pressing "发起签署" builds a ReqEletcSignContract and hands it to the caller's callback; the dialog
 * does not dismiss itself after that call. The close paths call onClosePage after dismiss.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.pick.model.ElectUserInfo
import com.zalravo.shipping.waybill.module.pick.model.ReqEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.RspDataCheckEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.getCustomerSignStateStr
import com.zalravo.shipping.waybill.module.pick.model.getCustomerSignStateStrColor
import com.zalravo.shipping.waybill.util.Utils

/**
 * data supplies the sign states, the assigned phone and the candidate list, and is changed in
 * place when the sign-myself entry is inserted. isPick only picks the description text, and
 * viewModel is used only for validation toasts.
 */
open class ElectSignContractDialog(data: RspDataCheckEletcSignContract, isPick: Boolean, viewModel: BaseViewModel,
                                   callback: (req: ReqEletcSignContract) -> Unit = {},
                                   onClosePage: () -> Unit = {}) : BaseDialog() {

    /**
     * For the system, which rebuilds a shown dialog after a rotation or restore; bindView closes
     * that copy, as the caller's data and callbacks are gone.
     */
    constructor() : this(RspDataCheckEletcSignContract(), false, BaseViewModel())

    // Read once at construction; its mobile pre-fills the phone input and is sent when the
    // sign-myself entry is chosen.
    val login: ELogin = CommServer.getUserServer().login

    val adapter: ElectSignContractAdapter = ElectSignContractAdapter()

    var res: RspDataCheckEletcSignContract = data

    var isPick = isPick

    val viewModel: BaseViewModel = viewModel

    val mCallback: (req: ReqEletcSignContract) -> Unit = callback

    val onClosePage: () -> Unit = onClosePage

    override fun getDialogLayout(): Int {
        return R.layout.elect_sign_contract_dialog
    }

    // Inserts the sign-myself entry, wires both buttons, and sets the text and mode. It then fills
    // the list and selects its first row.
    override fun bindView(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Rebuilt by the system: closes at once; the rebuilt screen checks the contract again
            // as it starts and shows a new dialog.
            dismissAllowingStateLoss()
            return
        }
        // Back and outside taps are ignored, so the dialog closes only through the button paths
        // that call dismiss.
        isCancelable = false

        //添加自己签署选项，放在第一条
        if (res.userList == null) {
            res.userList = mutableListOf(ElectUserInfo(userRealName = "自己签署"))
        } else {
            res.userList?.add(0, ElectUserInfo(userRealName = "自己签署"))
        }


        view.findViewById<EditText>(R.id.et_phone).requestFocus()
        //关闭/取消/重新发起
        view.findViewById<TextView>(R.id.tv_no).setOnClickListener {
            val currBtnTxt = view.findViewById<TextView>(R.id.tv_no).text
            // "关闭" and "取消" both close the dialog and let the caller leave the page.
            if (currBtnTxt == "关闭" || currBtnTxt == "取消") {
                dismiss()
                onClosePage?.invoke()
            } else if (currBtnTxt == "重新发起") {
                // Reissuing with customerSignState "0" returns to phone input, pre-filled with the
                // previously assigned number. Any other state goes to the signer list.
                if (TextUtils.equals("0", res.customerSignState)) {
                    view.findViewById<TextView>(R.id.tv_no).text = "关闭"
                    view.findViewById<TextView>(R.id.tv_ok).text = "发起签署"
                    view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.ll_assigned).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility = View.GONE
                    view.findViewById<EditText>(R.id.et_phone).setText(res.contractSignTel)
                } else {
                    view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_assigned).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility = View.VISIBLE

                    view.findViewById<TextView>(R.id.tv_no).text = "取消"
                    view.findViewById<TextView>(R.id.tv_ok).text = "发起签署"
                }
                return@setOnClickListener
            }
        }
        //发起/我知道了
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val currBtnTxt = view.findViewById<TextView>(R.id.tv_ok).text
            if (currBtnTxt == "发起签署") {
                val req = ReqEletcSignContract()
                // The visible panel decides where the mobile comes from. The assigned panel is
                // only shown with the "我知道了" label, so this branch never runs in that mode.
                if (view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility == View.VISIBLE) {
                    // Empty input is checked before the format check, so an empty field gets its
                    // own toast.
                    if (TextUtils.isEmpty(view.findViewById<EditText>(R.id.et_phone).text)) {
                        viewModel.showToast("请输入手机号")
                        return@setOnClickListener
                    } else if (!Utils.isMobileNO(
                            view.findViewById<EditText>(R.id.et_phone).text.toString()
                        )
                    ) {
                        viewModel.showToast("请输入正确的手机号码!")
                        return@setOnClickListener
                    } else {
                        req.carrierMobile = view.findViewById<EditText>(R.id.et_phone).text.toString()
                    }
                } else if (view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility == View.VISIBLE) {
                    if (adapter.selectItem == null) {
                        viewModel.showToast("请指定签署人")
                        return@setOnClickListener
                    }
                    // The inserted sign-myself entry is built with only a name, so the logged-in
                    // user's mobile is sent in its place.
                    req.carrierMobile =
                        if (TextUtils.equals("自己签署", adapter.selectItem?.userRealName)) {
                            login.mobile
                        } else {
                            adapter.selectItem?.mobile
                        }
                }
                // The dialog stays open here; closing it after the request is left to the
                // callback.
                mCallback.invoke(req)
            } else if (currBtnTxt == "我知道了") {
                dismiss()
                onClosePage?.invoke()
            }
        }

        // The renewal warning shows only when contractSignState is "2" and isPick is false; every
        // other case gets the general signing notice.
        if (TextUtils.equals("2", res.contractSignState) && !isPick) {
            view.findViewById<TextView>(R.id.tv_desc).text = "您的运输业务合同临近超期，请及时续签!到期未续签会影响摘单。"
        } else {
            view.findViewById<TextView>(R.id.tv_desc).text =
                "为确保您与本平台双方的合法权益，请您在正式开展业务前完成《运输业务合同》的签署。"
        }
        // Mode choice, in order: state "0" with no assigned phone gives phone input. Any assigned
        // phone gives the assigned view, whatever the state. Otherwise the list is shown. Example:
        // state "1" with an empty phone gives the list.
        if (TextUtils.equals("0", res.customerSignState) && TextUtils.isEmpty(res.contractSignTel)) {
            view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_assigned).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_no).text = "关闭"
            view.findViewById<TextView>(R.id.tv_ok).text = "发起签署"
            view.findViewById<EditText>(R.id.et_phone).setText(login.mobile)
        } else if (!TextUtils.isEmpty(res.contractSignTel)) {
            view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_assigned).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_no).text = "重新发起"
            view.findViewById<TextView>(R.id.tv_ok).text = "我知道了"
            view.findViewById<TextView>(R.id.tv_assign_driver).text =
                Utils.hideMobile(res.contractSignTel) + " " + res.contractSignUser
            view.findViewById<TextView>(R.id.tv_status).text = res.getCustomerSignStateStr()
            // Color.parseColor throws IllegalArgumentException if the returned string is not a
            // valid colour.
            view.findViewById<TextView>(R.id.tv_status)
                .setTextColor(Color.parseColor(res.getCustomerSignStateStrColor()))
        } else {
            view.findViewById<LinearLayout>(R.id.ll_input_mobile).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_assigned).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_assign_list).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_no).text = "取消"
            view.findViewById<TextView>(R.id.tv_ok).text = "发起签署"
        }
        val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter.setNewData(res.userList)
        // Pre-selects the sign-myself entry, so a selection always exists when the list panel is
        // shown.
        adapter.setSelect(res.userList?.get(0))
        // The lambda's adapter and view parameters shadow the outer ones. A tap replaces the
        // selection, so only one signer is ever selected.
        adapter.setOnItemClickListener { adapter, view, position ->
            val signAdapter = adapter as ElectSignContractAdapter
            signAdapter.setSelect(signAdapter.getItem(position) as ElectUserInfo)
        }
        rv.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
    }


    // Fixed tag used to identify this dialog.
    override fun getDialogTag(): String {
        return "ElectSignContractDialog"
    }
}
