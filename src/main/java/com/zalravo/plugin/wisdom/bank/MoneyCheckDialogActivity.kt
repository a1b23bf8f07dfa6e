/*
 * Tells the user a small sum will be paid to the card ending in the shown digits; its button opens
 * WisdomBankCheckMoneyActivity with the card id and bank name and closes this screen.
 */
package com.zalravo.plugin.wisdom.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.databinding.WisdomBankCheckSuccessActivityBinding

/**
 * Shown after a public account card was submitted: a small sum is paid to the card; "next" opens
 * the small-sum check for that card (account name = the company name).
 */
class MoneyCheckDialogActivity : WisdomBaseActivity<BaseViewModel>() {

    private lateinit var binding: WisdomBankCheckSuccessActivityBinding

    companion object {
        @JvmStatic
        fun startContentUI(context: Context, bankNo: String?, cardId: String?, bankName: String?) {
            val intent = Intent(context, MoneyCheckDialogActivity::class.java)
            intent.putExtra("bankNo", bankNo)
            intent.putExtra("cardId", cardId)
            intent.putExtra("bankName", bankName)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_bank_check_success_activity

    override fun bindView(bundle: Bundle?) {
        // Binds to the first child of the content frame rather than inflating, so it relies on the
        // layout already being set.
        binding = WisdomBankCheckSuccessActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Spaces are removed before taking the tail: 6222 0000 1234 5678 gives 5678; four or fewer
        // digits show whole, and a missing number shows nothing.
        val bankNo = (intent.getStringExtra("bankNo") ?: "").replace(" ", "")
        val tail = if (bankNo.length > 4) bankNo.substring(bankNo.length - 4) else bankNo
        binding.appToolber.setTitle("打款验证")
        binding.tv1.text = "平台将向尾号${tail}的对公账户打入一笔小额款项，到账后请填写金额完成验证"
        binding.tvKnow.text = "去验证"
        binding.tvKnow.setOnClickListener {
            // bankName arrives there as realName, shown in its tip and sent with the verification.
            WisdomBankCheckMoneyActivity.start(this, intent.getStringExtra("cardId"), intent.getStringExtra("bankName"))
            finish()
        }
    }

    override fun initData() {
    }
}
