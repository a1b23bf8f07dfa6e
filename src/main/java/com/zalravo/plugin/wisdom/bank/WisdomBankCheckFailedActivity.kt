package com.zalravo.plugin.wisdom.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.databinding.WisdomBankCheckFailedActivityBinding
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

/**
 * Result page after a public account failed its check (add answer 0001): the card was not bound;
 * the user can add a card again or close the page.
 */
class WisdomBankCheckFailedActivity : WisdomBaseActivity<BaseViewModel>() {

    private lateinit var binding: WisdomBankCheckFailedActivityBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WisdomBankCheckFailedActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_bank_check_failed_activity

    override fun bindView(bundle: Bundle?) {
        binding = WisdomBankCheckFailedActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.appToolber.setTitle("验证结果")
        binding.tv1.text = "对公账户验证未通过，银行卡未绑定成功"
        binding.tvAddBank.setOnClickListener {
            WisdomAddBankUtil.addBank(this, "0")
            finish()
        }
        binding.tvKnow.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
