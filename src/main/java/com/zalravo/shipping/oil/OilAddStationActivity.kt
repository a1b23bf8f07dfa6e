/*
 * Screen for submitting a new fuel station: the user enters a name, an address and a phone number.
 * The commit button validates them before handing a request to the view model. Validation runs in
 * the order name, address, phone and stops at the first blank value with a dialog message, so each
 * tap shows at most one prompt. The request is sent through addOilStation only when all three
 * fields are filled.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.TextView

import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.model.OilAddModel
import com.zalravo.shipping.oil.model.request.ReqAddOilStation

class OilAddStationActivity : BaseActivity<OilAddModel>() {
    companion object {
        /**
         * Launches this screen with a plain intent carrying no extras.
         */
        fun startContentUI(context: Context) {
            context.startActivity(Intent(context, OilAddStationActivity::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.driver_oil_add_activity
    }


    override fun bindView(savedInstanceState: Bundle?) {
        //地址选择
        findViewById<InputViewClick>(R.id.input_oil_address).setListener(object :
            InputViewClick.Listener() {
            override fun onClick(type: Int, inputViewClick: InputViewClick, content: String) {
            }
        })
        // Caps the station name at 100 characters. Assigning the array replaces any filters the
        // edit text already had.
        findViewById<InputViewEdit>(R.id.input_oil_name).editText
            .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))

        // The phone input type only picks the keyboard; on submit the content is checked for
        // blankness only.
        findViewById<InputViewEdit>(R.id.input_oil_phone).editText
            .inputType = InputType.TYPE_CLASS_PHONE

        //提交申请
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // 参数检查
            val addOilStation = ReqAddOilStation()
            // Values are trimmed first, so input made only of spaces counts as empty and brings up
            // the prompt.
            val stationName = findViewById<InputViewEdit>(R.id.input_oil_name).content.trim()

            if (TextUtils.isEmpty(stationName)) {
                showDialogToast("请输入油站名称")
                return@setOnClickListener
            } else {
                addOilStation.stationName = stationName
            }
            // The address is read from a click-type input, whose listener above does nothing on
            // click.
            val stationSpace = findViewById<InputViewClick>(R.id.input_oil_address).content.trim()

            if (TextUtils.isEmpty(stationSpace)) {
                showDialogToast("请输入油站地址")
                return@setOnClickListener
            }

            val stationPhone = findViewById<InputViewEdit>(R.id.input_oil_phone).content.trim()
            if (TextUtils.isEmpty(stationPhone)) {
                showDialogToast("请输入手机号")
                return@setOnClickListener
            }

            addOilStation.stationSpace = stationSpace
            if (!TextUtils.isEmpty(stationPhone)) {
                addOilStation.stationMobile = stationPhone
            }

            // viewModel is nullable; if it is null, nothing is sent even after validation passes.
            viewModel?.addOilStation(addOilStation)

        }


    }

    override fun initData() {

    }


}
